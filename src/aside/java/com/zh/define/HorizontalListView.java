package com.zh.define;

public class HorizontalListView extends android.widget.AdapterView<android.widget.ListAdapter> {
}
