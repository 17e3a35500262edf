package com.zh.define;

public class CustomDigitalClock extends android.widget.TextView {
}
