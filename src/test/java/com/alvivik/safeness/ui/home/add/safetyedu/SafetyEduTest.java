/*
 * Robolectric tests that drive the safety education screens against the inherited test `server`,
 * whose stored records (`eduFiles`, `eduLogs`, `eduExams`) the tests read and sometimes edit. A
 * topic on the home list leads either to the study screen or to an exam. The study screen has a
 * video tab and a documents tab, and each tab opens a player, PDF viewer, browser or picture
 * preview. Finishing a study item or an exam is checked in three places: the server logs, the
 * reward dialogs and the refreshed lists. Most screens load asynchronously, so each step waits for
 * its data before asserting, and the main looper is idled after clicks that post UI work.
 */
package com.alvivik.safeness.ui.home.add.safetyedu;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alvivik.safeness.R;
import com.alvivik.safeness.TestSupport;
import com.alvivik.safeness.ui.home.LoggedIn;
import com.alvivik.safeness.ui.home.add.activity.MedioPlayActivity;
import com.alvivik.safeness.ui.home.add.activity.PdfActivity;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.multimedia.PicturePreviewActivity;
import com.alvivik.safeness.ui.home.add.custom.MyJZVideoPlayerStandard;
import com.alvivik.safeness.ui.home.add.safetyedu.exam.ExamActivity;
import com.alvivik.safeness.ui.home.add.safetyedu.exam.ExamFinishActivity;
import com.alvivik.safeness.ui.home.add.safetyedu.study.SafetyEducationActivity;
import com.alvivik.safeness.ui.home.add.safetyedu.study.bean.EduStudyDataBean;
import com.alvivik.safeness.ui.home.add.safetyedu.study.fragment.adapter.SafetyTextAdapter;
import com.alvivik.safeness.ui.home.browser.BrowserActivity;
import com.alvivik.safeness.ui.home.Screens;
import com.alvivik.safeness.ui.home.me.activity.account.AccountActivity;
import com.alvivik.safeness.ui.home.me.activity.account.AccountChangeDetailActivity;
import com.alvivik.safeness.ui.home.me.activity.account.AccountDetailActivity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import static com.alvivik.safeness.ui.home.Screens.row;
import static com.alvivik.safeness.ui.home.Screens.text;
import static com.alvivik.safeness.ui.home.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SafetyEduTest extends LoggedIn {

    /**
     * The home list has two topics, and the first has never been examined. The study and exam
     * buttons pass the topic id, "101" for the first row and "102" for the second, plus the topic
     * name for study.
     */
    @Test
    public void topicsShowTheLastExamAndOpenStudyAndExam() throws Exception {
        SafetyEduHomeActivity home = Robolectric.buildActivity(SafetyEduHomeActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.recycleview);
        // Rows arrive after a network load, so reading cells before both exist would index into an
        // empty list.
        TestSupport.waitFor(() -> texts(list, R.id.tv_topic_name).size() == 2);
        assertEquals("暂未考试", texts(list, R.id.tv_exam_time).get(0));
        row(list, "施工现场安全基础").findViewById(R.id.tv_study).performClick();
        // Taking the next started intent removes it from the queue, so the exam click's intent is
        // read on its own afterwards.
        Intent study = shadowOf(home).getNextStartedActivity();
        assertEquals(SafetyEducationActivity.class.getName(), study.getComponent().getClassName());
        assertEquals("101", study.getStringExtra("tag_jump_edu_topic"));
        assertEquals("施工现场安全基础", study.getStringExtra("tag_topic_name"));
        row(list, "消防安全").findViewById(R.id.tv_exam).performClick();
        Intent exam = shadowOf(home).getNextStartedActivity();
        assertEquals(ExamActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals("102", exam.getStringExtra("tag_jump_edu_topic"));
    }

    @Test
    public void studyOverviewShowsTotalsSwitchesTabsAndFilters() throws Exception {
        // The header totals are asserted before any wait, so they must be filled once startStudy
        // returns.
        SafetyEducationActivity study = startStudy();
        assertEquals("4", text(study, R.id.tv_document_count));
        assertEquals("0.17", text(study, R.id.tv_total_video_time));
        assertEquals("0", text(study, R.id.tv_total_study_count));
        // The video rows load separately from the header, hence this wait.
        TestSupport.waitFor(() -> texts(list(study), R.id.tv_video).size() == 2);
        ((EditText) study.findViewById(R.id.et_search)).setText("安全帽");
        // Filtering is checked without a wait, so typing must filter the loaded rows
        // synchronously.
        assertEquals(Arrays.asList("安全帽的正确佩戴"), texts(list(study), R.id.tv_video));
        // radio2 switches to the documents tab, which reloads four rows and changes the search
        // hint.
        study.findViewById(R.id.radio2).performClick();
        TestSupport.waitFor(() -> texts(list(study), R.id.tv_file_name).size() == 4);
        assertEquals("请按照文档名称搜索", ((EditText) study.findViewById(R.id.et_search)).getHint().toString());
        ((EditText) study.findViewById(R.id.et_search)).setText("用电");
        assertEquals(Arrays.asList("临时用电安全须知"), texts(list(study), R.id.tv_file_name));
    }

    @Test
    public void aVideoWatchedToTheEndIsRecordedRewardedAndMarkedStudied() throws Exception {
        SafetyEducationActivity study = startStudy();
        TestSupport.waitFor(() -> texts(list(study), R.id.tv_video).size() == 2);
        row(list(study), "高处作业防坠落").performClick();
        Intent intent = shadowOf(study).getNextStartedActivity();
        // The position extra is the zero-based row index, so the second row gives 1.
        assertEquals(1, intent.getIntExtra("play_video_bean_position", -1));
        MedioPlayActivity play = watchToTheEnd(intent);
        // The reward dialog appears only after the watch is recorded, which is asynchronous.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog packet = ShadowDialog.getLatestDialog();
        assertEquals("0.5", ((TextView) packet.findViewById(R.id.tv_amount)).getText().toString());
        packet.findViewById(R.id.img_finish).performClick();
        TestSupport.waitFor(play::isFinishing);
        // Only the watched second video turns 已学习, and this reflects the refresh of the study list
        // after the player finishes.
        assertEquals(Arrays.asList("未学习", "已学习"), texts(list(study), R.id.tv_state));
        // The log is keyed by file id 2 and carries the logged-in user's id 1.
        assertEquals(1, server.find("eduLogs", "eduFileId", 2).get("userId").getAsInt());
        // The red packet is in the wallet: the balance and a credited transaction.
        AccountActivity wallet = Robolectric.buildActivity(AccountActivity.class).setup().get();
        Screens.waitForText(wallet.getWindow().getDecorView(), "123.95元");
        AccountDetailActivity detail = Robolectric.buildActivity(AccountDetailActivity.class).setup().get();
        // The credited transaction is picked by its 0.5 amount text, which matches the reward
        // shown above.
        Screens.clickRow(detail.getWindow().getDecorView(), "0.5");
        Intent credited = Screens.next(detail, AccountChangeDetailActivity.class);
        View change = Robolectric.buildActivity(AccountChangeDetailActivity.class, credited).setup().get().getWindow().getDecorView();
        Screens.waitForText(change, "红包已入账");
    }

    @Test
    public void aPdfIsDownloadedPagedAndRecordedAsStudied() throws Exception {
        SafetyEducationActivity study = startDocuments();
        row(list(study), "施工现场安全管理规定").performClick();
        Intent intent = shadowOf(study).getNextStartedActivity();
        assertEquals(PdfActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<PdfActivity> pdf = Robolectric.buildActivity(PdfActivity.class, intent).setup();
        ViewGroup root = pdf.get().findViewById(R.id.remote_pdf_root);
        // The pager appears after the download and the log after the record call; both are
        // asynchronous, so the wait covers both.
        TestSupport.waitFor(() -> root.getChildAt(0) instanceof ViewPager && server.find("eduLogs", "eduFileId", 3) != null);
        // The downloaded PDF is expected to split into three pages.
        assertEquals(3, ((ViewPager) root.getChildAt(0)).getAdapter().getCount());
        // Driving the viewer through destroy returns control to the study screen, whose first row
        // must then read 已学习.
        pdf.pause().stop().destroy();
        assertEquals("已学习", texts(list(study), R.id.tv_state).get(0));
    }

    @Test
    public void aWordDocumentIsShownAsTheConvertedPageAndAPictureInThePreview() throws Exception {
        SafetyEducationActivity study = startDocuments();
        row(list(study), "临时用电安全须知").performClick();
        Intent intent = shadowOf(study).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), intent.getComponent().getClassName());
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        WebView web = browser.findViewById(R.id.webview);
        // The browser loads a converted page rather than the .docx itself, and opening it in study
        // mode records file 4.
        TestSupport.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null && server.find("eduLogs", "eduFileId", 4) != null);
        // The converted page is fetched back from the server to check that the document's text
        // survived conversion.
        assertTrue(fetch(shadowOf(web).getLastLoadedUrl()).contains("<p>配电箱应有门、有锁、有防雨措施，并由专人管理。</p>"));
        row(list(study), "机械设备安全操作规程").performClick();
        WebView doc = Robolectric.buildActivity(BrowserActivity.class, shadowOf(study).getNextStartedActivity())
                .setup().get().findViewById(R.id.webview);
        TestSupport.waitFor(() -> shadowOf(doc).getLastLoadedUrl() != null);
        assertTrue(fetch(shadowOf(doc).getLastLoadedUrl()).contains("<p>机械操作人员必须持证上岗，严禁酒后作业。</p>"));
        // A picture document goes to the preview screen with a list of image URLs instead of the
        // browser.
        row(list(study), "安全警示标志图解").performClick();
        Intent preview = shadowOf(study).getNextStartedActivity();
        assertEquals(PicturePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertTrue(((List<?>) preview.getSerializableExtra("preview_img_url")).get(0).toString().endsWith("/signs.png"));
    }

    @Test
    public void anExamIsGradedScoredRewardedAndRefreshesTheTopics() throws Exception {
        // The home screen is opened first so its topic list can be checked for a refreshed score
        // after the exam.
        SafetyEduHomeActivity home = Robolectric.buildActivity(SafetyEduHomeActivity.class).setup().get();
        RecyclerView topics = home.findViewById(R.id.recycleview);
        TestSupport.waitFor(() -> texts(topics, R.id.tv_topic_name).size() == 2);
        ExamActivity exam = startExam("101");
        assertEquals("进入施工现场必须佩戴什么？", text(exam, R.id.tv_question_title));
        // The countdown starts at two hours.
        assertEquals("02:00:00", exam.getTvCountDown().getText().toString());
        // Checks layout only: the countdown's left edge must sit right of the back button's right
        // edge.
        assertTrue(exam.getTvCountDown().getLeft() > exam.findViewById(R.id.toolbar_finish).getRight()); // not over 返回
        // The four answers are the correct options of subject 101's questions in order, which
        // yields the score of 100 asserted below.
        for (String answer : new String[]{"B. 安全帽", "A. 2米", "C. 三级", "B. 立即报告"}) {
            row(exam.findViewById(R.id.recycleview_option), answer).performClick();
            // On the last question the next button is hidden and submit shows instead, so the
            // ternary picks whichever is visible.
            exam.findViewById(exam.findViewById(R.id.tv_next_btn).getVisibility() == View.VISIBLE
                    ? R.id.tv_next_btn : R.id.tv_submit_btn).performClick();
            // Idling runs the posted UI work, so the next question's options are in place before
            // the next row lookup.
            shadowOf(Looper.getMainLooper()).idle();
        }
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // With every question answered, the confirmation names no unanswered question.
        assertEquals("确定交卷吗？", shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(exam.isFinishing());
        ActivityController<ExamFinishActivity> finish = Robolectric.buildActivity(ExamFinishActivity.class,
                shadowOf(exam).getNextStartedActivity()).setup();
        TextView score = finish.get().findViewById(R.id.tv_show_total_score);
        TestSupport.waitFor(() -> "本次考试您的得分：100分".equals(score.getText().toString()));
        // The exam reward dialog shows 2.0 once the score has loaded.
        assertEquals("2.0", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_amount)).getText().toString());
        finish.pause().stop().destroy();
        // Destroying the finish screen is what lets the home list refresh its first topic's score
        // to 100.
        TestSupport.waitFor(() -> "100".equals(texts(topics, R.id.tv_total_score).get(0)));
    }

    @Test
    public void aVideoStudiedAgainIsNotRecordedOrRewardedTwice() throws Exception {
        // The intent is built directly from server data, so the study list is not needed.
        Intent intent = new Intent().putExtra("play_video_bean_position", 0).putExtra("tag_play_video_bean", studyFile(1));
        watchToTheEnd(intent);
        // The first watch is done once its reward dialog exists.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        MedioPlayActivity again = watchToTheEnd(intent);
        TestSupport.waitFor(again::isFinishing);
        // The second watch ends with a toast and closes the player, and the server still holds the
        // single log from the first watch.
        assertEquals("该视频已学习过", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.list("eduLogs").size());
    }

    @Test
    public void handingInNamesTheFirstUnansweredQuestionAndCancelKeepsTheExamOpen() throws Exception {
        ExamActivity exam = startExam("101");
        // Only question 1 is answered, then three next clicks reach question 4, where submit is
        // available.
        row(exam.findViewById(R.id.recycleview_option), "B. 安全帽").performClick();
        for (int i = 0; i < 3; i++) {
            exam.findViewById(R.id.tv_next_btn).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        exam.findViewById(R.id.tv_submit_btn).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Questions 2 to 4 are unanswered, and the message names the first of them, 2.
        assertEquals("第2题还未作答，确定交卷吗？", shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(exam.isFinishing());
        // Cancelling leaves the exam open and starts nothing.
        assertNull(shadowOf(exam).getNextStartedActivity());
    }

    @Test
    public void aSubjectWithoutQuestionsCanOnlyBeClosed() throws Exception {
        // Subject 102 has no questions, so the exam screen offers only a dialog.
        ExamActivity exam = Robolectric.buildActivity(ExamActivity.class,
                new Intent().putExtra("tag_jump_edu_topic", "102")).setup().get();
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("当前没有试题信息，请联系管理员", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(exam.isFinishing());
    }

    @Test
    public void aDocumentThatCannotBeConvertedOrDownloadedIsNotRecorded() throws Exception {
        EduStudyDataBean doc = studyFile(3);
        // The new address makes the conversion fail, as the toast below expects.
        doc.setFileUrl(server.root() + "/files/none/missing.docx");
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, new Intent()
                .putExtra("doc_bean_position", 0).putExtra("tag_view_doc_bean", doc).putExtra("tag_is_study_mode", true)).setup().get();
        // A failed Word document closes the browser.
        TestSupport.waitFor(browser::isFinishing);
        assertEquals("文档加载失败，请重试", ShadowToast.getTextOfLatestToast());
        doc.setFileUrl(server.root() + "/files/none/missing.pdf");
        PdfActivity pdf = Robolectric.buildActivity(PdfActivity.class, new Intent()
                .putExtra("doc_bean_position", 0).putExtra("tag_view_doc_bean", doc).putExtra("tag_is_study_mode", true)).setup().get();
        TestSupport.waitFor(() -> "PDF加载失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        // A failed PDF shows a toast but leaves the viewer open.
        assertFalse(pdf.isFinishing());
        // Neither failure writes a study log.
        assertEquals(0, server.list("eduLogs").size());
    }

    @Test
    public void aPaperOfOneQuestionOffersNoPreviousQuestion() throws Exception {
        // This edits the stored paper with id 1 in place and keeps only index 0, so four questions
        // need three removals. The paper started for subject 101 is then expected to have a single
        // question.
        JsonArray questions = server.find("eduExams", "id", 1).getAsJsonArray("questions");
        while (questions.size() > 1) {
            questions.remove(1);
        }
        ExamActivity exam = startExam("101");
        // With one question, the previous button is gone and submit shows at once.
        assertEquals(View.GONE, exam.findViewById(R.id.tv_pre_btn).getVisibility());
        assertEquals(View.VISIBLE, exam.findViewById(R.id.tv_submit_btn).getVisibility());
    }

    @Test
    public void aDocumentWhoseAddressHasNoDotIsListed() throws Exception {
        SafetyEducationActivity study = startDocuments();
        EduStudyDataBean doc = studyFile(3);
        // The address has no dot, so it has no extension to read the file type from.
        doc.setFileUrl("http://fileserver/edu/rules");
        // The adapter is built directly with this one bean and replaces the loaded list, so only
        // this row is checked.
        list(study).setAdapter(new SafetyTextAdapter(study, Arrays.asList(doc)));
        // The row title comes from the bean's content, which for file 3 is this document name.
        assertEquals(Arrays.asList("施工现场安全管理规定"), texts(list(study), R.id.tv_file_name));
    }

    /** Opens the player, plays the video and lets it reach its end. */
    private static MedioPlayActivity watchToTheEnd(Intent intent) {
        // The completion callback is called straight after start, so no real playback time passes.
        MedioPlayActivity play = Robolectric.buildActivity(MedioPlayActivity.class, intent).setup().get();
        MyJZVideoPlayerStandard player = play.findViewById(R.id.videoplayer);
        player.startVideo();
        player.onAutoCompletion();
        return play;
    }

    private ExamActivity startExam(String subject) throws Exception {
        // The subject id travels in the same extra that the home screen's exam button sets.
        ExamActivity exam = Robolectric.buildActivity(ExamActivity.class,
                new Intent().putExtra("tag_jump_edu_topic", subject)).setup().get();
        TextView title = exam.findViewById(R.id.tv_question_title);
        // The first question's title fills after the paper loads, so callers can read the question
        // right away.
        TestSupport.waitFor(() -> title.getText().length() > 0);
        return exam;
    }

    /** The study file with this id, as the server lists it. */
    private EduStudyDataBean studyFile(int id) {
        // Only id, content and file URL are set, taken from the server's eduFiles entry with this
        // id. The URL joins the server root, "/files/x/" and the stored fileName.
        EduStudyDataBean bean = new EduStudyDataBean();
        bean.setId(id);
        bean.setContent(server.find("eduFiles", "id", id).get("content").getAsString());
        bean.setFileUrl(server.root() + "/files/x/" + server.find("eduFiles", "id", id).get("fileName").getAsString());
        return bean;
    }

    private SafetyEducationActivity startStudy() throws Exception {
        // This opens topic 101 with the same extras the home screen's study button sends.
        SafetyEducationActivity study = Robolectric.buildActivity(SafetyEducationActivity.class, new Intent()
                .putExtra("tag_jump_edu_topic", "101").putExtra("tag_topic_name", "施工现场安全基础")).setup().get();
        // The list view is not present straight after setup, so the wait lets callers use list()
        // safely.
        TestSupport.waitFor(() -> study.findViewById(R.id.my_recycler_view) != null);
        return study;
    }

    private SafetyEducationActivity startDocuments() throws Exception {
        SafetyEducationActivity study = startStudy();
        // radio2 is the documents tab, and its four rows are awaited before returning.
        study.findViewById(R.id.radio2).performClick();
        TestSupport.waitFor(() -> texts(list(study), R.id.tv_file_name).size() == 4);
        return study;
    }

    private static RecyclerView list(Activity activity) {
        // The list is looked up on every call, so each assertion reads whatever list the activity
        // holds at that moment.
        return activity.findViewById(R.id.my_recycler_view);
    }

    private static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            // The "\A" delimiter makes Scanner return the whole stream as one token. The try block
            // closes the stream, and next() throws if the body is empty.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }
}
