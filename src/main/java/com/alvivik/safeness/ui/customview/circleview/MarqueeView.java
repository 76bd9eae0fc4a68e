/*
 * ViewFlipper for short announcements. setTextArray rebuilds the children from a String array,
 * giving one single-line TextView per entry, and resume starts flipping. Entries fade every 3000
 * ms, and a tap on an entry reports its index through onItemClickListener.
 */
package com.alvivik.safeness.ui.customview.circleview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

/**
 * 垂直滚动的公告栏：每 3 秒换一条，点击回调当前条目的位置
 */
public class MarqueeView extends ViewFlipper {
    private static final int INTERVAL = 3000;
    private onItemClickListener onItemClickListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        setInAnimation(context, android.R.anim.fade_in);
        setOutAnimation(context, android.R.anim.fade_out);
    }

    /**
     * 设置公告内容并开始滚动
     */
    public void setTextArray(String[] texts) {
        stopFlipping();
        removeAllViews();
        // A null array throws here; an empty one leaves no children, and resume then starts
        // nothing.
        for (int i = 0; i < texts.length; i++) {
            // position is copied into a final local so each listener keeps its own index.
            final int position = i;
            TextView textView = new TextView(getContext());
            textView.setText(texts[i]);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setTextSize(14);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so it can be set before or after
                    // setTextArray.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        resume();
    }

    /**
     * 多于一条时继续滚动
     */
    public void resume() {
        // With one item there is nothing to flip to, so flipping starts only for two or more items
        // and only if it is not already running.
        if (getChildCount() > 1 && !isFlipping()) {
            startFlipping();
        }
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }
}
