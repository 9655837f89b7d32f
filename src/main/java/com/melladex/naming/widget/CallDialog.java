package com.melladex.naming.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.melladex.naming.R;

import pro.video.com.naming.Constant;

/**
 * The notice after the baby's details of a paid order were sent: the names come later, and the
 * customer service (Constant.kefustr) answers questions. The listener gets the click on
 * btn_submit and closes it with dismiss().
 */
public class CallDialog {
    private final Context context;
    private AppCompatDialog dialog;

    public CallDialog(Context context) {
        this.context = context;
    }

    public CallDialog init() {
        dialog = new AppCompatDialog(context);
        dialog.setContentView(R.layout.dialog_call);
        dialog.setCancelable(false);
        if (!TextUtils.isEmpty(Constant.kefustr)) {
            ((TextView) dialog.findViewById(R.id.tv_kefu)).setText("客服微信：" + Constant.kefustr);
        }
        return this;
    }

    public CallDialog setListener(View.OnClickListener listener) {
        dialog.findViewById(R.id.btn_submit).setOnClickListener(listener);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
