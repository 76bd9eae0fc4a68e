/*
 * Shows a study document in a WebView by having a conversion service turn its file URL into HTML
 * page URLs. initToolbar reads the EduStudyDataBean extra and sets the title. init then needs that
 * bean and its file URL, sends the conversion request, and registers two logic helpers whose
 * replies arrive in onResponse keyed by request id. On a non-empty reply the first URL is loaded,
 * and in study mode a study record is saved. When the activity is destroyed after a successful
 * load in study mode, it posts a RefreshStudyEvent carrying the document position.
 */
package com.alvivik.safeness.ui.home.browser;

import android.os.Build;
import android.os.Message;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseActivity;
import com.alvivik.safeness.log.AppLog;
import com.alvivik.safeness.net.framework.BaseResult;
import com.alvivik.safeness.ui.home.add.safetyedu.SafetyEduLogic;
import com.alvivik.safeness.ui.home.add.safetyedu.event.RefreshStudyEvent;
import com.alvivik.safeness.ui.home.add.safetyedu.study.bean.EduStudyDataBean;
import com.alvivik.safeness.util.AppUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BrowserActivity extends BaseActivity {
    private static final String TAG = "BrowserActivity";

    public static final String DOC_BEAN_POSITION = "doc_bean_position";
    public static final String TAG_VIEW_DOC_BEAN = "tag_view_doc_bean";
    public static final String TAG_IS_STUDY_MODE = "tag_is_study_mode";

    @BindView(R.id.webview)
    WebView webView;

    private BrowserLogic browserLogic;
    private SafetyEduLogic safetyEduLogic;

    /**
     * Defaults to -1 when no position extra is passed, and is sent back unchanged in the refresh
     * event.
     */
    private int docPosition = -1;
    private EduStudyDataBean eduStudyDataBean = null;
    /**
     * Becomes true only after a converted URL is loaded. Together with isStudyMode, it decides
     * whether onDestroy posts the refresh event.
     */
    private boolean isDocLoadSuccess = false;
    private boolean isStudyMode = false;

    @Override
    public int getLayoutID() {
        return R.layout.activity_browser;
    }

    @Override
    public void init() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(false);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        // Mixed-content mode exists only from Lollipop on. It lets http resources load inside
        // https pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        docPosition = getIntent().getIntExtra(DOC_BEAN_POSITION, -1);
        isStudyMode = getIntent().getBooleanExtra(TAG_IS_STUDY_MODE, false);
        // If the bean was not set by initToolbar or has an empty file URL, the activity finishes
        // before any logic is registered, so no request is sent.
        if (eduStudyDataBean == null || AppUtil.isEmpty(eduStudyDataBean.getFileUrl())) {
            AppUtil.toast(mContext, "文件加载失败");
            finish();
            return;
        }

        // Both helpers are registered here. Their replies come back through onResponse, matched by
        // the request id passed with each call.
        safetyEduLogic = registLogic(new SafetyEduLogic(this, this));
        browserLogic = registLogic(new BrowserLogic(this, this));

        showProgress();
        // The request id convert_doc_to_html routes the reply to the first case in onResponse.
        browserLogic.convertDocToHtml(eduStudyDataBean.getFileUrl(), R.id.convert_doc_to_html);

    }

    @Override
    protected void initToolbar() {
        // The bean is read here rather than in init, and init checks it again before using it.
        eduStudyDataBean = (EduStudyDataBean) getIntent().getSerializableExtra(TAG_VIEW_DOC_BEAN);
        if (eduStudyDataBean == null) {
            AppUtil.toast(mContext, "数据出错，请重试");
            finish();
            return;
        }

        new TitleBuilder(mContext)
                .setTitle(eduStudyDataBean.getContent())
                .setShowFinishEnable()
                .build();
    }

    @Override
    public void onResponse(Message message) {
        super.onResponse(message);
        switch (message.what) {
            case R.id.convert_doc_to_html:
                BaseResult baseResult = (BaseResult) message.obj;
                // The result object is cast unchecked to a list of URL strings. A null or empty
                // list shows a toast and ends the activity.
                List<String> docUrlList = (List<String>) baseResult.getObj();
                if (docUrlList == null || docUrlList.isEmpty()) {
                    AppUtil.toast(mContext, "文档加载失败，请重试");
                    finish();
                    return;
                }

                isDocLoadSuccess = true;
                // Only the first converted URL is loaded, even if the service returns several.
                String docUrl = docUrlList.get(0);
                webView.loadUrl(docUrl);

                // A study record is saved only in study mode, and only after the document URL is
                // loaded. The bean id is sent as a string.
                if (eduStudyDataBean != null && isStudyMode) {
                    safetyEduLogic.saveEduStudyRecord(String.valueOf(eduStudyDataBean.getId()),
                            R.id.save_edu_study_record);
                }

                break;
            case R.id.save_edu_study_record:
                if (message.obj instanceof BaseResult) {
                    BaseResult result = (BaseResult) message.obj;
                    // An error code of 100000 is logged as success. Any other code logs the server
                    // message. Neither case tells the user anything.
                    if (result.getErrorCode() == 100000) {
                        AppLog.d(TAG, "学习文档，保存学习记录成功");
                    } else {
                        AppLog.d(TAG, result.getMessage());
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The event carries STUDY_DATA_TYPE_DOC and docPosition, which is -1 if the position extra
        // was missing.
        if (isDocLoadSuccess && isStudyMode) {
            EventBus.getDefault().post(new RefreshStudyEvent(RefreshStudyEvent.STUDY_DATA_TYPE_DOC, docPosition));
        }
    }
}
