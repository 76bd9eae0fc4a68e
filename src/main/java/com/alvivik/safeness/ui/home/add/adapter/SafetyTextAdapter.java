/*
 * Text rows that behave exactly like the video list, with the item_safety_text row layout.
 */
package com.alvivik.safeness.ui.home.add.adapter;

import com.alvivik.safeness.R;

import java.util.ArrayList;

/**
 * 旧版安全教育的文档列表：同视频列表，行布局为 item_safety_text
 */
public class SafetyTextAdapter extends SafetyMedioAdapter {

    public SafetyTextAdapter(ArrayList<String> list) {
        super(list, R.layout.item_safety_text);
    }
}
