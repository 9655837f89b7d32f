package com.melladex.naming.widget;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.melladex.naming.R;

/**
 * The introduction to a name's analysis (what the score is made of), closed by its button.
 */
public class IntroduceDialog extends AppCompatDialog {

    public IntroduceDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_introduce);
        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
