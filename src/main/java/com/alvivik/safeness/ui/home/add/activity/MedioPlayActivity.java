/*
 * Plays one study video full screen and reports when it has been watched to the end. The caller
 * passes the video's bean and its list position in the intent. The player's user-action listener
 * sends a save request when playback auto-completes, and onResponse handles the reply under the
 * same request id. A reward result shows a red-packet dialog, and on dismissal an event with
 * studied set to true is posted before the screen closes. Otherwise onDestroy posts an event with
 * the bean's own studied flag, unless the dialog path has already set isFinish.
 */
package com.alvivik.safeness.ui.home.add.activity;

import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;

import cn.jzvd.JZUserAction;
import cn.jzvd.JZUserActionStandard;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseActivity;
import com.alvivik.safeness.net.framework.BaseResult;
import com.alvivik.safeness.ui.home.add.custom.MyJZVideoPlayerStandard;
import com.alvivik.safeness.ui.home.add.safetyedu.RedPacketBean;
import com.alvivik.safeness.ui.home.add.safetyedu.SafetyEduLogic;
import com.alvivik.safeness.ui.home.add.safetyedu.dialog.DialogHelper;
import com.alvivik.safeness.ui.home.add.safetyedu.event.RefreshStudyEvent;
import com.alvivik.safeness.ui.home.add.safetyedu.study.bean.EduStudyDataBean;
import com.alvivik.safeness.util.AppUtil;

import org.greenrobot.eventbus.EventBus;

public class MedioPlayActivity extends BaseActivity {

    public static final String TAG_PLAY_VIDEO_BEAN = "tag_play_video_bean";
    public static final String PLAY_VIDEO_BEAN_POSITION = "play_video_bean_position";

    @BindView(R.id.videoplayer)
    MyJZVideoPlayerStandard videoplayer;

    private SafetyEduLogic safetyEduLogic;

    /**
     * List position of the video, or -1 when the intent carries none. It is echoed back in
     * RefreshStudyEvent so the caller can find the item.
     */
    private int videoPosition = 0;
    private EduStudyDataBean eduStudyDataBean = null;

    /**
     * Set once a reward dialog is shown, so that onDestroy does not post a second refresh event
     * for the same visit.
     */
    private boolean isFinish = false;

    @Override
    public void init() {
        safetyEduLogic = registLogic(new SafetyEduLogic(this, this));
        videoPosition = getIntent().getIntExtra(PLAY_VIDEO_BEAN_POSITION, -1);
        eduStudyDataBean = (EduStudyDataBean) getIntent().getSerializableExtra(TAG_PLAY_VIDEO_BEAN);
        // Without the bean there is no URL or id, so the screen closes at once. The return keeps
        // the player from being set up.
        if (eduStudyDataBean == null) {
            AppUtil.toast(mContext, "数据出错，请重试");
            finish();
            return;
        }

        // Hides the action bar and sets full-screen flags on both the window and the decor view,
        // so the video fills the display.
        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

        // The bean's file URL is the source, and its content text is passed as the player title.
        // Playback starts in normal window mode, not full screen.
        videoplayer.setUp(eduStudyDataBean.getFileUrl(), JZVideoPlayerStandard.SCREEN_WINDOW_NORMAL
                , eduStudyDataBean.getContent());
        // JZVideoPlayer holds this listener statically. Its inner class reaches this activity's
        // logic and bean.
        JZVideoPlayer.setJzUserAction(new MyUserActionStandard());


    }

    @Override
    protected void initToolbar() {

        new TitleBuilder(mContext)
                .setTitle(R.string.tv_safety_medio)
                .setShowFinishEnable()
                .build();


    }

    @Override
    public void onBackPressed() {
        // When the player consumes the back press, for example to leave full screen, the activity
        // stays open and only logs the current position and duration.
        if (JZVideoPlayer.backPress()) {
            Log.e("aa", videoplayer.getCurrentPositionWhenPlaying() + "   " + videoplayer.getDuration());
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        JZVideoPlayer.setJzUserAction(new MyUserActionStandard());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Every player is released on pause, so audio stops when the screen is left. The static
        // listener is dropped too, so it does not keep this screen alive; onResume sets it again.
        JZVideoPlayer.releaseAllVideos();
        JZVideoPlayer.setJzUserAction(null);
    }

    @Override
    public void onResponse(Message msg) {
        super.onResponse(msg);
        // Only replies tagged save_edu_study_record are handled here; any other message goes only
        // to the base class.
        switch (msg.what) {
            case R.id.save_edu_study_record:
                if (msg.obj instanceof BaseResult) {
                    BaseResult result = (BaseResult) msg.obj;
                    // 100000 is the success code. Any other code shows the server message and
                    // leaves the player open.
                    if (result.getErrorCode() == 100000) {
                        // 直接显示红包对话框
                        if (result.getObj() instanceof RedPacketBean) {
                            isFinish = true;
                            RedPacketBean redPacketBean = (RedPacketBean) result.getObj();
                            DialogHelper.showRedPacketDialog(mContext, redPacketBean.getReward(),
                                    new DialogHelper.OnDialogDismissListener() {
                                        @Override
                                        public void onDismiss() {
                                            //红包领取成功，刷新红包数
                                            EventBus.getDefault().post(new RefreshStudyEvent(RefreshStudyEvent.STUDY_DATA_TYPE_VIDEO, videoPosition, true));
                                            finish();
                                        }
                                    });
                        } else {
                            // A success without a RedPacketBean means no reward is given, so the
                            // user is told the video was already studied and the screen closes.
                            // onDestroy then posts the refresh event.
                            AppUtil.toast(mContext, "该视频已学习过");
                            finish();
                        }
                    } else {
                        AppUtil.toast(mContext, result.getMessage());
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This is skipped when the reward dialog path has already posted its event. It is also
        // skipped when init closed early because the bean was missing.
        if (!isFinish && eduStudyDataBean != null) {
            EventBus.getDefault().post(new RefreshStudyEvent(RefreshStudyEvent.STUDY_DATA_TYPE_VIDEO, videoPosition, eduStudyDataBean.isStudied()));
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_medio_play;
    }

    /**
     * Passes player events to the study logic. Only the auto-complete event triggers a save, so
     * seeking or pausing sends nothing.
     */
    class MyUserActionStandard implements JZUserActionStandard {
        @Override
        public void onEvent(int type, Object url, int screen, Object... objects) {
            // 6: playback reached the end
            if (type == JZUserAction.ON_AUTO_COMPLETE) {
                // The bean id is sent as a string, and the request id routes the reply back to
                // onResponse.
                safetyEduLogic.saveEduStudyRecord(String.valueOf(eduStudyDataBean.getId()), R.id.save_edu_study_record);
            }
        }
    }
}
