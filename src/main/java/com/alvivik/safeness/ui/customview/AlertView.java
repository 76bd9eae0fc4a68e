/*
 * Builds a themed alert dialog from a fluent Builder that collects a title, a message, up to two
 * buttons and a cancelable flag. create inflates dialog_alertview into a new AlertView with
 * ios_dialog_style and fills in the texts. It hides any button whose text was never set and wires
 * click handlers that cancel the dialog before calling the caller's listener. create does not
 * reset the Builder, so each call builds a fresh dialog from the current fields.
 */
package com.alvivik.safeness.ui.customview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.alvivik.safeness.R;

/**
 * 警告类型弹出框
 */
public class AlertView extends Dialog {

    public AlertView(Context context) {
        super(context);
    }

    public AlertView(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private String message;
        private String title;
        private DialogInterface.OnClickListener confirm_btnClickListener, cancel_btnClickListener;
        private String confirm_btnText;
        private String cancel_btnText;
        /**
         * Defaults to true, so the dialog closes on back or on an outside touch unless
         * setCancelable(false) is called.
         */
        private boolean isCancelable = true;
        private View contentView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.isCancelable = cancelable;
            return this;
        }

        /**
         * The resource overloads resolve the id at once through context.getText and store the
         * result as a String.
         */
        public Builder setMessage(int message) {
            this.message = (String) context.getText(message);
            return this;
        }

        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public Builder setPositiveButton(int confirm_btnText, DialogInterface.OnClickListener listener) {
            this.confirm_btnText = (String) context.getText(confirm_btnText);
            this.confirm_btnClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String confirm_btnText, DialogInterface.OnClickListener listener) {
            this.confirm_btnText = confirm_btnText;
            this.confirm_btnClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(int cancel_btnText, DialogInterface.OnClickListener listener) {
            this.cancel_btnText = (String) context.getText(cancel_btnText);
            this.cancel_btnClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String cancel_btnText, DialogInterface.OnClickListener listener) {
            this.cancel_btnText = cancel_btnText;
            this.cancel_btnClickListener = listener;
            return this;
        }

        public AlertView create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final AlertView dialog = new AlertView(context, R.style.ios_dialog_style);
            View layout = inflater.inflate(R.layout.dialog_alertview, null);
            // The layout is attached at full width and wrapped height before its views are filled
            // in.
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // set the title
            ((TextView) layout.findViewById(R.id.title)).setText(title);
            ((TextView) layout.findViewById(R.id.title)).getPaint().setFakeBoldText(true);
            // set the confirm button
            if (confirm_btnText != null) {
                ((Button) layout.findViewById(R.id.confirm_btn)).setText(confirm_btnText);
                // Without a listener the button still shows its text but gets no click handler, so
                // tapping it does not close the dialog.
                if (confirm_btnClickListener != null) {
                    ((Button) layout.findViewById(R.id.confirm_btn)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // cancel runs before the listener, so the dialog's own cancel
                            // callbacks fire too, and the listener receives BUTTON_POSITIVE as its
                            // which value.
                            dialog.cancel();
                            confirm_btnClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);

                        }
                    });
                }
            } else {
                // A button with no text is removed from the layout entirely.
                layout.findViewById(R.id.confirm_btn).setVisibility(View.GONE);
            }
            // set the cancel button
            if (cancel_btnText != null) {
                ((Button) layout.findViewById(R.id.cancel_btn)).setText(cancel_btnText);
                if (cancel_btnClickListener != null) {
                    ((Button) layout.findViewById(R.id.cancel_btn)).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // Same order as the confirm button, reporting BUTTON_NEGATIVE.
                            dialog.cancel();
                            cancel_btnClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);

                        }
                    });
                }
            } else {
                layout.findViewById(R.id.cancel_btn).setVisibility(View.GONE);
            }
            // set the content message
            if (message != null) {
                ((TextView) layout.findViewById(R.id.message)).setText(message);
            }

            // A cancelable dialog also closes on an outside touch; otherwise the back key cannot
            // close it.
            if (isCancelable) {
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
            }else{
                dialog.setCancelable(false);
            }

            dialog.setContentView(layout);
            return dialog;
        }

    }

}
