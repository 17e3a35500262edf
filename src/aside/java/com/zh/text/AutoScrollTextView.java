package com.zh.text;

public class AutoScrollTextView extends android.widget.TextView {
}
