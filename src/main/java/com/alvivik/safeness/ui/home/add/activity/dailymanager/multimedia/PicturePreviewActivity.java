/*
 * Shows a list of image paths or URLs from the intent in a full-screen pager that opens at a given
 * index. Each page is a zoomable PhotoView that Picasso loads, using a default icon while loading
 * and on error. Tapping the photo closes the screen with a zoom animation. actionStart packs the
 * two extras that init reads back.
 */
package com.alvivik.safeness.ui.home.add.activity.dailymanager.multimedia;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.alvivik.rxgalleryfinal.photoview.PhotoView;
import com.alvivik.rxgalleryfinal.photoview.PhotoViewAttacher;
import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseActivity;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.List;

/**
 * 图片查看
 */

public class PicturePreviewActivity extends BaseActivity {

    public static final String PREVIEW_IMG_URL = "preview_img_url";
    public static final String PREVIEW_POSITION = "position";

    /**
     * Read from the intent in init and used by the adapter for both page count and page content.
     */
    List<String> imgs;

    int positon;
    String path;

    @BindView(R.id.viewpager)
    HackyViewPager viewpager;

    @Override
    protected void initToolbar() {

    }


    @Override
    public void init() {

        // Opens at the first image when no position was passed.
        positon = getIntent().getIntExtra(PREVIEW_POSITION, 0);
        // The list arrives as a Serializable extra, so the caller has to pass a list type that is
        // Serializable, such as ArrayList.
        imgs = (List<String>) getIntent().getSerializableExtra(PREVIEW_IMG_URL);

        ScalePagerAdapter adapter = new ScalePagerAdapter();
        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(positon);
    }

    public static void actionStart(Context context,List<String> imgs,int position){
        Intent intent = new Intent(context,PicturePreviewActivity.class);
        // Only the cast is done here; the list itself must already be Serializable for the extra
        // to be stored.
        intent.putExtra(PREVIEW_IMG_URL, (Serializable) imgs);
        intent.putExtra(PREVIEW_POSITION, position);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_picture_preview;
    }

    @Override
    public boolean isNeedFullScreen() {
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    private class ScalePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imgs.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // instantiateItem always returns a PhotoView, so this removes each page the pager
            // discards.
            if (object instanceof PhotoView)
                container.removeView((PhotoView) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(PicturePreviewActivity.this);
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            photoView.setBackgroundColor(getResources().getColor(R.color.black));

            String url = imgs.get(position);

            if (!TextUtils.isEmpty(url)) {
                if (url.substring(0,4).equals("http")) {
                    Picasso.with(PicturePreviewActivity.this)
                            .load(url)
                            .placeholder(R.drawable.icon_default)
                            .error(R.drawable.icon_default)
                            .into(photoView);
                } else {
                    Picasso.with(PicturePreviewActivity.this)
                            .load(Uri.parse(url))
                            .placeholder(R.drawable.icon_default)
                            .error(R.drawable.icon_default)
                            .into(photoView);
                }

            }
            photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    finish();
                    // Called right after finish so that the zoom animations replace the default
                    // close transition.
                    overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
                }

                @Override
                public void onOutsidePhotoTap() {

                }
            });
            container.addView(photoView);
            return photoView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // A page's key object is the PhotoView itself, so identity is enough here.
            return view == object;
        }

    }




}
