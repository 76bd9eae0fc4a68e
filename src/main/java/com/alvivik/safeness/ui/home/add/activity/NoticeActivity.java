/*
 * Shows one system message in a WebView. init reads the message id from the intent and the stored
 * user token, then builds the read URL from the server base URL. It then configures the web view
 * and loads that URL.
 */
package com.alvivik.safeness.ui.home.add.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseActivity;
import com.alvivik.safeness.config.Constants;
import com.alvivik.safeness.net.ServerIP;
import com.alvivik.safeness.store.BaseInfoSP;
import com.alvivik.safeness.ui.login.bean.UserInfo;

/*
系统消息详情，在 webview 中显示
 */
public class NoticeActivity extends BaseActivity{

    @BindView(R.id.main_webview)
    WebView webView;//消息

    private TitleBuilder titleBuilder;

    private String token;

    private String noticeUrl = "";//webview的地址

    @Override
    public void init() {

        String messageId = getIntent().getStringExtra("messageId");
        // The token is taken only when the stored value is a UserInfo. Otherwise it stays null and
        // is concatenated into the URL as it is.
        Object obj = BaseInfoSP.getInstance().getValueByKey(this, Constants.CONFIG_USER_INFO);
        if (obj instanceof UserInfo) {
            UserInfo info = (UserInfo) obj;
            token = info.getToken();
        }
        // The message id and token are joined into the query as they are, without encoding.
        noticeUrl = ServerIP.getBaseUrl() + "message/readSysNews?messageId="+messageId+"&token="+token;
        LoadWebSetting();

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initToolbar() {
        titleBuilder = new TitleBuilder(mContext);
        titleBuilder.setTitle(R.string.text_notice2)
                    .setShowFinishEnable()
                    .setShowAddEnable()
                    .build();
    }


    private void LoadWebSetting(){

        // Returning false lets the WebView load every link itself instead of handing it to another
        // app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheEnabled(true);
        // Cached content is used whenever it exists, even if stale, and the network is tried only
        // when nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //==>>支持缩放
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        // A wide viewport plus single-column layout fits the page to the screen width, and the
        // zoom controls are shown on screen.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(true);
        webSettings.setDefaultFontSize(12);

        // The web view is fully configured before this load, so the client and settings apply to
        // the first page.
        webView.loadUrl(noticeUrl);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        ButterKnife.bind(this);
    }
}
