/*
 * File helpers for the app's cache folders, for writing text files and for building multipart
 * upload parts. getDir builds on getCacheDir, so its folders sit under whichever cache root is
 * available.
 */
package com.alvivik.safeness.util;

import android.content.Context;

import com.alvivik.safeness.SafenessApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 文件工具
 */
public class FileUtil {

    /**
     * 应用缓存目录（有外部存储时用外部的）
     */
    public static File getCacheDir() {
        Context context = SafenessApplication.getContext();
        File dir = context.getExternalCacheDir();
        // getExternalCacheDir gives null when external storage cannot be used, so the internal
        // cache is the fallback.
        return dir != null ? dir : context.getCacheDir();
    }

    /**
     * 缓存目录下的子目录，不存在时创建
     */
    public static String getDir(String name) {
        File dir = new File(getCacheDir(), name);
        // mkdirs also returns false when the folder already exists, so its result is ignored and
        // the path is returned either way.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static void writeFile(String filename, String content, String path, boolean append) {
        File dir = new File(path);
        dir.mkdirs();
        try (OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(new File(dir, filename), append), "UTF-8")) {
            writer.write(content);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 每个存在的文件一个 "file" 部分
     */
    public static List<MultipartBody.Part> setMultipartBody(List<String> paths) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (String path : paths) {
            File file = new File(path);
            // Paths that are not existing regular files are skipped, so the list can be shorter
            // than the input; unknown extensions fall back to octet-stream.
            if (file.isFile()) {
                String type = URLConnection.guessContentTypeFromName(file.getName());
                RequestBody body = RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file);
                parts.add(MultipartBody.Part.createFormData("file", file.getName(), body));
            }
        }
        return parts;
    }
}
