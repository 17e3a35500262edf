package com.zh.carbyticket.ui.widget;

public class MostListView extends android.widget.ListView {
}
