package com.zh.carbyticket.ui.ticket;

public class TrainWeb extends com.zh.carbyticket.ui.BaseActivity {
}
