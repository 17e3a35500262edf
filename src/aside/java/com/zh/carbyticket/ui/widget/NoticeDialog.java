package com.zh.carbyticket.ui.widget;

public class NoticeDialog extends android.app.Dialog {
}
