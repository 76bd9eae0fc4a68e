/*
 * Stand-in for the yzq zxing library's CaptureActivity (com.yzq.zxinglibrary is not served by any
 * registry here). A plain stand-in for the camera scanner: there is no camera preview. It reads
 * the "zxingConfig" extra (ZxingConfig), shows a short screen, and answers through the activity
 * result like the scanner: RESULT_OK with the text in the "codedContent" extra once a code is
 * handed to it, RESULT_CANCELED on back or "取消". A code can be handed over by
 *  - the "scan_content" extra (a test or a caller that already knows the text), or
 *  - handleDecode(String), or decodeBitmap(Bitmap), which decodes a QR/bar code picture for real
 *    with com.google.zxing:core.
 * Needs a manifest <activity> entry.
 */
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.yzq.zxinglibrary.bean.ZxingConfig;

public class CaptureActivity extends Activity {
    private static final String EXTRA_CONFIG = "zxingConfig";
    private static final String EXTRA_RESULT = "codedContent";
    /** Stand-in only: a text to answer with at once, as if it had been scanned. */
    private static final String EXTRA_SCAN_CONTENT = "scan_content";

    private ZxingConfig config = new ZxingConfig();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object extra = getIntent().getSerializableExtra(EXTRA_CONFIG);
        if (extra instanceof ZxingConfig) {
            config = (ZxingConfig) extra;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.BLACK);
        TextView hint = new TextView(this);
        hint.setTextColor(Color.WHITE);
        hint.setGravity(Gravity.CENTER);
        hint.setText("将二维码放入框内，即可自动扫描");
        root.addView(hint);
        Button cancel = new Button(this);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        root.addView(cancel);
        setContentView(root);

        String content = getIntent().getStringExtra(EXTRA_SCAN_CONTENT);
        if (content != null) {
            handleDecode(content);
        }
    }

    public ZxingConfig getConfig() {
        return config;
    }

    /** Answers the caller with the scanned text and closes. */
    public void handleDecode(String content) {
        if (config.isShake()) {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            try {
                if (vibrator != null && vibrator.hasVibrator()) {
                    vibrator.vibrate(200L);
                }
            } catch (SecurityException noVibratePermission) {
                // Without android.permission.VIBRATE the result is still given.
            }
        }
        Intent data = new Intent();
        data.putExtra(EXTRA_RESULT, content);
        setResult(RESULT_OK, data);
        finish();
    }

    /** Decodes a picture of a code; answers with its text, or toasts and stays when none is found. */
    public boolean decodeBitmap(Bitmap bitmap) {
        String text = decode(bitmap);
        if (text == null) {
            Toast.makeText(this, "未发现二维码", Toast.LENGTH_SHORT).show();
            return false;
        }
        handleDecode(text);
        return true;
    }

    /** The text of the QR/bar code in the picture, or null. */
    public static String decode(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        LuminanceSource source = new RGBLuminanceSource(w, h, pixels);
        try {
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (NotFoundException e) {
            return null;
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }
}
