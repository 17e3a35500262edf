package com.zh.carbyticket.ui.widget;

public class EvaluateEdit extends android.widget.LinearLayout {
}
