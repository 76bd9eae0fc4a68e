/*
 * A spinner-like control: an anchor row with text and an arrow, plus a PopupWindow holding an
 * XRecyclerView list that drops down below it. Tapping the anchor does not open the popup; it
 * calls onShowPopupView on the OnPopupViewItemClickListener, and the popup appears only through
 * showPopupView. Choosing a row dismisses the popup, records the chosen bean and forwards the
 * position. The popup's touch interceptor and the anchor's dismiss flag work together so a press
 * on the anchor that closes the popup does not reopen it on release.
 */
package com.alvivik.safeness.ui.customview.spinner;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alvivik.safeness.R;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.listener.OnItemClickListener;
import com.alvivik.safeness.util.DensityUtil;

public class CustomSpinnerLayout extends LinearLayout {

    private static final String TAG = "CustomSpinnerLayout";
    private Context mContext;

    public CustomSpinnerLayout(Context context) {
        super(context);
        initView(context, null);

    }

    public CustomSpinnerLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);

    }

    public CustomSpinnerLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private AdapterSpinnerLayout adapterSpinnerLayout;
    private TextView tvDepartType;
    private ImageView imgArrow;
    private PopupWindow popupWindow;
    private View popupView, parentView;
    private CustomSpinnerAdapter baseAdapter;
    private SpinnerBean selectObject;
    private OnPopupViewItemClickListener onPopupViewItemClickListener;
    private int showTextColor;
    private XRecyclerView recyclerView;

    /**
     * Screen-space bounds of the anchor. They are filled when the anchor is clicked and compared
     * with raw touch coordinates by the popup's touch interceptor.
     */
    private Rect rect = new Rect();

    private void initView(Context context, AttributeSet attributeSet) {
        mContext = context;
        parentView = LayoutInflater.from(mContext).inflate(R.layout.item_adapter_spinner, null, false);
        addView(parentView);
        adapterSpinnerLayout = parentView.findViewById(R.id.adapter_spinner_layout);
        tvDepartType = parentView.findViewById(R.id.tv_depart_type);
        imgArrow = parentView.findViewById(R.id.icon_pull_arrow);
        popupView = LayoutInflater.from(mContext).inflate(R.layout.popupview, null, false);
        recyclerView = popupView.findViewById(R.id.recycleview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Pull-to-refresh and load-more are switched off so the list acts as a plain scrolling
        // menu.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);

        popupWindow = new PopupWindow(popupView);
        popupWindow.setOutsideTouchable(true);
        // With a background drawable set and outside touches enabled, a touch outside the popup
        // dismisses it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the closed look, unselected text and the down arrow, however the popup
                // was dismissed.
                tvDepartType.setSelected(false);
                imgArrow.setImageResource(R.drawable.ico_gengduo);
            }
        });
        popupWindow.setTouchInterceptor(new OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                final int xpos = (int) motionEvent.getRawX();
                final int ypos = (int) motionEvent.getRawY();
                // A press on the anchor while the popup is open is marked, so the anchor's
                // ACTION_UP that follows only clears the flag instead of asking for the popup
                // again. Returning false lets the touch go on to normal handling.
                if (xpos >= rect.left && xpos <= rect.right && ypos >= rect.top && ypos <= rect.bottom) {
                    adapterSpinnerLayout.setClickDownDismiss(true);
                }
                return false;
            }
        });
        adapterSpinnerLayout.setOnClickLayoutListener(new AdapterSpinnerLayout.OnClickLayoutListener() {

            @Override
            public void onClick(View view) {

                // Both the selected text state and the stored rect depend on a listener being set;
                // without one, a tap on the anchor does nothing.
                if (onPopupViewItemClickListener != null) {
                    onPopupViewItemClickListener.onShowPopupView(view);
                    tvDepartType.setSelected(true);
                    //解决ACTION_DOWN事件下窗口消失，ACTION_UP事件下当前Spinner又出现bug
                    adapterSpinnerLayout.getGlobalVisibleRect(rect);
                }
            }
        });


    }

    public void showPopupView() {
        // The popup is 2dp wider than the anchor; for example, a 300px anchor at density 2 gives
        // 304px.
        popupWindow.setWidth(adapterSpinnerLayout.getWidth() + DensityUtil.dp2px(mContext, 2));
        popupWindow.setHeight(generatePopupViewHeight());
        imgArrow.setImageResource(R.drawable.ico_up);
        // Switching to the up arrow here pairs with onDismiss switching it back.
        popupWindow.showAsDropDown(adapterSpinnerLayout);
    }

    /**
     * Null until an adapter with items is set. It becomes the first bean after setAdapter or
     * notifyDataSetChanged and changes when a row is tapped.
     */
    public Object getSelectItem() {
        return selectObject;
    }

    /**
     * Height is one freshly inflated row, measured with 0 specs (UNSPECIFIED mode, size 0), times
     * the item count capped at 4, plus 4dp. For example, a 96px row with 7 items at density 2
     * gives 96*4+8 = 392px, so lists longer than four rows scroll. No adapter, or no items, gives
     * a 20dp popup.
     */
    private int generatePopupViewHeight() {
        int defaultPadding = DensityUtil.dp2px(mContext, 20);

        if (baseAdapter == null) {
            return defaultPadding;
        }
        int itemCount = baseAdapter.getItemCount();
        if (0 == itemCount) {
            return defaultPadding;
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_spinner, null);
        view.measure(0, 0);
        int height = view.getMeasuredHeight();
        return height * (itemCount > 4 ? 4 : itemCount) + DensityUtil.dp2px(mContext, 4);
    }

    public void setAdapter(CustomSpinnerAdapter baseAdapter) {
        this.baseAdapter = baseAdapter;
        recyclerView.setAdapter(baseAdapter);
        baseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Dismissing first runs onDismiss, which resets the arrow and text state before
                // the outside listener hears about the click.
                popupWindow.dismiss();
                if (CustomSpinnerLayout.this.baseAdapter != null) {
                    selectObject = CustomSpinnerLayout.this.baseAdapter.getSpinnerBeanList().get(position);
                }
                if (onPopupViewItemClickListener != null) {
                    onPopupViewItemClickListener.onItemClick(view, position);
                }

            }
        });
        // This call also resets the selection to the first item.
        notifyDataSetChanged();
    }

    public AdapterSpinnerLayout getAdapterSpinnerLayout() {
        return adapterSpinnerLayout;
    }

    public CustomSpinnerAdapter getBaseAdapter() {
        return baseAdapter;
    }

    /**
     * Each call makes the first item the selection again, dropping whatever row was picked; on an
     * empty list the previous selection stays.
     */
    public void notifyDataSetChanged() {
        if (baseAdapter != null) {
            baseAdapter.notifyDataSetChanged();
            if (baseAdapter.getItemCount() > 0) {
                selectObject = baseAdapter.getSpinnerBeanList().get(0);
            }
        }
    }

    public void setOnPopupViewItemClickListener(OnPopupViewItemClickListener onPopupViewItemClickListener) {
        this.onPopupViewItemClickListener = onPopupViewItemClickListener;
    }

    public interface OnPopupViewItemClickListener {
        void onItemClick(View view, int position);

        void onShowPopupView(View view);
    }


}
