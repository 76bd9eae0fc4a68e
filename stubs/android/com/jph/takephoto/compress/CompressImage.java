/*
 * Stand-in for the TakePhoto library's compressor (com.jph.takephoto is not served by any
 * registry here). Compresses for real, on the calling thread: a photo already within the
 * CompressConfig limits (file size and longer side) keeps its own file as compressPath; otherwise
 * it is decoded with a power-of-two sample size, scaled so its longer side fits maxPixel, and
 * written as JPEG into <cache>/takephoto_cache/, lowering the quality from 90 in steps of 10 (down
 * to 10) until it fits maxSize. A file that cannot be decoded as an image keeps its own path as
 * compressPath.
 */
package com.jph.takephoto.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.jph.takephoto.model.TImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import standin.Streams;

public class CompressImage {
    private final Context context;
    private final CompressConfig config;

    public CompressImage(Context context, CompressConfig config) {
        this.context = context;
        this.config = config == null ? CompressConfig.ofDefaultConfig() : config;
    }

    /** Fills image's compressPath. */
    public void compress(TImage image) {
        String path = image.getOriginalPath();
        File source = path == null ? null : new File(path);
        if (source == null || !source.isFile()) {
            image.setCompressPath(path);
            return;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int width = bounds.outWidth;
        int height = bounds.outHeight;
        if (width <= 0 || height <= 0) {
            image.setCompressPath(path);
            return;
        }
        int longer = Math.max(width, height);
        if (source.length() <= config.getMaxSize() && longer <= config.getMaxPixel()) {
            image.setCompressPath(path);
            return;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        int sample = 1;
        while (longer / (sample * 2) >= config.getMaxPixel()) {
            sample *= 2;
        }
        opts.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
        if (bitmap == null) {
            image.setCompressPath(path);
            return;
        }
        Matrix matrix = new Matrix();
        int bl = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (bl > config.getMaxPixel()) {
            float scale = config.getMaxPixel() / (float) bl;
            matrix.postScale(scale, scale);
        }
        if (!matrix.isIdentity()) {
            Bitmap transformed = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                    bitmap.getHeight(), matrix, true);
            if (transformed != bitmap) {
                bitmap.recycle();
                bitmap = transformed;
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > config.getMaxSize() && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        bitmap.recycle();
        File dir = new File(context.getCacheDir(), "takephoto_cache");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            image.setCompressPath(path);
            return;
        }
        String name = source.getName();
        int dot = name.lastIndexOf('.');
        if (dot > 0) {
            name = name.substring(0, dot);
        }
        File target = new File(dir, name + "_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(target);
            out.writeTo(fos);
            image.setCompressPath(target.getAbsolutePath());
        } catch (IOException e) {
            image.setCompressPath(path);
        } finally {
            Streams.closeQuietly(fos);
        }
    }
}
