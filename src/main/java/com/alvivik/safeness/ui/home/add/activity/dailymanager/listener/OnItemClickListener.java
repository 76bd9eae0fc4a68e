/*
 * Callback interface that receives the clicked view and its integer position.
 */
package com.alvivik.safeness.ui.home.add.activity.dailymanager.listener;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
