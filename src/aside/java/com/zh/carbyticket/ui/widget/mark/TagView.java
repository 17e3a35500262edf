package com.zh.carbyticket.ui.widget.mark;

public class TagView extends android.widget.LinearLayout {
}
