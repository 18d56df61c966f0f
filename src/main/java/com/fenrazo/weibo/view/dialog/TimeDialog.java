/*
 * Shows a full-width dialog at the bottom of the screen with number pickers for year, month and
 * day, plus hour and minute, within the span between two dates. The constructor parses both
 * bounds, then builds and shows the window, then wires the pickers. updateRanges recomputes the
 * month and day ranges from the selected year and month after each year or month change and inside
 * show(). The sure button formats the picked values and hands them to the listener's onCancel in
 * an Intent; the cancel button only dismisses.
 */
package com.fenrazo.weibo.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.base.BaseDialog;
import com.fenrazo.weibo.utils.OnDialogListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date picker between a start and an end date ("yyyy-MM-dd"), with hour and minute when
 * showSpecificTime(true). The chosen date is returned through onCancel in the "Time" extra, as
 * "yyyy-MM-dd" or "yyyy-MM-dd HH:mm".
 */
public class TimeDialog extends BaseDialog {
    private OnDialogListener onDialogListener;
    /**
     * Both bounds start at the current time, so a bound that fails to parse keeps the current
     * time.
     */
    private Calendar startDate = Calendar.getInstance();
    private Calendar endDate = Calendar.getInstance();
    /**
     * Set only through showSpecificTime; it decides whether the sure button appends " HH:mm".
     */
    private boolean specificTime = false;
    private NumberPicker yearPv, monthPv, dayPv, hourPv, minutePv;

    /**
     * mContext must be an Activity, since createDialog casts it, and dialog must exist before
     * initView looks up views in it.
     */
    public TimeDialog(Context mContext, String startDate, String endDate, OnDialogListener onDialogListener) {
        this.mContext = mContext;
        this.onDialogListener = onDialogListener;
        parse(startDate, this.startDate);
        parse(endDate, this.endDate);
        dialog = createDialog();
        initView();
    }

    /**
     * The pattern is chosen by whether the text contains a space. On ParseException the stack
     * trace is printed and the calendar keeps its previous value; a null text throws
     * NullPointerException.
     */
    private static void parse(String text, Calendar calendar) {
        String pattern = text.contains(" ") ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd";
        try {
            calendar.setTime(new SimpleDateFormat(pattern, Locale.CHINA).parse(text));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Dialog createDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(mContext, R.style.dialog).create();
        // Shown first so that AlertDialog has set up its window before the content replaces it.
        alertDialog.show();
        // Screen size in pixels; the width below is set to it so the dialog spans the screen.
        Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = size.x;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        window.setContentView(R.layout.dialog_time);
        return alertDialog;
    }

    private void initView() {
        yearPv = dialog.findViewById(R.id.year_pv);
        monthPv = dialog.findViewById(R.id.month_pv);
        dayPv = dialog.findViewById(R.id.day_pv);
        hourPv = dialog.findViewById(R.id.hour_pv);
        minutePv = dialog.findViewById(R.id.minute_pv);
        // The year range is fixed from the bounds' years and must be set before updateRanges reads
        // the year picker.
        yearPv.setMinValue(startDate.get(Calendar.YEAR));
        yearPv.setMaxValue(endDate.get(Calendar.YEAR));
        updateRanges();
        // Hour and minute always span the full day and are not limited by the bounds.
        hourPv.setMinValue(0);
        hourPv.setMaxValue(23);
        minutePv.setMinValue(0);
        minutePv.setMaxValue(59);
        // Only year and month get this listener, because the day range depends on them alone.
        NumberPicker.OnValueChangeListener changeListener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateRanges();
            }
        };
        yearPv.setOnValueChangedListener(changeListener);
        monthPv.setOnValueChangedListener(changeListener);
        // Time pickers start hidden; the caller may call showSpecificTime(true) afterwards.
        showSpecificTime(false);

        TextView cancel = dialog.findViewById(R.id.mText_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
        TextView sure = dialog.findViewById(R.id.mBtnSure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Month 3 and day 7 become "03" and "07"; with the time shown, hour 9 and minute 5
                // add " 09:05".
                String time = String.format(Locale.CHINA, "%04d-%02d-%02d", yearPv.getValue(), monthPv.getValue(), dayPv.getValue());
                if (specificTime) {
                    time = time + String.format(Locale.CHINA, " %02d:%02d", hourPv.getValue(), minutePv.getValue());
                }
                Intent intent = new Intent();
                intent.putExtra("Time", time);
                // The dialog is closed before the listener runs, so the listener may open another
                // one.
                dismissDialog();
                onDialogListener.onCancel(intent);
            }
        });
    }

    /**
     * Keeps month and day inside the start and end dates and the length of the chosen month.
     */
    private void updateRanges() {
        int year = yearPv.getValue();
        // The pickers count months from 1 while Calendar.MONTH counts from 0, hence the +1 here
        // and the -1 below.
        monthPv.setMinValue(year == startDate.get(Calendar.YEAR) ? startDate.get(Calendar.MONTH) + 1 : 1);
        monthPv.setMaxValue(year == endDate.get(Calendar.YEAR) ? endDate.get(Calendar.MONTH) + 1 : 12);
        // The month is read after its range is set, so it is the value the picker holds within
        // that range.
        int month = monthPv.getValue();
        Calendar calendar = Calendar.getInstance();
        // clear() removes the current time's fields before setting the first day of the month, so
        // getActualMaximum gives that month's length, for example 29 for February of a leap year.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int minDay = 1;
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // With a start on day 20 of month 5 and an end on day 10 of month 2 a year later, the
        // start year offers months 5 to 12. Month 5 of that year offers days 20 to 31, and month 2
        // of the end year offers days 1 to 10.
        if (year == startDate.get(Calendar.YEAR) && month == startDate.get(Calendar.MONTH) + 1) {
            minDay = startDate.get(Calendar.DAY_OF_MONTH);
        }
        if (year == endDate.get(Calendar.YEAR) && month == endDate.get(Calendar.MONTH) + 1) {
            maxDay = endDate.get(Calendar.DAY_OF_MONTH);
        }
        dayPv.setMinValue(minDay);
        dayPv.setMaxValue(maxDay);
    }

    /**
     * Must be called after construction, once initView has found the pickers.
     */
    public void showSpecificTime(boolean show) {
        specificTime = show;
        hourPv.setVisibility(show ? View.VISIBLE : View.GONE);
        minutePv.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Decides whether scrolling past one end of a picker continues from the other.
     */
    public void setIsLoop(boolean loop) {
        yearPv.setWrapSelectorWheel(loop);
        monthPv.setWrapSelectorWheel(loop);
        dayPv.setWrapSelectorWheel(loop);
        hourPv.setWrapSelectorWheel(loop);
        minutePv.setWrapSelectorWheel(loop);
    }

    /**
     * Selects the given date ("yyyy-MM-dd" or "yyyy-MM-dd HH:mm") and shows the dialog.
     */
    public void show(String time) {
        // A text without " HH:mm" parses to midnight, so hour and minute start at 0.
        Calendar selected = Calendar.getInstance();
        parse(time, selected);
        // Year, month and day are set in that order, with the ranges recomputed between steps,
        // because each range depends on the value set before it.
        yearPv.setValue(selected.get(Calendar.YEAR));
        updateRanges();
        monthPv.setValue(selected.get(Calendar.MONTH) + 1);
        updateRanges();
        dayPv.setValue(selected.get(Calendar.DAY_OF_MONTH));
        hourPv.setValue(selected.get(Calendar.HOUR_OF_DAY));
        minutePv.setValue(selected.get(Calendar.MINUTE));
        showDialog();
    }
}
