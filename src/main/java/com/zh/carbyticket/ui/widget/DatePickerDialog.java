/*
 * Subclasses the train date picker dialog and passes each argument to its superclass; one
 * constructor also sets a minimum date on the dialog's picker.
 */
package com.zh.carbyticket.ui.widget;

import android.content.Context;

/**
 * 日期选择对话框：沿用com.caltevan.ticket.expand.train.widget.DatePickerDialog，另可给出可选的最早日期
 */
public class DatePickerDialog extends com.caltevan.ticket.expand.train.widget.DatePickerDialog {

    /**
     * Forwards every argument unchanged and sets no minimum date.
     */
    public DatePickerDialog(Context context, int themeResId, OnPickerDateSetListener listener,
                            int year, int monthOfYear, int dayOfMonth) {
        super(context, themeResId, listener, year, monthOfYear, dayOfMonth);
    }

    /**
     * minDate为可选的最早日期（毫秒时间戳）
     */
    public DatePickerDialog(Context context, int themeResId, OnPickerDateSetListener listener,
                            int year, int monthOfYear, int dayOfMonth, long minDate) {
        super(context, themeResId, listener, year, monthOfYear, dayOfMonth);
        // Runs only after the superclass has been built from the year, month and day.
        getDatePicker().setMinDate(minDate);
    }
}
