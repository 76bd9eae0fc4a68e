/*
 * Sets compression on the given TakePhoto and then starts exactly one pick, so the compression
 * choice applies to that pick.
 */
package com.alvivik.safeness.ui.home.utils.takephoto;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.compress.CompressConfig;

/**
 * 拍照或从相册选图：fromType 1 为相机，其他为相册；limit 为最多可选张数。
 * 压缩后的路径由 TImage.getCompressPath() 取得。不支持裁剪，crop 不起作用。
 */
public class CapturePhotoHelper {

    public void onClick(TakePhoto takePhoto, boolean compress, int fromType, int limit, boolean crop) {
        if (compress) {
            // Images are limited to 200 * 1024 = 204800 bytes and a pixel limit of 1200.
            CompressConfig config = new CompressConfig.Builder()
                    .setMaxSize(200 * 1024)
                    .setMaxPixel(1200)
                    .create();
            takePhoto.onEnableCompress(config, false);
        } else {
            takePhoto.onEnableCompress(null, false);
        }
        // The camera takes precedence: with fromType 1 the limit is ignored. Otherwise limit 3
        // opens multi-select for up to 3 images, and limit 0 or 1 opens a single gallery pick.
        if (fromType == 1) {
            takePhoto.onPickFromCapture(null);
        } else if (limit > 1) {
            takePhoto.onPickMultiple(limit);
        } else {
            takePhoto.onPickFromGallery();
        }
    }
}
