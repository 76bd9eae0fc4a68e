/*
 * Stand-in for the pdfviewpager library's HTTP download (es.voghdev.pdfviewpager is not served by
 * any registry here). Downloads for real: HttpURLConnection on a background thread, following
 * redirects, writing to "<destination>.part" and renaming it when complete. Progress, success and
 * failure are posted to the main thread. An HTTP status of 400 or more is a failure.
 */
package es.voghdev.pdfviewpager.library.remote;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import standin.Streams;

public class DownloadFileUrlConnectionImpl implements DownloadFile {
    private static final int TIMEOUT_MS = 15000;
    private static final int MAX_REDIRECTS = 5;

    private final Handler mainHandler;
    private final Listener listener;

    public DownloadFileUrlConnectionImpl(Handler mainHandler, Listener listener) {
        this.mainHandler = mainHandler != null ? mainHandler : new Handler(Looper.getMainLooper());
        this.listener = listener;
    }

    @Override
    public void download(final String url, final String destinationPath) {
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    fetch(url, new File(destinationPath));
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onSuccess(url, destinationPath);
                            }
                        }
                    });
                } catch (final Exception e) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onFailure(e);
                            }
                        }
                    });
                }
            }
        }, "pdf-download");
        worker.setDaemon(true);
        worker.start();
    }

    private void fetch(String address, File destination) throws IOException {
        HttpURLConnection connection = null;
        URL url = new URL(address);
        for (int redirects = 0; ; redirects++) {
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setInstanceFollowRedirects(false);
            int code = connection.getResponseCode();
            if (code >= 300 && code < 400 && connection.getHeaderField("Location") != null) {
                if (redirects >= MAX_REDIRECTS) {
                    throw new IOException("Too many redirects: " + address);
                }
                url = new URL(url, connection.getHeaderField("Location"));
                connection.disconnect();
                continue;
            }
            if (code >= 400) {
                connection.disconnect();
                throw new IOException("HTTP " + code + " for " + address);
            }
            break;
        }
        File parent = destination.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs() && !parent.exists()) {
            throw new IOException("Cannot create " + parent);
        }
        File part = new File(destination.getPath() + ".part");
        final int total = connection.getContentLength();
        InputStream in = null;
        OutputStream out = null;
        try {
            in = connection.getInputStream();
            out = new FileOutputStream(part);
            byte[] buffer = new byte[16 * 1024];
            int read;
            int done = 0;
            long lastReport = 0;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                long now = System.currentTimeMillis();
                if (now - lastReport >= 100 || (total > 0 && done >= total)) {
                    lastReport = now;
                    final int progress = done;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onProgressUpdate(progress, total);
                            }
                        }
                    });
                }
            }
            out.flush();
        } finally {
            Streams.closeQuietly(in);
            Streams.closeQuietly(out);
            connection.disconnect();
        }
        if (destination.exists() && !destination.delete()) {
            throw new IOException("Cannot replace " + destination);
        }
        if (!part.renameTo(destination)) {
            throw new IOException("Cannot move " + part + " to " + destination);
        }
    }

    private void post(Runnable r) {
        mainHandler.post(r);
    }
}
