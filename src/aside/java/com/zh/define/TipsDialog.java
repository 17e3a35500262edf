package com.zh.define;

public class TipsDialog extends android.app.Dialog {
}
