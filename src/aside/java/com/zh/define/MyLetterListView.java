package com.zh.define;

public class MyLetterListView extends android.view.View {
}
