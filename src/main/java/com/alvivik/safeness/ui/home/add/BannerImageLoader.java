/*
 * Each banner item is cast to Integer and used as an image resource id, so any other item type
 * throws ClassCastException.
 */
package com.alvivik.safeness.ui.home.add;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

/**
 * 首页轮播图加载：图片为本地 drawable 资源 id
 */
public class BannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setImageResource((Integer) path);
    }
}
