/*
 * Callback that receives the date string of a day the user picks.
 */
package com.caltevan.lib.widget.calendar;

public interface OnCalendarListener {

    void onChoiceDate(String date);

}
