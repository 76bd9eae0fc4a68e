/*
 * Fills the person, description and media part of a daily-management detail card, from either the
 * original report or its revision. The constructor finds the views once and sets up a four-column
 * picture grid backed by showImgList, which both the grid adapter and the picture-click handler
 * read. completeViewWithData picks the data source from its boolean flag. It sets the name and
 * description, then wires the first voice clip to a play/stop toggle on the shared MediaUtil
 * player. Next it refills the picture list and shows the first video with a thumbnail that opens
 * the video player.
 */
package com.alvivik.safeness.ui.home.add.activity.dailymanager.card;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alvivik.safeness.R;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.bean.DailyManageDetailBean;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.bean.MediaBean;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.multimedia.MediaUtil;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.multimedia.PicturePreviewActivity;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.multimedia.PlayVideoActivity;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.multimedia.adapter.ShowImgAdapter;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.multimedia.bean.ImageBean;
import com.alvivik.safeness.util.AppUtil;
import com.alvivik.safeness.util.DimenUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class BasePersonPicVideoCard {

    private Context mContext;

    private View contentView;

    private LinearLayout layoutVoice;

    private TextView tvVoiceDescription;

    private ImageView imgAudioAnimation;

    private TextView tvNoResource;

    /**
     * These view fields have package access, unlike the private ones above; only initView and
     * completeViewWithData in this class write or read them.
     */
    ImageView imgHead;

    TextView tvName;

    TextView tvRectificationDescription;

    XRecyclerView recycleviewShowPic;

    RelativeLayout layoutShowVideo;

    ImageView imgShowVideo;

    /**
     * The adapter holds this same list instance, so it is only cleared and refilled in place,
     * never replaced.
     */
    private List<ImageBean> showImgList = new ArrayList<>();

    private ShowImgAdapter showImgAdapter;

    public BasePersonPicVideoCard(Context context, View view) {
        mContext = context;
        contentView = view;
        initView();
    }

    private void initView() {
        layoutVoice = contentView.findViewById(R.id.layout_voice);
        tvVoiceDescription = contentView.findViewById(R.id.tv_voice_description);
        imgAudioAnimation = contentView.findViewById(R.id.img_audio_animation);
        tvNoResource = contentView.findViewById(R.id.tv_no_resource);
        imgHead = contentView.findViewById(R.id.img_head);
        tvName = contentView.findViewById(R.id.tv_name);
        tvRectificationDescription = contentView.findViewById(R.id.tv_rectification_description);
        recycleviewShowPic = contentView.findViewById(R.id.recycleview_show_pic);
        layoutShowVideo = contentView.findViewById(R.id.layout_show_video);
        imgShowVideo = contentView.findViewById(R.id.img_show_video);

        // A fixed four-column grid; paging and pull-to-refresh are turned off because the whole
        // picture set comes from a single record.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        recycleviewShowPic.setLayoutManager(gridLayoutManager);
        recycleviewShowPic.setLoadingMoreEnabled(false);
        recycleviewShowPic.setPullRefreshEnabled(false);
        showImgAdapter = new ShowImgAdapter(mContext, showImgList);
        recycleviewShowPic.setAdapter(showImgAdapter);
        showImgAdapter.setOnClickItemListener(new ShowImgAdapter.OnClickItemListener() {
            @Override
            public void onClickPicture(int position) {
                // The URL list is built from showImgList when the click happens, so the preview
                // sees the latest pictures, and the clicked position indexes into it.
                List<String> list = new ArrayList<>();
                for (int i = 0; i < showImgList.size(); i++) {
                    list.add(showImgList.get(i).getImgUrl());
                }
                PicturePreviewActivity.actionStart(mContext, list, position);
            }
        });
    }

    /**
     * isRevisionDetail true reads the reviser description, the handler name and the
     * DangerDailyReviser media. false reads the report description, the creator name and the
     * DangerDaily media. A null record changes nothing.
     */
    public void completeViewWithData(boolean isRevisionDetail, DailyManageDetailBean dailyManageDetailBean) {
        if (dailyManageDetailBean == null) {
            return;
        }

        if (!isRevisionDetail) {
            tvRectificationDescription.setText(dailyManageDetailBean.getDescription());
            tvName.setText(dailyManageDetailBean.getCreateName());

            DailyManageDetailBean.DangerDailyBean dangerDailyBean = dailyManageDetailBean.getDangerDaily();
            // Returning here after the name and description are set leaves the voice, picture and
            // video views as the last call left them.
            if (dangerDailyBean == null) {
                return;
            }
            List<MediaBean> voiceList = dangerDailyBean.getVoiceList();
            if (voiceList != null && voiceList.size() > 0) {
                // Only the first voice item is used; its remark is formatted into the voice-time
                // text.
                MediaBean voiceMedia = voiceList.get(0);
                tvVoiceDescription.setText(mContext.getResources().getString(R.string.tv_voice_time, voiceMedia.getRemark()));
                layoutVoice.setVisibility(View.VISIBLE);
                tvNoResource.setVisibility(View.GONE);
                layoutVoice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping stops the shared player if it is playing anything; otherwise it
                        // plays this clip and animates imgAudioAnimation. An empty or null URL
                        // shows a toast instead.
                        if (voiceMedia.getUrl() != null && !TextUtils.isEmpty(voiceMedia.getUrl())) {
                            if (MediaUtil.getInstance(mContext).getPlayer().isPlaying()) {
                                MediaUtil.getInstance(mContext).stop();
                            } else {
                                MediaUtil.getInstance(mContext).play(voiceMedia.getUrl(), imgAudioAnimation);
                            }
                        } else {
                            AppUtil.toast(mContext, mContext.getString(R.string.voice_null));
                        }
                    }
                });
            } else {
                // 资源缺失
                layoutVoice.setVisibility(View.GONE);
                // With no voice clip, the no-resource text takes the voice row's place.
                tvNoResource.setVisibility(View.VISIBLE);
            }

            // 图片
            List<MediaBean> picList = dangerDailyBean.getPicList();
            // Clearing before the loop stops pictures from an earlier call from piling up;
            // notifyDataSetChanged then redraws the grid.
            showImgList.clear();
            for (MediaBean mediaBean : picList) {
                ImageBean imageBean = new ImageBean();
                imageBean.setImgUrl(mediaBean.getUrl());
                showImgList.add(imageBean);
            }
            showImgAdapter.notifyDataSetChanged();

            // 视频
            List<MediaBean> videoList = dangerDailyBean.getVideoList();
            // Only the first video is shown; its remark is treated as the thumbnail image address.
            if (videoList != null && videoList.size() > 0) {
                layoutShowVideo.setVisibility(View.VISIBLE);
                final MediaBean videoMedia = videoList.get(0);
                imgShowVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PlayVideoActivity.playStart(mContext,videoMedia.getUrl());
                    }
                });
                // Picasso loads the thumbnail at 75x75 dp, showing the placeholder both while
                // loading and on error. An empty remark skips loading, so the image view keeps its
                // earlier content.
                if (!AppUtil.isEmpty(videoMedia.getRemark())) {
                    Picasso.with(mContext)
                            .load(videoMedia.getRemark())
                            .error(R.drawable.ic_place_holder)
                            .placeholder(R.drawable.ic_place_holder)
                            .resize(DimenUtil.dip2px(mContext, 75), DimenUtil.dip2px(mContext, 75))
                            .into(imgShowVideo);
                }
            } else {
                // Without any video, the whole video block is hidden.
                layoutShowVideo.setVisibility(View.GONE);
            }
        } else {
            // 整改详情的展示
            tvRectificationDescription.setText(dailyManageDetailBean.getReviserdesc());
            // Revision mode shows the handler's name, where report mode shows the creator's.
            tvName.setText(dailyManageDetailBean.getHandlerName());

            DailyManageDetailBean.DangerDailyReviserBean dangerDailyReviserBean = dailyManageDetailBean.getDangerDailyReviser();
            // A missing reviser section returns early, so media views keep their earlier state, as
            // in the report branch.
            if (dangerDailyReviserBean == null) {
                return;
            }
            List<MediaBean> voiceList = dangerDailyReviserBean.getVoiceList();
            if (voiceList != null && voiceList.size() > 0) {
                MediaBean voiceMedia = voiceList.get(0);
                tvVoiceDescription.setText(mContext.getResources().getString(R.string.tv_voice_time, voiceMedia.getRemark()));
                layoutVoice.setVisibility(View.VISIBLE);
                tvNoResource.setVisibility(View.GONE);
                layoutVoice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same toggle as the report branch, using the shared MediaUtil player
                        // instance.
                        if (voiceMedia.getUrl() != null && !TextUtils.isEmpty(voiceMedia.getUrl())) {
                            if (MediaUtil.getInstance(mContext).getPlayer().isPlaying()) {
                                MediaUtil.getInstance(mContext).stop();
                            } else {
                                MediaUtil.getInstance(mContext).play(voiceMedia.getUrl(), imgAudioAnimation);
                            }
                        } else {
                            AppUtil.toast(mContext, mContext.getString(R.string.voice_null));
                        }
                    }
                });
            } else {
                // 资源缺失
                layoutVoice.setVisibility(View.GONE);
                // Same fallback as the report branch: the no-resource text replaces the voice row.
                tvNoResource.setVisibility(View.VISIBLE);
            }

            // 图片
            List<MediaBean> picList = dangerDailyReviserBean.getPicList();
            // The picture list is again reset in place, so the adapter keeps its reference to it.
            showImgList.clear();
            for (MediaBean mediaBean : picList) {
                ImageBean imageBean = new ImageBean();
                imageBean.setImgUrl(mediaBean.getUrl());
                showImgList.add(imageBean);
            }
            showImgAdapter.notifyDataSetChanged();

            // 视频
            List<MediaBean> videoList = dangerDailyReviserBean.getVideoList();
            // Only the first revision video is used, with its remark as the thumbnail address.
            if (videoList != null && videoList.size() > 0) {
                layoutShowVideo.setVisibility(View.VISIBLE);
                final MediaBean videoMedia = videoList.get(0);
                imgShowVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PlayVideoActivity.playStart(mContext,videoMedia.getUrl());
                    }
                });
                // Thumbnail loading matches the report branch: 75x75 dp, with the placeholder
                // shown while loading and on error.
                if (!AppUtil.isEmpty(videoMedia.getRemark())) {
                    Picasso.with(mContext)
                            .load(videoMedia.getRemark())
                            .error(R.drawable.ic_place_holder)
                            .placeholder(R.drawable.ic_place_holder)
                            .resize(DimenUtil.dip2px(mContext, 75), DimenUtil.dip2px(mContext, 75))
                            .into(imgShowVideo);
                }
            } else {
                // Without any revision video, the video block is hidden.
                layoutShowVideo.setVisibility(View.GONE);
            }
        }
    }

}
