/*
 * Shared by the library stand-ins in stubs/android (not a library of its own): copying a content
 * Uri's bytes into a file, and closing a stream without a checked exception.
 */
package standin;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class Streams {
    private Streams() {
    }

    /** Copies from's bytes into to; false when from can't be read or to can't be written. */
    public static boolean copy(ContentResolver resolver, Uri from, File to) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = resolver.openInputStream(from);
            if (in == null) {
                return false;
            }
            out = new FileOutputStream(to);
            byte[] buf = new byte[16 * 1024];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    public static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
                // nothing to do
            }
        }
    }
}
