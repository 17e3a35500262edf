package com.zh.carbyticket;

public class BuyTicketActivity extends android.app.Activity {
}
