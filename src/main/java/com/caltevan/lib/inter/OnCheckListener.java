package com.caltevan.lib.inter;

/**
 * Reports a checked state: check boxes, switches, the city toggle of the map search, whether a
 * page may go back.
 */
public interface OnCheckListener {

    void onCheck(boolean isCheck);

}
