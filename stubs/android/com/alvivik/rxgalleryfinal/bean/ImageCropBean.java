/*
 * Stand-in for a gallery library's picked-media bean (com.alvivik.rxgalleryfinal, a gallery
 * library, not this app; not served by any registry here). The picked file: its readable path
 * (getOriginalPath), its size in bytes (getLength) and MIME type.
 */
package com.alvivik.rxgalleryfinal.bean;

import java.io.Serializable;

public class ImageCropBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String originalPath;
    private long length;
    private String mimeType;

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }
}
