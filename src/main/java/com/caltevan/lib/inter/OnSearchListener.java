package com.caltevan.lib.inter;

/**
 * Hands on one string value: the code of a picked tab, a service telephone number.
 */
public interface OnSearchListener {

    void onSearch(String value);

}
