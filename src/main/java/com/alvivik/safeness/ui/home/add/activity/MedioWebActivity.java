/*
 * Shows a video page in a WebView, taking the title and the page address from intent extras keyed
 * by OneMedioFragment.TITLE and OneMedioFragment.VIDIO_URL. getLayoutID supplies the layout,
 * initToolbar builds the title bar with a finish control, and init configures the WebView and
 * loads the address. The WebView is destroyed together with the activity.
 */
package com.alvivik.safeness.ui.home.add.activity;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseActivity;
import com.alvivik.safeness.ui.home.add.fragment.OneMedioFragment;

/**
 * 监控视频：在 webview 中打开监控点的播放地址
 */
public class MedioWebActivity extends BaseActivity {
    @BindView(R.id.main_webview)
    WebView mWebView;
    @BindView(R.id.mFrameLayout)
    FrameLayout mFrameLayout;

    private TitleBuilder titleBuilder;

    @Override
    public int getLayoutID() {
        return R.layout.activity_medio_web;
    }

    @Override
    protected void initToolbar() {
        titleBuilder = new TitleBuilder(mContext);
        titleBuilder.setTitle(getIntent().getStringExtra(OneMedioFragment.TITLE))
                .setShowFinishEnable()
                .build();
    }

    @Override
    public void init() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // A wide viewport combined with overview mode lays the page out at its full width, zoomed
        // out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Lets the page's media start playing without a user tap.
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets this WebView load each followed link itself instead of
                // handing it to another app.
                return false;
            }
        });
        mWebView.loadUrl(getIntent().getStringExtra(OneMedioFragment.VIDIO_URL));
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView's resources; the WebView must not be used after this call.
        mWebView.destroy();
        super.onDestroy();
    }
}
