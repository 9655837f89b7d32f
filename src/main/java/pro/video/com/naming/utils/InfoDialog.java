/*
 * Builds a one-button notice. Builder collects a title, a message, and the button's text and
 * listener. create() inflates dialog_info and wires the button. On click, the button first records
 * the checkbox state in the global Constant.isnext, then runs the listener, then dismisses. Code
 * that reads Constant.isnext later sees the user's last choice.
 */
package pro.video.com.naming.utils;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.melladex.naming.R;

import pro.video.com.naming.Constant;

/**
 * A notice: title, message, a "不再提示" box and one button. The button sets Constant.isnext to
 * "yes" or "no" from the box, then runs its listener and closes.
 */
public class InfoDialog extends AppCompatDialog {

    private InfoDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String title, message, buttonText;
        private View.OnClickListener buttonListener;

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

        /**
         * Text and listener are set together. The listener is required, because the click handler
         * calls it unchecked.
         */
        public Builder setButton(String text, View.OnClickListener listener) {
            this.buttonText = text;
            this.buttonListener = listener;
            return this;
        }

        public InfoDialog create() {
            final InfoDialog dialog = new InfoDialog(context);
            dialog.setContentView(R.layout.dialog_info);
            ((TextView) dialog.findViewById(R.id.tv_title)).setText(title);
            ((TextView) dialog.findViewById(R.id.tv_message)).setText(message);
            // Captured as final so the click handler can read it. It is read at click time, so it
            // holds whatever state the user left.
            final CheckBox next = dialog.findViewById(R.id.cb_next);
            TextView button = dialog.findViewById(R.id.btn_ok);
            button.setText(buttonText);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Written before the listener runs, so the listener can already read "yes"
                    // (box checked) or "no".
                    Constant.isnext = next.isChecked() ? "yes" : "no";
                    buttonListener.onClick(v);
                    dialog.dismiss();
                }
            });
            return dialog;
        }
    }
}
