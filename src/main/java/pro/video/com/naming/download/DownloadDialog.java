/*
 * The constructor is private, so a dialog comes only from Builder.create(). create() applies the
 * collected title, message, button text and listener to the dialog_download layout. isForce
 * settles three things together: whether back or outside taps close the dialog, whether OK closes
 * it after its listener, and whether the cancel button shows.
 */
package pro.video.com.naming.download;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.melladex.naming.R;

/**
 * The update offer: title, what is new, the OK button (its listener starts the download) and,
 * unless the update is forced (isForce 1), a 以后再说 button. A forced offer cannot be dismissed.
 */
public class DownloadDialog extends AppCompatDialog {

    private DownloadDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String title, message, okText;
        /**
         * 0 unless set, so an offer is optional by default; only the value 1 forces it.
         */
        private int isForce;
        private View.OnClickListener okListener;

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

        public Builder setIsForce(int isForce) {
            this.isForce = isForce;
            return this;
        }

        public Builder setOkButton(String text, View.OnClickListener listener) {
            this.okText = text;
            this.okListener = listener;
            return this;
        }

        public DownloadDialog create() {
            final DownloadDialog dialog = new DownloadDialog(context);
            dialog.setContentView(R.layout.dialog_download);
            ((TextView) dialog.findViewById(R.id.tv_title)).setText(title);
            ((TextView) dialog.findViewById(R.id.tv_message)).setText(message);
            final boolean force = isForce == 1;
            // A forced offer ignores the back key and outside taps, so OK is the only control
            // left.
            dialog.setCancelable(!force);
            TextView ok = dialog.findViewById(R.id.btn_ok);
            ok.setText(okText);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    okListener.onClick(v);
                    // The listener runs first. A forced offer stays on screen after it, while an
                    // optional one closes.
                    if (!force) {
                        dialog.dismiss();
                    }
                }
            });
            View cancel = dialog.findViewById(R.id.btn_cancel);
            // The cancel listener is set either way, but when the update is forced the button is
            // gone and cannot be tapped.
            cancel.setVisibility(force ? View.GONE : View.VISIBLE);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            return dialog;
        }
    }
}
