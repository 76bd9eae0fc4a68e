/*
 * Checks SplashActivity's guide: a pager with three pages, indicator dots that follow the current
 * page, and a go button that shows only on the last page. Tapping it opens LoginActivity and
 * finishes the splash.
 */
package com.alvivik.safeness.ui.welcome;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.alvivik.safeness.R;
import com.alvivik.safeness.ui.home.Screens;
import com.alvivik.safeness.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void threeGuidePagesAndGoOnTheLastOpensLogin() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewPager pager = splash.findViewById(R.id.viewpager);
        View go = splash.findViewById(R.id.tv_go);
        // The first indicator starts out selected.
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(splash.findViewById(R.id.img_indicator_one).isSelected());

        // Page index 2 is the third and last page, so the go button shows and the selected
        // indicator moves.
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, go.getVisibility());
        assertTrue(splash.findViewById(R.id.img_indicator_three).isSelected());
        assertFalse(splash.findViewById(R.id.img_indicator_one).isSelected());
        pager.setCurrentItem(1);
        // Leaving the last page hides the go button again.
        assertEquals(View.GONE, go.getVisibility());

        pager.setCurrentItem(2);
        Screens.click(go);
        // Asserts that the next started activity is LoginActivity.
        Screens.next(splash, LoginActivity.class);
        assertTrue(splash.isFinishing());
    }
}
