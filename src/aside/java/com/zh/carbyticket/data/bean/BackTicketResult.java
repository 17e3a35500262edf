package com.zh.carbyticket.data.bean;

public class BackTicketResult {
}
