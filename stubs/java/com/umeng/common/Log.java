/*
 * Stand-in for the old Umeng SDK's log switch.
 */
package com.umeng.common;

public class Log {
    public static boolean LOG = false;
}
