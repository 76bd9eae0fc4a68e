/*
 * Stand-in for the youth Banner library's ImageLoaderInterface (com.youth.banner is not served by
 * any registry here). Banner asks it for one view per page (createImageView) and then to show the
 * page's image in it (displayImage); the path is whatever the app put in setImages (FunctionFragment
 * passes Integer drawable ids).
 */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface ImageLoaderInterface<T extends View> extends Serializable {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
