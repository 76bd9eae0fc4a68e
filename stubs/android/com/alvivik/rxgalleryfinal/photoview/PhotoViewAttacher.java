/*
 * Stand-in for a gallery library's PhotoViewAttacher (com.alvivik.rxgalleryfinal, a gallery
 * library, not this app; not served by any registry here). Gives an ImageView photo taps: a tap
 * inside the shown picture calls OnPhotoTapListener.onPhotoTap(view, x, y) with x, y the tap's
 * fraction (0..1) of the picture's width and height; a tap beside it (or on a view with no
 * picture) calls onOutsidePhotoTap().
 */
package com.alvivik.rxgalleryfinal.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class PhotoViewAttacher implements View.OnTouchListener {

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);

        void onOutsidePhotoTap();
    }

    private final ImageView imageView;
    private final GestureDetector gestureDetector;
    private OnPhotoTapListener photoTapListener;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        gestureDetector = new GestureDetector(imageView.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDown(MotionEvent e) {
                        return true;
                    }

                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        tapAt(e.getX(), e.getY());
                        return true;
                    }
                });
        imageView.setOnTouchListener(this);
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    /** Reports a tap at view-local (x, y): inside the picture or outside it. */
    private void tapAt(float x, float y) {
        if (photoTapListener == null) {
            return;
        }
        RectF rect = getDisplayRect();
        if (rect != null && rect.width() > 0 && rect.height() > 0 && rect.contains(x, y)) {
            photoTapListener.onPhotoTap(imageView, (x - rect.left) / rect.width(),
                    (y - rect.top) / rect.height());
        } else {
            photoTapListener.onOutsidePhotoTap();
        }
    }

    /** Where the picture is drawn, in view-local coordinates; null with no picture. */
    private RectF getDisplayRect() {
        Drawable d = imageView.getDrawable();
        if (d == null) {
            return null;
        }
        int w = d.getIntrinsicWidth();
        int h = d.getIntrinsicHeight();
        RectF rect;
        if (w <= 0 || h <= 0) {
            // A colour or shape without its own size fills the content area.
            rect = new RectF(0, 0, imageView.getWidth() - imageView.getPaddingLeft()
                    - imageView.getPaddingRight(), imageView.getHeight() - imageView.getPaddingTop()
                    - imageView.getPaddingBottom());
        } else {
            rect = new RectF(0, 0, w, h);
            Matrix m = imageView.getImageMatrix();
            if (m != null) {
                m.mapRect(rect);
            }
        }
        rect.offset(imageView.getPaddingLeft(), imageView.getPaddingTop());
        return rect;
    }
}
