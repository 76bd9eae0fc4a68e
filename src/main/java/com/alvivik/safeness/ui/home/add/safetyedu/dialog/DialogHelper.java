/*
 * Builds two kinds of dialog. showRedPacketDialog shows a custom red-packet view that touching
 * outside cannot close; tapping the open button spins it twice around the vertical axis, then
 * swaps the background and reveals the amount, and the close button dismisses it, which is when
 * the caller's listener runs. showDialog shows a standard two-button alert whose buttons close it
 * and then call the matching method of the caller's listener. Both listeners may be null.
 */
package com.alvivik.safeness.ui.home.add.safetyedu.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivik.safeness.R;
import com.alvivik.safeness.util.NumberUtil;

public class DialogHelper {

    /**
     * 显示红包dialog
     */
    public static void showRedPacketDialog(Context context, int score, OnDialogDismissListener listener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomDialogStyle);

        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_red_package, null, false);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);

        final ImageView imgRedPacketBg = view.findViewById(R.id.img_packet_bg);
        final ImageView imgOpen = view.findViewById(R.id.img_open_red_packet);
        final TextView tvReceiveAward = view.findViewById(R.id.tv_receive_award);
        final TextView tvCongratulation = view.findViewById(R.id.tv_congratulations);
        final TextView tvAmount = view.findViewById(R.id.tv_amount);
        final TextView tvSavedAmount = view.findViewById(R.id.tv_saved_amount);
        ImageView imgFinish = view.findViewById(R.id.img_finish);

        // The score is divided by 100 as a double before formatting, so a score of 250 becomes
        // 2.5; the text is set now but the amount view is made visible only when the opening
        // animation ends.
        tvAmount.setText(String.valueOf(NumberUtil.formatDecimal(score * 1.0 / 100)));

        imgOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Rotates from 0 to 359 degrees, and setRepeatCount(1) plays it twice, so with 800
                // ms per pass the reveal comes about 1600 ms after the tap.
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(imgOpen, "rotationY", 0f, 359f);
                objectAnimator.setRepeatCount(1);
                objectAnimator.setDuration(800);
                objectAnimator.setInterpolator(new LinearInterpolator());
                objectAnimator.start();
                // The listener is attached right after start; onAnimationEnd still fires because
                // it comes only after both passes finish.
                objectAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                        imgRedPacketBg.setImageResource(R.drawable.hb_bg1);
                        imgOpen.setVisibility(View.GONE);
                        tvReceiveAward.setVisibility(View.GONE);
                        tvCongratulation.setVisibility(View.VISIBLE);
                        tvAmount.setVisibility(View.VISIBLE);
                        tvSavedAmount.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }
        });

        imgFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The check avoids calling dismiss on a dialog that is already gone.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        // The caller's callback is tied to dismissal rather than to the close button, so it also
        // runs when the dialog is closed with the back key.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                if (listener != null) {

                    listener.onDismiss();
                }
            }
        });

        // The view is set after show because AlertDialog installs its own layout when first shown,
        // which would replace a view set earlier.
        dialog.show();
        dialog.setContentView(view);
    }

    public interface OnDialogDismissListener {

        void onDismiss();
    }

    /**
     * 显示dialog
     */
    public static void showDialog(Context context, String title, String content, final OnDialogClickListener listener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title)
                .setMessage(content)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Each button dismisses first and then calls the listener, so the listener
                        // runs with the dialog already closing.
                        if (dialog != null) {

                            dialog.dismiss();
                        }

                        if (listener != null) {

                            listener.onPositiveClick();
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if (dialog != null) {

                            dialog.dismiss();
                        }

                        if (listener != null) {

                            listener.onNegativeClick();
                        }
                    }
                });

        Dialog dialog = builder.create();
        // Touching outside does not close the alert, but the back key can still cancel it, and
        // then neither listener method is called.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Implemented by callers of showDialog that react to the positive or negative button; each
     * method runs after the dialog has been dismissed.
     */
    public interface OnDialogClickListener {

        void onPositiveClick();

        void onNegativeClick();
    }
}
