/*
 * Callback taking the position of a tapped row, used by PersonCertificateAdapter.
 */
package com.alvivik.safeness.ui.home.add.adapter;

public interface OnItemClickListener {

    void onItemClick(int positon);

}
