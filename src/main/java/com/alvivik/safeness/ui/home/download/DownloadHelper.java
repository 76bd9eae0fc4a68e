/*
 * Downloads a file over HTTP through one shared OkHttpClient, held by a lazily created singleton.
 * download builds the request and enqueues it. The response callback then streams the body to a
 * file named after the url's last path segment, reports whole-percent progress and finally reports
 * success or failure through OnDownloadListener.
 */
package com.alvivik.safeness.ui.home.download;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 文件下载：把 url 下载到外部存储下的 saveDir 目录（文件名取 url 最后一段），回调下载进度（0-100）、成功或失败。
 * 回调在下载线程上执行。
 */
public class DownloadHelper {

    private static DownloadHelper downloadHelper;
    private final OkHttpClient okHttpClient = new OkHttpClient();

    /**
     * synchronized ensures that concurrent first calls create only one instance.
     */
    public static synchronized DownloadHelper get() {
        if (downloadHelper == null) {
            downloadHelper = new DownloadHelper();
        }
        return downloadHelper;
    }

    private DownloadHelper() {
    }

    /**
     * @param url      下载地址
     * @param saveDir  外部存储下的保存目录，如 "/safeness"
     * @param listener 下载监听
     */
    public void download(final String url, final String saveDir, final OnDownloadListener listener) {
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (RuntimeException e) {
            listener.onDownloadFailed();
            return;
        }
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                File dir = new File(Environment.getExternalStorageDirectory() + saveDir);
                File file = new File(dir, getNameFromUrl(url));
                try (InputStream is = response.body().byteStream()) {
                    // The response status is checked before the directory is created, so an
                    // unsuccessful response creates nothing, and the directory is made only when
                    // it is missing. Throwing here sends both cases to the catch below, which
                    // reports failure.
                    if (!response.isSuccessful() || (!dir.isDirectory() && !dir.mkdirs())) {
                        throw new IOException("download failed: " + response.code());
                    }
                    // contentLength is -1 when the size is unknown.
                    long total = response.body().contentLength();
                    try (FileOutputStream fos = new FileOutputStream(file)) {
                        byte[] buf = new byte[2048];
                        long sum = 0;
                        int last = -1;
                        int len;
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            // Uses long arithmetic, so large files do not overflow; for example,
                            // 2048 of 10000 bytes gives 20. With an unknown size the value stays
                            // 0.
                            int progress = total > 0 ? (int) (sum * 100 / total) : 0;
                            // Reports one call per distinct percent value, not one per 2048-byte
                            // chunk.
                            if (progress != last) {
                                last = progress;
                                listener.onDownloading(progress);
                            }
                        }
                        fos.flush();
                    }
                    // Success is reported only after the output stream has been flushed and
                    // closed.
                    listener.onDownloadSuccess(file);
                } catch (IOException e) {
                    listener.onDownloadFailed();
                }
            }
        });
    }

    private static String getNameFromUrl(String url) {
        // Drops the query and fragment before taking the last segment; for example, dl/app.apk?v=2
        // gives app.apk.
        String path = url.split("[?#]")[0];
        return path.substring(path.lastIndexOf("/") + 1);
    }

    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(File file);

        /**
         * @param progress 下载进度
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed();
    }
}
