/*
 * Shows a title bar titled from tv_faclity_manage_detaills, with finish and add actions, over its
 * own layout; init is empty, so nothing else happens on start.
 */
package com.alvivik.safeness.ui.home.add.activity;

import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseActivity;

public class FacilityManageParticulars1Activity extends BaseActivity {
    private BaseActivity.TitleBuilder titleBuilder;

    @Override
    protected void initToolbar() {
        titleBuilder = new BaseActivity.TitleBuilder(this);
        titleBuilder.setTitle(R.string.tv_faclity_manage_detaills)
                .setShowFinishEnable()
                .setShowAddEnable().build();
    }

    @Override
    public void init() {

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_facility_manage_particulars1;
    }

}
