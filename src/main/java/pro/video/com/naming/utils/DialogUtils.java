/*
 * Keeps at most one loading dialog in a shared singleton, together with the Context it was built
 * on. Call createLoadingDialog, then showDialog, then closeDialog. Creating a new dialog first
 * closes any one still showing.
 */
package pro.video.com.naming.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * The loading dialog that a request shows while it runs.
 */
public class DialogUtils {
    private static final DialogUtils instance = new DialogUtils();
    private Dialog loadingDialog;
    /**
     * Kept only so showDialog can check whether an Activity owner is finishing.
     */
    private Context owner;

    public static DialogUtils getInstance() {
        return instance;
    }

    public void createLoadingDialog(Context context) {
        closeDialog();
        owner = context;
        loadingDialog = new Dialog(context);
        loadingDialog.setContentView(new ProgressBar(context));
        loadingDialog.setCancelable(true);
    }

    public void showDialog() {
        // Showing is skipped when there is no dialog or the owner Activity is finishing; a
        // non-Activity owner is never checked.
        if (loadingDialog != null && !(owner instanceof Activity && ((Activity) owner).isFinishing())) {
            loadingDialog.show();
        }
    }

    public void closeDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public Dialog getLoadingDialog() {
        return loadingDialog;
    }
}
