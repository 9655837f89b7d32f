/*
 * Builds the wheels from the dialog layout. The year range comes from the begin and end times, and
 * the other wheels get fixed ranges. The day wheel's top is kept matching the chosen month. show()
 * places the wheels at a start time before opening. 确定 reads all five wheels into a Calendar,
 * clamps the result to the range and passes it on. setCanShowPreciseTime only hides the hour and
 * minute wheels, so their values still go into the result.
 */
package com.melladex.naming.widget;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import androidx.appcompat.app.AppCompatDialog;

import com.melladex.naming.R;

import java.util.Calendar;

/**
 * A dialog of wheels (year, month, day and, with precise time, hour and minute) between a begin
 * and an end time ("yyyy-MM-dd HH:mm"); 确定 hands the chosen time, kept within the range, to
 * the callback.
 */
public class CustomDatePicker {

    public interface Callback {
        void onTimeSelected(long timestamp);
    }

    private final Callback mCallback;
    /**
     * Both are milliseconds parsed from "yyyy-MM-dd HH:mm" strings, and they bound every time this
     * class shows or hands out.
     */
    private final long mBeginTime, mEndTime;
    private final AppCompatDialog mPickerDialog;
    private final NumberPicker mYear, mMonth, mDay, mHour, mMinute;

    public CustomDatePicker(Context context, Callback callback, String beginDateStr, String endDateStr) {
        mCallback = callback;
        mBeginTime = DateFormatUtils.str2Long(beginDateStr);
        mEndTime = DateFormatUtils.str2Long(endDateStr);
        mPickerDialog = new AppCompatDialog(context);
        mPickerDialog.setContentView(R.layout.dialog_date_picker);
        // The range limits only the year wheel: a begin in 1990 and an end in 2030 give 1990 to
        // 2030. Months, days and times are not limited here, so the clamp on confirm catches a
        // time past either end within those years.
        mYear = picker(R.id.dp_year, "年", field(mBeginTime, Calendar.YEAR), field(mEndTime, Calendar.YEAR));
        mMonth = picker(R.id.dp_month, "月", 1, 12);
        mDay = picker(R.id.dp_day, "日", 1, 31);
        mHour = picker(R.id.dp_hour, "时", 0, 23);
        mMinute = picker(R.id.dp_minute, "分", 0, 59);
        // The year matters as well as the month, since February has 29 days in 2024 and 28 in
        // 2023, so one listener serves both wheels.
        NumberPicker.OnValueChangeListener monthChanged = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        mYear.setOnValueChangedListener(monthChanged);
        mMonth.setOnValueChangedListener(monthChanged);
        mPickerDialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPickerDialog.dismiss();
            }
        });
        mPickerDialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                // clear() zeroes seconds and milliseconds so the result falls on a whole minute;
                // the month wheel counts from 1 while Calendar counts from 0.
                calendar.clear();
                calendar.set(mYear.getValue(), mMonth.getValue() - 1, mDay.getValue(),
                        mHour.getValue(), mMinute.getValue());
                // An out-of-range choice snaps to the nearer end, e.g. a time after the end time
                // yields the end time itself.
                mCallback.onTimeSelected(Math.max(mBeginTime, Math.min(mEndTime, calendar.getTimeInMillis())));
                mPickerDialog.dismiss();
            }
        });
    }

    private NumberPicker picker(int id, final String unit, int min, int max) {
        NumberPicker picker = mPickerDialog.findViewById(id);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return value + unit;
            }
        });
        return picker;
    }

    private static int field(long time, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar.get(field);
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mYear.getValue(), mMonth.getValue() - 1, 1);
        // getActualMaximum on the first of the chosen month gives its length, e.g. 29 for February
        // 2024 and 30 for April.
        mDay.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public void setCancelable(boolean cancelable) {
        mPickerDialog.setCancelable(cancelable);
    }

    /** Without precise time only the date wheels show. */
    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        int visibility = canShowPreciseTime ? View.VISIBLE : View.GONE;
        mHour.setVisibility(visibility);
        mMinute.setVisibility(visibility);
    }

    public void setScrollLoop(boolean canLoop) {
        mYear.setWrapSelectorWheel(canLoop);
        mMonth.setWrapSelectorWheel(canLoop);
        mDay.setWrapSelectorWheel(canLoop);
        mHour.setWrapSelectorWheel(canLoop);
        mMinute.setWrapSelectorWheel(canLoop);
    }

    /** Opens the wheels at the given time, brought within the range. */
    public void show(String dateStr) {
        // A string that does not parse gives -1, which the clamp raises to the begin time when
        // that one parsed.
        long time = Math.max(mBeginTime, Math.min(mEndTime, DateFormatUtils.str2Long(dateStr)));
        // The month is set and the days recounted before the day is set, so a day such as 31 meets
        // a wheel already sized for its month.
        mYear.setValue(field(time, Calendar.YEAR));
        mMonth.setValue(field(time, Calendar.MONTH) + 1);
        updateDays();
        mDay.setValue(field(time, Calendar.DAY_OF_MONTH));
        mHour.setValue(field(time, Calendar.HOUR_OF_DAY));
        mMinute.setValue(field(time, Calendar.MINUTE));
        mPickerDialog.show();
    }
}
