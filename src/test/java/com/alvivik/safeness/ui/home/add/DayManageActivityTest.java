/*
 * Covers the daily-inspection screen, which shows one tab per unit type, each with a paged list of
 * records from the stub server. Each test first stores the user's details as the dashboard does,
 * because the add button's inspection type follows the user's own unit type. Added records are
 * cloned from the first seeded one and numbered from 101 so their codes are easy to find. Tests
 * click rows and check which screen and id each opens, scroll to load further pages, post a submit
 * event to force a reload, and fail one page request to check the list asks for it again.
 */
package com.alvivik.safeness.ui.home.add;

import android.content.Intent;
import android.view.View;

import com.alvivik.safeness.R;
import com.alvivik.safeness.TestSupport;
import com.alvivik.safeness.config.Constants;
import com.alvivik.safeness.net.framework.BaseResult;
import com.alvivik.safeness.server.StubServer;
import com.alvivik.safeness.store.BaseInfoSP;
import com.alvivik.safeness.ui.home.LoggedIn;
import com.alvivik.safeness.ui.home.Screens;
import com.alvivik.safeness.ui.home.add.activity.DayManageActivity;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.AddDailyManageActivity;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.ReviewFinishActivity;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.ReviewReplyActivity;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.event.SubmitSuccessEvent;
import com.alvivik.safeness.ui.home.homelogic.HomeLogic;
import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DayManageActivityTest extends LoggedIn {

    @Before
    public void setUp() throws Exception {
        // the dashboard stores the user's details (unit type in dataScope) as it opens
        TestSupport.Owner owner = new TestSupport.Owner();
        // The reply is awaited through the owner and its payload saved under CONFIG_USER_MANY_INFO
        // before any screen opens.
        new HomeLogic(owner, RuntimeEnvironment.getApplication()).getUserInfo(R.id.user_info);
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), Constants.CONFIG_USER_MANY_INFO,
                ((BaseResult) owner.await().obj).getObj());
    }

    private void record(int number) {
        // deepCopy keeps the seeded record unchanged while the copy gets new fields; record(12)
        // gives id 112 and code XJ-112.
        JsonObject record = server.list("dangerDailies").get(0).getAsJsonObject().deepCopy();
        record.addProperty("id", 100 + number);
        record.addProperty("num", "XJ-" + (100 + number));
        // The paging tests find every added record, all of inspection type 1, in the first tab's
        // list.
        record.addProperty("inspectType", 1);
        server.list("dangerDailies").add(record);
    }

    /** The list of the tab at position (the pager keeps the neighbours of the shown tab). */
    private XRecyclerView list(DayManageActivity screen, int position) {
        // getView() exists only for fragments whose views have been created, so position must be
        // the shown tab or one of its neighbours.
        return screen.getSupportFragmentManager().getFragments().get(position).getView().findViewById(R.id.my_recycler_view);
    }

    /** Scrolls the list down until a row with the text shows and no page is loading. */
    private void scrollTo(XRecyclerView list, String text) throws Exception {
        Screens.await(() -> {
            list.scrollBy(0, 300);
            // Also waiting for isLoadingData to be false makes the following click or check run
            // after the page load has ended rather than during it.
            return Screens.withText(list, text) != null && !(boolean) ReflectionHelpers.getField(list, "isLoadingData");
        });
    }

    @Test
    public void aTabPerUnitTypeOpensRecordsByStatusAndAddsForTheUsersOwnType() throws Exception {
        DayManageActivity screen = Robolectric.buildActivity(DayManageActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        Screens.waitForText(root, "施工单位");
        assertTrue(Screens.texts(screen.findViewById(R.id.indicator)).containsAll(Arrays.asList("建设单位", "监理单位")));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn).getVisibility());
        Screens.click(screen.findViewById(R.id.btn));
        Intent add = Screens.next(screen, AddDailyManageActivity.class);
        // The add screen gets inspection type "2", the user's own unit type, as a String extra.
        assertEquals("2", add.getStringExtra("add_daily_manage_inspect_type_key"));

        Screens.click(Screens.withText(screen.findViewById(R.id.indicator), "施工单位"));
        // The construction-unit tab just chosen is at position 1, next to the first tab.
        scrollTo(list(screen, 1), "XJ-001");
        Screens.clickRow(root, "XJ-001");
        Intent reply = Screens.next(screen, ReviewReplyActivity.class);
        // XJ-001 opens the reply screen while XJ-002 opens the review-finish screen, each given
        // its record id as an int extra.
        assertEquals(1, reply.getIntExtra("daily_manage_detail_id_key", 0));
        scrollTo(list(screen, 1), "XJ-002");
        Screens.clickRow(root, "XJ-002");
        Intent review = Screens.next(screen, ReviewFinishActivity.class);
        assertEquals(2, review.getIntExtra("daily_manage_detail_id_key", 0));
    }

    @Test
    public void pagesByTenAndReloadsWhenAnInspectionIsSubmitted() throws Exception {
        // Twelve added records plus the seeded ones exceed a page of ten, so reaching XJ-101 needs
        // the list to load beyond its first page.
        for (int i = 1; i <= 12; i++) {
            record(i);
        }
        DayManageActivity screen = Robolectric.buildActivity(DayManageActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        Screens.waitForText(root, "XJ-112");
        XRecyclerView list = list(screen, 0);
        scrollTo(list, "XJ-101");

        record(13);
        // Posting the event makes the screen reload; record 113 was added after the first load, so
        // it shows only through that reload.
        EventBus.getDefault().post(new SubmitSuccessEvent());
        Screens.await(() -> {
            // Each poll scrolls back to the top, where the reloaded list starts.
            list.scrollToPosition(0);
            return Screens.withText(list, "XJ-113") != null;
        });
    }

    @Test
    public void aPageThatFailsEndsTheLoadAndIsAskedForAgain() throws Exception {
        for (int i = 1; i <= 12; i++) {
            record(i);
        }
        // The original handler is read from the server's private map before being replaced, so the
        // wrapper can still answer with real rows.
        Map<String, StubServer.Endpoint> endpoints = ReflectionHelpers.getField(server, "endpoints");
        StubServer.Endpoint rows = endpoints.get("dangerDaily/getDangerDailyList");
        List<String> pages = new ArrayList<>();
        server.on("dangerDaily/getDangerDailyList", r -> {
            // busy is decided before the page is logged, so only the first request for page 2
            // fails; a later request for it and every other page get the real rows.
            boolean busy = "2".equals(r.get("page")) && !pages.contains("2");
            pages.add(r.get("page"));
            return busy ? server.fail("系统繁忙") : rows.handle(r);
        });
        DayManageActivity screen = Robolectric.buildActivity(DayManageActivity.class).setup().get();
        Screens.waitForText(screen.getWindow().getDecorView(), "XJ-112");
        XRecyclerView list = list(screen, 0);
        // Scrolling keeps asking for the next page until the failure toast shows.
        Screens.await(() -> {
            list.scrollBy(0, 300);
            return "系统繁忙".equals(ShadowToast.getTextOfLatestToast());
        });
        // Reaching XJ-101 afterwards shows that the failed load ended and page 2 was requested
        // again and loaded.
        scrollTo(list, "XJ-101");
    }
}
