/*
 * Stand-in for the pdfviewpager library's RemotePDFViewPager (es.voghdev.pdfviewpager is not
 * served by any registry here), written from PdfActivity's calls. A support ViewPager that, as
 * soon as it is constructed, downloads the URL for real (DownloadFileUrlConnectionImpl: background
 * thread, HttpURLConnection) into the app's cache directory under
 * FileUtil.extractFileNameFromURL(url), and tells the listener onProgressUpdate/onSuccess/onFailure
 * on the main thread. The app then sets a PDFPagerAdapter built from that file name.
 */
package es.voghdev.pdfviewpager.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.remote.DownloadFileUrlConnectionImpl;
import es.voghdev.pdfviewpager.library.util.FileUtil;

import java.io.File;

public class RemotePDFViewPager extends ViewPager {
    private final DownloadFile.Listener listener;

    public RemotePDFViewPager(Context context, String pdfUrl, DownloadFile.Listener listener) {
        super(context);
        this.listener = listener;
        String destination = new File(context.getCacheDir(),
                FileUtil.extractFileNameFromURL(pdfUrl)).getAbsolutePath();
        new DownloadFileUrlConnectionImpl(new Handler(Looper.getMainLooper()), listener)
                .download(pdfUrl, destination);
    }
}
