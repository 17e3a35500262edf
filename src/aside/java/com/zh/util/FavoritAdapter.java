package com.zh.util;

public class FavoritAdapter extends android.widget.BaseAdapter {
}
