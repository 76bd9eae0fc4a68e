/*
 * Shows one clickable title per ViewPager page in a horizontal strip and keeps the selection in
 * sync both ways. Clicking a title calls setCurrentItem; the pager's page-selected callback
 * updates currentPosition, recolors the titles, scrolls the chosen one toward the center and
 * redraws. Tabs are plain TextViews built from the adapter's page titles with equal weight. The
 * indicator bar is painted in onDraw under the current title, as wide as its text. setViewPager
 * must come before notifyDataSetChanged, because the latter reads the pager.
 */
package com.alvivik.safeness.ui.home.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * ViewPager 顶部的标题栏：每页一个标题（adapter 的 getPageTitle），点击切换页面，
 * 选中的标题变色并在下方画指示线
 */
public class TabPageIndicator extends HorizontalScrollView {

    /**
     * MODE_WEIGHT_NOEXPAND_SAME：标题平分宽度，指示线与文字同宽
     */
    public enum IndicatorMode {
        MODE_WEIGHT_NOEXPAND_SAME
    }

    /**
     * Sole child of the scroll view; it holds the tab TextViews in adapter order, so child index
     * equals page position.
     */
    private LinearLayout tabsContainer;
    private ViewPager viewPager;
    private Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int indicatorHeight;
    private int textColor = Color.GRAY;
    private int textColorSelected = Color.BLACK;
    private int textSize;
    /**
     * Page whose title is highlighted and underlined; it is set from the pager on rebuild and on
     * each page selection.
     */
    private int currentPosition;

    public TabPageIndicator(Context context) {
        this(context, null);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Filling the viewport lets the weighted tabs share the full visible width.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // ViewGroups skip onDraw by default; without this the indicator bar would never be
        // painted.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // 2dp and 14sp are converted once to pixels for the current screen; setTextSize later
        // takes raw pixels.
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        // The indicator color is copied from textColorSelected only here; setTextColorSelected
        // afterwards leaves it unchanged, and only setIndicatorColor changes it.
        indicatorPaint.setColor(textColorSelected);
    }

    /**
     * Registers a page listener and builds the tabs immediately; if the pager has no adapter yet,
     * no tabs are created.
     */
    public void setViewPager(ViewPager pager) {
        this.viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                updateTabStyles();
                View tab = tabsContainer.getChildAt(position);
                if (tab != null) {
                    // Lines the tab's center up with the view's center. Example: tab left 300,
                    // width 100, view width 400 gives 300 - 150 = 150. The scroll view clamps
                    // out-of-range targets.
                    smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
                }
                // The indicator is drawn in onDraw, so a redraw is needed to move it.
                invalidate();
            }
        });
        notifyDataSetChanged();
    }

    /**
     * 按 adapter 重建标题
     */
    public void notifyDataSetChanged() {
        // Rebuilds from scratch, dropping earlier tabs and their listeners; call again whenever
        // the adapter's count or titles change.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // A pager without an adapter yields an empty strip rather than an error.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            // Copied into a final local so each click listener keeps its own page index.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            // Zero width with weight 1 gives every tab an equal share of the container.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
        }
        // Resyncs with the pager after rebuilding, since no page-selected callback fires for the
        // item already current.
        currentPosition = viewPager.getCurrentItem();
        updateTabStyles();
    }

    /**
     * Tab size and color are set only here, so every setter routes through this method.
     */
    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            // The cast holds because notifyDataSetChanged adds only TextViews.
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tab.setTextColor(i == currentPosition ? textColorSelected : textColor);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getChildAt returns null when currentPosition is out of range, for example before any
        // tabs exist, and the instanceof check then skips drawing.
        View tab = tabsContainer.getChildAt(currentPosition);
        if (tab instanceof TextView) {
            float textWidth = ((TextView) tab).getPaint().measureText(((TextView) tab).getText().toString());
            // Centers the bar under the text. Example: tab left 200, width 100, text width 40
            // gives a bar from 230 to 270, indicatorHeight pixels tall at the bottom edge.
            float left = tab.getLeft() + (tab.getWidth() - textWidth) / 2;
            canvas.drawRect(left, getHeight() - indicatorHeight, left + textWidth, getHeight(), indicatorPaint);
        }
    }

    /** 只有 MODE_WEIGHT_NOEXPAND_SAME 一种，即本控件的画法 */
    public void setIndicatorMode(IndicatorMode indicatorMode) {
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    public void setTextColorSelected(int color) {
        textColorSelected = color;
        updateTabStyles();
    }

    public void setTextColor(int color) {
        textColor = color;
        updateTabStyles();
    }

    /**
     * 文字大小，单位 px
     */
    public void setTextSize(int px) {
        // Raw pixels, unlike the 14sp default converted in the constructor.
        textSize = px;
        updateTabStyles();
    }
}
