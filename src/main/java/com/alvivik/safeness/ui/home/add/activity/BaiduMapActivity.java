/*
 * Shows a Baidu MapView bound from the layout, removes some of its built-in controls once in init,
 * and passes the activity's resume, pause and destroy callbacks on to the map so the map follows
 * the activity's lifecycle.
 */
package com.alvivik.safeness.ui.home.add.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ZoomControls;

import butterknife.BindView;

import com.baidu.mapapi.map.MapView;
import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseActivity;

public class BaiduMapActivity extends BaseActivity {
    @BindView(R.id.bmap_view)
    MapView mMapView = null;

    /**
     * Left empty, so this screen builds no title bar.
     */
    @Override
    protected void initToolbar() {

    }

    @Override
    public void init() {
        initMap();
    }

    /**
     * 设置地图显示样式
     */
    private void initMap() {
        // The map's second child is hidden only when it is an ImageView or a ZoomControls; any
        // other view at that index, or no child there at all, is left as it is.
        View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.GONE);
        }
        //不显示地图自带的 缩放控件、比例尺
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(false);


    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_baidu_map;
    }
}
