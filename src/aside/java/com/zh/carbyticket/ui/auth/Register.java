package com.zh.carbyticket.ui.auth;

public class Register extends com.zh.carbyticket.ui.BaseActivity {
}
