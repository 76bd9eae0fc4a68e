/*
 * Stand-in for the TakePhoto library's TResult (com.jph.takephoto is not served by any registry
 * here). The photos of one take or pick: getImages() all of them in order, getImage() the first.
 */
package com.jph.takephoto.model;

import java.io.Serializable;
import java.util.ArrayList;

public class TResult implements Serializable {
    private static final long serialVersionUID = 1L;

    private ArrayList<TImage> images;
    private TImage image;

    public static TResult of(TImage image) {
        ArrayList<TImage> list = new ArrayList<>(1);
        if (image != null) {
            list.add(image);
        }
        return new TResult(list);
    }

    public static TResult of(ArrayList<TImage> images) {
        return new TResult(images);
    }

    private TResult(ArrayList<TImage> images) {
        setImages(images);
    }

    public ArrayList<TImage> getImages() {
        return images;
    }

    public void setImages(ArrayList<TImage> images) {
        this.images = images == null ? new ArrayList<TImage>() : images;
        this.image = this.images.isEmpty() ? null : this.images.get(0);
    }

    public TImage getImage() {
        return image;
    }
}
