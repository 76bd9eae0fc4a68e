/*
 * Stand-in for the XRecyclerView library (com.jcodecraeer:xrecyclerview is not served by any
 * registry here), written from the app's callers. A support-library RecyclerView that wraps the
 * app's adapter so that
 *  - a pull-to-refresh row (RefreshHeader) comes first while pull-refresh is enabled,
 *  - the views given to addHeaderView follow it, above the app's rows,
 *  - a load-more row (LoadingMoreFooter) comes last while loading more is enabled;
 * and that fires the LoadingListener for real: onRefresh() when the list is pulled down past the
 * header height at its top and released, onLoadMore() when a
 * downward scroll (or the end of a scroll) shows the app's last row (see
 * setLimitNumberToCallLoadMore) while loading more is enabled and no refresh or load is running. refreshComplete()/loadMoreComplete() end the run.
 * The app's adapter keeps its own positions: the wrapper shifts them by the rows in front.
 */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;

public class XRecyclerView extends RecyclerView {

    /** Callbacks the app gives with setLoadingListener. */
    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final float DRAG_RATE = 2f;
    private static final int TYPE_REFRESH_HEADER = 100000;
    private static final int TYPE_FOOTER = 100001;
    private static final int TYPE_HEADER_BASE = 100002;

    private final List<View> headerViews = new ArrayList<>();
    private RefreshHeader refreshHeader;
    private LoadingMoreFooter footView;
    private WrapAdapter wrapAdapter;
    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean isLoadingData = false;
    private int limitNumberToCallLoadMore = 1;
    private float lastY = -1;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeader = new RefreshHeader(context);
        footView = new LoadingMoreFooter(context);
    }

    // ------------------------------------------------------------------ configuration

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        if (pullRefreshEnabled == enabled) {
            return;
        }
        pullRefreshEnabled = enabled;
        if (!enabled) {
            refreshHeader.refreshComplete();
        }
        notifyWrapperChanged();
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        if (loadingMoreEnabled == enabled) {
            return;
        }
        loadingMoreEnabled = enabled;
        if (!enabled) {
            isLoadingData = false;
            footView.setState(LoadingMoreFooter.STATE_COMPLETE);
        }
        notifyWrapperChanged();
    }

    /** Remembered only; the stand-in always shows a plain spinner. */
    public void setRefreshProgressStyle(int style) {
        refreshHeader.setProgressStyle(style);
    }

    /** Remembered only; the stand-in always shows a plain spinner. */
    public void setLoadingMoreProgressStyle(int style) {
        footView.setProgressStyle(style);
    }

    /**
     * onLoadMore fires once the last visible row is within this many rows of the end of the
     * app's rows. Default 1: the app's last row must show.
     */
    public void setLimitNumberToCallLoadMore(int limit) {
        limitNumberToCallLoadMore = Math.max(1, limit);
    }

    public LoadingMoreFooter getDefaultFootView() {
        return footView;
    }

    /** Adds a view shown above the app's rows (below the pull-to-refresh row). */
    public void addHeaderView(View view) {
        if (view == null || headerViews.contains(view)) {
            return;
        }
        headerViews.add(view);
        notifyWrapperChanged();
    }

    // ------------------------------------------------------------------ refresh / load more

    /** Ends a refresh: the pull-to-refresh row closes. */
    public void refreshComplete() {
        refreshHeader.refreshComplete();
        isLoadingData = false;
        footView.setState(LoadingMoreFooter.STATE_COMPLETE);
    }

    /** Ends a load-more run: the load-more row hides and the next one may start. */
    public void loadMoreComplete() {
        isLoadingData = false;
        footView.setState(LoadingMoreFooter.STATE_COMPLETE);
    }

    public boolean isRefreshing() {
        return refreshHeader.getState() == RefreshHeader.STATE_REFRESHING;
    }

    private void maybeLoadMore() {
        if (loadingListener == null || !loadingMoreEnabled || isLoadingData
                || wrapAdapter == null || isRefreshing()) {
            return;
        }
        LayoutManager lm = getLayoutManager();
        if (!(lm instanceof LinearLayoutManager)) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        int inner = wrapAdapter.getInnerCount();
        if (lastVisible < 0 || inner == 0) {
            return;
        }
        // The collapsed load-more row has no height, so the app's last row counts as the end.
        int lastRow = frontCount() + inner - 1;
        if (lastVisible >= lastRow - (limitNumberToCallLoadMore - 1)) {
            isLoadingData = true;
            footView.setState(LoadingMoreFooter.STATE_LOADING);
            loadingListener.onLoadMore();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            maybeLoadMore();
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Layout passes report (0, 0); only a real downward scroll counts.
        if (dy > 0) {
            maybeLoadMore();
        }
    }

    /** The pull-to-refresh row is on screen, i.e. the list is at its top. */
    private boolean isOnTop() {
        ViewParent parent = refreshHeader.getParent();
        return parent != null && refreshHeader.getTop() >= 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (lastY == -1) {
            lastY = e.getRawY();
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE: {
                float deltaY = e.getRawY() - lastY;
                lastY = e.getRawY();
                if (pullRefreshEnabled && loadingListener != null && isOnTop()
                        && refreshHeader.getState() != RefreshHeader.STATE_REFRESHING) {
                    refreshHeader.onMove(deltaY / DRAG_RATE);
                    if (refreshHeader.getVisibleHeight() > 0) {
                        // The finger drives the header, not the list.
                        return false;
                    }
                }
                break;
            }
            default:
                lastY = -1;
                if (pullRefreshEnabled && loadingListener != null && isOnTop()
                        && refreshHeader.getState() != RefreshHeader.STATE_REFRESHING) {
                    if (refreshHeader.releaseAction()) {
                        loadingListener.onRefresh();
                    }
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    // ------------------------------------------------------------------ adapter wrapping

    @Override
    public void setAdapter(Adapter adapter) {
        if (wrapAdapter != null) {
            wrapAdapter.detach();
        }
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        if (wrapAdapter != null) {
            wrapAdapter.applySpanLookup(layout);
        }
    }

    private void notifyWrapperChanged() {
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    private int frontCount() {
        return (pullRefreshEnabled ? 1 : 0) + headerViews.size();
    }

    private static final class FixedHolder extends ViewHolder {
        FixedHolder(View itemView) {
            super(itemView);
            setIsRecyclable(false);
        }
    }

    private final class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter inner;
        private final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + frontCount(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + frontCount(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + frontCount(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + frontCount(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // Moves of several rows have no single-move notification; redraw all.
                if (itemCount == 1) {
                    notifyItemMoved(fromPosition + frontCount(), toPosition + frontCount());
                } else {
                    notifyDataSetChanged();
                }
            }
        };

        WrapAdapter(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(observer);
        }

        void detach() {
            inner.unregisterAdapterDataObserver(observer);
        }

        int getInnerCount() {
            return inner.getItemCount();
        }

        private boolean isRefreshHeader(int position) {
            return pullRefreshEnabled && position == 0;
        }

        private int headerIndex(int position) {
            int index = position - (pullRefreshEnabled ? 1 : 0);
            return index >= 0 && index < headerViews.size() ? index : -1;
        }

        private boolean isFooter(int position) {
            return loadingMoreEnabled && position == getItemCount() - 1;
        }

        boolean isFixed(int position) {
            return isRefreshHeader(position) || headerIndex(position) >= 0 || isFooter(position);
        }

        @Override
        public int getItemCount() {
            return frontCount() + inner.getItemCount() + (loadingMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (isRefreshHeader(position)) {
                return TYPE_REFRESH_HEADER;
            }
            int h = headerIndex(position);
            if (h >= 0) {
                return TYPE_HEADER_BASE + h;
            }
            if (isFooter(position)) {
                return TYPE_FOOTER;
            }
            return inner.getItemViewType(position - frontCount());
        }

        @Override
        public long getItemId(int position) {
            if (isFixed(position)) {
                return NO_ID;
            }
            return inner.getItemId(position - frontCount());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                return new FixedHolder(detached(refreshHeader));
            }
            if (viewType == TYPE_FOOTER) {
                return new FixedHolder(detached(footView));
            }
            if (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + headerViews.size()) {
                View header = detached(headerViews.get(viewType - TYPE_HEADER_BASE));
                if (!(header.getLayoutParams() instanceof RecyclerView.LayoutParams)) {
                    ViewGroup.LayoutParams old = header.getLayoutParams();
                    header.setLayoutParams(new RecyclerView.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            old == null ? ViewGroup.LayoutParams.WRAP_CONTENT : old.height));
                }
                return new FixedHolder(header);
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        private View detached(View v) {
            if (v.getParent() instanceof ViewGroup && v.getParent() != XRecyclerView.this) {
                ((ViewGroup) v.getParent()).removeView(v);
            }
            return v;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (isFixed(position)) {
                return;
            }
            inner.onBindViewHolder(holder, position - frontCount());
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (isFixed(position)) {
                return;
            }
            inner.onBindViewHolder(holder, position - frontCount(), payloads);
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            inner.onAttachedToRecyclerView(recyclerView);
            applySpanLookup(recyclerView.getLayoutManager());
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            inner.onDetachedFromRecyclerView(recyclerView);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewAttachedToWindow(ViewHolder holder) {
            if (!(holder instanceof FixedHolder)) {
                inner.onViewAttachedToWindow(holder);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewDetachedFromWindow(ViewHolder holder) {
            if (!(holder instanceof FixedHolder)) {
                inner.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewRecycled(ViewHolder holder) {
            if (!(holder instanceof FixedHolder)) {
                inner.onViewRecycled(holder);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean onFailedToRecycleView(ViewHolder holder) {
            if (holder instanceof FixedHolder) {
                return false;
            }
            return inner.onFailedToRecycleView(holder);
        }

        /** Header and footer rows take a whole row in a grid. */
        void applySpanLookup(LayoutManager layout) {
            if (!(layout instanceof GridLayoutManager)) {
                return;
            }
            final GridLayoutManager grid = (GridLayoutManager) layout;
            final GridLayoutManager.SpanSizeLookup original = grid.getSpanSizeLookup();
            if (original instanceof WrapSpanLookup) {
                return;
            }
            grid.setSpanSizeLookup(new WrapSpanLookup(grid, original));
        }
    }

    private final class WrapSpanLookup extends GridLayoutManager.SpanSizeLookup {
        private final GridLayoutManager grid;
        private final GridLayoutManager.SpanSizeLookup original;

        WrapSpanLookup(GridLayoutManager grid, GridLayoutManager.SpanSizeLookup original) {
            this.grid = grid;
            this.original = original;
        }

        @Override
        public int getSpanSize(int position) {
            if (wrapAdapter == null || wrapAdapter.isFixed(position)) {
                return grid.getSpanCount();
            }
            return original == null ? 1 : original.getSpanSize(position - frontCount());
        }
    }
}
