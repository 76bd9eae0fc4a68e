/*
 * Reports itself as focused at all times, so a single-line marquee keeps scrolling without ever
 * taking real focus.
 */
package com.alvivik.safeness.ui.home.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 跑马灯文字：始终视为获得焦点，单行文字超出时一直滚动（配合 ellipsize="marquee"）。
 */
public class MarqueeText extends TextView {

    public MarqueeText(Context context) {
        super(context);
    }

    public MarqueeText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * TextView runs a marquee only for a focused or selected view, so this override is what keeps
     * it running.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
