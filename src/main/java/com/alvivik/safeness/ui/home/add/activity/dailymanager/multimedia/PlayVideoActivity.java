/*
 * Plays one video, given as a path or URL through the intent, full screen in a VideoView with a
 * standard MediaController. A progress bar shows until the video is prepared; then it is hidden
 * and playback starts on its own. playStart packs the single extra that init reads.
 */
package com.alvivik.safeness.ui.home.add.activity.dailymanager.multimedia;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import butterknife.BindView;

import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseActivity;

/**
 * 视频播放
 */

public class PlayVideoActivity extends BaseActivity {

    @BindView(R.id.video_view)
    VideoView videoView;

    @BindView(R.id.pb)
    ProgressBar progressBar;

    public static final String PLAY_VIDEO_URL = "play_video_url";

    String videoUrl;

    public static void playStart(Context context,String path) {
        Intent intent = new Intent(context, PlayVideoActivity.class);
        intent.putExtra(PLAY_VIDEO_URL, path);
        context.startActivity(intent);
    }

    @Override
    public void init() {

        videoUrl = getIntent().getStringExtra(PLAY_VIDEO_URL);

        Uri uri = Uri.parse(videoUrl);

        MediaController mediaController = new MediaController(mContext);
        videoView.setMediaController(mediaController);
        // Links the controller to the view both ways, so its play, pause and seek buttons drive
        // this VideoView.
        mediaController.setMediaPlayer(videoView);
        videoView.setVideoURI(uri);

        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning false lets VideoView handle the error in its default way instead of
                // treating it as handled.
                return false;
            }
        });

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The bar stays visible until preparation succeeds, so it stays up after an error.
                progressBar.setVisibility(View.GONE);
                videoView.start();
            }
        });
    }

    @Override
    protected void initToolbar() {

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_play_video;
    }

    @Override
    public boolean isNeedFullScreen() {
        return true;
    }
}
