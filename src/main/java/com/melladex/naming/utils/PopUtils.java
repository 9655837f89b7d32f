/*
 * Holds a layout resource id and a list of T supplied by the caller.
 */
package com.melladex.naming.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class PopUtils<T> {
    private int mResId;
    private List<T> mData = new ArrayList<>();
    private Context mContext;

    public PopUtils(int resId, List<T> data) {
        mResId = resId;
        // The caller's list reference replaces the default empty list.
        mData = data;
    }


}
