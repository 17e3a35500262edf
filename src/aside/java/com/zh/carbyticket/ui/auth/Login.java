package com.zh.carbyticket.ui.auth;

public class Login extends com.zh.carbyticket.ui.BaseActivity {
}
