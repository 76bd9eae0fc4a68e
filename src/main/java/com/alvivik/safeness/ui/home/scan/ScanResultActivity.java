/*
 * Displays the text passed in the "scan_info" intent extra, below a title bar with a fixed title
 * and only the finish option.
 */
package com.alvivik.safeness.ui.home.scan;

import android.widget.TextView;

import butterknife.BindView;

import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseActivity;

/**
 * @function: 二维码扫描结果
 */

public class ScanResultActivity extends BaseActivity{

    /**
     * 扫描内容
     */
    @BindView(R.id.tv_scan_result)
    TextView tvScanResult;

    @Override
    public void init() {
        //扫描内容
        String scanInfo = getIntent().getStringExtra("scan_info");
        // tvScanResult is set by ScanResultActivity_ViewBinding, so that binding must exist before
        // init runs.
        tvScanResult.setText(scanInfo);
    }

    @Override
    protected void initToolbar() {
        new TitleBuilder(mContext).setTitle("扫描结果").setShowFinishEnable().build();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_scan_result;
    }
}
