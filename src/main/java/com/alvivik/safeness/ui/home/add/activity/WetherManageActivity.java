/*
 * Shows today's weather and a swipeable carousel of dust-monitoring equipment, each page with its
 * address and PM10/PM2.5 readings. init asks HomeLogic for the weather and the equipment list, and
 * each result comes back through onResponse, keyed by the request id passed in. When the equipment
 * list arrives, it refills yangchenList and builds the pager. Selecting a page then requests
 * readings for that equipment; these are stored on the matching list entry and the pager is
 * redrawn. The adapter holds the same list object as the activity, so refilling the list in place
 * is what the pager sees.
 */
package com.alvivik.safeness.ui.home.add.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseActivity;
import com.alvivik.safeness.net.framework.BaseResult;
import com.alvivik.safeness.ui.home.add.adapter.ZoomTransformation;
import com.alvivik.safeness.ui.home.add.bean.WetherInfo;
import com.alvivik.safeness.ui.home.add.bean.YangchenInfo;
import com.alvivik.safeness.ui.home.add.bean.YangchenListInfo;
import com.alvivik.safeness.ui.home.homelogic.HomeLogic;
import com.alvivik.safeness.ui.home.utils.MarqueeText;
import com.alvivik.safeness.ui.home.utils.UserUtil;
import com.alvivik.safeness.util.AppUtil;
import com.alvivik.safeness.util.DimenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Descriptions:扬尘监测模块
 */
public class WetherManageActivity extends BaseActivity {


    /**
     * Background images for the carousel pages, picked by page position modulo the array length,
     * so the pictures repeat every three pages whatever the equipment count.
     */
    private static final int[] MIPMAP_IDS = {R.drawable.kp_1,
            R.drawable.kp_2,
            R.drawable.kp_3};
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_wether_value)
    TextView tvWetherValue;
    @BindView(R.id.tv_temp)
    TextView tvTemp;
    @BindView(R.id.tv_wind)
    TextView tvWind;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.iv_close_marquee)
    ImageView ivCloseMarquee;
    @BindView(R.id.marqueeview)
    MarqueeText marqueeview;
    @BindView(R.id.rl_marquee)
    RelativeLayout rlMarquee;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.rl_pager)
    RelativeLayout rlPager;

    private BaseActivity.TitleBuilder titleBuilder;

    private boolean isRunning = false;
    private HomeLogic homeLogic;

    private MyPagerAdapter adapter;

    /**
     * Shared with MyPagerAdapter by reference, so it is cleared and refilled in place and never
     * replaced.
     */
    private List<YangchenListInfo> yangchenList = new ArrayList<>();

    @Override
    public void init() {
        // Registering the logic routes its replies to onResponse, with Message.what set to the id
        // given to each request.
        homeLogic= registLogic(new HomeLogic(this,this));
        homeLogic.getTodayWeather(R.id.get_tody_wether);
        homeLogic.getYangchenEquipList(R.id.get_yangchen_equip_list);


    }

    @Override
    protected void initToolbar() {
        titleBuilder = new BaseActivity.TitleBuilder(mContext);
        titleBuilder.setIsGoneToolbar()
                .build();
    }


    @Override
    public int getLayoutID() {
        return R.layout.activity_wether_manage;
    }


    /**
     * The close icon only hides the marquee row; the finish icon closes the screen.
     */
    @OnClick({R.id.iv_close_marquee, R.id.iv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close_marquee:
                rlMarquee.setVisibility(View.GONE);
                break;
            case R.id.iv_finish:
                finish();
                break;
            default:
                break;
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    private void initBannerData() {
        // Keeping two pages on each side alive lets the neighbours stay drawn while they peek in
        // through the negative margin below.
        viewPager.setOffscreenPageLimit(2);
        // A negative margin pulls the side pages under the current one, so parts of them show at
        // the edges.
        viewPager.setPageMargin(DimenUtil.dip2px(this, -65));
        // Touches on the surrounding layout are passed to the pager, so swipes that start beside
        // the narrower pager still turn pages.
        rlPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return viewPager.dispatchTouchEvent(event);
            }
        });

        viewPager.setPageTransformer(true, new ZoomTransformation());
        adapter = new MyPagerAdapter(this, yangchenList);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (yangchenList.size()>0){
                    // Pager positions are virtual and huge, so the modulo maps them back to a list
                    // index; with 5 devices, position 12 gives index 2.
                    YangchenListInfo yangchen = yangchenList.get(position % yangchenList.size());
                    loadYangChenData(yangchen.getEquipnum());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // ViewPager does not call onPageSelected for the first page when the adapter is set, so
        // the first device's readings are requested here.
        if (yangchenList.size()>0){
            loadYangChenData(yangchenList.get(0).getEquipnum());
        }
    }

    private void loadYangChenData(String equipNum){
        homeLogic.getYangchenDataByEquipNum(equipNum, R.id.get_yangchen_data_by_equipNum);
    }



    @Override
    public void onResponse(Message msg) {

        // The base class sees each message first; this method then handles only the three request
        // ids below.
        super.onResponse(msg);
        switch (msg.what) {
            case R.id.get_tody_wether:
                if (msg.obj instanceof BaseResult) {
                    final BaseResult result = (BaseResult) msg.obj;
                    // Only code 100000 reads the payload. Code 100011 passes the message to
                    // UserUtil.tokenFailure and closes the screen, and any other code shows the
                    // message as a toast.
                    if (result.getErrorCode() == 100000) {
                        if (result.getObj() instanceof WetherInfo) {
                            WetherInfo wetherInfo = (WetherInfo) result.getObj();
                            // A missing city, weather or wind value falls back to the tv_info
                            // string.
                            tvAddress.setText(wetherInfo.getCity() == null ? mContext.getResources().getText(R.string.tv_info) : wetherInfo.getCity());
                            tvWetherValue.setText(wetherInfo.getWeather() == null ? mContext.getResources().getText(R.string.tv_info) : wetherInfo.getWeather());
                            tvTemp.setText(wetherInfo.getLowtemperature() + "~" + wetherInfo.getHightemperature());
                            tvWind.setText(wetherInfo.getWindDirection() == null ? mContext.getResources().getText(R.string.tv_info) : wetherInfo.getWindDirection());
                        }
                    } else if (result.getErrorCode() == 100011) {
                        UserUtil.tokenFailure(this, result.getMessage());
                        finish();
                    } else {
                        AppUtil.toast(this, result.getMessage());
                    }
                }
                break;
            case R.id.get_yangchen_equip_list:
                if (msg.obj instanceof BaseResult) {
                    final BaseResult result = (BaseResult) msg.obj;
                    if (result.getErrorCode() == 100000) {
                        this.yangchenList.clear();
                        // The payload is cast without a check and taken as a list of
                        // YangchenListInfo; the cast is unchecked, so nothing is checked at this
                        // line.
                        this.yangchenList.addAll((List) result.getObj());
                        // Rebuilds the pager setup with the new list each time the list request
                        // succeeds.
                        this.initBannerData();
                    } else {
                        AppUtil.toast(this, result.getMessage());
                    }
                }
                break;
            case R.id.get_yangchen_data_by_equipNum:
                if (msg.obj instanceof BaseResult) {
                    final BaseResult result = (BaseResult) msg.obj;
                    if (result.getErrorCode() == 100000) {
                        if (result.getObj() instanceof YangchenInfo) {
                            YangchenInfo yangchenInfo = (YangchenInfo) result.getObj();
                            // A reading is attached to the first entry with an equal equipnum. If
                            // no entry matches, the reading is dropped, but the pager is still
                            // refreshed.
                            for (YangchenListInfo yangchen : yangchenList){
                                if (yangchen.getEquipnum().equals(yangchenInfo.getEquipnum())){
                                    yangchen.setYangchenInfo(yangchenInfo);
                                    break;
                                }
                            }
                            // Because getItemPosition returns POSITION_NONE, this rebuilds every
                            // live page, so the new readings appear.
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        AppUtil.toast(this, result.getMessage());
                    }
                }
                break;
        }
    }


    /**
     * Inflates one page per virtual position, showing the device at position modulo list size over
     * an image chosen by position modulo three.
     */
    public class MyPagerAdapter extends PagerAdapter {


        private Context context;
        /**
         * Overwritten on each instantiateItem call, so it only refers to the most recently built
         * page's image.
         */
        private ImageView iv;

        private List<YangchenListInfo> yangchenList;

        MyPagerAdapter(Context context, List<YangchenListInfo> yangchenList) {
            this.context = context;
            this.yangchenList = yangchenList;

        }

        @Override
        public int getCount() {
            // A near-endless count lets the user keep swiping in either direction; every use of a
            // position maps it back with a modulo.
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // Works because instantiateItem returns the page view itself as its key object.
            return view == o;
        }

        @Override
        public int getItemPosition(Object object) {
            // Marks every page as changed, so notifyDataSetChanged destroys and re-creates the
            // visible pages instead of keeping stale ones.
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_wether_pager, container, false);
            iv = view.findViewById(R.id.iv);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The image depends only on the position; for example, position 4 gives index 1, which
            // is kp_2.
            iv.setImageResource(MIPMAP_IDS[getBannerIndexOfPosition(position)]);
            LinearLayout llItem=view.findViewById(R.id.ll_item);
            LinearLayout layoutPm10=view.findViewById(R.id.layout_pm10);
            TextView addressView=view.findViewById(R.id.tv_address);
            TextView pm10View=view.findViewById(R.id.tv_pm10);
            TextView pm25View=view.findViewById(R.id.tv_pm25);
            // With an empty list, the page shows only the image and the layout's default texts and
            // visibility.
            if (yangchenList.size()!=0){
                addressView.setText(yangchenList.get(position % yangchenList.size()).getAddress());
                YangchenInfo yangchen = yangchenList.get(position % yangchenList.size()).getYangchenInfo();
                // Devices with no readings yet have their PM block hidden until their data arrives
                // and the pager is refreshed.
                if (yangchen != null) {
                    layoutPm10.setVisibility(View.VISIBLE);
                    llItem.setVisibility(View.VISIBLE);
                    pm10View.setText(String.valueOf(yangchen.getPm10()));
                    pm25View.setText(String.valueOf(yangchen.getPm25()));
                }else {
                    layoutPm10.setVisibility(View.GONE);
                    llItem.setVisibility(View.GONE);
                }
            }
            // The view must be added to the container here; destroyItem removes the same object
            // later.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        public int getStartPageIndex() {
            // Gives a start near the middle that maps to the first image: half is 1073741823,
            // which is divisible by 3, so the result is 1073741823 and its image index is 0.
            int half = getCount() / 2;
            return half - (half % MIPMAP_IDS.length);
        }

        private int getBannerIndexOfPosition(int position) {
            // Position 5 gives 5 % 3 = 2, the third drawable.
            return position % MIPMAP_IDS.length;
        }
    }


}
