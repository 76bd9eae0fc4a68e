/*
 * Stand-in for a gallery library's single-pick result event (com.alvivik.rxgalleryfinal, a
 * gallery library, not this app; not served by any registry here). Carries the one picked file.
 */
package com.alvivik.rxgalleryfinal.rxbus.event;

import com.alvivik.rxgalleryfinal.bean.ImageCropBean;

public class ImageRadioResultEvent {
    private final ImageCropBean result;

    public ImageRadioResultEvent(ImageCropBean result) {
        this.result = result;
    }

    public ImageCropBean getResult() {
        return result;
    }
}
