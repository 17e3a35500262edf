package com.zh.carbyticket.ui.ticket;

public class Web extends com.zh.carbyticket.ui.BaseActivity {
}
