package com.zh.carbyticket;

public class NoticeActivity extends android.app.Activity {
}
