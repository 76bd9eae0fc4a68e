/*
 * Stand-in for the TakePhoto library's CompressConfig (com.jph.takephoto is not served by any
 * registry here). The limits a compressed photo must meet: maxSize bytes (default 200 KB) and
 * maxPixel for its longer side (default 1200). ofDefaultConfig() or
 * new CompressConfig.Builder().setMaxSize(..).setMaxPixel(..).create().
 */
package com.jph.takephoto.compress;

import java.io.Serializable;

public class CompressConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    private int maxSize = 200 * 1024;
    private int maxPixel = 1200;

    private CompressConfig() {
    }

    public static CompressConfig ofDefaultConfig() {
        return new CompressConfig();
    }

    public int getMaxSize() {
        return maxSize;
    }

    public int getMaxPixel() {
        return maxPixel;
    }

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        public Builder setMaxSize(int maxSize) {
            config.maxSize = Math.max(1024, maxSize);
            return this;
        }

        public Builder setMaxPixel(int maxPixel) {
            config.maxPixel = Math.max(16, maxPixel);
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
