/*
 * Tests the home screen's message, contacts and me tabs against the server. Messages open screens
 * by type and clear the unread dot once read, and a posted NewMessageEvent reloads the list.
 * Contacts lead to the centre and the organisation tree. The me tab shows the profile, opens its
 * entries and logs out. message adds rows to the server's list before start builds the screen, and
 * start sets home and root for the helpers that search the window.
 */
package com.alvivik.safeness.ui.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alvivik.safeness.R;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.ReviewFinishActivity;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.ReviewReplyActivity;
import com.alvivik.safeness.ui.home.book.activity.AddressBookActivity;
import com.alvivik.safeness.ui.home.book.activity.AddressBookParticularsActivity;
import com.alvivik.safeness.ui.home.book.bean.AddressBookInfo;
import com.alvivik.safeness.ui.home.book.activity.AddressCenterActivity;
import com.alvivik.safeness.ui.home.event.NewMessageEvent;
import com.alvivik.safeness.ui.home.me.activity.AmendPasswordActivity;
import com.alvivik.safeness.ui.home.me.activity.FeedbackActivity;
import com.alvivik.safeness.ui.home.me.activity.NumberSettingActivity;
import com.alvivik.safeness.ui.home.me.activity.QRcodeActivity;
import com.alvivik.safeness.ui.home.me.activity.account.AccountActivity;
import com.alvivik.safeness.ui.home.message.activity.SystemMessageActivity;
import com.alvivik.safeness.ui.login.LoginActivity;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest extends LoggedIn {
    private HomeFragmentActivity home;
    private View root;

    private void start() {
        home = Robolectric.buildActivity(HomeFragmentActivity.class).setup().get();
        root = home.getWindow().getDecorView();
    }

    /**
     * Each added message has status 2, which the tests treat as read, so it does not light the
     * dot. parameter is JSON text whose id and status decide where a click leads.
     */
    private void message(int id, String title, String parameter) {
        JsonObject m = new JsonObject();
        m.addProperty("id", id);
        m.addProperty("userId", 1);
        m.addProperty("type", "1");
        m.addProperty("typeValue", "日常巡检");
        m.addProperty("title", title);
        m.addProperty("parameter", parameter);
        m.addProperty("createtime", "2025-06-02 10:00:00");
        m.addProperty("status", 2);
        server.list("messages").add(m);
    }

    @Test
    public void messagesAreMarkedReadAndOpenedByType() throws Exception {
        message(3, "巡检待整改", "{\"id\":\"12\",\"status\":\"1\"}");
        message(4, "巡检已通过", "{\"id\":\"13\",\"status\":\"4\"}");
        message(5, "巡检通知", "{\"id\":\"14\"}");
        start();
        Screens.click(home.findViewById(R.id.layout_tools));
        Screens.waitForText(root, "巡检已通过");
        // The dot is lit by the server's seeded message 1, the one left unread; the next test
        // marks it read first, and the dot is then gone.
        assertEquals(View.VISIBLE, home.ivPoint.getVisibility());

        Screens.clickRow(root, "安全月活动通知");
        Intent system = Screens.next(home, SystemMessageActivity.class);
        assertEquals("本月为安全生产月，请各班组按计划开展安全教育。", system.getStringExtra("system_message"));
        Screens.await(() -> home.ivPoint.getVisibility() == View.GONE);
        // Opening it marks it read on the server as status 2, and the dot clears.
        assertEquals(2, server.find("messages", "id", 1).get("status").getAsInt());

        Screens.clickRow(root, "巡检待整改");
        Intent reply = Screens.next(home, ReviewReplyActivity.class);
        // Status 1 in the parameter opens the reply screen and status 4 opens the finish screen,
        // each with the id "12" or "13" turned into an int.
        assertEquals(12, reply.getIntExtra("daily_manage_detail_id_key", 0));
        Screens.clickRow(root, "巡检已通过");
        Intent finish = Screens.next(home, ReviewFinishActivity.class);
        assertEquals(13, finish.getIntExtra("daily_manage_detail_id_key", 0));
        Screens.clickRow(root, "巡检通知");
        // A parameter with no status opens nothing.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aPushedMessageReloadsTheListAndTheDot() throws Exception {
        server.find("messages", "id", 1).addProperty("status", 2);
        start();
        Screens.click(home.findViewById(R.id.layout_tools));
        Screens.waitForText(root, "安全月活动通知");
        assertEquals(View.GONE, home.ivPoint.getVisibility());

        // The new message is set to status 1, unread. Posting NewMessageEvent on the default bus
        // makes the screen reload both the list and the dot without a restart.
        message(5, "新的巡检", "{\"id\":\"14\",\"status\":\"1\"}");
        server.find("messages", "id", 5).addProperty("status", 1);
        EventBus.getDefault().post(new NewMessageEvent());
        Screens.waitForText(root, "新的巡检");
        assertEquals(View.VISIBLE, home.ivPoint.getVisibility());
    }

    @Test
    public void contactsOpenTheCentreAndTheOrganisations() throws Exception {
        start();
        Screens.click(home.findViewById(R.id.layout_contact));
        Screens.clickRow(root, "应急指挥中心");
        Screens.next(home, AddressCenterActivity.class);
        // The intent started here is reused to build the organisation tree screen.
        Screens.clickRow(root, "承建单位");
        Intent book = Screens.next(home, AddressBookActivity.class);

        AddressBookActivity tree = Robolectric.buildActivity(AddressBookActivity.class, book).setup().get();
        View treeRoot = tree.getWindow().getDecorView();
        // Organisation rows show the name followed by a full-width bracket, so rows are matched by
        // prefix; the particulars screen gets the bare name.
        Screens.await(() -> Screens.texts(treeRoot).stream().anyMatch(t -> t.startsWith("监理单位（")));
        String top = Screens.texts(treeRoot).stream().filter(t -> t.startsWith("项目部（")).findFirst().get();
        Screens.clickRow(treeRoot, top);
        Intent org = Screens.next(tree, AddressBookParticularsActivity.class);
        assertEquals("项目部", ((AddressBookInfo) org.getSerializableExtra("")).getName());
    }

    @Test
    public void meShowsTheProfileOpensItsEntriesAndLogsOut() throws Exception {
        start();
        Screens.click(home.findViewById(R.id.layout_me));
        // The values shown are those the server holds for the logged-in user.
        Screens.waitForText(root, "张安全");
        assertEquals("男", ((TextView) home.findViewById(R.id.tv_sex)).getText().toString());
        assertEquals("92", ((TextView) home.findViewById(R.id.tv_2)).getText().toString());
        assertEquals("安全员", ((TextView) home.findViewById(R.id.tv_unit_role_name)).getText().toString());
        assertEquals("安全部", ((TextView) home.findViewById(R.id.tv_dept_name)).getText().toString());

        // Pairs of a view id and the screen its click should open; each click's started intent is
        // consumed before the next click.
        Object[][] entries = {{R.id.iv_code, QRcodeActivity.class}, {R.id.tv_account, AccountActivity.class},
                {R.id.tv_change_password, AmendPasswordActivity.class}, {R.id.tv_personal_info, NumberSettingActivity.class},
                {R.id.tv_settings, FeedbackActivity.class}};
        for (Object[] entry : entries) {
            Screens.click(home.findViewById((Integer) entry[0]));
            Screens.next(home, (Class) entry[1]);
        }

        Screens.click(home.findViewById(R.id.btn_quit_login));
        Intent login = Screens.next(home, LoginActivity.class);
        // Logout opens the login screen with select2 set to itself, shows the signed-out toast and
        // finishes home.
        assertEquals("select2", login.getStringExtra("select2"));
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());
        assertTrue(home.isFinishing());
    }
}
