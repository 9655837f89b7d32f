/*
 * Makes a TextView's text appear blurred by spanning the whole string with a normal-style
 * BlurMaskFilter of radius 10.
 */
package com.melladex.naming.utils;

import android.graphics.BlurMaskFilter;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.MaskFilterSpan;
import android.view.View;
import android.widget.TextView;

public class CommonUtils {

    /**
     * 文本框内容模糊处理
     * @param tv
     * @param content
     */
    public static void setBlur(TextView tv, String content) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Mask filters need software rendering, so the view's hardware layer is turned off.
            tv.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        SpannableString mSpan = new SpannableString(content);
        mSpan.setSpan(new MaskFilterSpan(new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL)),
                0, mSpan.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(mSpan);
    }
}
