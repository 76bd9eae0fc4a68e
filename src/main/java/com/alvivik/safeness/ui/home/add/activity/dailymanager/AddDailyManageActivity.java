/*
 * Collects and submits a new daily inspection record from a form of text fields, cascading
 * pickers, photos, one video, one voice note and a rectification deadline. Each picker opens
 * SelectSubItemActivity, and its choice comes back as a SelectResultEvent on EventBus, where
 * choosing a parent clears its dependent child. Media files are uploaded through CommonLogic as
 * soon as they are picked or recorded. onResponse then swaps the server paths into the shared
 * image list, video bean and voice bean. Submit validates the form, copies everything into a
 * SubmitDailyBean and hands it to SelectReviewerActivity, and this screen closes when a
 * SubmitSuccessEvent arrives.
 */
package com.alvivik.safeness.ui.home.add.activity.dailymanager;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.alvivik.safeness.config.Constants;
import com.alvivik.safeness.common.logic.CommonLogic;
import com.alvivik.safeness.net.framework.BaseResult;
import com.alvivik.safeness.ui.customview.AddVideoLayout;
import com.alvivik.safeness.ui.customview.BounceScrollView;
import com.alvivik.safeness.ui.home.add.activity.DayManageActivity;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.bean.ConstructionTeamBean;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.bean.DailyManageBean;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.bean.DailyManageDetailBean;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.bean.SubmitDailyBean;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.bean.WorkAreaBean;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.event.SubmitSuccessEvent;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.multimedia.BasicAudioActivity;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.multimedia.BottomSelectDialogHelper;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.multimedia.MediaUtil;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.multimedia.PicturePreviewActivity;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.multimedia.adapter.AddImgAdapter;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.multimedia.bean.ImageBean;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.subitem.SelectResultEvent;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.subitem.SelectSubItemActivity;
import com.alvivik.safeness.ui.home.utils.takephoto.CapturePhotoHelper;
import com.alvivik.safeness.ui.home.utils.times.CustomDatePicker;
import com.alvivik.safeness.util.AppUtil;
import com.alvivik.safeness.util.DateUtil;
import com.alvivik.safeness.util.DensityUtil;
import com.alvivik.safeness.util.FileUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述:新建日常巡检
 */
public class AddDailyManageActivity extends BasicAudioActivity implements View.OnLayoutChangeListener {

    @BindView(R.id.scrollview)
    BounceScrollView scrollView;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_manage_type)
    TextView tvManageType;
    @BindView(R.id.tv_check_item)
    TextView tvCheckItem;
    @BindView(R.id.tv_work_area)
    TextView tvWorkArea;
    @BindView(R.id.tv_construction_team)
    TextView tvConstructionTeam;
    @BindView(R.id.edit_description)
    EditText editDescription;
    @BindView(R.id.edit_rectification_requirement)
    EditText editRectificationRequirement;
    @BindView(R.id.add_img_recyclerview)
    XRecyclerView addImgRecyclerView;
    @BindView(R.id.tv_play_voice)
    TextView tvPlayVoice;
    @BindView(R.id.tv_rerecord)
    TextView tvRerecord;
    @BindView(R.id.tv_record_voice)
    TextView tvRecordVoice;
    @BindView(R.id.layout_container)
    LinearLayout layoutContainer;
    @BindView(R.id.layout_add_video)
    AddVideoLayout layoutAddVideo;
    @BindView(R.id.et_manage_serial)
    EditText etManageSerial;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.layout_root)
    RelativeLayout layoutRoot;
    @BindView(R.id.img_calender)
    ImageView imgCalender;
    @BindView(R.id.tv_rectification_date)
    TextView tvRectificationDate;

    /**
     * Launches the take-photo flow for the camera and the gallery, with the arguments chosen in
     * the add-picture dialog callbacks below.
     */
    private CapturePhotoHelper photoHelper;
    private BottomSelectDialogHelper bottomSelectDialogHelper;
    /**
     * Shows addImgList in the four-column grid and reports taps and deletions back through
     * OnClickItemListener.
     */
    private AddImgAdapter addImgAdapter;

    /**
     * Keyboard threshold for onLayoutChange, set to a quarter of the screen height once the window
     * has focus. Until then it is 0, so any shrink of the root layout counts as the keyboard
     * opening.
     */
    private int sillHeight=0;

    @Override
    public int getLayoutID() {
        return R.layout.activity_add_daily_manage;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus){
            // Makes the video tile one quarter of the width left after 15dp margins on both sides,
            // to line it up with the four-column picture grid. For example, a 1080px screen at
            // density 3 gives (1080 - 45*2) / 4 = 247px.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutAddVideo.getLayoutParams();
            params.width = (AppUtil.getScreenWidth(mContext) - DensityUtil.dp2px(mContext, 15)*2)/4;
            // On a 1920px-tall screen this gives 480px, so the root must shrink by more than 480px
            // before the bottom bar is hidden.
            sillHeight = AppUtil.getScreenHeight(mContext)/4;
        }
    }

    @Override
    public void init() {
        // The root's layout changes drive onLayoutChange, which hides or shows the bottom submit
        // bar as the input method opens or closes.
        layoutRoot.addOnLayoutChangeListener(this);

        // Read as text here and parsed in submit(), which falls back to 1 when the value is not
        // numeric.
        inspectTypeKey = getIntent().getStringExtra(DayManageActivity.ADD_DAILY_MANAGE_INSPECT_TYPE_KEY);

        commonLogic=registLogic(new CommonLogic(this, this));
        photoHelper = new CapturePhotoHelper();
        bottomSelectDialogHelper = new BottomSelectDialogHelper(mContext);
        //图片显示
        ImageBean addImgBean = new ImageBean();
        // The list always ends with this non-picture entry, which the adapter shows as the add
        // button. Every other piece of code treats the last index as this placeholder.
        addImgBean.setShowPic(false);
        addImgList.add(addImgBean);
        // Four columns, matching the width given to the video tile in onWindowFocusChanged.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        addImgRecyclerView.setLayoutManager(gridLayoutManager);
        addImgRecyclerView.setLoadingMoreEnabled(false);
        addImgRecyclerView.setPullRefreshEnabled(false);
        addImgAdapter = new AddImgAdapter(mContext, addImgList);
        addImgRecyclerView.setAdapter(addImgAdapter);
        addImgAdapter.setOnClickItemListener(new AddImgAdapter.OnClickItemListener() {
            @Override
            public void onClickPicture(int position) {
                List<String> imgPaths = new ArrayList<>();
                // Stops before the last entry so the add-button placeholder is not previewed.
                // Because the placeholder is last, each picture keeps the same index in imgPaths
                // as in addImgList.
                for (int i = 0; i < addImgList.size() - 1; i++) {
                    imgPaths.add(addImgList.get(i).getImgUrl());
                }
                PicturePreviewActivity.actionStart(mContext, imgPaths, position);
            }

            @Override
            public void onClickAddPicture() {
                bottomSelectDialogHelper.showAddPictureDialog(new BottomSelectDialogHelper.OnDialogItemClickListener() {
                    @Override
                    public void onTakePhoto() {
                        // Camera path: the trailing count argument is 1, one shot per use.
                        photoHelper.onClick(getTakePhoto(), true, 1, 1, false);
                    }

                    @Override
                    public void onSelectPicture() {
                        // The count passed is 5 minus the list size including the placeholder.
                        // With no pictures it is 4, and with three pictures it is 1.
                        photoHelper.onClick(getTakePhoto(), true, 0, 5 - addImgList.size(), false);
                    }
                });

            }

            @Override
            public void onDeletePicture(int position) {
                // The index comes straight from the adapter, and the grid is redrawn in full
                // afterwards.
                addImgList.remove(position);
                addImgAdapter.notifyDataSetChanged();
            }
        });

        //上传视频****************************************************************************
        layoutAddVideo.setOnAddVideoClickListener(new AddVideoLayout.OnAddVideoClickListener() {

            @Override
            public void onRecordVideo() {
                // Recording starts only when both camera and external storage write permission are
                // granted. If either is refused, the user only gets a toast.
                requestPermission(new BasePermissionActivity.GrantPermissionListener() {
                    @Override
                    public String[] initPermissionList() {
                        return new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    }

                    @Override
                    public void grantPermission() {
                        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                        if (intent.resolveActivity(mContext.getPackageManager()) == null) {// 设备是否自带录像功能
                            AppUtil.toast(mContext, "相机不可用");
                            return;
                        }
                        // Names the file by the current second, for example
                        // MP4_yyyyMMddHHmmss.mp4, so each recording gets a fresh file in the cache
                        // directory.
                        String filename = String.format("MP4_%s.mp4", new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()));
                        File videoFile = new File(FileUtil.getCacheDir(), filename);

                        // Stored before launch because onActivityResult builds the video bean from
                        // this path, not from the returned Intent.
                        mVideoPath = videoFile.getAbsolutePath();
                        // Below Android N a plain file Uri is passed. From N onward, a file Uri
                        // shared with another app raises FileUriExposedException.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(videoFile));
                        } else {
                            // The media store takes no path in the app's cache, so the camera writes
                            // through the app's FileProvider.
                            Uri uri = FileProvider.getUriForFile(mContext, Constants.FILE_PROVIDER_AUTHORITY, videoFile);
                            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        }
                        // EXTRA_DURATION_LIMIT is in seconds, so recordings are capped at 30
                        // seconds.
                        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30);
                        // 9999 is the request code that onActivityResult matches to handle the
                        // recorded video.
                        startActivityForResult(intent, 9999);
                    }

                    @Override
                    public void denyPermission() {
                        AppUtil.toast(mContext, "请打开权限");
                    }
                });
            }

            @Override
            public void onSelectVideo() {
                // Opens the gallery in single-video mode. The chosen item comes back through the
                // radio-result event below.
                RxGalleryFinalApi.getInstance(AddDailyManageActivity.this)
                        .setType(RxGalleryFinalApi.TYPE_VIDEO, 1, 1)
                        .setVDRadioResultEvent(new RxBusResultDisposable<ImageRadioResultEvent>() {
                            @Override
                            protected void onEvent(ImageRadioResultEvent event) {
                                ImageCropBean imageBean = event.getResult();
                                // 104857600 bytes is 100 × 1024 × 1024, the 100M limit. A larger
                                // file is rejected before any bean is built or any upload starts.
                                long length = imageBean.getLength();
                                // 视频不能超过100M
                                if (length > 104857600L) {
                                    AppUtil.toast(mContext, "上传视频大于100M，请重新选择");
                                    return;
                                }
                                // Replaces any earlier video, and the tile and the upload both use
                                // this new bean.
                                toUploadVideo = new ImageBean();
                                toUploadVideo.setLocalVideoUrl(imageBean.getOriginalPath());
                                toUploadVideo.setImgUrl(MediaUtil.getLocalVideoBitmapPath(imageBean.getOriginalPath()));
                                layoutAddVideo.setUploadVideo(toUploadVideo);
                                // Starts the video and thumbnail uploads, whose responses
                                // overwrite the local paths in toUploadVideo.
                                uploadVideo();
                            }
                        }).open();
            }

            @Override
            public void onDeleteVideo() {
                // With the bean cleared, submit() sends an empty video list.
                toUploadVideo = null;
            }
        });
        //时间选择
        endDatePicker = new CustomDatePicker(mContext, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // Only a non-empty result is kept. selectEndDate holds the full "yyyy-MM-dd HH:mm"
                // string for submission, and the label shows only the text before the first space,
                // the date part.
                if (!AppUtil.isEmpty(time)) {
                    selectEndDate = time;
                    String[] split = time.split(" ");
                    if (split.length > 0) {
                        tvRectificationDate.setText(split[0]);
                    }
                }
            }
        }, DateUtil.getDateStringGiven("yyyy-MM-dd HH:mm"), "2200-12-12 00:00");
        endDatePicker.showSpecificTime(false); // 不显示时和分
        endDatePicker.setIsLoop(false); // 不允许循环滚动
        //多媒体语音
        initAudioRecordManager(tvPlayVoice, tvRerecord, tvRecordVoice, layoutContainer);
        setListener(scrollView);
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext).setTitle(R.string.title_add_daily_manage)
                .setShowFinishEnable().build();
    }


    @OnClick({R.id.tv_manage_type, R.id.tv_check_item, R.id.tv_work_area, R.id.tv_construction_team})
    public void onSelectSubItem(View v) {
        Intent intent = new Intent(mContext, SelectSubItemActivity.class);
        // The request type tells SelectSubItemActivity which list to show. The pick comes back as
        // a SelectResultEvent handled by onGetSelectResult.
        switch (v.getId()) {
            case R.id.tv_manage_type:
                intent.putExtra(SelectSubItemActivity.SHOW_TITLE_STRING_POSITION, SelectResultEvent.TYPE_MANAGE_TYPE);
                break;
            case R.id.tv_check_item:
                // Check items depend on the inspection type, so they cannot be picked until a type
                // is chosen.
                if (selectDailyManageBean == null) {
                    AppUtil.toast(mContext, getString(R.string.hint_select_daily_manage_type));
                    return;
                } else {
                    intent.putExtra(SelectSubItemActivity.SHOW_TITLE_STRING_POSITION, SelectResultEvent.TYPE_CHECK_ITEM);
                    // The type's code filters the check-item list shown by the picker.
                    intent.putExtra(SelectSubItemActivity.ASSOCIATE_KEY, selectDailyManageBean.getCode());
                    break;
                }
            case R.id.tv_work_area:
                intent.putExtra(SelectSubItemActivity.SHOW_TITLE_STRING_POSITION, SelectResultEvent.TYPE_WORK_AREA);
                break;
            case R.id.tv_construction_team:
                // Construction teams depend on the work area, so a work area must be picked first.
                // Its id is then passed as a string filter.
                if (selectWorkAreaBean == null) {
                    AppUtil.toast(mContext, getString(R.string.hint_select_work_area));
                    return;
                } else {
                    intent.putExtra(SelectSubItemActivity.SHOW_TITLE_STRING_POSITION, SelectResultEvent.TYPE_CONSTRUCTION_TEAM);
                    intent.putExtra(SelectSubItemActivity.ASSOCIATE_KEY, String.valueOf(selectWorkAreaBean.getId()));
                    break;
                }
        }
        startActivity(intent);
    }

    @OnClick({R.id.tv_save, R.id.tv_submit,R.id.img_calender})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save:

                break;
            case R.id.img_calender:
                // Reopens the picker at the previous choice, or at the current time if nothing has
                // been chosen yet.
                endDatePicker.show(AppUtil.isEmpty(selectEndDate) ? DateUtil.getDateStringGiven("yyyy-MM-dd HH:mm") : selectEndDate);
                break;
            case R.id.tv_submit:
                // Submission goes ahead only when every check in verificationInput passes.
                if (verificationInput()) {
                    submit();
                }
                break;
        }
    }

    /**
     * 校验输入
     */
    private boolean verificationInput() {
        // The checks run in the order the form fields appear. The first one that fails shows its
        // hint and stops, so only one message shows at a time.
        if (TextUtils.isEmpty(etManageSerial.getText().toString())) {
            AppUtil.toast(mContext, getString(R.string.hint_input_daily_serial));
            return false;
        }
        if (selectDailyManageBean == null) {
            AppUtil.toast(mContext, getString(R.string.hint_select_daily_manage_type));
            return false;
        }
        if (selectCheckItemBean == null) {
            AppUtil.toast(mContext, getString(R.string.hint_select_check_item));
            return false;
        }
        if (selectWorkAreaBean == null) {
            AppUtil.toast(mContext, getString(R.string.hint_select_work_area));
            return false;
        }
        if (selectConstructionTeamBean == null) {
            AppUtil.toast(mContext, getString(R.string.hint_select_construction_team));
            return false;
        }
        if (AppUtil.isEmpty(editDescription.getText().toString())) {
            AppUtil.toast(mContext, "请填写内容");
            return false;
        }
        // A null check is enough because the picker handler only sets this field to a non-empty
        // value.
        if (selectEndDate == null) {
            AppUtil.toast(mContext, "请选择整改截止日期");
            return false;
        }
        if (AppUtil.isEmpty(editRectificationRequirement.getText().toString())) {
            AppUtil.toast(mContext, getString(R.string.hint_rectification_requirement));
            return false;
        }
        return true;
    }

    /**
     * A single instance kept for the life of the screen. Each submit overwrites every field before
     * it is sent, so submitting again after editing the form reuses it.
     */
    private SubmitDailyBean toSubmitDailyBean = new SubmitDailyBean();
    /**
     * Created by onFinishRecord, cleared by rerecordVoice, and updated with the server path by the
     * upload_voice_file response.
     */
    private SubmitDailyBean.SubmitMediaBean voiceSubmitMediaBean = null;

    /**
     * 提交日常巡检
     */
    private void submit() {
        toSubmitDailyBean.setNum(etManageSerial.getText().toString());
        toSubmitDailyBean.setBid(selectWorkAreaBean.getId());
        toSubmitDailyBean.setDept(selectConstructionTeamBean.getDeptId());
        toSubmitDailyBean.setDescription(editDescription.getText().toString());
        toSubmitDailyBean.setInspectItem(String.valueOf(selectCheckItemBean.getCode()));
        // Falls back to 1 when the key from the Intent is not made of digits, which avoids a
        // NumberFormatException from parseInt.
        toSubmitDailyBean.setInspectType(AppUtil.isDigital(inspectTypeKey) ? Integer.parseInt(inspectTypeKey) : 1);
        toSubmitDailyBean.setInspectclass(selectDailyManageBean.getCode());
        toSubmitDailyBean.setReviselimit(selectEndDate);
        toSubmitDailyBean.setReviserequire(editRectificationRequirement.getText().toString());
        //图片
        List<SubmitDailyBean.SubmitMediaBean> mediaBeans = new ArrayList<>();
        // Only entries with showPic set go into the picture list, so the add-button placeholder is
        // left out.
        for (ImageBean imageBean : addImgList) {
            if (imageBean.isShowPic()) {
                SubmitDailyBean.SubmitMediaBean submitMediaBean = new SubmitDailyBean.SubmitMediaBean();
                submitMediaBean.setUrl(imageBean.getImgUrl());
                mediaBeans.add(submitMediaBean);
            }
        }
        toSubmitDailyBean.setPicList(mediaBeans);
        //视频
        List<SubmitDailyBean.SubmitMediaBean> videoSubmitMediaBeanList = new ArrayList<>();
        if (toUploadVideo != null) {
            SubmitDailyBean.SubmitMediaBean videoSubmitMediaBean = new SubmitDailyBean.SubmitMediaBean();
            // If the upload response has arrived, this is the server path. Otherwise it is still
            // the local file path set when the video was picked.
            videoSubmitMediaBean.setUrl(toUploadVideo.getLocalVideoUrl());
            // The remark carries the video's thumbnail path, which the thumbnail response may also
            // have replaced with a server path.
            videoSubmitMediaBean.setRemark(toUploadVideo.getImgUrl());
            videoSubmitMediaBeanList.add(videoSubmitMediaBean);
        }
        toSubmitDailyBean.setVideoList(videoSubmitMediaBeanList);
        //语音
        List<SubmitDailyBean.SubmitMediaBean> voiceSubmitMediaBeanList = new ArrayList<>();
        if (voiceSubmitMediaBean != null) {
            voiceSubmitMediaBeanList.add(voiceSubmitMediaBean);
        }
        toSubmitDailyBean.setVoiceList(voiceSubmitMediaBeanList);
        // Every new record is submitted in the to-be-rectified status.
        toSubmitDailyBean.setStatus(DailyManageDetailBean.STATUS_TO_RECTIFICATION);

        // This screen only builds the bean. Sending it happens in the reviewer screen, and this
        // screen closes when a SubmitSuccessEvent arrives.
        Intent intent = new Intent(mContext, SelectReviewerActivity.class);
        intent.putExtra(SelectReviewerActivity.SUBMIT_DAILY_DETAIL, toSubmitDailyBean);
        startActivity(intent);
    }

    @Override
    public void onResponse(Message msg) {
        super.onResponse(msg);
        // Each upload was started with its own id, so msg.what tells which piece of state the
        // returned paths belong to.
        switch (msg.what) {
            //上传图片范围
            case R.id.upload_file:
                if (msg.obj instanceof BaseResult) {
                    BaseResult baseResult = (BaseResult) msg.obj;
                    // 100000 is the success code checked by every upload branch here. Any other
                    // code shows the server's message and changes nothing.
                    if (baseResult.getErrorCode() == 100000) {
                        List<String> paths = (List<String>) baseResult.getObj();
                        if (paths != null) {
                            for (String path : paths) {
                                ImageBean imageBean = new ImageBean(path, true);
                                // Inserting at size() - 1 keeps the add-button placeholder last.
                                // For example, with two pictures and the placeholder (size 3), the
                                // new path goes in at index 2 and the placeholder moves to 3.
                                addImgList.add(addImgList.size() - 1, imageBean);
                                addImgAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        AppUtil.toast(mContext, baseResult.getMessage());
                    }
                }
                break;
            case R.id.upload_video_file:
                if (msg.obj instanceof BaseResult) {
                    BaseResult baseResult = (BaseResult) msg.obj;
                    if (baseResult.getErrorCode() == 100000) {
                        List<String> list = (List<String>) baseResult.getObj();
                        if (list != null && list.size() > 0) {
                            // Overwrites the local path with the first returned server path, which
                            // is what submit() sends as the video url.
                            toUploadVideo.setLocalVideoUrl(list.get(0));
                        }
                    } else {
                        AppUtil.toast(mContext, baseResult.getMessage());
                    }
                }
                break;
            case R.id.upload_video_thumb:
                if (msg.obj instanceof BaseResult) {
                    BaseResult baseResult = (BaseResult) msg.obj;
                    if (baseResult.getErrorCode() == 100000) {
                        List<String> list = (List<String>) baseResult.getObj();
                        if (list != null && list.size() > 0) {
                            // Replaces the local thumbnail path, which submit() sends as the video
                            // remark.
                            toUploadVideo.setImgUrl((list.get(0)));
                        }
                    } else {
                        AppUtil.toast(mContext, baseResult.getMessage());
                    }
                }
                break;
            case R.id.upload_voice_file:
                if (msg.obj instanceof BaseResult) {
                    BaseResult baseResult = (BaseResult) msg.obj;
                    if (baseResult.getErrorCode() == 100000) {
                        List<String> list = (List<String>) baseResult.getObj();
                        if (list != null && list.size() > 0) {
                            // Replaces the recording's local path with the server path. The
                            // duration set as the remark stays as it is.
                            voiceSubmitMediaBean.setUrl(list.get(0));
                        }
                    } else {
                        AppUtil.toast(mContext, baseResult.getMessage());
                    }
                }
                break;
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        // Uploads the compressed copies, not the originals. The resulting server paths are added
        // to the grid in onResponse under upload_file.
        List<TImage> images = result.getImages();
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            paths.add(images.get(i).getCompressPath());
        }
        // The progress indicator stays up until the upload response is handled.
        showProgress();
        commonLogic.uploadFile(paths, R.id.upload_file);
    }

    @Override
    public void takeCancel() {
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // A failed capture or selection only shows the library's message, and the list does not
        // change.
        AppUtil.toast(mContext, msg);
    }

    /**
     * Defaults to an empty string, so submit() uses type 1 if the Intent carried no key.
     */
    private String inspectTypeKey = "";

    private CommonLogic commonLogic;
    /**
     * These four picks are filled only by onGetSelectResult. Choosing a new type or work area sets
     * its dependent check item or team back to null.
     */
    private DailyManageBean selectDailyManageBean = null;
    private DailyManageBean selectCheckItemBean = null;
    private WorkAreaBean selectWorkAreaBean = null;
    private ConstructionTeamBean selectConstructionTeamBean = null;
    private CustomDatePicker endDatePicker;
    /**
     * Full "yyyy-MM-dd HH:mm" text from the date picker. It stays null until the user picks a
     * date.
     */
    private String selectEndDate = null;

    /**
     * Uploaded pictures followed by one placeholder entry that is always last. Code that counts or
     * previews pictures relies on that layout.
     */
    private List<ImageBean> addImgList = new ArrayList<>();

    /**
     * The single current video. It holds local paths until the upload responses replace them with
     * server paths.
     */
    private ImageBean toUploadVideo = null;
    /**
     * Path the camera was told to write to, read back when request 9999 returns.
     */
    private String mVideoPath = null;

    private void uploadVideo() {
        // Nothing is sent when no video has been chosen.
        if (toUploadVideo == null) {
            return;
        }
        List<String> paths = new ArrayList<>();
        List<String> thumbPaths = new ArrayList<>();
        paths.add(toUploadVideo.getLocalVideoUrl());
        thumbPaths.add(toUploadVideo.getImgUrl());
        if (!paths.isEmpty()) {
            showProgress();
            // The video and its thumbnail go up as two separate requests. Their responses are told
            // apart by the two ids, so either may finish first.
            commonLogic.uploadFile(paths, R.id.upload_video_file);
            commonLogic.uploadFile(thumbPaths, R.id.upload_video_thumb);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the video-capture request is handled here. Every other request code goes to the
        // parent class, which may run the photo flow.
        if (requestCode == 9999) {
            if (resultCode == RESULT_OK) {
                // The file at mVideoPath is used as the recording, and its thumbnail is made from
                // that same path.
                toUploadVideo = new ImageBean();
                toUploadVideo.setLocalVideoUrl(mVideoPath);
                toUploadVideo.setImgUrl(MediaUtil.getLocalVideoBitmapPath(mVideoPath));
                layoutAddVideo.setUploadVideo(toUploadVideo);
                // Upload starts at once, just as it does for a video picked from the gallery.
                uploadVideo();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 获取选择结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetSelectResult(SelectResultEvent event) {
        // A null event is ignored rather than clearing any choice.
        if (event == null) {
            return;
        }
        switch (event.getType()) {
            case SelectResultEvent.TYPE_MANAGE_TYPE:
                // A new inspection type clears the check item, since the old item belonged to the
                // previous type's list.
                selectDailyManageBean = (DailyManageBean) event.getSubItemBean();
                tvManageType.setText(selectDailyManageBean.getObjectName());
                //清空下面级联的内容
                selectCheckItemBean = null;
                tvCheckItem.setText("");
                break;
            case SelectResultEvent.TYPE_CHECK_ITEM:
                selectCheckItemBean = (DailyManageBean) event.getSubItemBean();
                tvCheckItem.setText(selectCheckItemBean.getObjectName());
                break;
            case SelectResultEvent.TYPE_WORK_AREA:
                // A new work area clears the construction team, since teams are listed per work
                // area.
                selectWorkAreaBean = (WorkAreaBean) event.getSubItemBean();
                tvWorkArea.setText(selectWorkAreaBean.getObjectName());
                //清空下面级联的内容
                selectConstructionTeamBean = null;
                tvConstructionTeam.setText("");
                break;
            case SelectResultEvent.TYPE_CONSTRUCTION_TEAM:
                selectConstructionTeamBean = (ConstructionTeamBean) event.getSubItemBean();
                tvConstructionTeam.setText(selectConstructionTeamBean.getObjectName());
                break;
        }
    }

    /**
     * 语音录制完毕
     */
    @Override
    protected void onFinishRecord(String path, double duration) {
        // The parent's handling runs first. Then a voice bean holding the local path and the
        // duration as remark is created before the upload, so submit() can still include it if the
        // response never arrives.
        super.onFinishRecord(path, duration);
        showProgress();
        // Replaces any earlier recording, so only the latest voice note is submitted.
        voiceSubmitMediaBean = new SubmitDailyBean.SubmitMediaBean();
        voiceSubmitMediaBean.setRemark(String.valueOf(duration));
        voiceSubmitMediaBean.setUrl(path);
        List<String> paths = new ArrayList<>();
        paths.add(path);
        commonLogic.uploadFile(paths, R.id.upload_voice_file);
    }

    /**
     * 重录置空录音实体
     */
    @Override
    protected void rerecordVoice() {
        super.rerecordVoice();
        // After a re-record starts, submit() sends an empty voice list until a new recording
        // finishes.
        voiceSubmitMediaBean = null;
    }

    /**
     * 提交成功，关闭此界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubmitSuccessFinish(SubmitSuccessEvent submitSuccessEvent) {
        // Closes this form once the record has been submitted from the reviewer screen.
        finish();
    }


    /**
     * 监听输入法弹出
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A drop in the root's bottom edge larger than sillHeight is taken as the keyboard
        // opening, and the bottom bar is hidden so it does not ride above the keyboard. Zero
        // bottoms from the first layout pass skip this test. For example, 1920 to 1100 is a drop
        // of 820, more than 480, so the bar is hidden.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > sillHeight)) {
            //弹出
            layoutBottom.setVisibility(View.GONE);
        } else {
            //隐藏
            layoutBottom.setVisibility(View.VISIBLE);
            layoutRoot.postInvalidate();
        }
    }
}
