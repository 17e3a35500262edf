package com.zh.carbyticket.ui.widget;

public class EvaluateShuttleEdit extends android.widget.LinearLayout {
}
