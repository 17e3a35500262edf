/*
 * Wraps a single read-only BooleanType key that has no setter.
 */
package com.caltevan.base.data.global;

import com.caltevan.base.data.enums.BooleanType;

public class HasEmergencyResultG {

    private BooleanType key;

    public BooleanType getKey() {
        return key;
    }

}
