package com.zh.carbyticket.ui.widget;

public class HeadScrollView extends android.widget.ScrollView {
}
