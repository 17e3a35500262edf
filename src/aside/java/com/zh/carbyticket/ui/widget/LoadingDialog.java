package com.zh.carbyticket.ui.widget;

public class LoadingDialog extends android.app.Dialog {
}
