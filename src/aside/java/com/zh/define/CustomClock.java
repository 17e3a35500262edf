package com.zh.define;

public class CustomClock extends android.widget.TextView {
}
