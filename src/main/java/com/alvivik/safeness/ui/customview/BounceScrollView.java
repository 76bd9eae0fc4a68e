/*
 * Adds a bounce to ScrollView through touch dispatch. On press it records whether the content is
 * at an edge. While the finger moves past that edge, it shifts the single child by half the finger
 * distance through translationY; on release it animates the child back over 300 ms. Every event is
 * still passed on to ScrollView.
 */
package com.alvivik.safeness.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * 带回弹效果的 ScrollView：滑到顶部或底部继续拖动时内容跟随手指移动一半距离，松手后弹回原位。
 */
public class BounceScrollView extends ScrollView {

    private static final float MOVE_FACTOR = 0.5f;
    private static final int ANIM_TIME = 300;

    private View contentView;
    private float startY;
    private boolean isMoved = false;
    private boolean canPullDown;
    private boolean canPullUp;

    public BounceScrollView(Context context) {
        super(context);
    }

    public BounceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BounceScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first child is tracked. Without a child, or when the view is built in code with
        // no inflation, contentView stays null and events pass straight through.
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (contentView == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                canPullDown = isCanPullDown();
                canPullUp = isCanPullUp();
                startY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isMoved) {
                    contentView.animate().translationY(0).setDuration(ANIM_TIME).start();
                    canPullDown = false;
                    canPullUp = false;
                    isMoved = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Away from both edges the start point follows the finger, so the offset is
                // measured from where an edge is first reached.
                if (!canPullDown && !canPullUp) {
                    startY = ev.getY();
                    canPullDown = isCanPullDown();
                    canPullUp = isCanPullUp();
                    break;
                }
                // Example: at the top the finger moves 80 px down, so deltaY is 80 and the child
                // shifts 40 px. When the content is shorter than the view, both flags hold and any
                // direction moves it.
                int deltaY = (int) (ev.getY() - startY);
                boolean shouldMove = (canPullDown && deltaY > 0) || (canPullUp && deltaY < 0)
                        || (canPullUp && canPullDown);
                if (shouldMove) {
                    contentView.setTranslationY(deltaY * MOVE_FACTOR);
                    isMoved = true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isCanPullDown() {
        return getScrollY() == 0 || contentView.getHeight() < getHeight() + getScrollY();
    }

    private boolean isCanPullUp() {
        return contentView.getHeight() <= getHeight() + getScrollY();
    }
}
