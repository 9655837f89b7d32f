package com.melladex.naming.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView whose characters stand the given number of pixels apart (setSpacing).
 */
public class MyTextView extends AppCompatTextView {

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpacing(float spacing) {
        // letter spacing is counted in ems
        setLetterSpacing(spacing / getTextSize());
    }
}
