/*
 * Stand-in for the TakePhoto library's TakePhotoOptions (com.jph.takephoto is not served by any
 * registry here). correctImage: turn photos upright by their EXIF orientation while compressing
 * (default true). Build with new TakePhotoOptions.Builder().setCorrectImage(..).create().
 */
package com.jph.takephoto.model;

import java.io.Serializable;

public class TakePhotoOptions implements Serializable {
    private static final long serialVersionUID = 1L;

    private boolean correctImage = true;

    private TakePhotoOptions() {
    }

    public boolean isCorrectImage() {
        return correctImage;
    }

    public static class Builder {
        private final TakePhotoOptions options = new TakePhotoOptions();

        public Builder setCorrectImage(boolean correctImage) {
            options.correctImage = correctImage;
            return this;
        }

        public TakePhotoOptions create() {
            return options;
        }
    }
}
