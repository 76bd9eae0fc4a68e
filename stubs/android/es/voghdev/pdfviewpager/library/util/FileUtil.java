/*
 * Stand-in for the pdfviewpager library's FileUtil (es.voghdev.pdfviewpager is not served by any
 * registry here). extractFileNameFromURL is what PdfActivity calls: the last path segment of a URL,
 * without query or fragment, which is also the name RemotePDFViewPager saves the download under.
 */
package es.voghdev.pdfviewpager.library.util;

public class FileUtil {
    private FileUtil() {
    }

    public static String extractFileNameFromURL(String url) {
        if (url == null) {
            return "";
        }
        String path = url;
        int cut = path.indexOf('#');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        cut = path.indexOf('?');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        while (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
