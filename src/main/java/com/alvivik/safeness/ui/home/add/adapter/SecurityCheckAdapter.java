/*
 * Same text-row list and click callback as the base adapter, using the item_security_check row
 * layout.
 */
package com.alvivik.safeness.ui.home.add.adapter;

import android.content.Context;

import com.alvivik.safeness.R;

import java.util.List;

/**
 * 安全检查列表：同旧版安全教育的视频列表，行布局为 item_security_check
 */
public class SecurityCheckAdapter extends SafetyMedioAdapter {

    /**
     * The Context argument is accepted but not stored or passed on.
     */
    public SecurityCheckAdapter(List<String> list, Context context) {
        super(list, R.layout.item_security_check);
    }
}
