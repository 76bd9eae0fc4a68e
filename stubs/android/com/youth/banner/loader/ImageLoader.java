/*
 * Stand-in for the youth Banner library's ImageLoader (com.youth.banner is not served by any
 * registry here). The usual base for an app's banner loader: pages are ImageViews filling the
 * banner, and subclasses implement only displayImage(Context, Object path, ImageView).
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {
    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
