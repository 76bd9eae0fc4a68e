/*
 * Shows a QR code image in iv_qr_code with the toolbar hidden. init encodes a fixed string with
 * CodeCreator into a 400 by 400 bitmap and places it in the view.
 */
package com.alvivik.safeness.ui.home.me.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.zxing.WriterException;
import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseActivity;
import com.yzq.zxinglibrary.encode.CodeCreator;

//个人二维码
public class QRcodeActivity extends BaseActivity {

    private TitleBuilder titleBuilder;

    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;

    @Override
    public int getLayoutID() {
        return R.layout.activity_qr_code;
    }

    @Override
    public void init() {
        String code = "123";
        if (code.equals("")) {
            Toast.makeText(this, "输入不能为空", Toast.LENGTH_LONG).show();
        } else {
            Bitmap bitmap = null;
            try {
                // On WriterException the stack trace is printed and bitmap stays null.
                bitmap = CodeCreator.createQRCode(code, 400, 400, null);
            } catch (WriterException e) {
                e.printStackTrace();
            }
            // The image is set only when encoding worked; after a failure the view keeps what the
            // layout gave it.
            if (bitmap != null) {
                ivQrCode.setImageBitmap(bitmap);
            }
        }
    }

    @Override
    protected void initToolbar() {
        titleBuilder = new TitleBuilder(mContext);
        titleBuilder.setIsGoneToolbar().build();

    }
}
