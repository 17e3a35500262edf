package com.caltevan.lib.inter;

/**
 * Reports the index of the picked item (a tab, a list entry, a star, a span of a text).
 */
public interface OnChoiceListener {

    void onChoice(int position);

}
