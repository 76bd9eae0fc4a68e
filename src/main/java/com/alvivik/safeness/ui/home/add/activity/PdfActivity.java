/*
 * Downloads a remote PDF, shows it as pages, and can record the read as study. initToolbar reads
 * the document bean from the intent and titles the screen with its content. init reads the list
 * position and study-mode flag, then starts the download through RemotePDFViewPager with this
 * activity as listener. onSuccess installs the page adapter, puts the pager into the root layout
 * and, in study mode, sends a save request whose reply is only logged. onDestroy closes the
 * adapter and, after a successful study-mode load, posts a refresh event carrying the list
 * position.
 */
package com.alvivik.safeness.ui.home.add.activity;

import android.os.Message;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseActivity;
import com.alvivik.safeness.log.AppLog;
import com.alvivik.safeness.net.framework.BaseResult;
import com.alvivik.safeness.ui.customview.loading.LoadingDialog;
import com.alvivik.safeness.ui.home.add.safetyedu.SafetyEduLogic;
import com.alvivik.safeness.ui.home.add.safetyedu.event.RefreshStudyEvent;
import com.alvivik.safeness.ui.home.add.safetyedu.study.bean.EduStudyDataBean;
import com.alvivik.safeness.util.AppUtil;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

import org.greenrobot.eventbus.EventBus;

public class PdfActivity extends BaseActivity implements DownloadFile.Listener {

    private static final String TAG = "PdfActivity";

    public static final String DOC_BEAN_POSITION = "doc_bean_position";
    public static final String TAG_VIEW_DOC_BEAN = "tag_view_doc_bean";
    public static final String TAG_IS_STUDY_MODE = "tag_is_study_mode";

    public static final String PDF_URl = "";

    @BindView(R.id.remote_pdf_root)
    LinearLayout root;

    RemotePDFViewPager remotePDFViewPager;

    PDFPagerAdapter adapter;

    private TitleBuilder titleBuilder;

    private SafetyEduLogic safetyEduLogic;

    /**
     * List position from the intent, or -1 when absent. It is sent back in the refresh event.
     */
    private int docPostion = -1;
    private EduStudyDataBean eduStudyDataBean = null;

    private LoadingDialog loadingDialog;

    /**
     * Set only in onSuccess. Together with isStudyMode it decides whether onDestroy posts the
     * refresh event.
     */
    private boolean isDocLoadSuccess = false;
    private boolean isStudyMode = false;


    @Override
    public void init() {
        safetyEduLogic = registLogic(new SafetyEduLogic(this, this));
        docPostion = getIntent().getIntExtra(DOC_BEAN_POSITION, -1);
        isStudyMode = getIntent().getBooleanExtra(TAG_IS_STUDY_MODE, false);
        // The bean is assigned only in initToolbar, so this branch loads only when initToolbar has
        // already run. A missing bean or an empty URL closes the screen.
        if (eduStudyDataBean != null && !AppUtil.isEmpty(eduStudyDataBean.getFileUrl())) {
            // Creating the pager starts the download, and the result arrives through onSuccess or
            // onFailure.
            remotePDFViewPager = new RemotePDFViewPager(this, eduStudyDataBean.getFileUrl(), this);
            loadingDialog = new LoadingDialog(this, "正在加载......");
            loadingDialog.showDialog();
        } else {
            AppUtil.toast(mContext, "文件加载失败");
            finish();
        }
    }

    @Override
    protected void initToolbar() {
        eduStudyDataBean = (EduStudyDataBean) getIntent().getSerializableExtra(TAG_VIEW_DOC_BEAN);
        if (eduStudyDataBean == null) {
            AppUtil.toast(mContext, "数据出错，请重试");
            finish();
        } else {
            titleBuilder = new TitleBuilder(mContext);
            titleBuilder.setTitle(eduStudyDataBean.getContent())
                    .setShowFinishEnable()
                    .build();
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_pdf;
    }

    @Override
    public void onResponse(Message msg) {
        super.onResponse(msg);
        switch (msg.what) {
            case R.id.save_edu_study_record:
                if (msg.obj instanceof BaseResult) {
                    BaseResult result = (BaseResult) msg.obj;
                    if (result.getErrorCode() == 100000) {
                        AppLog.d(TAG, "学习文档，保存学习记录成功");
                    } else {
                        AppLog.d(TAG, result.getMessage());
                    }
                }
                break;
        }
    }

    public void updateLayout() {

        // Clears the root's children without a layout pass, then adds the pager at full width.
        root.removeAllViewsInLayout();

        root.addView(remotePDFViewPager,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onSuccess(String url, String destinationPath) {
        isDocLoadSuccess = true;
        // The adapter is given the file name extracted from the URL, not destinationPath.
        adapter = new PDFPagerAdapter(this, FileUtil.extractFileNameFromURL(url));
        remotePDFViewPager.setAdapter(adapter);
        updateLayout();
        // The dialog exists here because it is created in the same branch that starts the
        // download.
        loadingDialog.dismissDialog();
        if (eduStudyDataBean != null && isStudyMode) {
            safetyEduLogic.saveEduStudyRecord(String.valueOf(eduStudyDataBean.getId()), R.id.save_edu_study_record);
        }
    }

    @Override
    public void onFailure(Exception e) {
        // On failure the screen stays open on the empty layout with only a toast, and nothing is
        // recorded.
        loadingDialog.dismissDialog();
        Toast.makeText(this, "PDF加载失败，请重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onProgressUpdate(int progress, int total) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            // The adapter is null when the download never succeeded. Otherwise closing it releases
            // the open document.
            adapter.close();
        }
        if (isDocLoadSuccess && isStudyMode) {
            // The event carries only the type and position, with no studied flag, unlike the video
            // screen.
            EventBus.getDefault().post(new RefreshStudyEvent(RefreshStudyEvent.STUDY_DATA_TYPE_DOC, docPostion));
        }
    }
}
