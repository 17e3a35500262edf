/*
 * Two null-tolerant checks: whether a string is null or empty, and whether two nonempty strings
 * are equal.
 */
package com.tencent.map.lssupport.internal;

public final class StringUtil {

    private static boolean isNullOrEmpty(String value) {
        return null == value || value.isEmpty();
    }


    private static boolean equalsNonEmpty(String a, String b) {
        return null != a && !a.isEmpty() && null != b && !b.isEmpty() && a.equals(b);
    }
}
