/*
 * Shows a two-tab screen in which a RadioGroup switches one content frame between a media list
 * fragment and a text list fragment. init takes the support FragmentManager, shows the tab held in
 * mType (media at start), installs the radio listener, and then checks radio1. Each change of the
 * checked button writes mType and calls setTabSelection. That method hides the previously created
 * fragments, puts a new fragment for the current type into fl_content, and commits. initToolbar
 * builds the title bar separately, with the title, finish and add options enabled.
 */
package com.alvivik.safeness.ui.home.add.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseActivity;
import com.alvivik.safeness.ui.home.add.fragment.SafetyMedioFragment;
import com.alvivik.safeness.ui.home.add.fragment.SafetyTextFragment;

public class SafetyEducationActivity extends BaseActivity {


    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radio2)
    RadioButton radio2;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    /**
     * Assigned in init before the first setTabSelection call, which depends on it.
     */
    private FragmentManager mFragmentManager;
    private TitleBuilder titleBuilder;
    /**
     * Latest fragment created for each tab; stays null until that tab has been shown once.
     */
    private SafetyMedioFragment mSafetyMedioFragment;
    private SafetyTextFragment mSafetyTextFragment;
    /**
     * Holds only TYPE_MEDIO (radio1, media list) or TYPE_TEXT (radio2, text list). setTabSelection reads
     * it, so set it before calling.
     */
    private int mType = 0;
    private static final int TYPE_MEDIO = 0;
    private static final int TYPE_TEXT = 1;

    @Override
    public int getLayoutID() {
        return R.layout.activity_safety_education;
    }

    @Override
    public void init() {
        mFragmentManager = getSupportFragmentManager();
        // Shows the media tab before any listener exists, so this first call depends only on
        // mType's initial value.
        setTabSelection();
        radioGroupCheck();
        // Runs after the listener is installed, so the listener fires only if this check changes
        // the selection; it also makes the visible button agree with mType.
        rg.check(radio1.getId());
    }


    private void radioGroupCheck() {
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other id changes neither mType nor the content.
                switch (checkedId) {
                    case R.id.radio1:
                        mType = TYPE_MEDIO;
                        setTabSelection();
                        break;
                    case R.id.radio2:
                        mType = TYPE_TEXT;
                        setTabSelection();
                        break;
                }
            }
        });
    }

    @Override
    protected void initToolbar() {
        titleBuilder = new TitleBuilder(this);
        titleBuilder.setTitle(R.string.tv_safety_education)
                .setShowFinishEnable()
                .setShowAddEnable()
                .build();
    }

    /**
     * A new fragment is built on every switch, so list position and adapter state are not kept
     * between tabs. For example, tapping radio2 sets mType to 1, hides the media fragment, puts a
     * new SafetyTextFragment in place and commits.
     */
    private void setTabSelection() {
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        hideFragments(ft);
        switch (mType) {
            case TYPE_MEDIO:
                mSafetyMedioFragment = new SafetyMedioFragment();
                ft.replace(R.id.fl_content, mSafetyMedioFragment);
                break;
            case TYPE_TEXT:
                mSafetyTextFragment = new SafetyTextFragment();
                ft.replace(R.id.fl_content, mSafetyTextFragment);
                break;
        }
        // commit schedules the transaction instead of running it at once.
        ft.commit();
    }

    /**
     * Adds hide operations to the caller's transaction for fragments created so far and skips the
     * null ones; nothing is applied until that transaction commits.
     */
    private void hideFragments(FragmentTransaction ft) {
        if (mSafetyMedioFragment != null) {
            ft.hide(mSafetyMedioFragment);
        }
        if (mSafetyTextFragment != null) {
            ft.hide(mSafetyTextFragment);
        }
    }
}
