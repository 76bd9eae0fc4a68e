/*
 * Page transformer for a ViewPager that sets each page's X and Y scale to 1 whatever its offset,
 * so pages always display at full size.
 */
package com.alvivik.safeness.ui.home.add.adapter;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ZoomTransformation implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        // A NaN position matches none of the branches and leaves the scale untouched.
        if (position < -1) { // [-Infinity,-1)
            // 当前页左滑动出屏幕
            view.setScaleX(1);
            view.setScaleY(1);
        } else if (position <= 0) { // [-1,0]
            // 当前页向左滑动到屏幕时
            view.setScaleX(1);
            view.setScaleY(1);
        } else if (position <= 1) { // (0,1]
            // 当前页向右滑动到屏幕外
            view.setScaleX(1);
            view.setScaleY(1);
        } else if (position > 1) { // (1,+Infinity]
            // 当前页右滑动出屏幕
            view.setScaleX(1);
            view.setScaleY(1);
        }
    }
}
