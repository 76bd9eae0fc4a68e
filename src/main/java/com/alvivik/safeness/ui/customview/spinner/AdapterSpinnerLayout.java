/*
 * A LinearLayout that takes every touch and turns a finger lift into a custom click callback. The
 * exception is a lift that belongs to the press which just closed the drop-down; that lift only
 * clears a flag. The owner sets the flag through setClickDownDismiss before the lift arrives.
 */
package com.alvivik.safeness.ui.customview.spinner;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class AdapterSpinnerLayout extends LinearLayout {


    public AdapterSpinnerLayout(Context context) {
        super(context);
    }

    public AdapterSpinnerLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    public AdapterSpinnerLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Set to true by the owner when a press on this layout closed the popup. The next ACTION_UP
     * uses it up by resetting it to false, so later taps click normally again.
     */
    private boolean isClickDownDismiss = false;

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        /**
         * if isClickDownDismiss is true(Spinner已显示) 则在ACTION_UP关闭当前Spinner
         * 否则 显示Spinner
         *
         */
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (!isClickDownDismiss) {
                if (onClickLayoutListener != null)
                    onClickLayoutListener.onClick(this);
            } else {
                isClickDownDismiss = false;
            }
        }
        // Returning true for every action, ACTION_DOWN included, is what keeps the following
        // ACTION_UP coming to this view.
        return true;
    }

    public void setClickDownDismiss(boolean clickDownDismiss) {
        isClickDownDismiss = clickDownDismiss;
    }

    private OnClickLayoutListener onClickLayoutListener;

    public void setOnClickLayoutListener(OnClickLayoutListener onClickLayoutListener) {
        this.onClickLayoutListener = onClickLayoutListener;
    }

    public interface OnClickLayoutListener {
        /**
         * 自定义单击监听
         *
         * @param view 被点击的布局
         */
        void onClick(View view);
    }

}
