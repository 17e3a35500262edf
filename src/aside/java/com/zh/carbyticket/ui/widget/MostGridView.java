package com.zh.carbyticket.ui.widget;

public class MostGridView extends android.widget.GridView {
}
