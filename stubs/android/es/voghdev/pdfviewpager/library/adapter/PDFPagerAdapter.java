/*
 * Stand-in for the pdfviewpager library's PDFPagerAdapter (es.voghdev.pdfviewpager is not served
 * by any registry here). The page renderer is a plain stand-in: it opens the PDF (a bare file name
 * is looked up in the app's cache directory, where RemotePDFViewPager saves downloads; an absolute
 * path is used as is), counts its pages by their "/Type /Page" objects, and shows one white page
 * per PDF page labelled "第 n / N 页". close() marks it closed.
 */
package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.Streams;

public class PDFPagerAdapter extends PagerAdapter {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");

    private final Context context;
    private final File file;
    private int pageCount;
    private boolean closed = false;

    public PDFPagerAdapter(Context context, String pdfPath) {
        this.context = context;
        File f = new File(pdfPath);
        this.file = f.isAbsolute() ? f : new File(context.getCacheDir(), pdfPath);
        this.pageCount = countPages(file);
    }

    /** The PDF this adapter shows. */
    public File getFile() {
        return file;
    }

    private static int countPages(File file) {
        if (!file.isFile()) {
            return 0;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] data = new byte[(int) Math.min(file.length(), 64L * 1024 * 1024)];
            int off = 0;
            int n;
            while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
                off += n;
            }
            // ISO-8859-1 keeps one char per byte, so the PDF's ASCII keywords survive.
            Matcher m = PAGE.matcher(new String(data, 0, off, "ISO-8859-1"));
            int pages = 0;
            while (m.find()) {
                pages++;
            }
            // A file whose pages sit in compressed object streams shows as one page.
            return Math.max(pages, 1);
        } catch (IOException e) {
            return 0;
        } finally {
            Streams.closeQuietly(in);
        }
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView page = new TextView(context);
        page.setBackgroundColor(Color.WHITE);
        page.setTextColor(Color.DKGRAY);
        page.setGravity(Gravity.CENTER);
        page.setText("第 " + (position + 1) + " / " + pageCount + " 页");
        container.addView(page, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /** Releases the document (the stand-in keeps no file open; it only records the call). */
    public void close() {
        closed = true;
    }

}
