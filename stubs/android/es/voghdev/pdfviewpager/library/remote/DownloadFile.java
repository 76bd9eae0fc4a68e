/*
 * Stand-in for the pdfviewpager library's DownloadFile (es.voghdev.pdfviewpager is not served by
 * any registry here). A file download and the listener it reports to; PdfActivity implements the
 * Listener. Callbacks come on the main thread.
 */
package es.voghdev.pdfviewpager.library.remote;

public interface DownloadFile {
    /** Downloads url into the file destinationPath; the result goes to the listener. */
    void download(String url, String destinationPath);

    interface Listener {
        void onSuccess(String url, String destinationPath);

        void onFailure(Exception e);

        /** Bytes received so far and the total (-1 when the server gives no length). */
        void onProgressUpdate(int progress, int total);
    }
}
