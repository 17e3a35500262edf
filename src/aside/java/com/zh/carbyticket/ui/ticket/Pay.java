package com.zh.carbyticket.ui.ticket;

public class Pay extends com.zh.carbyticket.ui.BaseActivity {
}
