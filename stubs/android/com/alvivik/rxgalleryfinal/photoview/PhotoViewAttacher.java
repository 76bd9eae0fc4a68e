/*
 * Stand-in for a gallery library's PhotoViewAttacher (com.alvivik.rxgalleryfinal, a gallery
 * library, not this app; not served by any registry here). Gives an ImageView taps and zoom:
 *  - a confirmed single tap inside the shown picture calls OnPhotoTapListener.onPhotoTap(view,
 *    x, y) with x, y the tap's fraction (0..1) of the picture's width and height; a tap beside it
 *    (or on a view with no picture) calls onOutsidePhotoTap();
 *  - a double tap toggles 1x / 2x around the tap, a pinch zooms between 1x and 3x, and a drag
 *    pans the zoomed view (the parent, e.g. a ViewPager, is kept from stealing the drag while
 *    zoomed). Zoom and pan use the view's scale and translation.
 */
package com.alvivik.rxgalleryfinal.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

public class PhotoViewAttacher implements View.OnTouchListener {

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);

        void onOutsidePhotoTap();
    }

    private static final float MIN_SCALE = 1f;
    private static final float MID_SCALE = 2f;
    private static final float MAX_SCALE = 3f;

    private final ImageView imageView;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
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
                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        tapAt(e.getX(), e.getY());
                        return true;
                    }

                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        float target = getScale() < MID_SCALE - 0.01f ? MID_SCALE : MIN_SCALE;
                        zoomTo(target, e.getX(), e.getY());
                        return true;
                    }

                    @Override
                    public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                        if (getScale() <= MIN_SCALE) {
                            return false;
                        }
                        pan(-dx * getScale(), -dy * getScale());
                        return true;
                    }
                });
        scaleDetector = new ScaleGestureDetector(imageView.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        zoomTo(getScale() * detector.getScaleFactor(), detector.getFocusX(),
                                detector.getFocusY());
                        return true;
                    }
                });
        imageView.setOnTouchListener(this);
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    public OnPhotoTapListener getOnPhotoTapListener() {
        return photoTapListener;
    }

    public float getScale() {
        return imageView.getScaleX();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean handled = scaleDetector.onTouchEvent(event);
        handled |= gestureDetector.onTouchEvent(event);
        ViewParent parent = v.getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE
                    && event.getActionMasked() != MotionEvent.ACTION_UP
                    && event.getActionMasked() != MotionEvent.ACTION_CANCEL);
        }
        return handled;
    }

    /** Reports a tap at view-local (x, y): inside the picture or outside it. */
    void tapAt(float x, float y) {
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
    public RectF getDisplayRect() {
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

    private void zoomTo(float scale, float focusX, float focusY) {
        scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
        imageView.setPivotX(focusX);
        imageView.setPivotY(focusY);
        imageView.setScaleX(scale);
        imageView.setScaleY(scale);
        if (scale <= MIN_SCALE) {
            imageView.setTranslationX(0);
            imageView.setTranslationY(0);
        } else {
            pan(0, 0);
        }
    }

    private void pan(float dx, float dy) {
        float scale = getScale();
        float maxX = imageView.getWidth() * (scale - 1) / 2f;
        float maxY = imageView.getHeight() * (scale - 1) / 2f;
        imageView.setTranslationX(clamp(imageView.getTranslationX() + dx, -maxX, maxX));
        imageView.setTranslationY(clamp(imageView.getTranslationY() + dy, -maxY, maxY));
    }

    private static float clamp(float v, float min, float max) {
        return Math.max(min, Math.min(max, v));
    }
}
