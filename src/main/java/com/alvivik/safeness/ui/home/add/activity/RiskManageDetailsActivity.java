/*
 * Risk management details screen: it builds a toolbar with a title plus finish and add actions
 * through TitleBuilder and supplies its layout, while init adds no further setup.
 */
package com.alvivik.safeness.ui.home.add.activity;

import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseActivity;

public class RiskManageDetailsActivity extends BaseActivity {

    private TitleBuilder titleBuilder;

    @Override
    protected void initToolbar() {
        titleBuilder = new TitleBuilder(this);
        titleBuilder.setTitle(R.string.tv_risk_manage_detaills)
                .setShowFinishEnable()
                .setShowAddEnable()
                .build();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_risk_manage_details;
    }

    @Override
    public void init() {

    }
}
