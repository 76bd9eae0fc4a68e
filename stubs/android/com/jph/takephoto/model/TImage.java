/*
 * Stand-in for the TakePhoto library's TImage (com.jph.takephoto is not served by any registry
 * here). One photo of a result: the file the camera wrote or the picked image's file
 * (originalPath), the compressed copy (compressPath; equal to originalPath when the photo was
 * already within the limits, null when compression was not enabled), and where it came from.
 */
package com.jph.takephoto.model;

import java.io.Serializable;

public class TImage implements Serializable {
    private static final long serialVersionUID = 1L;

    public enum FromType {
        CAMERA, OTHER
    }

    private String originalPath;
    private String compressPath;
    private FromType fromType;

    public static TImage of(String path, FromType fromType) {
        return new TImage(path, fromType);
    }

    private TImage(String path, FromType fromType) {
        this.originalPath = path;
        this.fromType = fromType;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

}
