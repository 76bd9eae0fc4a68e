/*
 * Exercises the clock-in screen against the stub server: opening it starts CareService, a tap with
 * no location set only shows a toast, and taps after the location is set in SafenessApplication
 * clock in and then out. The statistics view summarises the month's attendance per day; records
 * are written straight into the server's attendance list at 08:00 of a chosen day, and the
 * expected summary text is built from the day of month. The expected texts count a day with two or
 * more records as one repeated day, a day with one as normal, and the other days of the month up
 * to today, or the whole month if it is past, as absent.
 */
package com.alvivik.safeness.ui.home.add;

import android.Manifest;
import android.app.Application;
import android.widget.TextView;

import com.alvivik.safeness.R;
import com.alvivik.safeness.SafenessApplication;
import com.alvivik.safeness.ui.home.LoggedIn;
import com.alvivik.safeness.ui.home.Screens;
import com.alvivik.safeness.ui.home.add.activity.CheckingInActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CheckingInActivityTest extends LoggedIn {
    private CheckingInActivity screen;

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        // With the description cleared, the first tap in clocksInAndOutWithTheLastLocation has no
        // location and is answered with the toast.
        SafenessApplication.locationDescribe = null;
        // the clock-in screen sweeps its scan line without end; frames would never run out
        ShadowChoreographer.setPaused(true);
        // setup() takes the activity through create, start and resume with a first layout, so
        // every test begins with the screen already shown.
        screen = Robolectric.buildActivity(CheckingInActivity.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private void record(Calendar day) {
        JsonObject record = new JsonObject();
        // nextId gives an id not yet used in the list, so several records made for the same day
        // stay distinct rows.
        record.addProperty("id", server.nextId("attendance", "id"));
        record.addProperty("userId", 1);
        // Digits and colons are not pattern letters, so the time part is copied literally and only
        // the date varies; every record made for today gets the same timestamp string.
        record.addProperty("createtimeAdd", new SimpleDateFormat("yyyy-MM-dd 08:00:00").format(day.getTime()));
        server.list("attendance").add(record);
    }

    @Test
    public void clocksInAndOutWithTheLastLocation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The shadow application records started services, and the first one must be CareService,
        // started by opening the screen.
        assertEquals(CareService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        Screens.waitForText(screen.getWindow().getDecorView(), "安全员");
        assertEquals("张安全", text(R.id.tv_name1));
        // The morning label keeps the plain clock-time prefix until a clock-in is recorded;
        // waiting for it makes sure the screen's first load has finished.
        Screens.await(() -> text(R.id.tv_morning).startsWith("打卡时间 "));

        Screens.click(screen.findViewById(R.id.iv_card));
        Screens.await(() -> "未获取到位置，请稍后再打卡".equals(ShadowToast.getTextOfLatestToast()));

        SafenessApplication.latitude = 31.72;
        SafenessApplication.longitude = 119.56;
        SafenessApplication.locationDescribe = "在1号工区东门附近";
        Screens.click(screen.findViewById(R.id.iv_card));
        Screens.await(() -> text(R.id.tv_morning).startsWith("上班打卡 "));
        assertEquals("在1号工区东门附近", text(R.id.tv_morning_location));
        assertEquals("打卡成功", ShadowToast.getTextOfLatestToast());
        // After this clock-in the stored CoreInfo reports on duty as "2".
        assertEquals("2", SafenessApplication.getCoreInfo().getOnDuty());

        Screens.click(screen.findViewById(R.id.iv_card));
        Screens.await(() -> text(R.id.tv_night).startsWith("下班打卡 "));
        // The first duty record's clock-in point holds the latitude set above, as text.
        assertEquals("31.72", server.list("duties").get(0).getAsJsonObject().getAsJsonObject("on").get("bdlat").getAsString());
        // A day clocked in and out is one normal day in the statistics.
        Screens.click(screen.findViewById(R.id.ll_statistics));
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // Today is the one normal day and every earlier day of the month is absent: on the 10th
        // the text expects 9 absent days.
        Screens.waitForText(screen.getWindow().getDecorView(), "重复打卡0天，正常打卡1天，缺勤" + (day - 1) + "天");
        assertEquals("管理人员", text(R.id.tv_personnel_type));
    }

    @Test
    public void statisticsMarksTheMonthAndPagesBack() throws Exception {
        Calendar today = Calendar.getInstance();
        // Two records on today make it a repeated day rather than a normal one.
        record(today);
        record(today);
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        // Day 3 is set after stepping back a month, so the record lands inside last month whatever
        // today is.
        lastMonth.set(Calendar.DAY_OF_MONTH, 3);
        record(lastMonth);
        Screens.await(() -> text(R.id.tv_morning).startsWith("打卡时间 "));

        Screens.click(screen.findViewById(R.id.ll_statistics));
        int day = today.get(Calendar.DAY_OF_MONTH);
        Screens.waitForText(screen.getWindow().getDecorView(), "重复打卡1天，正常打卡0天，缺勤" + (day - 1) + "天");
        // Calendar.MONTH counts from zero, hence the +1 in the expected title.
        assertEquals(today.get(Calendar.YEAR) + "年" + (today.get(Calendar.MONTH) + 1) + "月", text(R.id.title));
        // Calendar cells are tagged year.month.day without zero padding, and today's cell is
        // selected.
        String key = today.get(Calendar.YEAR) + "." + (today.get(Calendar.MONTH) + 1) + "." + day;
        assertTrue(screen.findViewById(R.id.calendar).findViewWithTag(key).isSelected());

        Screens.click(screen.findViewById(R.id.last_month));
        int days = lastMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Last month is past, so every day but the 3rd counts as absent: a 30-day month expects
        // 29.
        Screens.waitForText(screen.getWindow().getDecorView(), "重复打卡0天，正常打卡1天，缺勤" + (days - 1) + "天");
        assertEquals(lastMonth.get(Calendar.YEAR) + "年" + (lastMonth.get(Calendar.MONTH) + 1) + "月", text(R.id.title));

        Screens.click(screen.findViewById(R.id.next_month));
        // Paging forward returns to the current month and the same counts as before.
        Screens.waitForText(screen.getWindow().getDecorView(), "重复打卡1天，正常打卡0天，缺勤" + (day - 1) + "天");
    }

    @Test
    public void aDayWithThreeRecordsIsOneRepeatedDay() throws Exception {
        Calendar today = Calendar.getInstance();
        for (int i = 0; i < 3; i++) {
            record(today);
        }
        Screens.await(() -> text(R.id.tv_morning).startsWith("打卡时间 "));
        Screens.click(screen.findViewById(R.id.ll_statistics));
        int day = today.get(Calendar.DAY_OF_MONTH);
        // Three records on one day still count as a single repeated day.
        Screens.waitForText(screen.getWindow().getDecorView(), "重复打卡1天，正常打卡0天，缺勤" + (day - 1) + "天");
    }
}
