/*
 * Stand-in for the TakePhoto library's TakePhotoImpl (com.jph.takephoto is not served by any
 * registry here). Works for real through the ordinary activity-result path:
 *  - onPickFromCapture starts MediaStore.ACTION_IMAGE_CAPTURE with EXTRA_OUTPUT (a FileProvider
 *    content Uri when the app declares a provider that is a support FileProvider subclass and the
 *    file is under one of its paths, else a file Uri) for REQUEST_CAPTURE;
 *  - onPickFromGallery / onPickMultiple start ACTION_GET_CONTENT (image/*, openable,
 *    EXTRA_ALLOW_MULTIPLE when limit > 1) for REQUEST_PICK;
 *  - onActivityResult turns the answer into a TResult: RESULT_OK gives TImage(s) (CAMERA with the
 *    written file, or the camera's "data" thumbnail saved to that file when the file is empty;
 *    OTHER for picks: a file:// path, the MediaStore DATA path of a content:// Uri, or a copy of
 *    its bytes in <cache>/takephoto), compressed with CompressImage when compression is enabled,
 *    then takeSuccess; nothing usable gives takeFail; any other result code gives takeCancel.
 * Started from an Activity or a support Fragment (whose onActivityResult must forward here).
 * No crop, no own gallery, no permission handling (the host asks for CAMERA/storage first).
 */
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.compress.CompressImage;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import standin.Streams;

public class TakePhotoImpl implements TakePhoto {
    private static final String STATE_CAPTURE_PATH = "takephoto:capturePath";
    private static final String STATE_CAPTURE_URI = "takephoto:captureUri";
    private static final String STATE_LIMIT = "takephoto:limit";
    private static final String STATE_COMPRESS = "takephoto:compress";

    private final Activity activity;
    private final Fragment fragment;
    private final TakeResultListener listener;
    private CompressConfig compressConfig;
    /** The file the camera is writing, or the file a content:// capture is copied into. */
    private String capturePath;
    /** The content:// Uri given to onPickFromCapture, if any. */
    private Uri captureContentUri;
    private int limit = 1;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.fragment = null;
        this.listener = listener;
    }

    public TakePhotoImpl(Fragment fragment, TakeResultListener listener) {
        this.activity = fragment.getActivity();
        this.fragment = fragment;
        this.listener = listener;
    }

    private Context context() {
        if (fragment != null && fragment.getActivity() != null) {
            return fragment.getActivity();
        }
        return activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        capturePath = savedInstanceState.getString(STATE_CAPTURE_PATH);
        captureContentUri = savedInstanceState.getParcelable(STATE_CAPTURE_URI);
        limit = savedInstanceState.getInt(STATE_LIMIT, 1);
        Object c = savedInstanceState.getSerializable(STATE_COMPRESS);
        if (c instanceof CompressConfig) {
            compressConfig = (CompressConfig) c;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(STATE_CAPTURE_PATH, capturePath);
        outState.putParcelable(STATE_CAPTURE_URI, captureContentUri);
        outState.putInt(STATE_LIMIT, limit);
        outState.putSerializable(STATE_COMPRESS, compressConfig);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        compressConfig = config;
    }

    // ------------------------------------------------------------------ starting

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        Context ctx = context();
        File file;
        captureContentUri = null;
        if (outPutUri != null && ContentResolver.SCHEME_CONTENT.equals(outPutUri.getScheme())) {
            captureContentUri = outPutUri;
            file = newCacheFile(ctx, "IMG_" + System.currentTimeMillis() + ".jpg");
        } else if (outPutUri != null && outPutUri.getPath() != null) {
            file = new File(outPutUri.getPath());
        } else {
            File base = ctx.getExternalCacheDir() != null ? ctx.getExternalCacheDir() : ctx.getCacheDir();
            file = new File(new File(base, "takephoto"), "IMG_" + System.currentTimeMillis() + ".jpg");
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory()) {
            parent.mkdirs();
        }
        capturePath = file.getAbsolutePath();
        Uri target = captureContentUri != null ? captureContentUri : uriForCamera(ctx, file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, target);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setClipData(ClipData.newRawUri("output", target));
        start(intent, REQUEST_CAPTURE, "无法打开相机");
    }

    @Override
    public void onPickFromGallery() {
        onPickMultiple(1);
    }

    @Override
    public void onPickMultiple(int limit) {
        this.limit = Math.max(1, limit);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (this.limit > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        start(intent, REQUEST_PICK, "无法打开相册");
    }

    private void start(Intent intent, int requestCode, String failMessage) {
        try {
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivityForResult(intent, requestCode);
            }
        } catch (RuntimeException e) {
            // ActivityNotFoundException, SecurityException (CAMERA not granted), or
            // FileUriExposedException when no FileProvider covers the capture file.
            fail(TResult.of(new ArrayList<TImage>()), failMessage);
        }
    }

    /** A content Uri from the app's support FileProvider when one covers file, else a file Uri. */
    private static Uri uriForCamera(Context ctx, File file) {
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                PackageInfo info = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(),
                        PackageManager.GET_PROVIDERS);
                if (info.providers != null) {
                    for (ProviderInfo provider : info.providers) {
                        if (!isFileProvider(provider.name) || provider.authority == null) {
                            continue;
                        }
                        String authority = provider.authority.split(";")[0];
                        try {
                            return FileProvider.getUriForFile(ctx, authority, file);
                        } catch (IllegalArgumentException notCovered) {
                            // try the next provider
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException | RuntimeException ignored) {
                // fall back to a file Uri
            }
        }
        return Uri.fromFile(file);
    }

    private static boolean isFileProvider(String className) {
        try {
            return FileProvider.class.isAssignableFrom(Class.forName(className));
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }

    // ------------------------------------------------------------------ results

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_PICK) {
            return false;
        }
        if (resultCode != Activity.RESULT_OK) {
            if (listener != null) {
                listener.takeCancel();
            }
            return true;
        }
        if (requestCode == REQUEST_CAPTURE) {
            onCaptureResult(data);
        } else {
            onPickResult(data);
        }
        return true;
    }

    private void onCaptureResult(Intent data) {
        Context ctx = context();
        if (capturePath == null) {
            fail(TResult.of(new ArrayList<TImage>()), "拍照失败");
            return;
        }
        File file = new File(capturePath);
        if (captureContentUri != null) {
            Streams.copy(ctx.getContentResolver(), captureContentUri, file);
        }
        if ((!file.isFile() || file.length() == 0) && data != null) {
            Object thumb = data.getExtras() == null ? null : data.getExtras().get("data");
            if (thumb instanceof Bitmap) {
                saveBitmap((Bitmap) thumb, file);
            }
        }
        TImage image = TImage.of(file.getAbsolutePath(), TImage.FromType.CAMERA);
        if (!file.isFile() || file.length() == 0) {
            fail(TResult.of(image), "拍照失败");
            return;
        }
        ArrayList<TImage> images = new ArrayList<>();
        images.add(image);
        deliver(images);
    }

    private void onPickResult(Intent data) {
        Context ctx = context();
        Set<Uri> uris = new LinkedHashSet<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    Uri u = clip.getItemAt(i).getUri();
                    if (u != null) {
                        uris.add(u);
                    }
                }
            }
            if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        ArrayList<TImage> images = new ArrayList<>();
        for (Uri uri : uris) {
            if (images.size() >= limit) {
                break;
            }
            String path = resolvePath(ctx, uri);
            if (path != null) {
                images.add(TImage.of(path, TImage.FromType.OTHER));
            }
        }
        if (images.isEmpty()) {
            fail(TResult.of(images), "选择图片失败");
            return;
        }
        deliver(images);
    }

    private void deliver(ArrayList<TImage> images) {
        if (compressConfig != null) {
            CompressImage compressor = new CompressImage(context(), compressConfig);
            for (TImage image : images) {
                compressor.compress(image);
            }
        }
        if (listener != null) {
            listener.takeSuccess(TResult.of(images));
        }
    }

    private void fail(TResult result, String msg) {
        if (listener != null) {
            listener.takeFail(result, msg);
        }
    }

    /** A readable file path for a picked Uri, copying its bytes into the cache when needed. */
    private static String resolvePath(Context ctx, Uri uri) {
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            String p = uri.getPath();
            return p != null && new File(p).isFile() ? p : null;
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            return null;
        }
        Cursor cursor = null;
        try {
            cursor = ctx.getContentResolver().query(uri,
                    new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int col = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                String p = col >= 0 ? cursor.getString(col) : null;
                if (p != null && new File(p).isFile() && new File(p).canRead()) {
                    return p;
                }
            }
        } catch (RuntimeException ignored) {
            // the provider has no DATA column; copy instead
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(
                ctx.getContentResolver().getType(uri));
        File copy = newCacheFile(ctx, "PICK_" + System.nanoTime() + "." + (ext == null ? "jpg" : ext));
        return Streams.copy(ctx.getContentResolver(), uri, copy) ? copy.getAbsolutePath() : null;
    }

    private static File newCacheFile(Context ctx, String name) {
        File dir = new File(ctx.getCacheDir(), "takephoto");
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        return new File(dir, name);
    }

    private static void saveBitmap(Bitmap bitmap, File to) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(to);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            // leaves the file empty; the caller reports the failure
        } finally {
            Streams.closeQuietly(out);
        }
    }
}
