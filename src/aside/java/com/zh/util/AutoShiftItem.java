package com.zh.util;

public class AutoShiftItem extends android.widget.BaseAdapter {
}
