/*
 * Integer ids for bindable properties: _all is 0, checkIcon is 1.
 */
package com.caltevan.lib;

public class BR {
    public static final int _all = 0;

    public static final int checkIcon = 1;
}
