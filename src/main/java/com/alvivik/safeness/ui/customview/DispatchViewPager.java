/*
 * Both touch hooks return false, so the pager never takes a swipe and touches go to the pages;
 * only code such as setCurrentItem changes the page.
 */
package com.alvivik.safeness.ui.customview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 首页内容 ViewPager：只由底部 tab 切换页面，不响应左右滑动，触摸事件交给子页面
 */
public class DispatchViewPager extends ViewPager {

    public DispatchViewPager(Context context) {
        super(context);
    }

    public DispatchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
