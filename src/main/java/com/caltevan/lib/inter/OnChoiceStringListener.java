package com.caltevan.lib.inter;

/**
 * Reports the code of the picked item.
 */
public interface OnChoiceStringListener {

    void onChoice(String value);

}
