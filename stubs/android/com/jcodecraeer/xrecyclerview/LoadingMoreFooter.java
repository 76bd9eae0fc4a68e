/*
 * Stand-in for the XRecyclerView library's load-more footer (com.jcodecraeer:xrecyclerview is not
 * served by any registry here). The last row of an XRecyclerView while loading more is enabled:
 * a spinner and a hint while a load is running, hidden otherwise. The app calls
 * getDefaultFootView().setLoadingHint(String).
 */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingMoreFooter extends LinearLayout {
    public static final int STATE_LOADING = 0;
    public static final int STATE_COMPLETE = 1;

    private final ProgressBar progressBar;
    private final TextView hintView;
    private String loadingHint = "正在加载...";
    private int progressStyle = ProgressStyle.SysProgress;
    private int state = STATE_COMPLETE;

    public LoadingMoreFooter(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        addView(progressBar, new LayoutParams(dp(24), dp(24)));
        hintView = new TextView(context);
        hintView.setText(loadingHint);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = dp(8);
        addView(hintView, lp);
        setState(STATE_COMPLETE);
    }

    /** The text shown beside the spinner while more rows load. */
    public void setLoadingHint(String hint) {
        loadingHint = hint;
        hintView.setText(hint);
    }

    void setProgressStyle(int style) {
        progressStyle = style;
    }

    int getProgressStyle() {
        return progressStyle;
    }

    void setState(int state) {
        this.state = state;
        // A RecyclerView lays out GONE rows at full size, so the footer collapses to zero height
        // instead: its children are hidden and its padding removed.
        boolean loading = state == STATE_LOADING;
        hintView.setText(loadingHint);
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        hintView.setVisibility(loading ? VISIBLE : GONE);
        int pad = loading ? dp(10) : 0;
        setPadding(pad, pad, pad, pad);
    }

    int getState() {
        return state;
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v,
                getResources().getDisplayMetrics());
    }
}
