/*
 * Subclass of the platform date picker dialog that reports the chosen date through its own
 * OnPickerDateSetListener. The super constructor gets a null listener, and onClick reads the
 * picker directly when the positive button is pressed.
 */
package com.caltevan.ticket.expand.train.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

/**
 * 日期选择
 */
public class DatePickerDialog extends android.app.DatePickerDialog implements android.app.DatePickerDialog.OnDateSetListener{

    private final OnPickerDateSetListener callback;
    public DatePickerDialog(Context context, int themeResId, OnPickerDateSetListener listener,
                            int year, int monthOfYear, int dayOfMonth) {
            // Passing null keeps the platform's own date-set callback from firing, so the date
            // arrives only through callback.
            super(context,themeResId,null, year, monthOfYear, dayOfMonth);
            callback = listener;
    }


    /**
     * 点击事件监听器
     */
    public  interface OnPickerDateSetListener {
        /**
         * @param view picker
         * @param year 年
         * @param month 月
         * @param dayOfMonth 日
         */
        void onDateSet(DatePicker view, int year, int month, int dayOfMonth);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == AlertDialog.BUTTON_POSITIVE){
            DatePicker datePicker =  getDatePicker();
            if (callback != null){
                // Clearing focus commits any value still being typed into the picker before it is
                // read.
                datePicker.clearFocus();
                // The month comes from DatePicker.getMonth, so it is zero-based: January is 0.
                callback.onDateSet(datePicker,datePicker.getYear(),datePicker.getMonth(),datePicker.getDayOfMonth());
            }  
        } else {  
            // Any button other than the positive one just dismisses the dialog.
            dismiss();  
        }  
    }
    
    @Override  
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {  
			
    }  
}
