/*
 * Tests the weather and dust monitor screen WetherManageActivity, and the camera feed screens
 * MedioActivity, MedioWebActivity and TwoMedioFragment, against the stub server from LoggedIn. The
 * first test reads the first monitor page, switches to the second page and then closes the marquee
 * and the screen. The second follows a feed row's intent into the web view screen. The third
 * checks the fixed point list fragment on its own.
 */
package com.alvivik.safeness.ui.home.add;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alvivik.safeness.R;
import com.alvivik.safeness.ui.home.LoggedIn;
import com.alvivik.safeness.ui.home.Screens;
import com.alvivik.safeness.ui.home.add.activity.MedioActivity;
import com.alvivik.safeness.ui.home.add.activity.MedioWebActivity;
import com.alvivik.safeness.ui.home.add.activity.WetherManageActivity;
import com.alvivik.safeness.ui.home.add.fragment.TwoMedioFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The dust and weather monitors and the camera feeds. */
@RunWith(RobolectricTestRunner.class)
public class MonitorsTest extends LoggedIn {

    @Test
    public void showsTodaysWeatherAndEachMonitorsDust() throws Exception {
        WetherManageActivity screen = Robolectric.buildActivity(WetherManageActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        // The first pager page shows today's weather together with the first monitor's name and
        // reading once the asynchronous load has bound them.
        Screens.await(() -> Screens.texts(root).containsAll(Arrays.asList("68", "金坛区", "多云", "12℃~21℃", "东南风", "1号工区东门", "35")));

        ViewPager pager = screen.findViewById(R.id.viewpager);
        // Moving the pager to item 1 brings in the second monitor. Waiting for its value "112"
        // makes sure the page is bound before the other texts are checked.
        pager.setCurrentItem(1);
        Screens.waitForText(root, "112");
        assertTrue(Screens.texts(root).containsAll(Arrays.asList("2号工区搅拌站", "61")));

        // Closing the marquee sets rl_marquee to GONE, and iv_finish finishes the activity.
        Screens.click(screen.findViewById(R.id.iv_close_marquee));
        assertEquals(View.GONE, screen.findViewById(R.id.rl_marquee).getVisibility());
        Screens.click(screen.findViewById(R.id.iv_finish));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void listsTheFeedsAndOpensOneInTheWebView() throws Exception {
        MedioActivity screen = Robolectric.buildActivity(MedioActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        assertTrue(Screens.texts(screen.findViewById(R.id.indicator)).containsAll(Arrays.asList("视频一", "视频五")));
        // The feed is chosen by a row label, while the intent is checked for the title "搅拌站全景" and
        // for a vidioUrl under the stub server's /files/ path.
        Screens.clickRow(root, "茅山大道监测1号点");
        Intent feed = Screens.next(screen, MedioWebActivity.class);
        assertEquals("搅拌站全景", feed.getStringExtra("title"));
        assertTrue(feed.getStringExtra("vidioUrl").startsWith(server.root() + "/files/"));

        // Building MedioWebActivity from the captured intent tests the receiving side. The toolbar
        // must show the title extra, and the WebView's last loaded URL must equal the vidioUrl
        // extra exactly.
        MedioWebActivity web = Robolectric.buildActivity(MedioWebActivity.class, feed).setup().get();
        assertEquals("搅拌站全景", ((TextView) web.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(feed.getStringExtra("vidioUrl"), shadowOf((WebView) web.findViewById(R.id.main_webview)).getLastLoadedUrl());
    }

    @Test
    public void theFixedListOfPointsShowsItsRows() throws Exception {
        MedioActivity screen = Robolectric.buildActivity(MedioActivity.class).setup().get();
        // commitNow adds the fragment synchronously over android.R.id.content, so the wait only
        // covers its rows being filled.
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TwoMedioFragment()).commitNow();
        Screens.waitForText(screen.getWindow().getDecorView(), "茅山大道监测01号点");
    }
}
