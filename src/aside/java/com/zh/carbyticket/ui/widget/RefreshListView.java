package com.zh.carbyticket.ui.widget;

public class RefreshListView extends android.widget.ListView {
}
