/*
 * Builds the rating prompt in two stages. Builder collects a title, a message and three click
 * listeners. create() inflates dialog_haoping, fills the two text views and wires each button id
 * to a wrapper. The wrapper runs the caller's listener and then dismisses the dialog, so every
 * button both acts and closes.
 */
package pro.video.com.naming.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.melladex.naming.R;

/**
 * The rating prompt: title, message and three buttons, 去好评 (button 1), 我要吐槽 (button 2) and
 * 以后再说 (button 3); each runs its listener and closes the prompt.
 */
public class HaopingDialog extends AppCompatDialog {

    /**
     * Private, so Builder.create() is the only way to get one.
     */
    private HaopingDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String title, message;
        /**
         * Each listener ties to a fixed button id in create(): button1 to btn_haoping, button2 to
         * btn_tucao, button3 to btn_later.
         */
        private View.OnClickListener button1, button2, button3;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setButton1(View.OnClickListener listener) {
            this.button1 = listener;
            return this;
        }

        public Builder setButton2(View.OnClickListener listener) {
            this.button2 = listener;
            return this;
        }

        public Builder setButton3(View.OnClickListener listener) {
            this.button3 = listener;
            return this;
        }

        /**
         * setContentView must run before any findViewById, which would return null otherwise. Each
         * call builds a fresh dialog from the builder's current values.
         */
        public HaopingDialog create() {
            HaopingDialog dialog = new HaopingDialog(context);
            dialog.setContentView(R.layout.dialog_haoping);
            ((TextView) dialog.findViewById(R.id.tv_title)).setText(title);
            ((TextView) dialog.findViewById(R.id.tv_message)).setText(message);
            bind(dialog, R.id.btn_haoping, button1);
            bind(dialog, R.id.btn_tucao, button2);
            bind(dialog, R.id.btn_later, button3);
            return dialog;
        }

        /**
         * All three listeners have to be set before create(), because the wrapper calls the
         * listener without checking it.
         */
        private static void bind(final HaopingDialog dialog, int id, final View.OnClickListener listener) {
            dialog.findViewById(id).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs while the dialog is still showing; dismiss comes after it
                    // returns.
                    listener.onClick(v);
                    dialog.dismiss();
                }
            });
        }
    }
}
