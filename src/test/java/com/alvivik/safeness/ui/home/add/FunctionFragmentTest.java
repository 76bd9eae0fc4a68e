/*
 * Robolectric tests for the home dashboard fragment of HomeFragmentActivity, run against the stub
 * server set up by LoggedIn. They check that the fragment loads weather, notices and banner data,
 * that it saves the user info and writes an alias to shared preferences, and that each entry tile
 * starts its feature activity. They also check that an empty notice list shows a placeholder that
 * starts nothing, and that a token the server no longer knows sends the user back to login. Each
 * test builds a fresh HomeFragmentActivity and finds the dashboard through dashboard(); waits go
 * through Screens helpers because the fragment loads its data asynchronously.
 */
package com.alvivik.safeness.ui.home.add;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ViewFlipper;

import com.alvivik.safeness.R;
import com.alvivik.safeness.config.Constants;
import com.alvivik.safeness.store.BaseInfoSP;
import com.alvivik.safeness.ui.home.HomeFragmentActivity;
import com.alvivik.safeness.ui.home.LoggedIn;
import com.alvivik.safeness.ui.home.Screens;
import com.alvivik.safeness.ui.home.add.activity.CheckingInActivity;
import com.alvivik.safeness.ui.home.add.activity.DayManageActivity;
import com.alvivik.safeness.ui.home.add.activity.ExamEvaluateActivity;
import com.alvivik.safeness.ui.home.add.activity.FacilityManageActivity;
import com.alvivik.safeness.ui.home.add.activity.LookMoreActivity;
import com.alvivik.safeness.ui.home.add.activity.MedioActivity;
import com.alvivik.safeness.ui.home.add.activity.NoticeActivity;
import com.alvivik.safeness.ui.home.add.activity.PersonManageActivity;
import com.alvivik.safeness.ui.home.add.activity.RiskManagesActivity;
import com.alvivik.safeness.ui.home.add.activity.SecurityCheckActivity;
import com.alvivik.safeness.ui.home.add.activity.WetherManageActivity;
import com.alvivik.safeness.ui.home.add.bean.UserManyInfo;
import com.alvivik.safeness.ui.home.add.safetyedu.SafetyEduHomeActivity;
import com.alvivik.safeness.ui.login.LoginActivity;
import com.google.gson.JsonArray;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FunctionFragmentTest extends LoggedIn {

    /**
     * Treats the first fragment in the support fragment manager as the dashboard. If the activity
     * ever adds another fragment ahead of it, every findViewById in these tests would search the
     * wrong view.
     */
    private View dashboard(HomeFragmentActivity home) {
        return home.getSupportFragmentManager().getFragments().get(0).getView();
    }

    @Test
    public void showsWeatherProgressNoticesAndBanner() throws Exception {
        HomeFragmentActivity home = Robolectric.buildActivity(HomeFragmentActivity.class).setup().get();
        View view = dashboard(home);
        // One wait covers both the alias write and all the expected texts, because each arrives
        // asynchronously after setup(). Asserting any of them before the load finishes would see
        // empty views or a null alias.
        Screens.await(() -> home.getSharedPreferences("jpush_stand_in", 0).getString("alias", null) != null && Screens.texts(view).containsAll(java.util.Arrays.asList(
                "关于开展汛期安全大检查的通知", "金坛区", "12℃~21℃", "多云", "东南风3级", "早晚较凉，建议穿薄外套。", "2024-03-01", "2027-06-30")));
        ViewFlipper marquee = view.findViewById(R.id.marqueeview);
        // Two flipper children means one marquee view per notice that the stub server returns.
        assertEquals(2, marquee.getChildCount());
        Banner banner = view.findViewById(R.id.banner_top);
        // The Banner's first child is its ViewPager, and the adapter count of 3 matches the three
        // banner entries served.
        assertEquals(3, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        // The fragment saves the loaded UserManyInfo under CONFIG_USER_MANY_INFO, and the alias
        // written to preferences is that user's id as text, "1".
        UserManyInfo stored = (UserManyInfo) BaseInfoSP.getInstance().getValueByKey(home, Constants.CONFIG_USER_MANY_INFO);
        assertEquals(1, stored.getUserId());
        assertEquals("1", home.getSharedPreferences("jpush_stand_in", 0).getString("alias", null));

        // Tapping the second marquee entry starts NoticeActivity, passing that notice's id "2"
        // under FunctionFragment.MESSAGE_ID.
        Screens.click(marquee.getChildAt(1));
        Intent notice = Screens.next(home, NoticeActivity.class);
        assertEquals("2", notice.getStringExtra(FunctionFragment.MESSAGE_ID));
    }

    @Test
    public void eachEntryOpensItsFeature() throws Exception {
        HomeFragmentActivity home = Robolectric.buildActivity(HomeFragmentActivity.class).setup().get();
        // Each row pairs a tile's view id with the activity class a tap on that tile must start.
        Object[][] entries = {{R.id.tv_publish, MedioActivity.class}, {R.id.tv_record, PersonManageActivity.class},
                {R.id.tv_sensor, CheckingInActivity.class}, {R.id.tv_aqjc, SecurityCheckActivity.class},
                {R.id.tv_day_manage, DayManageActivity.class}, {R.id.tv_monitor, FacilityManageActivity.class},
                {R.id.tv_publish2, SafetyEduHomeActivity.class}, {R.id.tv_process_event, WetherManageActivity.class},
                {R.id.tv_video, RiskManagesActivity.class}, {R.id.tv_video2, ExamEvaluateActivity.class},
                {R.id.tv_ckgd, LookMoreActivity.class}};
        for (Object[] entry : entries) {
            // The dashboard view is looked up again on every round, and Screens.next checks the
            // class of the activity started by that round's tap.
            Screens.click(dashboard(home).findViewById((Integer) entry[0]));
            Screens.next(home, (Class) entry[1]);
        }
    }

    @Test
    public void withoutNoticesThePlaceholderOpensNothing() throws Exception {
        // Replacing sysNews with an empty array before the activity is built means the fragment's
        // first load already sees no notices.
        server.data.add("sysNews", new JsonArray());
        HomeFragmentActivity home = Robolectric.buildActivity(HomeFragmentActivity.class).setup().get();
        Screens.waitForText(dashboard(home), "暂无公告");
        Screens.click(Screens.withText(dashboard(home), "暂无公告"));
        // A null next started activity shows that tapping the placeholder text started nothing.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void anExpiredTokenGoesBackToLogin() throws Exception {
        // Clearing the server's tokens leaves the logged-in user's token unknown, so the
        // dashboard's authenticated requests are refused.
        server.tokens.clear();
        HomeFragmentActivity home = Robolectric.buildActivity(HomeFragmentActivity.class).setup().get();
        // The activity finishes itself, starts LoginActivity with the extra "select2" set to
        // "select2", and sets the "stopped" flag in the same preferences file that held the alias.
        Screens.await(home::isFinishing);
        Intent login = Screens.next(home, LoginActivity.class);
        assertEquals("select2", login.getStringExtra("select2"));
        assertTrue(home.getSharedPreferences("jpush_stand_in", 0).getBoolean("stopped", false));
    }
}
