/*
 * Shows the details of one daily-management item and lets the item's handler reply to a
 * rectification request with text, pictures, one video and one voice note. init reads the item id
 * from the intent, sets up the picture grid and the video and voice controls, then asks
 * DailyManageLogic for the detail. Each network reply comes back to onResponse, sorted by the R.id
 * request code passed with the call. Media upload as soon as they are chosen or recorded, and the
 * upload replies replace the local paths in addImgList, toUploadVideo and voiceSubmitMediaBean
 * with the returned URLs. submit reads those shared fields into toSubmitReplyBean and needs the
 * detail to have loaded first.
 */
package com.alvivik.safeness.ui.home.add.activity.dailymanager;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.alvivik.rxgalleryfinal.RxGalleryFinalApi;
import com.alvivik.rxgalleryfinal.bean.ImageCropBean;
import com.alvivik.rxgalleryfinal.rxbus.RxBusResultDisposable;
import com.alvivik.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseActivity;
import com.alvivik.safeness.base.permission.BasePermissionActivity;
import com.alvivik.safeness.common.logic.CommonLogic;
import com.alvivik.safeness.config.Constants;
import com.alvivik.safeness.net.framework.BaseResult;
import com.alvivik.safeness.store.BaseInfoSP;
import com.alvivik.safeness.ui.home.add.activity.DayManageActivity;
import com.alvivik.safeness.ui.customview.AddVideoLayout;
import com.alvivik.safeness.ui.customview.BounceScrollView;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.bean.DailyManageDetailBean;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.bean.SubmitDailyBean;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.bean.SubmitReplyBean;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.card.BaseInfoCard;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.event.SubmitSuccessEvent;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.logic.DailyManageLogic;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.multimedia.BasicAudioActivity;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.multimedia.BottomSelectDialogHelper;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.multimedia.MediaUtil;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.multimedia.PicturePreviewActivity;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.multimedia.adapter.AddImgAdapter;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.multimedia.bean.ImageBean;
import com.alvivik.safeness.ui.home.add.bean.UserManyInfo;
import com.alvivik.safeness.ui.home.homelogic.HomeLogic;
import com.alvivik.safeness.ui.home.utils.takephoto.CapturePhotoHelper;
import com.alvivik.safeness.util.AppUtil;
import com.alvivik.safeness.util.DensityUtil;
import com.alvivik.safeness.util.FileUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 检查整改回复
 */
public class ReviewReplyActivity extends BasicAudioActivity {

    @BindView(R.id.layout_container)
    LinearLayout layoutContainer;

    private BaseInfoSP baseInfoSP;

    private CommonLogic commonLogic;

    private DailyManageLogic dailyManageLogic;

    private CapturePhotoHelper photoHelper;

    private BottomSelectDialogHelper bottomSelectDialogHelper;

    private AddImgAdapter addImgAdapter;

    /**
     * Pictures shown in the grid. The placeholder created in init is kept as the last entry and
     * opens the add-picture dialog; uploaded pictures are inserted just before it.
     */
    private List<ImageBean> addImgList = new ArrayList<>();

    @BindView(R.id.scrollview)
    BounceScrollView scrollView;

    @BindView(R.id.add_img_recyclerview)
    XRecyclerView addImgRecyclerView;

    @BindView(R.id.layout_add_video)
    AddVideoLayout layoutAddVideo;

    @BindView(R.id.tv_play_voice)
    TextView tvPlayVoice;

    @BindView(R.id.tv_rerecord)
    TextView tvRerecord;

    @BindView(R.id.tv_record_voice)
    TextView tvRecordVoice;

    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @BindView(R.id.layout_review_content)
    View layoutReviewContent;

    @BindView(R.id.edit_rectification_reply)
    EditText editRectificationReply;

    @BindView(R.id.edit_late_measures)
    EditText editLateMeasure;

    @BindView(R.id.layout_main)
    LinearLayout layoutMain;

    /**
     * Set by the get_daily_manage_detail reply and null until then; submit reads its id and
     * status.
     */
    private DailyManageDetailBean dailyManageDetailBean = null;

    private BaseInfoCard baseInfoCard;

    /**
     * The single attached video, or null when none is attached. localVideoUrl starts as the device
     * path and imgUrl as a local thumbnail path; the two upload replies replace each with the
     * returned URL.
     */
    private ImageBean toUploadVideo = null;

    /**
     * Path of the file the camera is told to write. onActivityResult reads the recording from
     * here, not from the result intent.
     */
    private String mVideoPath = null;

    /**
     * Voice note to submit, or null before any recording or after a rerecord. remark holds the
     * duration as text, and url holds the recorded path until the upload reply puts the returned
     * URL there.
     */
    private SubmitDailyBean.SubmitMediaBean voiceSubmitMediaBean = null;

    /**
     * Reused across submit attempts; each submit overwrites all six fields it fills.
     */
    private SubmitReplyBean toSubmitReplyBean = new SubmitReplyBean();

    /**
     * Signed-in user's info from BaseInfoSP. It stays null when the stored value is not a
     * UserManyInfo, and then the reply form stays visible.
     */
    private UserManyInfo userManyInfo = null;

    @Override
    public int getLayoutID() {
        return R.layout.activity_review_reply;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Makes the video tile one quarter of the screen width less 15dp of padding on each
            // side, to match a cell of the four-column picture grid. For example, a 1080px screen
            // at 3x density gives (1080 - 90) / 4 = 247 with integer division.
            int width = (AppUtil.getScreenWidth(mContext) - DensityUtil.dp2px(mContext, 15) * 2) / 4;
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) layoutAddVideo.getLayoutParams();
            linearParams.width = width;
        }
    }

    @Override
    public void init() {
        super.init();
        judgeRead();

        // Defaults to -1 when the caller passes no id. The value goes to the detail request at the
        // end of init without any check.
        int dailyManageDetailId = getIntent().getIntExtra(DayManageActivity.DAILY_MANAGE_DETAIL_ID_KEY, -1);
        baseInfoSP = BaseInfoSP.getInstance();
        // getValueByKey returns an Object, so the type is checked before the cast.
        Object object = baseInfoSP.getValueByKey(mContext, Constants.CONFIG_USER_MANY_INFO);
        if (object instanceof UserManyInfo) {
            userManyInfo = (UserManyInfo) object;
        }
        // The request ids passed to these logic objects are the ones onResponse switches on.
        commonLogic = registLogic(new CommonLogic(this, this));
        dailyManageLogic = registLogic(new DailyManageLogic(this, this));
        photoHelper = new CapturePhotoHelper();
        bottomSelectDialogHelper = new BottomSelectDialogHelper(mContext);
        baseInfoCard = new BaseInfoCard(mContext, layoutReviewContent);
        // 添加图片的占位项
        ImageBean addImgBean = new ImageBean();
        // showPic false marks this entry as the add button, and submit skips it for that reason.
        addImgBean.setShowPic(false);
        addImgList.add(addImgBean);
        // Four columns, the same count the video tile width in onWindowFocusChanged is sized to.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        addImgRecyclerView.setLayoutManager(gridLayoutManager);
        // Load-more and pull-to-refresh are both turned off, so the grid only shows what is in
        // addImgList.
        addImgRecyclerView.setLoadingMoreEnabled(false);
        addImgRecyclerView.setPullRefreshEnabled(false);

        addImgAdapter = new AddImgAdapter(mContext, addImgList);
        addImgRecyclerView.setAdapter(addImgAdapter);

        addImgAdapter.setOnClickItemListener(new AddImgAdapter.OnClickItemListener() {
            @Override
            public void onClickPicture(int pos) {
                List<String> pictureUrlList = new ArrayList<>();
                // Stops before the last entry so the placeholder is left out, and pos then indexes
                // the same list the preview receives.
                for (int i = 0; i < addImgList.size() - 1; i++) {
                    pictureUrlList.add(addImgList.get(i).getImgUrl());
                }
                PicturePreviewActivity.actionStart(mContext, pictureUrlList, pos);
            }

            @Override
            public void onClickAddPicture() {
                bottomSelectDialogHelper.showAddPictureDialog(new BottomSelectDialogHelper.OnDialogItemClickListener() {
                    @Override
                    public void onTakePhoto() {
                        photoHelper.onClick(getTakePhoto(), true, 1, 1, false);
                    }

                    @Override
                    public void onSelectPicture() {
                        // The size counts the placeholder: with no pictures yet this passes 4, and
                        // with 2 pictures it passes 2.
                        photoHelper.onClick(getTakePhoto(), true, 0, 5 - addImgList.size(), false);
                    }
                });
            }

            @Override
            public void onDeletePicture(int pos) {
                // Removes the entry by its adapter position and redraws the whole grid, because
                // the items after it shift.
                addImgList.remove(pos);
                addImgAdapter.notifyDataSetChanged();
            }
        });
        layoutAddVideo.setOnAddVideoClickListener(new AddVideoLayout.OnAddVideoClickListener() {
            @Override
            public void onRecordVideo() {
                // Video capture needs camera and storage permission; if it is denied, only a toast
                // is shown.
                requestPermission(new BasePermissionActivity.GrantPermissionListener() {
                    @Override
                    public String[] initPermissionList() {
                        return new String[]{
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        };
                    }

                    @Override
                    public void denyPermission() {
                        AppUtil.toast(mContext, "请打开权限");
                    }

                    @Override
                    public void grantPermission() {
                        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                        // Returns with a toast when no app handles video capture, because
                        // startActivityForResult would otherwise throw ActivityNotFoundException.
                        if (intent.resolveActivity(mContext.getPackageManager()) == null) {
                            AppUtil.toast(mContext, "相机不可用");
                            return;
                        }
                        // The name uses a 14-digit timestamp with second resolution, so two
                        // recordings made in the same second get the same name.
                        String videoFileName = "MP4_"
                                + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date())
                                + ".mp4";
                        File outputVideo = new File(FileUtil.getCacheDir(), videoFileName);
                        mVideoPath = outputVideo.getAbsolutePath();
                        // Below Android N a file Uri can be passed to the camera; from N on that
                        // throws FileUriExposedException, so the other branch is used there.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outputVideo));
                        } else {
                            // The media store takes no path in the app's cache, so the camera writes
                            // through the app's FileProvider.
                            Uri uri = FileProvider.getUriForFile(mContext, Constants.FILE_PROVIDER_AUTHORITY, outputVideo);
                            // Lets the camera app write through the content Uri.
                            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        }
                        // Limits the recording to 30 seconds. 9999 is the request code that
                        // onActivityResult checks for.
                        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30);
                        startActivityForResult(intent, 9999);
                    }
                });

            }

            @Override
            public void onSelectVideo() {
                RxGalleryFinalApi.getInstance(ReviewReplyActivity.this)
                        .setType(RxGalleryFinalApi.TYPE_VIDEO, 1, 1)
                        .setVDRadioResultEvent(new RxBusResultDisposable<ImageRadioResultEvent>() {
                            @Override
                            protected void onEvent(ImageRadioResultEvent imageVideoResult) {
                                ImageCropBean imageVideoBean = imageVideoResult.getResult();
                                // 104857600 is 100 × 1024 × 1024 bytes, the limit the toast names.
                                // A larger file is rejected and not attached.
                                if (imageVideoBean.getLength() > 104857600L) {
                                    AppUtil.toast(mContext, "上传视频大于100M，请重新选择");
                                } else {
                                    toUploadVideo = new ImageBean();
                                    toUploadVideo.setLocalVideoUrl(imageVideoBean.getOriginalPath());
                                    // The thumbnail is taken from the local file, so the tile can
                                    // show it before any upload.
                                    toUploadVideo.setImgUrl(MediaUtil.getLocalVideoBitmapPath(imageVideoBean.getOriginalPath()));
                                    layoutAddVideo.setUploadVideo(toUploadVideo);
                                    uploadVideo();
                                }
                            }
                        }).open();
            }

            @Override
            public void onDeleteVideo() {
                // Clearing the reference makes submit send an empty video list.
                toUploadVideo = null;
            }
        });

        // Passes the voice controls to BasicAudioActivity, which calls back onFinishRecord and
        // rerecordVoice.
        initAudioRecordManager(tvPlayVoice, tvRerecord, tvRecordVoice, layoutContainer);
        setListener(scrollView);
        // The detail request goes out last, after every view is set up, so its reply can fill
        // them.
        showProgress();
        dailyManageLogic.getDailyManageDetail(dailyManageDetailId, R.id.get_daily_manage_detail);
    }

    /**
     * Marks the push message that opened this screen as read, but only when its id came in the
     * intent. Nothing here handles the read_message reply.
     */
    private void judgeRead() {
        String messageId = getIntent().getStringExtra(DayManageActivity.DAILY_MANAGE_JPUSH_ID);
        if (!AppUtil.isEmpty(messageId)) {
            HomeLogic homeLogic = registLogic(new HomeLogic(this, mContext));
            homeLogic.readMessage(messageId, R.id.read_message);
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        // Uploads the compressed copies of the taken or picked pictures as one batch. The
        // upload_file reply adds the returned URLs to the grid.
        List<TImage> imageList = result.getImages();
        List<String> pathList = new ArrayList<>();
        for (int i = 0; i < imageList.size(); i++) {
            pathList.add(imageList.get(i).getCompressPath());
        }
        showProgress();
        commonLogic.uploadFile(pathList, R.id.upload_file);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        AppUtil.toast(mContext, msg);
    }

    @Override
    public void takeCancel() {
    }

    @OnClick({R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // Submit runs only when both text fields are filled; pictures, video and voice are
                // optional.
                if (validateInput()) {
                    submit();
                }
                break;
        }
    }

    private boolean validateInput() {
        if (AppUtil.isEmpty(editRectificationReply.getText().toString())) {
            AppUtil.toast(mContext, "请输入整改回复");
            return false;
        }
        if (AppUtil.isEmpty(editLateMeasure.getText().toString())) {
            AppUtil.toast(mContext, "请输入后期措施");
            return false;
        }
        return true;
    }

    private void submit() {
        // Relies on the detail reply having already stored dailyManageDetailBean.
        toSubmitReplyBean.setDdid(dailyManageDetailBean.getId());
        toSubmitReplyBean.setReviserdesc(editRectificationReply.getText().toString());
        toSubmitReplyBean.setStepdesc(editLateMeasure.getText().toString());
        List<SubmitDailyBean.SubmitMediaBean> picList = new ArrayList<>();
        // Only entries with showPic true are sent, which leaves out the placeholder.
        for (ImageBean imageBean : addImgList) {
            if (imageBean.isShowPic()) {
                SubmitDailyBean.SubmitMediaBean submitMediaBean = new SubmitDailyBean.SubmitMediaBean();
                submitMediaBean.setUrl(imageBean.getImgUrl());
                picList.add(submitMediaBean);
            }
        }
        toSubmitReplyBean.setPicList(picList);
        List<SubmitDailyBean.SubmitMediaBean> videoList = new ArrayList<>();
        if (toUploadVideo != null) {
            SubmitDailyBean.SubmitMediaBean submitMediaBean = new SubmitDailyBean.SubmitMediaBean();
            // url carries the video and remark carries the thumbnail, each with whatever its
            // upload reply has written so far.
            submitMediaBean.setUrl(toUploadVideo.getLocalVideoUrl());
            submitMediaBean.setRemark(toUploadVideo.getImgUrl());
            videoList.add(submitMediaBean);
        }
        toSubmitReplyBean.setVideoList(videoList);
        List<SubmitDailyBean.SubmitMediaBean> voiceList = new ArrayList<>();
        if (voiceSubmitMediaBean != null) {
            voiceList.add(voiceSubmitMediaBean);
        }
        toSubmitReplyBean.setVoiceList(voiceList);
        showProgress();
        // A rejected item goes through the re-reply call. Both calls answer with
        // reply_rectification, so one case in onResponse handles either.
        if (dailyManageDetailBean.getStatus() == DailyManageDetailBean.STATUS_REJECT) {
            dailyManageLogic.reReplyRectificationDailyManage(toSubmitReplyBean, R.id.reply_rectification);
        } else {
            dailyManageLogic.replyRectificationDailyManage(toSubmitReplyBean, R.id.reply_rectification);
        }
    }

    @Override
    public void onResponse(Message msg) {
        super.onResponse(msg);
        switch (msg.what) {
            case R.id.get_daily_manage_detail:// 获取问题详情
                if (msg.obj instanceof BaseResult) {
                    BaseResult baseResult = (BaseResult) msg.obj;
                    // Only error code 100000 takes the success path; any other code shows the
                    // server's message.
                    if (baseResult.getErrorCode() == 100000) {
                        dailyManageDetailBean = (DailyManageDetailBean) baseResult.getObj();
                        // If the detail fails to load or is empty, the screen closes, because a
                        // reply needs the item's id and status.
                        if (dailyManageDetailBean != null) {
                            baseInfoCard.completeViewWithData(dailyManageDetailBean);
                            // Runs after the card is filled, so the item details stay visible even
                            // if the reply form is hidden.
                            setIsOnlyShow(dailyManageDetailBean);
                        } else {
                            AppUtil.toast(mContext, baseResult.getMessage());
                            finish();
                        }
                    } else {
                        AppUtil.toast(mContext, baseResult.getMessage());
                        finish();
                    }
                }
                break;
            case R.id.reply_rectification:// 提交数据
                if (msg.obj instanceof BaseResult) {
                    BaseResult baseResult = (BaseResult) msg.obj;
                    if (baseResult.getErrorCode() == 100000) {
                        // Posts SubmitSuccessEvent before closing, so EventBus subscribers can
                        // react to the new reply.
                        EventBus.getDefault().post(new SubmitSuccessEvent());
                        AppUtil.toast(mContext, "提交成功");
                        finish();
                    } else {
                        AppUtil.toast(mContext, baseResult.getMessage());
                    }
                }
                break;
            case R.id.upload_file:// 上传图片
                if (msg.obj instanceof BaseResult) {
                    BaseResult baseResult = (BaseResult) msg.obj;
                    if (baseResult.getErrorCode() == 100000) {
                        List<String> imgUrlList = (List<String>) baseResult.getObj();
                        if (imgUrlList != null) {
                            for (String imgUrl : imgUrlList) {
                                ImageBean imageBean = new ImageBean(imgUrl, true);
                                // Inserting at size - 1 keeps the placeholder last. For example,
                                // with [a, +] a new URL b goes to index 1, giving [a, b, +].
                                addImgList.add(addImgList.size() - 1, imageBean);
                                addImgAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        AppUtil.toast(mContext, baseResult.getMessage());
                    }
                }
                break;
            case R.id.upload_video_file:// 上传视频
                if (msg.obj instanceof BaseResult) {
                    BaseResult baseResult = (BaseResult) msg.obj;
                    if (baseResult.getErrorCode() == 100000) {
                        List<String> videoUrlList = (List<String>) baseResult.getObj();
                        if (videoUrlList != null && videoUrlList.size() > 0) {
                            // Stores the first returned URL in place of the local path. The
                            // thumbnail reply writes imgUrl instead, so the two replies can arrive
                            // in either order.
                            toUploadVideo.setLocalVideoUrl(videoUrlList.get(0));
                        }
                    } else {
                        AppUtil.toast(mContext, baseResult.getMessage());
                    }
                }
                break;
            case R.id.upload_video_thumb:// 上传视频缩略图
                if (msg.obj instanceof BaseResult) {
                    BaseResult baseResult = (BaseResult) msg.obj;
                    if (baseResult.getErrorCode() == 100000) {
                        List<String> thumbUrlList = (List<String>) baseResult.getObj();
                        if (thumbUrlList != null && thumbUrlList.size() > 0) {
                            toUploadVideo.setImgUrl(thumbUrlList.get(0));
                        }
                    } else {
                        AppUtil.toast(mContext, baseResult.getMessage());
                    }
                }
                break;
            case R.id.upload_voice_file:// 上传语音
                if (msg.obj instanceof BaseResult) {
                    BaseResult baseResult = (BaseResult) msg.obj;
                    if (baseResult.getErrorCode() == 100000) {
                        List<String> voiceUrlList = (List<String>) baseResult.getObj();
                        if (voiceUrlList != null && voiceUrlList.size() > 0) {
                            // Replaces the recorded path with the uploaded URL; the duration in
                            // remark is kept.
                            voiceSubmitMediaBean.setUrl(voiceUrlList.get(0));
                        }
                    } else {
                        AppUtil.toast(mContext, baseResult.getMessage());
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Hides the reply form and the submit button when the signed-in user is not the item's
     * handler, so only the details remain. If either value is unknown, nothing is hidden.
     */
    private void setIsOnlyShow(DailyManageDetailBean dailyManageDetailBean) {
        if (userManyInfo!=null&&dailyManageDetailBean!=null){
            if (userManyInfo.getUserId()!=dailyManageDetailBean.getHandlerUid()){
                tvSubmit.setVisibility(View.GONE);
                layoutMain.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Sends the video and its thumbnail as two uploads with different request ids, so each reply
     * updates its own field of toUploadVideo.
     */
    private void uploadVideo() {
        if (toUploadVideo != null) {
            List<String> videoPathList = new ArrayList<>();
            List<String> thumbPathList = new ArrayList<>();
            videoPathList.add(toUploadVideo.getLocalVideoUrl());
            thumbPathList.add(toUploadVideo.getImgUrl());
            if (!videoPathList.isEmpty()) {
                showProgress();
                commonLogic.uploadFile(videoPathList, R.id.upload_video_file);
                commonLogic.uploadFile(thumbPathList, R.id.upload_video_thumb);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the camera request 9999 is handled here, using mVideoPath; every other request code
        // goes to the superclass.
        if (requestCode == 9999) {
            if (resultCode == Activity.RESULT_OK) {
                toUploadVideo = new ImageBean();
                toUploadVideo.setLocalVideoUrl(mVideoPath);
                toUploadVideo.setImgUrl(MediaUtil.getLocalVideoBitmapPath(mVideoPath));
                layoutAddVideo.setUploadVideo(toUploadVideo);
                uploadVideo();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onFinishRecord(String path, double duration) {
        super.onFinishRecord(path, duration);
        showProgress();
        // Builds the voice entry right away from the local path, with the duration as text in
        // remark; the upload_voice_file reply later overwrites url.
        voiceSubmitMediaBean = new SubmitDailyBean.SubmitMediaBean();
        voiceSubmitMediaBean.setRemark(String.valueOf(duration));
        voiceSubmitMediaBean.setUrl(path);
        List<String> voicePathList = new ArrayList<>();
        voicePathList.add(path);
        commonLogic.uploadFile(voicePathList, R.id.upload_voice_file);
    }

    @Override
    protected void rerecordVoice() {
        super.rerecordVoice();
        // Dropping the entry makes submit send an empty voice list until a new recording finishes.
        voiceSubmitMediaBean = null;
    }

    @Override
    protected void initToolbar() {
        // Sets up the title bar with the review-reply title.
        new BaseActivity.TitleBuilder(mContext)
                .setTitle(R.string.title_review_reply)
                .setShowFinishEnable()
                .build();
    }
}
