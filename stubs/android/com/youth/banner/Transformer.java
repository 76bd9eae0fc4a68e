/*
 * Stand-in for the youth Banner library's Transformer (com.youth.banner is not served by any
 * registry here). The page animations Banner.setBannerAnimation takes; the app uses Default,
 * the ViewPager's plain slide.
 */
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {
    /** The plain slide: pages keep their own look while the pager moves them. */
    public static final ViewPager.PageTransformer Default = new ViewPager.PageTransformer() {
        @Override
        public void transformPage(View page, float position) {
            page.setAlpha(1f);
            page.setScaleX(1f);
            page.setScaleY(1f);
            page.setTranslationX(0f);
        }
    };

    private Transformer() {
    }
}
