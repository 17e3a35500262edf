package com.zh.carbyticket.ui.widget;

public class EvaluateShuttleView extends android.widget.LinearLayout {
}
