/*
 * Shows a bottom-anchored choice dialog for adding a picture or a video and forwards the pick to a
 * listener. When no dialog is showing, each show method builds a new one from its own layout. It
 * wires the two choice buttons and the cancel button, then sizes the dialog to the screen width
 * and pins it to the bottom. Every button closes the dialog through dismissDialog after any
 * listener call. The picture and video versions differ only in layout and listener type.
 */
package com.alvivik.safeness.ui.home.add.activity.dailymanager.multimedia;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvivik.safeness.R;
import com.alvivik.safeness.util.DensityUtil;

/**
 * Holds one bottom dialog per helper. Each show builds it afresh with that call's layout and
 * listener; a call while it is showing only closes it.
 */
public class BottomSelectDialogHelper {

    private Context mContext;
    /**
     * Shared by both show methods; it is replaced whenever a show call finds it absent or hidden.
     */
    private Dialog bottomDialog = null;

    public BottomSelectDialogHelper(Context context){
        this.mContext = context;
    }

    public void showAddPictureDialog(final OnDialogItemClickListener onDialogItemClickListener){
        // Built again whenever it is not showing, so the picture layout and this listener are
        // used even after the video dialog or another listener.
        if (null == bottomDialog || !bottomDialog.isShowing()) {
            bottomDialog = new Dialog(mContext, R.style.BottomDialog);

            // Built from dialog_add_pic; its gallery and take-photo buttons map to onSelectPicture
            // and onTakePhoto.
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_add_pic, null);
            TextView mTvGallery = contentView.findViewById(R.id.tv_gallery);
            TextView mTvTakePhoto = contentView.findViewById(R.id.tv_take_photo);
            TextView mTvCancel = contentView.findViewById(R.id.tv_cancel);

            mTvGallery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null listener is allowed; the choice buttons then only close the dialog.
                    if (onDialogItemClickListener!=null){
                        onDialogItemClickListener.onSelectPicture();
                    }
                    // Closing comes after the callback, so the listener runs while the dialog is
                    // still on screen.
                    dismissDialog();
                }
            });

            mTvTakePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onDialogItemClickListener!=null){
                        onDialogItemClickListener.onTakePhoto();
                    }
                    dismissDialog();
                }
            });

            mTvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissDialog();
                }
            });

            bottomDialog.setContentView(contentView);
            bottomDialog.setCanceledOnTouchOutside(true);
            // The cast needs setContentView to have run first, since only then does the view have
            // layout params from its parent.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
            // Width is the screen width less 16 dp; for example, if dp2px turns 16 dp into 48 px,
            // a 1080 px screen gives 1032 px.
            layoutParams.width = mContext.getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(mContext,16);
            layoutParams.bottomMargin = DensityUtil.dp2px(mContext,8);
            contentView.setLayoutParams(layoutParams);
            bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
            bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        }

        // A dialog that was just built is never showing, so it is shown; this branch closes a
        // dialog only when a call arrives while it is up.
        if (bottomDialog.isShowing()) {
            bottomDialog.dismiss();
        } else {
            bottomDialog.show();
        }
    }


    /**
     * Follows the same flow as showAddPictureDialog but uses dialog_add_video, and the take-photo
     * button id here triggers onRecord.
     */
    public void showAddVideoDialog(final OnDialogAddVideoClickListener onDialogAddVideoClickListener){
        if (null == bottomDialog || !bottomDialog.isShowing()) {
            bottomDialog = new Dialog(mContext, R.style.BottomDialog);

            View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_add_video, null);
            TextView mTvGallery = contentView.findViewById(R.id.tv_gallery);
            TextView mTvTakePhoto = contentView.findViewById(R.id.tv_take_photo);
            TextView mTvCancel = contentView.findViewById(R.id.tv_cancel);

            mTvGallery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onDialogAddVideoClickListener!=null){
                        onDialogAddVideoClickListener.onSelectVideo();
                    }
                    dismissDialog();
                }
            });

            mTvTakePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onDialogAddVideoClickListener!=null){
                        onDialogAddVideoClickListener.onRecord();
                    }
                    dismissDialog();
                }
            });

            mTvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissDialog();
                }
            });

            bottomDialog.setContentView(contentView);
            bottomDialog.setCanceledOnTouchOutside(true);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
            layoutParams.width = mContext.getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(mContext,16);
            layoutParams.bottomMargin = DensityUtil.dp2px(mContext,8);
            contentView.setLayoutParams(layoutParams);
            bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
            bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        }

        if (bottomDialog.isShowing()) {
            bottomDialog.dismiss();
        } else {
            bottomDialog.show();
        }
    }

    /**
     * Checks for a showing dialog, so repeated button taps do nothing once it is gone.
     */
    private void dismissDialog() {
        if (null != bottomDialog && bottomDialog.isShowing()) {
            bottomDialog.dismiss();
        }
    }

    /**
     * Receives the choice made in the picture dialog.
     */
    public interface OnDialogItemClickListener{
        void onSelectPicture();
        void onTakePhoto();
    }

    /**
     * Receives the choice made in the video dialog.
     */
    public interface OnDialogAddVideoClickListener {
        void onSelectVideo();
        void onRecord();
    }
}
