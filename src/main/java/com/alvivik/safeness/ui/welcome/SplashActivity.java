/*
 * First-run guide screen showing three full-screen images in a ViewPager with three dot
 * indicators. initViews builds one plain View per image, and the inner adapter hands those same
 * View objects to the pager. The page listener moves the selected dot and shows the go button only
 * on the last page. Tapping that button opens LoginActivity and closes this screen.
 */
package com.alvivik.safeness.ui.welcome;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseActivity;
import com.alvivik.safeness.ui.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 启动欢迎界面
 */
public class SplashActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tv_go)
    TextView tvGo;
    @BindView(R.id.img_indicator_one)
    ImageView imgIndicatorOne;
    @BindView(R.id.img_indicator_two)
    ImageView imgIndicatorTwo;
    @BindView(R.id.img_indicator_three)
    ImageView imgIndicatorThree;
    @BindView(R.id.layout_indicator)
    LinearLayout layoutIndicator;

    private List<View> viewList;
    private ImageViewAdapter imageViewAdapter;
    /**
     * One drawable per guide page; initViews, the three indicators and the three cases in
     * onPageSelected all assume this count of three.
     */
    private int drawables [] = {R.drawable.yindao01,R.drawable.yindao02,R.drawable.yindao};

    @Override
    public int getLayoutID() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initToolbar() {

    }

    @Override
    public void init() {
        initViews();
        imageViewAdapter = new ImageViewAdapter(viewList);
        viewPager.setAdapter(imageViewAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Clears all three dots first so exactly one is selected after the switch; for
                // example, swiping to position 2 deselects dots one and two, selects dot three and
                // shows tvGo.
                setStartState();
                switch (position){
                    case 0:
                        tvGo.setVisibility(View.GONE);
                        imgIndicatorOne.setSelected(true);
                        break;
                    case 1:
                        tvGo.setVisibility(View.GONE);
                        imgIndicatorTwo.setSelected(true);
                        break;
                    case 2:
                        tvGo.setVisibility(View.VISIBLE);
                        imgIndicatorThree.setSelected(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Selecting item 0 while the pager is already on 0 does not call onPageSelected, so the
        // first dot is selected by hand on the next line.
        viewPager.setCurrentItem(0);
        imgIndicatorOne.setSelected(true);

    }

    @OnClick(R.id.tv_go)
    public void onClickGo(){
        startActivity(new Intent(mContext, LoginActivity.class));
        // Finishing here means pressing back on the login screen does not return to the guide.
        finish();
    }


    private  void setStartState(){
        imgIndicatorOne.setSelected(false);
        imgIndicatorTwo.setSelected(false);
        imgIndicatorThree.setSelected(false);
    }

    private void initViews() {
        viewList = new ArrayList<>();
        // Each page is a bare View whose background is the image, sized to match its parent.
        for (int i = 0 ; i < 3 ; i ++){
            View v = new View(mContext);
            v.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
            v.setBackgroundResource(drawables[i]);
            viewList.add(v);
        }
    }

    /**
     * Pager adapter over a fixed list of prebuilt views; each view serves as its own page key.
     */
    private class ImageViewAdapter extends PagerAdapter {

        private List<View> imageViewList;

        public ImageViewAdapter(List<View> imageViews) {
            this.imageViewList = imageViews;
        }

        @Override
        public int getCount() {
            return imageViewList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(imageViewList.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The stored view is attached and returned as the key, which isViewFromObject matches
            // by identity; destroyItem detaches the same view so it can be attached again when the
            // page comes back.
            container.addView(imageViewList.get(position), 0);
            return imageViewList.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

}
