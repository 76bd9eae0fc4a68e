/*
 * Stand-in for the TakePhoto library's TakePhoto interface (com.jph.takephoto is not served by any
 * registry here). What BaseTakePhotoActivity hands out from getTakePhoto() and CapturePhotoHelper
 * drives: enable compression, then take a photo with the camera or pick one or more from the
 * gallery; the host forwards onActivityResult (and onCreate/onSaveInstanceState) and the result
 * comes back through TakeResultListener. TakePhotoImpl is the implementation.
 */
package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TResult;

public interface TakePhoto {

    /** Request codes TakePhotoImpl starts its intents with (all below 0x10000). */
    int REQUEST_CAPTURE = 0x4A01;
    int REQUEST_PICK = 0x4A02;

    /**
     * Takes a photo with the camera (MediaStore.ACTION_IMAGE_CAPTURE, EXTRA_OUTPUT) into
     * outPutUri: a file:// Uri of the file to write (its folder is created), a content:// Uri the
     * camera may write (copied into the cache afterwards), or null for a new file in the app's
     * external (else internal) cache folder "takephoto".
     */
    void onPickFromCapture(Uri outPutUri);

    /** Picks one image through the system picker (ACTION_GET_CONTENT, image/*). */
    void onPickFromGallery();

    /** Picks up to limit images (EXTRA_ALLOW_MULTIPLE when limit > 1); extra ones are dropped. */
    void onPickMultiple(int limit);

    /** Compresses every result with config before takeSuccess; null turns compression off. */
    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    /** Restores a take in progress (call from the host's onCreate). */
    void onCreate(Bundle savedInstanceState);

    /** Saves a take in progress (call from the host's onSaveInstanceState). */
    void onSaveInstanceState(Bundle outState);

    /**
     * Handles REQUEST_CAPTURE / REQUEST_PICK results and calls the listener; returns false (and
     * does nothing) for any other request code.
     */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
