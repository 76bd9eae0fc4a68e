/*
 * Exercises the daily inspection workflow against a StubServer that each test starts and stops
 * itself. AddDailyManageActivity builds a record with pick lists, a date, pictures, voice and
 * video, then hands it to SelectReviewerActivity. That screen pages through people, assigns one
 * and saves the record. ReviewReplyActivity lets the assigned handler answer, and
 * ReviewFinishActivity lets the creator pass or reject. Each step is checked through the server's
 * stored record and messages: a new record has status 1, a reply sets 2, and a rejection sets 3.
 * The last test covers the picture, video and voice players, including a voice that never gets
 * ready.
 */
package com.alvivik.safeness.ui.home.add.activity.dailymanager;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.alvivik.safeness.R;
import com.alvivik.safeness.SafenessApplication;
import com.alvivik.safeness.TestSupport;
import com.alvivik.safeness.config.Constants;
import com.alvivik.safeness.server.StubServer;
import com.alvivik.safeness.store.BaseInfoSP;
import com.alvivik.safeness.ui.home.HomeFragmentActivity;
import com.alvivik.safeness.ui.home.Screens;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.bean.SubmitDailyBean;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.multimedia.HackyViewPager;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.multimedia.MediaUtil;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.multimedia.PicturePreviewActivity;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.multimedia.PlayVideoActivity;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.subitem.SelectSubItemActivity;
import com.alvivik.safeness.ui.home.add.bean.UserManyInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import static com.alvivik.safeness.TestSupport.click;
import static com.alvivik.safeness.ui.home.Screens.text;
import static com.alvivik.safeness.ui.home.Screens.type;
import static com.alvivik.safeness.ui.home.Screens.waitForText;
import static com.alvivik.safeness.ui.home.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Does not extend LoggedIn, because tests switch between users 1 and 2 through loginAs and need
 * their own server per test.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyInspectionTest {
    /**
     * Created in setUp and stopped in tearDown, so stored records and messages changed by one test
     * never reach the next.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        // Camera, audio and storage permissions are granted before any screen is built, so the
        // capture and record flows run without permission dialogs from the shadow application.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        TestSupport.stop(server);
    }

    /**
     * Logs in by mobile number, then saves a UserManyInfo holding only userId. The reply screen
     * compares this id with the record's handler: with user 2 the inputs of record 3 are hidden,
     * with user 1 they show.
     */
    private void loginAs(String mobile, int userId) throws Exception {
        TestSupport.login(mobile);
        BaseInfoSP.getInstance().saveInfo(SafenessApplication.getContext(), Constants.CONFIG_USER_MANY_INFO,
                new Gson().fromJson("{\"userId\":" + userId + "}", UserManyInfo.class));
    }

    /** Opens the pick list the way the form does and taps the row. */
    private static void pick(Activity form, int id, String row) throws Exception {
        // Builds SelectSubItemActivity from the intent the form actually started, so the extras
        // that choose which list to show are the form's own.
        click(form, id);
        Intent intent = shadowOf(form).getNextStartedActivity();
        Activity list = Robolectric.buildActivity(SelectSubItemActivity.class, intent).setup().get();
        waitForText(list.getWindow().getDecorView(), row).performClick();
        // Idling lets the tap's posted work run, so the list finishes and the form's field shows
        // the tapped row's text.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(list.isFinishing());
        assertEquals(row, text(form, id));
    }

    /**
     * Creates parent directories first, then writes a 20x20 JPEG. The aDeletedVideoIsNotSubmitted
     * test writes these bytes under an .mp4 name.
     */
    private static File writeJpeg(String path) throws Exception {
        File f = new File(path);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            android.graphics.Bitmap.createBitmap(20, 20, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    private static void press(View v, int action) {
        // Sends one touch of the given action at (5, 5), timed at the current uptime, then idles
        // so that work posted by the touch handler runs before the next press.
        v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 5, 5, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A drag to the bottom of a list that ends there. */
    private static void scrollToEnd(XRecyclerView list) {
        // Scrolling by 100000 pixels goes past any list length, and reporting SCROLL_STATE_IDLE
        // afterwards is what makes XRecyclerView treat the drag as having ended at the bottom.
        list.scrollBy(0, 100000);
        list.onScrollStateChanged(android.support.v7.widget.RecyclerView.SCROLL_STATE_IDLE);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Returns the server's stored dangerDailies entry with that id. The media test adds voice and
     * video entries to it and the screen then shows them, so changes made here reach later
     * responses.
     */
    private JsonObject record(int id) {
        return server.find("dangerDailies", "id", id);
    }

    @Test
    public void createAnInspectionWithPictureAndVoiceThenGoToReviewer() throws Exception {
        loginAs(TestSupport.MOBILE, 1);
        Activity a = Robolectric.buildActivity(AddDailyManageActivity.class,
                new Intent().putExtra("add_daily_manage_inspect_type_key", "2")).setup().get();
        type(a, R.id.et_manage_serial, "XJ-100");
        pick(a, R.id.tv_manage_type, "施工用电");
        pick(a, R.id.tv_check_item, "电缆架设");
        pick(a, R.id.tv_work_area, "一工区");
        pick(a, R.id.tv_construction_team, "木工班组");
        type(a, R.id.edit_description, "电缆拖地");
        type(a, R.id.edit_rectification_requirement, "架空敷设");
        // Confirming the calendar dialog without changing it sets the rectification date to today.
        click(a, R.id.img_calender);
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        assertEquals(today, text(a, R.id.tv_rectification_date));

        // A picture from the camera, uploaded before it shows in the grid.
        XRecyclerView grid = a.findViewById(R.id.add_img_recyclerview);
        // Child 0 of the grid is the add tile. Its dialog's tv_take_photo row starts a capture for
        // a result with an EXTRA_OUTPUT Uri, which the test fills with a JPEG.
        grid.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_photo).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult capture = shadowOf(a).getNextStartedActivityForResult();
        try (java.io.OutputStream out = a.getContentResolver().openOutputStream(capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            java.nio.file.Files.copy(writeJpeg(a.getCacheDir() + "/shot.jpg").toPath(), out);
        }
        shadowOf(a).receiveResult(capture.intent, Activity.RESULT_OK, null);
        // An item count of 2 means the add tile plus the one uploaded picture.
        TestSupport.waitFor(() -> grid.getAdapter().getItemCount() == 2);

        // Hold to record: the first press asks for permission, the second records for 3 s.
        View record = a.findViewById(R.id.tv_record_voice);
        press(record, MotionEvent.ACTION_DOWN);
        press(record, MotionEvent.ACTION_UP);
        press(record, MotionEvent.ACTION_DOWN);
        // Advancing the clock by 3 s while the button is held gives the "3.0秒" length on screen
        // and the remark "3.0" on submit.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        press(record, MotionEvent.ACTION_UP);
        assertEquals("3.0秒", text(a, R.id.tv_play_voice));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_rerecord).getVisibility());
        // The latest dialog after recording is the upload progress. Waiting for it to close
        // ensures the voice URL is in place before submit.
        Dialog progress = ShadowDialog.getLatestDialog();
        TestSupport.waitFor(() -> !progress.isShowing());

        click(a, R.id.tv_submit);
        // Submit does not save yet. It passes the filled SubmitDailyBean to SelectReviewerActivity
        // under "submit_daily_detail".
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SelectReviewerActivity.class.getName(), next.getComponent().getClassName());
        SubmitDailyBean bean = (SubmitDailyBean) next.getSerializableExtra("submit_daily_detail");
        JsonObject sent = new Gson().toJsonTree(bean).getAsJsonObject();
        // Picked labels are sent as codes from the stub data: "施工用电" becomes "sgyd", "电缆架设"
        // becomes "sgyd_02", the work area becomes bid 1 and the team becomes dept 12.
        assertEquals("sgyd", sent.get("inspectclass").getAsString());
        assertEquals("sgyd_02", sent.get("inspectItem").getAsString());
        assertEquals(1, sent.get("bid").getAsInt());
        assertEquals(12, sent.get("dept").getAsInt());
        assertEquals(2, sent.get("inspectType").getAsInt());
        assertEquals(1, sent.get("status").getAsInt());
        // Only the start is checked, because reviselimit can carry a time after the date, as in
        // "2030-01-01 00:00".
        assertTrue(sent.get("reviselimit").getAsString().startsWith(today));
        // Both the picture and the voice URLs come from the stub server's uploads, and the voice
        // remark keeps the recorded length in seconds.
        assertTrue(sent.getAsJsonArray("picList").get(0).getAsJsonObject().get("url").getAsString().startsWith(server.root()));
        JsonObject voice = sent.getAsJsonArray("voiceList").get(0).getAsJsonObject();
        assertTrue(voice.get("url").getAsString().startsWith(server.root()));
        assertEquals("3.0", voice.get("remark").getAsString());
    }

    @Test
    public void aRecordedVideoIsAdded() throws Exception {
        loginAs(TestSupport.MOBILE, 1);
        AddDailyManageActivity a = Robolectric.buildActivity(AddDailyManageActivity.class).setup().get();
        // Registering a ResolveInfo for ACTION_VIDEO_CAPTURE gives the shadow package manager an
        // activity that matches the capture intent.
        Intent camera = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        android.content.pm.ResolveInfo info = new android.content.pm.ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "camera";
        info.activityInfo.name = "camera.Record";
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(camera, info);
        ((ViewGroup) a.findViewById(R.id.layout_add_video)).getChildAt(0).findViewById(R.id.layout_add_video).performClick();
        // The tile opens a chooser whose tv_take_photo row starts video capture for a result after
        // the looper runs.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_photo).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowActivity.IntentForResult record = shadowOf(a).getNextStartedActivityForResult();
        Uri output = record.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (java.io.OutputStream out = a.getContentResolver().openOutputStream(output)) {
            // The 1024 zero bytes written to the output Uri are the recorded clip. Once the upload
            // dialog closes, iv_delete shows that a video is attached.
            out.write(new byte[1024]);
        }
        shadowOf(a).receiveResult(record.intent, Activity.RESULT_OK, null);
        Dialog progress = ShadowDialog.getLatestDialog();
        TestSupport.waitFor(() -> !progress.isShowing());
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_delete).getVisibility());
    }

    @Test
    public void aDeletedVideoIsNotSubmitted() throws Exception {
        loginAs(TestSupport.MOBILE, 1);
        AddDailyManageActivity a = Robolectric.buildActivity(AddDailyManageActivity.class).setup().get();
        // Only a file is needed for the gallery path, so the JPEG bytes under an .mp4 name serve
        // as the clip.
        File video = writeJpeg(a.getCacheDir() + "/clip.mp4");
        ((ViewGroup) a.findViewById(R.id.layout_add_video)).getChildAt(0).findViewById(R.id.layout_add_video).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_gallery).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        Dialog progress = ShadowDialog.getLatestDialog();
        TestSupport.waitFor(() -> !progress.isShowing());
        // The video is deleted before the other fields are filled, so the submitted bean must
        // carry an empty videoList.
        a.findViewById(R.id.iv_delete).performClick();
        type(a, R.id.et_manage_serial, "XJ-101");
        // Each pair holds an index into the four field ids and the row to pick in that field.
        for (String[] p : new String[][]{{"0", "安全管理"}, {"1", "安全技术交底"}, {"2", "二工区"}, {"3", "电工班组"}}) {
            pick(a, new int[]{R.id.tv_manage_type, R.id.tv_check_item, R.id.tv_work_area, R.id.tv_construction_team}[Integer.parseInt(p[0])], p[1]);
        }
        type(a, R.id.edit_description, "d");
        type(a, R.id.edit_rectification_requirement, "r");
        click(a, R.id.img_calender);
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        click(a, R.id.tv_submit);
        SubmitDailyBean bean = (SubmitDailyBean) shadowOf(a).getNextStartedActivity().getSerializableExtra("submit_daily_detail");
        assertEquals(0, new Gson().toJsonTree(bean).getAsJsonObject().getAsJsonArray("videoList").size());
    }

    @Test
    public void theFormAsksForEachMissingFieldInOrder() throws Exception {
        loginAs(TestSupport.MOBILE, 1);
        Activity a = Robolectric.buildActivity(AddDailyManageActivity.class).setup().get();
        // Each submit shows a toast for the first missing field only, in the order serial, then
        // management type, then check item.
        click(a, R.id.tv_submit);
        assertEquals(a.getString(R.string.hint_input_daily_serial), ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_manage_serial, "XJ-102");
        click(a, R.id.tv_submit);
        assertEquals(a.getString(R.string.hint_select_daily_manage_type), ShadowToast.getTextOfLatestToast());
        pick(a, R.id.tv_manage_type, "安全管理");
        pick(a, R.id.tv_check_item, "安全技术交底");
        // A new management type clears the check item picked under the old one.
        pick(a, R.id.tv_manage_type, "高处作业");
        assertEquals("", text(a, R.id.tv_check_item));
        click(a, R.id.tv_submit);
        assertEquals(a.getString(R.string.hint_select_check_item), ShadowToast.getTextOfLatestToast());
        // No activity starts while a required field is missing.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void assignAPersonAndSubmitClosesBothScreens() throws Exception {
        loginAs(TestSupport.MOBILE, 1);
        Activity form = Robolectric.buildActivity(AddDailyManageActivity.class).setup().get();
        // The bean is built by hand with the values the form would fill, so the reviewer screen
        // can be tested on its own.
        SubmitDailyBean bean = new SubmitDailyBean();
        bean.setNum("XJ-200");
        bean.setBid(1);
        bean.setDept(11);
        bean.setDescription("脚手架缺扣件");
        bean.setInspectItem("aqgl_01");
        bean.setInspectType(2);
        bean.setInspectclass("aqgl");
        bean.setReviselimit("2030-01-01 00:00");
        bean.setReviserequire("补齐扣件");
        bean.setStatus(1);
        Activity a = Robolectric.buildActivity(SelectReviewerActivity.class,
                new Intent().putExtra("submit_daily_detail", bean)).setup().get();
        View root = a.getWindow().getDecorView();
        waitForText(root, "施工单位");
        XRecyclerView people = a.findViewById(R.id.recycleview_push_person);
        // The first page holds at least ten people, and paging starts from whatever count it
        // brings.
        TestSupport.waitFor(() -> people.getAdapter().getItemCount() >= 10);
        // Page 2 brings the last two people of the department; page 3 is empty.
        int firstPage = people.getAdapter().getItemCount();
        scrollToEnd(people);
        TestSupport.waitFor(() -> people.getAdapter().getItemCount() == firstPage + 2);
        scrollToEnd(people);
        TestSupport.waitFor(() -> "已经到底了".equals(ShadowToast.getTextOfLatestToast()));
        // Scrolling back to the top brings the first rows back into view before the person is
        // searched for.
        people.scrollBy(0, -100000);
        click(a, R.id.tv_submit);
        assertEquals("请选择整改人员", ShadowToast.getTextOfLatestToast());
        ((View) waitForText(root, "李整改").getParent()).performClick();
        click(a, R.id.tv_submit);
        // A successful submit finishes the reviewer screen and also the form built earlier, and
        // shows "提交成功".
        TestSupport.waitFor(a::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        // The saved record is found under id 5, with handler 2, creator 1 and status 1.
        JsonObject stored = record(5);
        assertEquals(2, stored.get("handlerUid").getAsInt());
        assertEquals(1, stored.get("createUid").getAsInt());
        assertEquals(1, stored.get("status").getAsInt());
        // The handler finds the assignment in the messages tab, its dot shown.
        TestSupport.login("13800000002");
        HomeFragmentActivity home = Robolectric.buildActivity(HomeFragmentActivity.class).setup().get();
        // layout_tools is the entry tapped on HomeFragmentActivity to reach the message with the
        // record's serial.
        TestSupport.click(home.findViewById(R.id.layout_tools));
        Screens.waitForText(home.getWindow().getDecorView(), "巡检待整改 XJ-200");
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_point).getVisibility());
    }

    @Test
    public void theHandlerRepliesWithAPictureAndTheRecordGoesToReview() throws Exception {
        loginAs(TestSupport.MOBILE, 1);
        Activity a = Robolectric.buildActivity(ReviewReplyActivity.class,
                new Intent().putExtra("daily_manage_detail_id_key", 1)).setup().get();
        // Record 1 is loaded asynchronously. Its serial, type and handler name show once the
        // detail arrives.
        TestSupport.waitFor(() -> "XJ-001".equals(text(a, R.id.tv_serial)));
        assertEquals("施工用电", text(a, R.id.tv_manage_type));
        assertEquals("李整改", text(a, R.id.tv_name));
        XRecyclerView grid = a.findViewById(R.id.add_img_recyclerview);
        grid.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_gallery).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        File photo = writeJpeg(a.getCacheDir() + "/p1.jpg");
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The gallery result adds one picture tile next to the add tile.
        TestSupport.waitFor(() -> grid.getAdapter().getItemCount() == 2);
        type(a, R.id.edit_rectification_reply, "已接地");
        click(a, R.id.tv_submit);
        // The reply text alone is not enough: submit is refused with a toast until later measures
        // are entered.
        assertEquals("请输入后期措施", ShadowToast.getTextOfLatestToast());
        type(a, R.id.edit_late_measures, "每日巡查");
        click(a, R.id.tv_submit);
        TestSupport.waitFor(a::isFinishing);
        JsonObject stored = record(1);
        // After the reply, record 1 has status 2, the reply text in reviserdesc and one picture in
        // dangerDailyReviser.picList. A message titled with the serial is stored for user 2.
        assertEquals(2, stored.get("status").getAsInt());
        assertEquals("已接地", stored.get("reviserdesc").getAsString());
        assertEquals(1, stored.getAsJsonObject("dangerDailyReviser").getAsJsonArray("picList").size());
        assertEquals(2, server.find("messages", "title", "巡检待审核 XJ-001").get("userId").getAsInt());
    }

    @Test
    public void aRejectedRecordIsRepliedAgainAndOnlyItsHandlerSeesTheInputs() throws Exception {
        // As user 2 the screen for record 3 hides both submit and layout_main. As user 1, who
        // handles record 3, they show, which is the point of the test.
        loginAs("13800000002", 2);
        Activity other = Robolectric.buildActivity(ReviewReplyActivity.class,
                new Intent().putExtra("daily_manage_detail_id_key", 3)).setup().get();
        TestSupport.waitFor(() -> "XJ-003".equals(text(other, R.id.tv_serial)));
        assertEquals(View.GONE, other.findViewById(R.id.tv_submit).getVisibility());
        assertEquals(View.GONE, other.findViewById(R.id.layout_main).getVisibility());

        loginAs(TestSupport.MOBILE, 1);
        Activity a = Robolectric.buildActivity(ReviewReplyActivity.class,
                new Intent().putExtra("daily_manage_detail_id_key", 3)).setup().get();
        TestSupport.waitFor(() -> "XJ-003".equals(text(a, R.id.tv_serial)));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_submit).getVisibility());
        type(a, R.id.edit_rectification_reply, "护栏加高");
        type(a, R.id.edit_late_measures, "复测");
        click(a, R.id.tv_submit);
        TestSupport.waitFor(a::isFinishing);
        // The rejected record goes back to status 2 once it is replied to again.
        assertEquals(2, record(3).get("status").getAsInt());
        assertEquals("护栏加高", record(3).get("reviserdesc").getAsString());
    }

    @Test
    public void theCreatorRejectsARectification() throws Exception {
        loginAs(TestSupport.MOBILE, 1);
        Activity a = Robolectric.buildActivity(ReviewFinishActivity.class,
                new Intent().putExtra("daily_manage_detail_id_key", 2)).setup().get();
        TestSupport.waitFor(() -> "XJ-002".equals(text(a, R.id.tv_serial)));
        // The handler's later measures for record 2 show read-only in tv_later.
        assertEquals("每周复查", text(a, R.id.tv_later));
        click(a, R.id.tv_submit);
        assertEquals("请选择整改结果", ShadowToast.getTextOfLatestToast());
        // Choosing the failed result shows its check mark. Submitting then stores status 3 with
        // spresult 4 and a rejection message for user 2.
        click(a, R.id.layout_select_failed);
        assertEquals(View.VISIBLE, a.findViewById(R.id.img_select_failed).getVisibility());
        type(a, R.id.edit_result_ensure, "交底记录缺签字");
        click(a, R.id.tv_submit);
        TestSupport.waitFor(a::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(3, record(2).get("status").getAsInt());
        assertEquals(4, record(2).get("spresult").getAsInt());
        assertEquals(2, server.find("messages", "title", "巡检被驳回 XJ-002").get("userId").getAsInt());
    }

    @Test
    public void aPassedRecordIsReadOnly() throws Exception {
        loginAs(TestSupport.MOBILE, 1);
        Activity a = Robolectric.buildActivity(ReviewFinishActivity.class,
                new Intent().putExtra("daily_manage_detail_id_key", 4)).setup().get();
        // Record 4 has already passed, so the screen waits for its stored result text and then
        // shows everything read-only, with the excellent mark selected.
        TestSupport.waitFor(() -> "整改到位".equals(text(a, R.id.edit_result_ensure)));
        assertEquals(View.GONE, a.findViewById(R.id.tv_submit).getVisibility());
        assertFalse(a.findViewById(R.id.edit_result_ensure).isEnabled());
        assertEquals(View.VISIBLE, a.findViewById(R.id.img_select_excellent).getVisibility());
        assertEquals("", text(a, R.id.tv_rectification_left));
    }

    @Test
    public void picturesPageAndCloseOnTapAVideoPlaysAStoredVoicePlaysAndAHangIsReported() throws Exception {
        // A bare Activity serves as the caller for the static starters actionStart and playStart,
        // whose intents are taken from its shadow.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Two paths, one remote and one local, starting at index 1: the pager shows 2 pages with
        // item 1 current.
        PicturePreviewActivity.actionStart(host, Arrays.asList("http://127.0.0.1:1/a.jpg", "/sdcard/b.jpg"), 1);
        Intent preview = shadowOf(host).getNextStartedActivity();
        Activity p = Robolectric.buildActivity(PicturePreviewActivity.class, preview).setup().get();
        HackyViewPager pager = p.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // The pager's last child is taken as the photo of the current page. A down then up at its
        // centre counts as a tap that finishes the preview.
        View photo = pager.getChildAt(pager.getChildCount() - 1);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            photo.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, photo.getWidth() / 2f, photo.getHeight() / 2f, 0));
        }
        assertTrue(p.isFinishing());

        PlayVideoActivity.playStart(host, "http://127.0.0.1:1/v.mp4");
        Activity v = Robolectric.buildActivity(PlayVideoActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        org.robolectric.shadows.ShadowVideoView video = shadowOf((android.widget.VideoView) v.findViewById(R.id.video_view));
        assertEquals("http://127.0.0.1:1/v.mp4", video.getVideoURIString());
        // Calling onPrepared directly does what the player would do when ready: the progress bar
        // hides and playback starts.
        video.getOnPreparedListener().onPrepared(null);
        assertEquals(View.GONE, v.findViewById(R.id.pb).getVisibility());
        assertTrue(((android.widget.VideoView) v.findViewById(R.id.video_view)).isPlaying());

        // A stored voice note on a record plays through MediaUtil when its row is tapped.
        loginAs(TestSupport.MOBILE, 1);
        // storeFile returns the URL it serves the bytes under. The remark "4.5" shows as "4.5秒" on
        // the record.
        String url = server.storeFile("v.amr", new byte[]{1});
        JsonObject voice = new JsonObject();
        voice.addProperty("url", url);
        voice.addProperty("remark", "4.5");
        record(1).getAsJsonObject("dangerDaily").getAsJsonArray("voiceList").add(voice);
        // A video thumbnail named as MediaUtil names it (the date and time, with a space) loads.
        JsonObject clip = new JsonObject();
        clip.addProperty("url", url);
        clip.addProperty("remark", server.storeFile("2025-06-01 10:00:00.jpg",
                java.nio.file.Files.readAllBytes(writeJpeg(host.getCacheDir() + "/t.jpg").toPath())));
        record(1).getAsJsonObject("dangerDaily").getAsJsonArray("videoList").add(clip);
        // ShadowMediaPlayer.MediaInfo takes the duration and the preparation delay in
        // milliseconds: 4500 ms long and ready at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(4500, 0));
        Activity a = Robolectric.buildActivity(ReviewReplyActivity.class,
                new Intent().putExtra("daily_manage_detail_id_key", 1)).setup().get();
        TestSupport.waitFor(() -> "4.5秒".equals(text(a, R.id.tv_voice_description)));
        android.widget.ImageView thumb = a.findViewById(R.id.img_show_video);
        // Polls until Picasso has set its drawable, compared by simple class name, which shows the
        // thumbnail loaded.
        Screens.await(() -> "PicassoDrawable".equals(thumb.getDrawable().getClass().getSimpleName()));
        a.findViewById(R.id.layout_voice).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // MediaUtil.getInstance hands back the shared helper whose player the tap started.
        assertTrue(MediaUtil.getInstance(a).getPlayer().isPlaying());

        // Stopped and tapped again, the voice now never gets ready: after 8 s the user is told.
        a.findViewById(R.id.layout_voice).performClick();
        // The voice is registered again with a 60000 ms preparation delay, so it cannot get ready
        // within the 9 s the clock is then advanced, which passes the 8 s limit.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(4500, 60000));
        a.findViewById(R.id.layout_voice).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(a.getString(R.string.voice_play_error), ShadowToast.getTextOfLatestToast());
        // After the timeout the error toast is shown and the player is not playing.
        assertFalse(MediaUtil.getInstance(a).getPlayer().isPlaying());
    }
}
