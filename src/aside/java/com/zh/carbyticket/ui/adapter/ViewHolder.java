package com.zh.carbyticket.ui.adapter;

public class ViewHolder {
}
