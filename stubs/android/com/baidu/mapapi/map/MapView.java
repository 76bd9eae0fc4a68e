/*
 * Stand-in for the Baidu map SDK's MapView (com.baidu.mapapi is not served by any registry here).
 * A plain view, no map is rendered: a FrameLayout whose children are, in order, the map surface
 * (a grey panel labelled "地图"), the logo (an ImageView, child 1, which BaiduMapActivity hides),
 * the scale bar and the zoom controls. showScaleControl/showZoomControls show or hide the last two.
 * onResume/onPause/onDestroy, which the SDK asks the host activity to forward, have no map to
 * start, stop or release here.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomControls;

public class MapView extends FrameLayout {
    private final TextView scaleBar;
    private final ZoomControls zoomControls;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TextView surface = new TextView(context);
        surface.setBackgroundColor(0xFFE8E4DC);
        surface.setTextColor(Color.GRAY);
        surface.setGravity(Gravity.CENTER);
        surface.setText("地图");
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        ImageView logo = new ImageView(context);
        logo.setContentDescription("logo");
        addView(logo, new LayoutParams(dp(60), dp(20), Gravity.BOTTOM | Gravity.LEFT));

        scaleBar = new TextView(context);
        scaleBar.setText("100米");
        scaleBar.setTextColor(Color.DKGRAY);
        LayoutParams slp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.LEFT);
        slp.leftMargin = dp(70);
        addView(scaleBar, slp);

        zoomControls = new ZoomControls(context);
        addView(zoomControls, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.RIGHT));
    }

    public void showScaleControl(boolean show) {
        scaleBar.setVisibility(show ? VISIBLE : GONE);
    }

    public void showZoomControls(boolean show) {
        zoomControls.setVisibility(show ? VISIBLE : GONE);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v,
                getResources().getDisplayMetrics());
    }
}
