package com.zh.carbyticket.ui.widget;

public class EvaluateView extends android.widget.LinearLayout {
}
