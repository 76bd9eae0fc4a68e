/*
 * Base screen that adds hold-to-record voice notes and playback to the screens built on it. A
 * subclass passes its three buttons and root view to initAudioRecordManager and then calls
 * setListener. Presses on the record button drive AudioRecordManager, whose listener shows a popup
 * while recording. When a recording finishes, the listener swaps the record button for play and
 * re-record buttons and hands the file to the onFinishRecord hook. Playback goes through
 * MediaUtil's player, which reports back through the PlayCallBack methods here, while a countdown
 * sized from voiceBean's voice time starts on play and is cancelled on stop, finish or destroy.
 */
package com.alvivik.safeness.ui.home.add.activity.dailymanager.multimedia;

import android.Manifest;
import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jph.takephoto.model.TResult;
import com.alvivik.safeness.R;
import com.alvivik.safeness.base.permission.BasePermissionActivity;
import com.alvivik.safeness.common.logic.CommonLogic;
import com.alvivik.safeness.config.Constants;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.multimedia.audio.AudioRecordManager;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.multimedia.audio.IAudioRecordListener;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.multimedia.bean.VoiceBean;
import com.alvivik.safeness.ui.home.utils.takephoto.BaseTakePhotoActivity;
import com.alvivik.safeness.util.AppUtil;
import com.alvivik.safeness.util.NumberUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class BasicAudioActivity extends BaseTakePhotoActivity implements MediaUtil.PlayCallBack {

    private static final String TAG = BasicAudioActivity.class.getSimpleName();

    private CommonLogic commonLogic;

    private TextView mTvRerecrod;
    private TextView mTvPlayAudio;
    private TextView mTvRecordAudio;
    /**
     * Set only in the recorder's onFinish; the play button reads the file at this path.
     */
    private Uri mAudioPath;
    /**
     * Rebuilt on each startTimer call and set back to null by cancelTimer.
     */
    private MyCountDownTimer timer;
    /**
     * Starts false, so the first press on the record button asks for permissions instead of
     * recording; only the permission callbacks change it.
     */
    boolean isAudioPermitted = false;
    /**
     * Supplies the voice time for the playback timer; while it is null, playback runs with no
     * timer.
     */
    private VoiceBean voiceBean = null;


    @Override
    public int getLayoutID() {
        return 0;
    }


    @Override
    protected void initToolbar() {

    }

    @Override
    public void init() {
        commonLogic = registLogic(new CommonLogic(this, this));
        // Makes this screen the player's callback, so OnPlaying, OnBuffering and OnPlayError
        // arrive here; onDestroy undoes this.
        MediaUtil.getInstance(this).setPlayCallBack(this);
    }

    public void setVoiceBean(VoiceBean voiceBean) {
        this.voiceBean = voiceBean;
    }

    /**
     * Must run before setListener, which returns without wiring anything while mTvRecordAudio is
     * still null.
     */
    public void initAudioRecordManager(TextView mTvPlayAudio, TextView mTvRerecrod, TextView mTvRecordAudio, final View mRootView) {
        this.mTvPlayAudio = mTvPlayAudio;
        this.mTvRecordAudio = mTvRecordAudio;
        this.mTvRerecrod = mTvRerecrod;
        AudioRecordManager.getInstance(this).setMaxVoiceDuration(Constants.DEFAULT_MAX_AUDIO_RECORD_TIME_SECOND);
        AudioRecordManager.getInstance(this).setAudioRecordListener(new IAudioRecordListener() {
            // Exists only between initTipView and destroyTipView; every tip setter checks it, so
            // calls outside that span do nothing.
            private PopupWindow mRecordWindow;
            private TextView mStateTV, mTimerTV;
            private ImageView mStateIV;

            @Override
            public void initTipView() {
                try {
                    View view = View.inflate(BasicAudioActivity.this, R.layout.popup_audio, null);
                    mStateIV = view.findViewById(R.id.rc_audio_state_image);
                    mStateTV = view.findViewById(R.id.rc_audio_state_text);
                    mTimerTV = view.findViewById(R.id.rc_audio_timer);
                    // The popup is made untouchable so it does not take the held press away from
                    // the record button.
                    mRecordWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    mRecordWindow.showAtLocation(mRootView, Gravity.CENTER, 0, 0);
                    mRecordWindow.setFocusable(false);
                    mRecordWindow.setOutsideTouchable(true);
                    mRecordWindow.setTouchable(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Swaps the volume image for the remaining count; for example, counter 5 shows "5"
            // under the recording text.
            public void setTimeoutTipView(int counter) {
                if (this.mRecordWindow != null) {
                    this.mStateIV.setVisibility(View.GONE);
                    this.mStateTV.setVisibility(View.VISIBLE);
                    this.mStateTV.setText(R.string.voice_rec);
                    this.mStateTV.setBackgroundResource(R.drawable.bg_voice_popup);
                    this.mTimerTV.setText(String.format("%s", counter));
                    this.mTimerTV.setVisibility(View.VISIBLE);
                }

            }

            public void setRecordingTipView() {
                if (this.mRecordWindow != null) {
                    this.mStateIV.setVisibility(View.VISIBLE);
                    this.mStateIV.setImageResource(R.mipmap.ic_volume_1);
                    this.mStateTV.setVisibility(View.VISIBLE);
                    this.mStateTV.setText(R.string.voice_rec);
                    this.mStateTV.setBackgroundResource(R.drawable.bg_voice_popup);
                    this.mTimerTV.setVisibility(View.GONE);
                }

            }

            // Changes only the image and text; visibility stays as the previous tip left it.
            public void setAudioShortTipView() {
                if (this.mRecordWindow != null) {
                    this.mStateIV.setImageResource(R.mipmap.ic_volume_wraning);
                    this.mStateTV.setText(R.string.voice_short);
                }

            }

            public void setCancelTipView() {
                if (this.mRecordWindow != null) {
                    this.mTimerTV.setVisibility(View.GONE);
                    this.mStateIV.setVisibility(View.VISIBLE);
                    this.mStateIV.setImageResource(R.mipmap.circle_chat_voice_return);
                    this.mStateTV.setVisibility(View.VISIBLE);
                    this.mStateTV.setText(R.string.voice_cancel);
                    this.mStateTV.setBackgroundResource(R.drawable.corner_voice_style);
                }

            }

            // Clears the views along with the window so the next initTipView builds a fresh popup.
            public void destroyTipView() {
                if (this.mRecordWindow != null) {
                    this.mRecordWindow.dismiss();
                    this.mRecordWindow = null;
                    this.mStateIV = null;
                    this.mStateTV = null;
                    this.mTimerTV = null;
                }

            }

            public void onStartRecord() {
            }

            // Runs when a recording ends and shows the duration. The path is kept even if the file
            // turns out to be missing. Only an existing file reaches onFinishRecord; otherwise a
            // toast is shown.
            public void onFinish(final Uri audioPath, final double duration) {
                mTvRerecrod.setVisibility(View.VISIBLE);
                mTvPlayAudio.setVisibility(View.VISIBLE);
                mTvPlayAudio.setText(mContext.getResources().getString(R.string.tv_voice_time, String.valueOf(NumberUtil.formatDecimal(duration))));
                mTvRecordAudio.setVisibility(View.GONE);
                mAudioPath = audioPath;
                File file = new File(audioPath.getPath());
                if (file.exists()) {
                    onFinishRecord(audioPath.getPath(), duration);
                } else {
                    showToast("文件不存在");
                }

            }

            @Override
            public void onRecognizeAudio(boolean isSuccess, String result) {

            }

            // Maps the level to eight images in steps of 5. For example, db 0 to 4 gives image 0,
            // db 12 gives 12/5 = 2, and 35 or more falls to the default image 7. Integer division
            // truncates toward zero, so -3 still gives case 0, while -7 gives -1 and the default
            // image.
            public void onAudioDBChanged(int db) {
                switch (db / 5) {
                    case 0:
                        mStateIV.setImageResource(R.mipmap.circle_chat_voice_0);
                        break;
                    case 1:
                        mStateIV.setImageResource(R.mipmap.circle_chat_voice_1);
                        break;
                    case 2:
                        mStateIV.setImageResource(R.mipmap.circle_chat_voice_2);
                        break;
                    case 3:
                        mStateIV.setImageResource(R.mipmap.circle_chat_voice_3);
                        break;
                    case 4:
                        mStateIV.setImageResource(R.mipmap.circle_chat_voice_4);
                        break;
                    case 5:
                        mStateIV.setImageResource(R.mipmap.circle_chat_voice_5);
                        break;
                    case 6:
                        mStateIV.setImageResource(R.mipmap.circle_chat_voice_6);
                        break;
                    default:
                        mStateIV.setImageResource(R.mipmap.circle_chat_voice_7);
                }

            }
        });
    }

    /**
     * Asks for recording and storage permissions. A grant only sets the flag and the save path, so
     * the user must press the record button again to start.
     */
    public void requestAudioPermissions() {
        requestPermission(new BasePermissionActivity.GrantPermissionListener() {
            @Override
            public String[] initPermissionList() {
                return new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            }

            @Override
            public void denyPermission() {
                isAudioPermitted = false;
            }

            @Override
            public void grantPermission() {
                isAudioPermitted = true;
                String savePath = "";
                // The save directory is created if missing, and its absolute path is handed to the
                // recorder.
                if (Constants.AUDIO_SAVE_DIR != null) {
                    File file = new File(Constants.AUDIO_SAVE_DIR);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    savePath = file.getAbsolutePath();
                }
                AudioRecordManager.getInstance(mContext).setAudioSavePath(savePath);
            }
        });
    }

    /**
     * A move counts as cancelling when the finger leaves the button's left or right edge, or rises
     * more than 40 pixels above its top; going below the button never cancels. With the view at x
     * = 100, y = 500 and width 200, rawX 320 cancels, rawY 470 does not, and rawY 450 does.
     */
    private boolean isCancelled(View view, MotionEvent event) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return event.getRawX() < location[0] || event.getRawX() > location[0] + view.getWidth() || event.getRawY() < location[1] - 40;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setListener(ScrollView scrollView) {
        // Returns until initAudioRecordManager has stored the buttons, leaving none of them wired.
        if (mTvRecordAudio == null) {
            return;
        }
        mTvRecordAudio.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                // Every path other than DOWN and MOVE stops and destroys the recording.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (isAudioPermitted) {
                            AudioRecordManager.getInstance(BasicAudioActivity.this).startRecord();
                        } else {
                            requestAudioPermissions();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // Lets the scroll view intercept touches again once the press ends.
                        if (scrollView != null) {
                            scrollView.requestDisallowInterceptTouchEvent(false);
                        }
                        AudioRecordManager.getInstance(BasicAudioActivity.this).stopRecord();
                        AudioRecordManager.getInstance(BasicAudioActivity.this).destroyRecord();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Keeps the scroll view from taking the gesture while the finger slides,
                        // so the record button sees the whole drag.
                        if (scrollView != null) {
                            scrollView.requestDisallowInterceptTouchEvent(true);
                        }
                        // Checked on every move, so sliding back inside turns a pending cancel
                        // into a continued recording.
                        if (isCancelled(v, event)) {
                            AudioRecordManager.getInstance(BasicAudioActivity.this).willCancelRecord();
                        } else {
                            AudioRecordManager.getInstance(BasicAudioActivity.this).continueRecord();
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        AudioRecordManager.getInstance(BasicAudioActivity.this).stopRecord();
                        AudioRecordManager.getInstance(BasicAudioActivity.this).destroyRecord();
                        break;
                    default:
                        AudioRecordManager.getInstance(BasicAudioActivity.this).stopRecord();
                        AudioRecordManager.getInstance(BasicAudioActivity.this).destroyRecord();
                }

                // Consuming every event, including DOWN, is what makes the later MOVE and UP
                // events reach this listener.
                return true;
            }
        });

        mTvPlayAudio.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Acts as a toggle: a press while playing stops playback and the timer, and
                // otherwise the file is streamed to the player.
                File file = new File(mAudioPath.getPath());
                if (file.exists()) {
                    try {
                        if (MediaUtil.getInstance(BasicAudioActivity.this).getPlayer().isPlaying()) {
                            //关闭音频播放器
                            MediaUtil.getInstance(BasicAudioActivity.this).stop();
                            cancelTimer();
                        } else {
                            FileInputStream fis = new FileInputStream(file);
                            MediaUtil.getInstance(BasicAudioActivity.this).play(fis);
                            // startTimer is also called from OnPlaying; because it cancels first,
                            // the second call just restarts the countdown.
                            if (voiceBean != null){
                                startTimer(voiceBean.getVoiceTime());
                            }
                        }
                    }catch (Exception e){

                    }
                }
            }
        });

        mTvRerecrod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Puts the buttons back to their pre-recording state before the rerecordVoice hook
                // runs.
                mTvPlayAudio.setVisibility(View.GONE);
                mTvRerecrod.setVisibility(View.GONE);
                mTvRecordAudio.setVisibility(View.VISIBLE);
                rerecordVoice();

            }
        });
    }

    /**
     * Rounds the voice time to whole seconds; for example, "3.6" gives 4 and a 4000 ms countdown
     * ticking each second.
     */
    public void startTimer(String voiceTime) {
        try {
            // Parsing comes before cancelTimer, so an unparsable string leaves any running timer
            // untouched.
            long seconds = Math.round(Float.parseFloat(voiceTime));
            cancelTimer();
            // cancelTimer has just set timer to null, so a new timer is built on every call.
            if (timer == null) {
                timer = new MyCountDownTimer(seconds * 1000, 1000);
            }
            timer.start();
        }catch (NumberFormatException e){

        }
    }

    public void cancelTimer(){
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Empty here; the recorder's onFinish calls it only when the recorded file exists.
     */
    protected void onFinishRecord(String path, double duration) {
    }

    /**
     * Empty here; called after the re-record button has reset the views.
     */
    protected void rerecordVoice() {
    }

    /**
     * Photo results are not used by this screen, so these three callbacks are left empty.
     */
    @Override
    public void takeSuccess(TResult result) {

    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    /**
     * Restarts the countdown when the player reports that playback has begun.
     */
    @Override
    public void OnPlaying() {
        if (voiceBean != null) {
            startTimer(voiceBean.getVoiceTime());
        }
    }

    @Override
    public void OnBuffering() {

    }

    @Override
    public void OnPlayError() {
        AppUtil.toast(mContext, getString(R.string.voice_play_error));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any playback still running as the screen goes, together with its timer.
        if (MediaUtil.getInstance(this).getPlayer().isPlaying()) {
            MediaUtil.getInstance(this).stop();
            cancelTimer();
        }
        // The shared player lets go of this screen unless a later one has taken its place.
        if (MediaUtil.getInstance(this).getPlayCallBack() == this) {
            MediaUtil.getInstance(this).setPlayCallBack(null);
        }
    }

    /**
     * Only marks the span of playback: ticks do nothing, and finishing just clears the timer field
     * through cancelTimer.
     */
    public class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            cancelTimer();
        }
    }

}
