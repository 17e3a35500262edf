package com.zh.carbyticket.ui.widget;

public class BadgeView extends android.widget.TextView {
}
