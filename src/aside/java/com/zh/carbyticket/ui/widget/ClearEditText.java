package com.zh.carbyticket.ui.widget;

public class ClearEditText extends android.widget.EditText {
}
