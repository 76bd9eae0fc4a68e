/*
 * Stand-in for a gallery library's entry point (com.alvivik.rxgalleryfinal, a gallery library,
 * not this app; not served by any registry here), written from AddDailyManageActivity and
 * ReviewReplyActivity:
 *   RxGalleryFinalApi.getInstance(activity).setType(RxGalleryFinalApi.TYPE_VIDEO, 1, 1).setVDRadioResultEvent(sub).open();
 * open() picks through the system picker instead of an own gallery: it adds a headless support
 * Fragment to the (FragmentActivity) host, which starts ACTION_GET_CONTENT (video/* for type 702
 * TYPE_VIDEO, image/* otherwise; openable) for a result. The result comes back through the
 * host's onActivityResult -> FragmentActivity (so the host must call super.onActivityResult for
 * codes it does not handle), the fragment turns the picked Uri into a readable file (a file://
 * path, the MediaStore DATA path of a content:// Uri, or a copy of its bytes in
 * <cache>/rxgallery) and delivers new ImageRadioResultEvent(ImageCropBean{originalPath, length,
 * mimeType}) to the subscriber given to setVDRadioResultEvent, on the main thread. A cancelled or
 * unreadable pick delivers nothing. setType's 2nd argument (1 = single pick) and 3rd (max count)
 * are kept; the radio (single) event carries one file.
 */
package com.alvivik.rxgalleryfinal;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.webkit.MimeTypeMap;

import com.alvivik.rxgalleryfinal.bean.ImageCropBean;
import com.alvivik.rxgalleryfinal.rxbus.RxBusResultDisposable;
import com.alvivik.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

import java.io.File;

import standin.Streams;

public class RxGalleryFinalApi {
    public static final int TYPE_IMAGE = 701;
    public static final int TYPE_VIDEO = 702;

    private static final String FRAGMENT_TAG = "rxgalleryfinal.picker";

    private final Activity activity;
    private int type = TYPE_IMAGE;
    private int selectMode = 1;
    private int maxCount = 1;
    private RxBusResultDisposable<ImageRadioResultEvent> radioResultEvent;

    private RxGalleryFinalApi(Activity activity) {
        this.activity = activity;
    }

    public static RxGalleryFinalApi getInstance(Activity activity) {
        return new RxGalleryFinalApi(activity);
    }

    public RxGalleryFinalApi setType(int type, int selectMode, int maxCount) {
        this.type = type;
        this.selectMode = selectMode;
        this.maxCount = Math.max(1, maxCount);
        return this;
    }

    public RxGalleryFinalApi setVDRadioResultEvent(RxBusResultDisposable<ImageRadioResultEvent> event) {
        this.radioResultEvent = event;
        return this;
    }

    public int getType() {
        return type;
    }

    /** Starts the system picker; see the class comment. The host must be a FragmentActivity. */
    public RxGalleryFinalApi open() {
        if (!(activity instanceof FragmentActivity)) {
            throw new IllegalArgumentException("RxGalleryFinalApi needs a FragmentActivity host");
        }
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        Fragment old = fm.findFragmentByTag(FRAGMENT_TAG);
        if (old != null) {
            fm.beginTransaction().remove(old).commitNowAllowingStateLoss();
        }
        PickerFragment picker = new PickerFragment();
        picker.subscriber = radioResultEvent;
        picker.mimeType = type == TYPE_VIDEO ? "video/*" : "image/*";
        fm.beginTransaction().add(picker, FRAGMENT_TAG).commitNowAllowingStateLoss();
        picker.startPick();
        return this;
    }

    /** The headless fragment that owns one pick. */
    public static class PickerFragment extends Fragment {
        static final int REQUEST_PICK = 0x5B01;

        RxBusResultDisposable<ImageRadioResultEvent> subscriber;
        String mimeType = "image/*";

        public PickerFragment() {
            setRetainInstance(true);
        }

        void startPick() {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType(mimeType);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            try {
                startActivityForResult(intent, REQUEST_PICK);
            } catch (RuntimeException e) {
                removeSelf();
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_PICK) {
                return;
            }
            RxBusResultDisposable<ImageRadioResultEvent> target = subscriber;
            Context ctx = getActivity();
            removeSelf();
            if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null
                    || ctx == null || target == null) {
                return;
            }
            ImageCropBean bean = resolve(ctx, data.getData());
            if (bean != null) {
                target.deliver(new ImageRadioResultEvent(bean));
            }
        }

        private void removeSelf() {
            FragmentManager fm = getFragmentManager();
            if (fm != null) {
                fm.beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }

    static ImageCropBean resolve(Context ctx, Uri uri) {
        ContentResolver resolver = ctx.getContentResolver();
        String mime = null;
        String path = null;
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            path = uri.getPath();
            String ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            mime = ext == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            mime = resolver.getType(uri);
            Cursor cursor = null;
            try {
                cursor = resolver.query(uri, null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int col = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    String p = col >= 0 ? cursor.getString(col) : null;
                    if (p != null && new File(p).isFile() && new File(p).canRead()) {
                        path = p;
                    }
                }
            } catch (RuntimeException ignored) {
                // no usable columns; copy instead
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            if (path == null) {
                String ext = mime == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
                String name = displayName(resolver, uri);
                if (name == null) {
                    name = "PICK_" + System.nanoTime() + (ext == null ? "" : "." + ext);
                }
                File dir = new File(ctx.getCacheDir(), "rxgallery");
                if (!dir.isDirectory()) {
                    dir.mkdirs();
                }
                File copy = new File(dir, System.nanoTime() + "_" + name);
                if (Streams.copy(resolver, uri, copy)) {
                    path = copy.getAbsolutePath();
                }
            }
        }
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        ImageCropBean bean = new ImageCropBean();
        bean.setOriginalPath(path);
        bean.setLength(new File(path).length());
        bean.setMimeType(mime);
        return bean;
    }

    private static String displayName(ContentResolver resolver, Uri uri) {
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String name = cursor.getString(0);
                return name == null ? null : name.replace('/', '_');
            }
        } catch (RuntimeException ignored) {
            // no name
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
