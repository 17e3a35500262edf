package com.zh.carbyticket.ui.ticket;

public class OrderDetail extends com.zh.carbyticket.ui.BaseActivity {
}
