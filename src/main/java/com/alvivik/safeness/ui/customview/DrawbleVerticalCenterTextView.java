/*
 * When a top compound drawable is present at construction, icon and text are laid out from the top
 * and onDraw shifts the canvas so the block sits in the vertical middle. Without one, the view
 * draws as a plain TextView.
 */
package com.alvivik.safeness.ui.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 顶部图标与文字作为一个整体在控件内垂直居中的 TextView（功能入口）
 */
public class DrawbleVerticalCenterTextView extends TextView {

    public DrawbleVerticalCenterTextView(Context context) {
        this(context, null);
    }

    public DrawbleVerticalCenterTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DrawbleVerticalCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getCompoundDrawables()[1] != null) {
            // 图标和文字从顶部排起，整体的居中在 onDraw 里平移
            setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable top = getCompoundDrawables()[1];
        if (top != null) {
            float textHeight = getPaint().getFontMetrics().bottom - getPaint().getFontMetrics().top;
            float contentHeight = top.getIntrinsicHeight() + getCompoundDrawablePadding() + textHeight;
            // Example: height 200, icon 48, padding 8 and text 24 give an 80 px block; with
            // paddingTop 10 the shift is 60 - 10 = 50, placing the block at 60. Only one line of
            // text is counted.
            canvas.translate(0, (getHeight() - contentHeight) / 2 - getPaddingTop());
        }
        super.onDraw(canvas);
    }
}
