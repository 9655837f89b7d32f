/*
 * Every setter writes into views that builder() looks up, so builder() must come before any of
 * them. Each button's click runs the caller's listener and then dismisses the dialog. The dialog
 * is not cancelable, so the back key does not close it.
 */
package com.melladex.naming.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.melladex.naming.R;

/**
 * An iOS-style alert: a title, a message (hidden when empty) and one or two buttons side by side,
 * each of which closes the alert after its listener. Chain from builder() to show().
 */
public class IosAlertDialog {
    private final Context context;
    private AppCompatDialog dialog;
    private TextView txt_title, txt_msg, btn_neg, btn_pos;

    public IosAlertDialog(Context context) {
        this.context = context;
    }

    public IosAlertDialog builder() {
        dialog = new AppCompatDialog(context);
        dialog.setContentView(R.layout.dialog_ios_alert);
        dialog.setCancelable(false);
        txt_title = dialog.findViewById(R.id.txt_title);
        txt_msg = dialog.findViewById(R.id.txt_msg);
        btn_neg = dialog.findViewById(R.id.btn_neg);
        btn_pos = dialog.findViewById(R.id.btn_pos);
        return this;
    }

    public IosAlertDialog setTitle(String title) {
        txt_title.setText(title);
        return this;
    }

    public IosAlertDialog setMsg(String msg) {
        txt_msg.setText(msg);
        // An empty or null message hides the message line so the title stands alone.
        txt_msg.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        return this;
    }

    public IosAlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        return setButton(btn_pos, text, listener);
    }

    public IosAlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        return setButton(btn_neg, text, listener);
    }

    /**
     * Shared by both buttons: sets the label, makes the button visible and wraps the listener so
     * the alert closes after it has run.
     */
    private IosAlertDialog setButton(TextView button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs first, while the dialog is still showing.
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        dialog.show();
    }
}
