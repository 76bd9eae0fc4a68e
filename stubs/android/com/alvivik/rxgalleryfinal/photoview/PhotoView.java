/*
 * Stand-in for a gallery library's PhotoView (com.alvivik.rxgalleryfinal, a gallery library, not
 * this app; not served by any registry here). An ImageView (a Picasso target in
 * PicturePreviewActivity) with a PhotoViewAttacher for photo taps.
 */
package com.alvivik.rxgalleryfinal.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private final PhotoViewAttacher attacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        attacher = new PhotoViewAttacher(this);
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        attacher.setOnPhotoTapListener(listener);
    }
}
