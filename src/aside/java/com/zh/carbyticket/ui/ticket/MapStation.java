package com.zh.carbyticket.ui.ticket;

public class MapStation extends com.zh.carbyticket.ui.BaseActivity {
}
