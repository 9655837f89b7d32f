/*
 * Watches the text context menu actions. A paste or paste-as-plain-text first calls the callback,
 * then the EditText handles the action as usual.
 */
package com.melladex.naming.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText that tells its callback when the user pastes, before the pasted text arrives.
 */
public class PasteEditText extends AppCompatEditText {
    private OnPasteCallback mOnPasteCallback;

    public interface OnPasteCallback {
        void onPaste();
    }

    public PasteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPasteCallback(OnPasteCallback onPasteCallback) {
        mOnPasteCallback = onPasteCallback;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if ((id == android.R.id.paste || id == android.R.id.pasteAsPlainText) && mOnPasteCallback != null) {
            // Runs before super inserts the clipboard, so the field still holds the old text here.
            mOnPasteCallback.onPaste();
        }
        return super.onTextContextMenuItem(id);
    }
}
