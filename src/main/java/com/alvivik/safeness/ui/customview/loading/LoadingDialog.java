/*
 * Wraps a ProgressDialog made once in the constructor. show and dismiss check isShowing first, so
 * repeated calls of either do nothing extra.
 */
package com.alvivik.safeness.ui.customview.loading;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 加载中提示框：显示一段文字，点击外部不消失。
 */
public class LoadingDialog {

    private ProgressDialog dialog;

    public LoadingDialog(Context context, String message) {
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCanceledOnTouchOutside(false);
    }

    public void showDialog() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
