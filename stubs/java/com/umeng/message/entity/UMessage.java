/*
 * Stand-in for Umeng push's UMessage: the fields of a push message the app reads.
 */
package com.umeng.message.entity;

public class UMessage {
    public String title;
    public String text;
    public String url;
    public String custom;
    public String after_open;
}
