/*
 * Stand-in for PickerView's OptionsPickerView (com.bigkoo.pickerview), which no registry serves:
 * a dialog with one Android NumberPicker over the list given to setPicker; 确定 hands the chosen
 * position to the OnOptionsSelectListener, 取消 closes it.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String title;
    private final int titleColor, titleSize, cancelColor, submitColor, textColorCenter, contentTextSize;
    private List<?> items = Collections.emptyList();

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title,
                             int titleColor, int titleSize, int cancelColor, int submitColor,
                             int textColorCenter, int contentTextSize) {
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.titleColor = titleColor;
        this.titleSize = titleSize;
        this.cancelColor = cancelColor;
        this.submitColor = submitColor;
        this.textColorCenter = textColorCenter;
        this.contentTextSize = contentTextSize;
    }

    public void setPicker(List<?> items) {
        this.items = items;
    }

    public void show() {
        String[] values = new String[items.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = String.valueOf(items.get(i));
        }
        final NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Below Android 10 NumberPicker has no text colour or size setters, so here the centre
        // colour and content size are ignored there, unlike PickerView, which applies them on
        // every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picker.setTextColor(textColorCenter);
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, contentTextSize,
                    context.getResources().getDisplayMetrics()));
        }
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(titleColor);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(0, 32, 0, 16);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setCustomTitle(titleView)
                .setView(picker)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // One column only: options2 and options3 are always 0, unlike PickerView's
                        // linked three-level wheels.
                        listener.onOptionsSelect(picker.getValue(), 0, 0, picker);
                    }
                })
                .show();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(cancelColor);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(submitColor);
    }
}
