/*
 * Provides a single-slot video picker view that shows either an add button or a thumbnail of the
 * chosen video. Tapping add opens a bottom dialog whose record and pick choices go to the
 * registered OnAddVideoClickListener. The layout never picks a video itself, so the host must call
 * setUploadVideo with the result. setUploadVideo holds the one piece of state, the pending video,
 * and switches which child is visible. Tapping the thumbnail plays the local video, and the delete
 * icon notifies the listener before it clears the slot.
 */
package com.alvivik.safeness.ui.customview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alvivik.safeness.R;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.multimedia.BottomSelectDialogHelper;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.multimedia.PlayVideoActivity;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.multimedia.bean.ImageBean;
import com.alvivik.safeness.util.DimenUtil;
import com.squareup.picasso.Picasso;

/**
 *
 * 自定义的 添加视频控件
 */
public class AddVideoLayout extends LinearLayout {


    /**
     * Kept for the Picasso loads in setUploadVideo.
     */
    private Context mContext;
    private BottomSelectDialogHelper bottomSelectDialogHelper;
    private RelativeLayout layoutAddVideo;
    private RelativeLayout layoutShowVideo;
    private ImageView image;
    private View contentView;
    private ImageView imgDelete;
    private ImageBean toUploadVideo = null;//待上传的视频

    private OnAddVideoClickListener onAddVideoClickListener;

    public AddVideoLayout(Context context) {
        super(context);
        initView(context);
    }

    public AddVideoLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AddVideoLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(final Context context) {

        mContext = context;

        bottomSelectDialogHelper = new BottomSelectDialogHelper(context);

        // Inflated without a parent so that the params below, full width and centred, are the ones
        // used when it is added.
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_add_video, null);
        LinearLayout.LayoutParams rateParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rateParams.gravity = Gravity.CENTER;
        addView(contentView, rateParams);

        layoutShowVideo = contentView.findViewById(R.id.layout_show_video);
        layoutAddVideo = contentView.findViewById(R.id.layout_add_video);
        image = contentView.findViewById(R.id.image);
        imgDelete = contentView.findViewById(R.id.iv_delete);

        layoutShowVideo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Plays the pending item's local video path; a tap with no video set does nothing.
                if (toUploadVideo != null) {
                    PlayVideoActivity.playStart(context,toUploadVideo.getLocalVideoUrl());
                }
            }
        });

        layoutAddVideo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog only reports the user's choice; with no listener registered, both
                // choices do nothing.
                bottomSelectDialogHelper.showAddVideoDialog(new BottomSelectDialogHelper.OnDialogAddVideoClickListener() {
                    @Override
                    public void onRecord() {
                        if (onAddVideoClickListener != null){
                            onAddVideoClickListener.onRecordVideo();
                        }
                    }

                    @Override
                    public void onSelectVideo() {
                        if (onAddVideoClickListener != null){
                            onAddVideoClickListener.onSelectVideo();
                        }
                    }
                });

            }
        });

        imgDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told first, while the video is still set, and then the slot is
                // cleared and the add button comes back.
                if (onAddVideoClickListener != null){
                    onAddVideoClickListener.onDeleteVideo();
                }
                setUploadVideo(null);
            }
        });

        // Starts in the empty state so the add button shows before any video is set.
        setUploadVideo(null);
    }

    /**
     * Null shows the add button; a non-null bean shows its thumbnail, loaded from getImgUrl as a
     * local file.
     */
    public void setUploadVideo(ImageBean upload) {

        toUploadVideo = upload;

        if (toUploadVideo == null) {
            //显示  添加视频
            layoutAddVideo.setVisibility(View.VISIBLE);
            layoutShowVideo.setVisibility(GONE);

        } else {

            //显示  选取的视频 缩略图
            layoutAddVideo.setVisibility(View.GONE);
            layoutShowVideo.setVisibility(VISIBLE);

            Picasso.with(mContext)
                    .load("file://" + toUploadVideo.getImgUrl())
                    .error(R.drawable.ic_place_holder)
                    .placeholder(R.drawable.ic_place_holder)
                    .resize(DimenUtil.dip2px(mContext, 75), DimenUtil.dip2px(mContext, 75))
                    .into(image);

        }
    }

    public void setOnAddVideoClickListener(OnAddVideoClickListener onAddVideoClickListener){
        this.onAddVideoClickListener = onAddVideoClickListener;
    }

    public interface OnAddVideoClickListener {
        /**
         * 录制视频
         */
        void onRecordVideo();

        /**
         * 从相册中选取视频
         */
        void onSelectVideo();

        /**
         * 删除视频
         */
        void onDeleteVideo();
    }
}
