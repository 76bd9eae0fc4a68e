/*
 * Plays audio through a single shared MediaPlayer held by a lazily created singleton, from a local
 * file stream or a network URL, and saves one video frame as a JPEG in the cache directory. A
 * network play prepares asynchronously, starts in onPrepared and arms an 8-second check. Errors
 * and that timeout both go through errorCallBack, which reports once to the PlayCallBack and stops
 * the player. The flags isLocal, isPlaySuccess and isErrorReported are shared between the play
 * methods and the player's listeners, so each play call sets them before preparing. Because
 * getDuration replaces the player, a listener set through setEventListener has to be set again
 * after it.
 */
package com.alvivik.safeness.ui.home.add.activity.dailymanager.multimedia;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.widget.ImageView;

import com.alvivik.safeness.SafenessApplication;
import com.alvivik.safeness.log.AppLog;
import com.alvivik.safeness.util.DateUtil;
import com.alvivik.safeness.util.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;

/**
 * <br>功能详述: 播放工具类<br>
 */
public class MediaUtil {
    /**
     * Used by both play paths and every listener below; only getDuration replaces it with a new
     * instance.
     */
    private MediaPlayer player;
    //播放事件监听
    private EventListener eventListener;

    private static final String TAG = "MediaUtil";

    /**
     * Built on the first getInstance call; later calls return it and ignore their context
     * argument.
     */
    private static MediaUtil instance;

    /**
     * Gets OnPlaying when a network source starts and OnPlayError at most once per network play;
     * OnBuffering is not called anywhere in this class.
     */
    private PlayCallBack playCallBack;

    private boolean isPlay = false;

    private boolean isLocal = false;//判断是否为本地文件

    /**
     * Lets errorCallBack report only once per network play, even when both onError and the
     * 8-second check fire for the same play.
     */
    private boolean isErrorReported = false;

    /**
     * Set true when a network source reaches onPrepared. The 8-second check reads it, and
     * play(String, ImageView) clears it.
     */
    private boolean isPlaySuccess = false;

    /**
     * Kept as the application context, so the long-lived singleton holds no Activity.
     */
    private Context mContext;

    /**
     * Bound to the looper of the thread that first builds the instance, so the 8-second check runs
     * on that thread.
     */
    private Handler mHandler = new Handler();

    public PlayCallBack getPlayCallBack() {
        return playCallBack;
    }

    /**
     * 设置播放监听回调
     *
     * @param playCallBack
     */
    public void setPlayCallBack(PlayCallBack playCallBack) {
        this.playCallBack = playCallBack;
    }

    private MediaUtil(Context context) {
        mContext = context.getApplicationContext();
        player = new MediaPlayer();
    }

    public static MediaUtil getInstance(Context context) {
        if (instance == null) {
            instance = new MediaUtil(context);
        }
        return instance;
    }

    /**
     * 获取播放器
     *
     * @return
     */
    public MediaPlayer getPlayer() {
        return player;
    }


    /**
     * 设置播放完成监听
     *
     * @param eventListener
     */
    public void setEventListener(final EventListener eventListener) {
        // play(String, ImageView) installs its own completion listener over this one, so after a
        // network play, completion no longer reaches eventListener. onStop is still called
        // directly at the start of each play.
        if (player != null) {
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mplayer) {
                    eventListener.onStop();
                }
            });
        }
        this.eventListener = eventListener;
    }

    public void stop() {
        // A paused or still-preparing player is not playing, so it is left as it is.
        if (player != null && player.isPlaying()) {
            player.stop();
        }
    }

    /**
     * 获取时长 单位毫秒
     *
     * @return
     */
    public long getDuration(String url) {
        // Stores a newly created player in the shared field, so listeners set on the previous
        // player are not carried over. The previous player is released first.
        if (player != null) {
            player.release();
        }
        // create returns a player that is already prepared, so its duration can be read at once;
        // the new player is not started.
        player = MediaPlayer.create(SafenessApplication.getContext(), Uri.parse(url));
        return player.getDuration();
    }

    /**
     * 播放本地音频
     */
    private void playLocalAudio(File file) {
        try {
            // A missing file throws FileNotFoundException, which the IOException catch logs.
            FileInputStream fis = new FileInputStream(file);
            getInstance(mContext).play(fis);
        } catch (IOException e) {
            AppLog.e(TAG, "play error:" + e.toString());
        }
    }

    /**
     * 播放本地音频
     */
    public void play(FileInputStream fis) {
        try {
            if (eventListener != null) {
                eventListener.onStop();
            }
            // Makes the shared onPrepared listener skip its start, because this path starts
            // synchronously after prepare(); a pending network timeout no longer applies.
            isLocal = true;
            mHandler.removeCallbacksAndMessages(null);
            // reset puts the player back in the idle state, whatever the previous play left, so a
            // new data source can be set.
            player.reset();
            player.setDataSource(fis.getFD());
            player.prepare();
            player.start();
        } catch (IOException e) {
            AppLog.e(TAG, "play error:" + e.toString());
        }
    }

    /**
     * 播放网络音频
     *
     * @param audiourl
     * @param imageView
     */
    public void play(String audiourl, final ImageView imageView) {
        // Re-arms the one-shot error report and the 8-second check for this play.
        isErrorReported = false;
        isPlaySuccess = false;
        if (eventListener != null) {
            eventListener.onStop();
        }
        try {
            isLocal = false;
            player.reset();
            player.setDataSource(audiourl);
            // The view's background must be an AnimationDrawable; it animates while the audio
            // loads and plays.
            if (imageView != null) {
                ((AnimationDrawable) imageView.getBackground()).start();
            }
            // Returns at once, and playback begins later in the onPrepared listener, not here.
            player.prepareAsync();
            // 8秒内未播放成功则回调错误
            if (mHandler != null) {
                // If onPrepared has not marked success within 8000 ms, errorCallBack reports the
                // failure and stops the player. An earlier play's check is dropped first.
                mHandler.removeCallbacksAndMessages(null);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isPlaySuccess) {
                            errorCallBack(player);
                        }
                    }
                }, 8000);
            }
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // After play(FileInputStream) has set isLocal, this listener does nothing,
                    // because that path already called start.
                    if (!isLocal) {
                        mp.start();
                        isPlaySuccess = true;
                        if (playCallBack != null) {
                            playCallBack.OnPlaying();
                        }
                    }
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Shows the first animation frame again and stops it, then stops the player.
                    if (imageView != null) {
                        ((AnimationDrawable) imageView.getBackground()).selectDrawable(0);
                        ((AnimationDrawable) imageView.getBackground()).stop();
                    }
                    stop();
                }
            });
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    errorCallBack(mp);
                    // Returning false makes MediaPlayer call the completion listener next, so the
                    // animation is also reset on error.
                    return false;
                }
            });
        } catch (IOException e) {
            AppLog.e(TAG, "play error:" + e.toString());
        }

    }

    private void errorCallBack(MediaPlayer mp) {
        // Example: onError at 3 s reports and sets the flag. At 8 s the check still sees
        // isPlaySuccess false and calls here again, but the flag stops a second report.
        if (!isErrorReported) {
            isErrorReported = true;
            if (playCallBack != null) {
                playCallBack.OnPlayError();
            }
            if (mp != null) {
                mp.stop();
            }
        }
    }

    /**
     * 回调接口
     */
    public interface PlayCallBack {
        /**
         * 缓冲
         */
        void OnBuffering();

        /**
         * 播放
         */
        void OnPlaying();

        /**
         * 播放错误
         */
        void OnPlayError();
    }

    /**
     * 回调接口
     */
    public interface EventListener {
        /**
         * 通知
         */
        void onStop();
    }

    public static String getLocalVideoBitmapPath(String filePath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        FileOutputStream fos = null;
        String saveUrl = null;
        // http, https and widevine URLs go through the overload that takes a header map, passed
        // empty here; any other string is treated as a local path.
        try {
            //传入视频地址
            if (filePath.startsWith("http://")
                    || filePath.startsWith("https://")
                    || filePath.startsWith("widevine://")) {
                retriever.setDataSource(filePath, new Hashtable<String, String>());
            } else {
                retriever.setDataSource(filePath);
            }
            //取得视频的一帧作为缩略图
            Bitmap bitmap = retriever.getFrameAtTime(-1);
            // The call above with -1 asks for a representative frame, not one at a set time. The
            // file is named from DateUtil's date string plus .jpg, so two calls that get the same
            // string write to the same file.
            String imgPath = String.format("%s.jpg", DateUtil.getDateStringGiven());
            File file = new File(FileUtil.getCacheDir(), imgPath);
            saveUrl = file.getAbsolutePath();
            // Creates the cache directory if needed before the file is opened for writing.
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            fos = new FileOutputStream(file);
            // When no frame could be read, an empty file is left and its path is still returned.
            if (bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            }
            fos.flush();
            fos.close();
        } catch (IllegalArgumentException e) {
            AppLog.e(TAG, e.toString());
        } catch (IOException e) {
            AppLog.e(TAG, e.toString());
        } catch (Exception e) {
            AppLog.e(TAG, e.toString());
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // "" means the path was never set; once set, the path is returned even if a later step
        // failed.
        return saveUrl == null ? "" : saveUrl;
    }
}
