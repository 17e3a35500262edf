/*
 * Reads an android-namespace attribute such as text or hint from a layout's attribute set. A
 * string resource reference is resolved first, then the literal value is used, and an empty string
 * is returned when attrs is null or the attribute is absent.
 */
package com.zh.carbyticket.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 组合控件读取布局中android:text、android:hint的文字（字符串或@string引用）
 */
final class WidgetText {

    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    private WidgetText() {
    }

    static String get(Context context, AttributeSet attrs, String name) {
        if (attrs == null) {
            return "";
        }
        int res = attrs.getAttributeResourceValue(ANDROID, name, 0);
        if (res != 0) {
            return context.getString(res);
        }
        String value = attrs.getAttributeValue(ANDROID, name);
        return value == null ? "" : value;
    }
}
