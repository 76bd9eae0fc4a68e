/*
 * Passes the fragment manager and list unchanged to TabFragmentPagerAdapter and adds no behaviour
 * of its own.
 */
package com.alvivik.safeness.ui.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.alvivik.safeness.ui.home.add.adapter.TabFragmentPagerAdapter;

import java.util.List;

/**
 * 首页四个 tab 的 fragment 适配器，页序即列表顺序
 */
public class FragmentAdapter extends TabFragmentPagerAdapter {

    public FragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm, fragmentList);
    }
}
