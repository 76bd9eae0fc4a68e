package com.alvivik.safeness.ui.home.add.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseActivity;
import com.alvivik.safeness.ui.home.add.fragment.OneMedioFragment;

/**
 * 监控视频：在 webview 中打开监控点的播放地址，全屏播放时视频放进 mFrameLayout
 */
public class MedioWebActivity extends BaseActivity {
    @BindView(R.id.main_webview)
    WebView mWebView;
    @BindView(R.id.mFrameLayout)
    FrameLayout mFrameLayout;

    private TitleBuilder titleBuilder;
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;

    @Override
    public int getLayoutID() {
        return R.layout.activity_medio_web;
    }

    @Override
    protected void initToolbar() {
        titleBuilder = new TitleBuilder(mContext);
        titleBuilder.setTitle(getIntent().getStringExtra(OneMedioFragment.TITle))
                .setShowFinishEnable()
                .build();
    }

    @Override
    public void init() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                customView = view;
                customViewCallback = callback;
                mFrameLayout.addView(view);
                mFrameLayout.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.GONE);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }
        });
        mWebView.loadUrl(getIntent().getStringExtra(OneMedioFragment.VIDIO_URL));
    }

    private void hideCustomView() {
        if (customView == null) {
            return;
        }
        mFrameLayout.removeView(customView);
        customView = null;
        mWebView.setVisibility(View.VISIBLE);
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
        }
    }

    @Override
    public void onBackPressed() {
        if (customView != null) {
            hideCustomView();
        } else if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }
}
