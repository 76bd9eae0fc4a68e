/*
 * Shows a screen built from the activity_message layout with a title bar set in initToolbar; init
 * loads nothing, so the content is whatever the layout holds.
 */
package com.alvivik.safeness.ui.home.add.activity;

import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseActivity;

/**
 * 查看更多
 */
public class LookMoreActivity extends BaseActivity {
	private TitleBuilder titleBuilder;
	@Override public int getLayoutID(){
		return R.layout.activity_message;
	}
	@Override public void init(){

	}
	@Override protected void initToolbar(){
		titleBuilder = new TitleBuilder(mContext);
		titleBuilder.setTitle(R.string.tv_chakan_gengduo).setShowFinishEnable().setShowAddEnable().build();
	}
}
