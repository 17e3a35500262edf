package com.zh.carbyticket.ui.widget;

public class Title extends android.widget.LinearLayout {
}
