/*
 * Shows each item, a list of strings, as one row of text: convert joins the strings with single
 * spaces into R.id.text of the given row layout, and the base adapter supplies the holders and
 * recycles them.
 */
package com.melladex.naming.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melladex.naming.R;

import java.util.List;

/**
 * Binds one row of strings per item, joined into the row's text.
 */
public class BreakThreeAdapter extends BaseQuickAdapter<List<String>, BaseViewHolder> {
    public BreakThreeAdapter(int layoutResId, @Nullable List<List<String>> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, List<String> row) {
        // For a row ["a", "b", "c"] the text is "a b c", and an empty list gives an empty string.
        baseViewHolder.setText(R.id.text, TextUtils.join(" ", row));
    }
}
