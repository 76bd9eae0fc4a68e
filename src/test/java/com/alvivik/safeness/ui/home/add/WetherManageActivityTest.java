package com.alvivik.safeness.ui.home.add;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.alvivik.safeness.R;
import com.alvivik.safeness.TestSupport;
import com.alvivik.safeness.server.StubServer;
import com.alvivik.safeness.ui.home.Screens;
import com.alvivik.safeness.ui.home.add.activity.WetherManageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WetherManageActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        TestSupport.login(TestSupport.MOBILE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTodaysWeatherAndEachMonitorsDust() throws Exception {
        WetherManageActivity screen = Robolectric.buildActivity(WetherManageActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        Screens.waitForText(root, "68");
        assertTrue(Screens.texts(root).containsAll(Arrays.asList("金坛区", "多云", "12℃~21℃", "东南风", "1号工区东门", "35")));

        ViewPager pager = screen.findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        Screens.waitForText(root, "112");
        assertTrue(Screens.texts(root).containsAll(Arrays.asList("2号工区搅拌站", "61")));

        Screens.click(screen.findViewById(R.id.iv_close_marquee));
        assertEquals(View.GONE, screen.findViewById(R.id.rl_marquee).getVisibility());
        Screens.click(screen.findViewById(R.id.iv_finish));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aMonitorWithoutDataShowsNoReadings() throws Exception {
        server.list("yangchenData").remove(0);
        WetherManageActivity screen = Robolectric.buildActivity(WetherManageActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        Screens.waitForText(root, "1号工区东门");
        Screens.await(() -> "没有该监测点的数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, screen.findViewById(R.id.layout_pm10).getVisibility());
    }
}
