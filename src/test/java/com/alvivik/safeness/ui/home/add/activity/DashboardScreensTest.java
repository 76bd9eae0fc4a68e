/*
 * Tests dashboard screens that open on their own, all logged in through LoggedIn: the notice web
 * page, the risk menu and list, the map, the red packet, and the older study page. get() fetches a
 * URL over plain HTTP, so the notice test can compare the served page with the stub server's data.
 * The risk list test installs handlers through server.on to record which requests the screen makes
 * while it loads.
 */
package com.alvivik.safeness.ui.home.add.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alvivik.safeness.R;
import com.alvivik.safeness.TestSupport;
import com.alvivik.safeness.ui.home.LoggedIn;
import com.baidu.mapapi.map.MapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import static com.alvivik.safeness.TestSupport.click;
import static com.alvivik.safeness.ui.home.Screens.text;
import static com.alvivik.safeness.ui.home.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Dashboard screens that stand alone: notice, risk, map, red packet and the older study page. */
@RunWith(RobolectricTestRunner.class)
public class DashboardScreensTest extends LoggedIn {

    /**
     * Returns the response body decoded as UTF-8, holding at most 65536 bytes. Once the buffer is
     * full the read asks for zero bytes, gets 0 back and the loop ends.
     */
    private static String get(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getInputStream()) {
            byte[] b = new byte[65536];
            int n, len = 0;
            // read returns -1 at end of stream and 0 only when asked for zero bytes, so both end
            // the loop.
            while ((n = in.read(b, len, b.length - len)) > 0) {
                len += n;
            }
            return new String(b, 0, len, StandardCharsets.UTF_8);
        }
    }

    @Test
    public void noticeLoadsTheStoredNoticePageWithTheToken() throws Exception {
        NoticeActivity a = Robolectric.buildActivity(NoticeActivity.class,
                new Intent().putExtra("messageId", "2")).setup().get();
        assertEquals("通知公告", text(a, R.id.toolbar_title));
        String url = shadowOf((WebView) a.findViewById(R.id.main_webview)).getLastLoadedUrl();
        // The loaded URL ends with the message id followed by the logged-in user's token, in that
        // order.
        assertTrue(url, url.endsWith("message/readSysNews?messageId=2&token=" + user.getToken()));
        String page = get(url);
        // Fetching the same URL must return a page that contains the title of sysNews entry 2.
        assertTrue(page, page.contains(server.find("sysNews", "id", 2).get("title").getAsString()));
    }

    @Test
    public void riskMenuShowsItsThreeRowsWhoseTapsDoNothing() throws Exception {
        RiskManagesActivity a = Robolectric.buildActivity(RiskManagesActivity.class).setup().get();
        assertEquals("风险管理", text(a, R.id.toolbar_title));
        // The third row is addressed by its raw resource id. Each of the three rows must have a
        // click listener, yet the taps start nothing and leave the activity open.
        for (int id : new int[]{R.id.rl_button1, R.id.rl_button2, 2131296808}) {
            View row = a.findViewById(id);
            assertTrue(row.hasOnClickListeners());
            click(row);
        }
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
    }

    @Test
    public void riskListShowsItsRowsAndOpensTheDetail() throws Exception {
        // The list is thread-safe because the handlers add to it while the test polls its size.
        List<String> asked = new java.util.concurrent.CopyOnWriteArrayList<>();
        server.on("risk/getRiskList", r -> { asked.add("list"); return server.ok(server.list("risks")); });
        // The detail handler answers with ok(null). The screen requests the detail for riskId 3
        // during its own load, before any tap.
        server.on("risk/getRiskDetailById", r -> { asked.add("risk " + r.get("riskId")); return server.ok(null); });
        RiskManageActivity a = Robolectric.buildActivity(RiskManageActivity.class).setup().get();
        // Waiting for exactly two requests covers the list request plus one detail request.
        TestSupport.waitFor(() -> asked.size() == 2);
        assertTrue(asked.containsAll(java.util.Arrays.asList("list", "risk 3")));
        RecyclerView list = a.findViewById(R.id.recycleview);
        TestSupport.waitFor(() -> texts(list).contains("示例路7号五号风险源"));
        assertTrue(texts(list).contains("示例路7号一号风险源"));
        // Child 1 of the list is a risk row, and tapping it starts RiskManageDetailsActivity.
        click(list.getChildAt(1));
        assertEquals(RiskManageDetailsActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mapHidesItsLogoScaleAndZoom() throws Exception {
        BaiduMapActivity a = Robolectric.buildActivity(BaiduMapActivity.class).setup().get();
        MapView map = a.findViewById(R.id.bmap_view);
        // Children 1 to 3 of the MapView must all be GONE.
        assertEquals(View.GONE, map.getChildAt(1).getVisibility());
        assertEquals(View.GONE, map.getChildAt(2).getVisibility());
        assertEquals(View.GONE, map.getChildAt(3).getVisibility());
        // Child 0 of the MapView is a TextView showing "地图".
        assertEquals("地图", ((TextView) map.getChildAt(0)).getText().toString());
    }

    @Test
    public void redPacketOpensAndCloses() throws Exception {
        MedioPlayRedPacktActivity a = Robolectric.buildActivity(MedioPlayRedPacktActivity.class).setup().get();
        // Opening the packet hides iv_red_packet and shows tv1 while the screen stays open.
        click(a.findViewById(R.id.iv_open_red_packet));
        assertEquals(View.GONE, a.findViewById(R.id.iv_red_packet).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv1).getVisibility());
        assertFalse(a.isFinishing());
        // Only iv_finish1 finishes the activity.
        click(a.findViewById(R.id.iv_finish1));
        assertTrue(a.isFinishing());
    }

    @Test
    public void olderStudyPageSwitchesTabsAndOpensThePlayerOrTheDocument() throws Exception {
        SafetyEducationActivity a = Robolectric.buildActivity(SafetyEducationActivity.class).setup().get();
        // Idling the main looper runs the work the screen posted during setup, so the list is
        // filled before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("安全教育", text(a, R.id.toolbar_title));
        RecyclerView list = a.findViewById(R.id.my_recycler_view);
        assertTrue(texts(list).contains("已学习"));
        click(list.getChildAt(1));
        assertEquals(MedioPlayActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // radio2 swaps the fragment in fl_content, so the same id my_recycler_view now finds the
        // document list.
        click(a.findViewById(R.id.radio2));
        RecyclerView docs = a.findViewById(R.id.my_recycler_view);
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.fl_content)
                instanceof com.alvivik.safeness.ui.home.add.fragment.SafetyTextFragment);
        // In the document tab, child 1 opens PdfActivity instead of the player.
        click(docs.getChildAt(1));
        assertEquals(PdfActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
