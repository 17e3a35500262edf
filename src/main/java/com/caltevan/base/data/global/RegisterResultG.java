/*
 * Holds a single registration result flag, key, typed as BooleanType and read-only.
 */
package com.caltevan.base.data.global;

import com.caltevan.base.data.enums.BooleanType;

public class RegisterResultG {

    /**
     * "key": true
     */

    private BooleanType key;

    public BooleanType getKey() {
        return key;
    }
}
