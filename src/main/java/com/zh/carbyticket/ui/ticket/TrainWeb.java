package com.zh.carbyticket.ui.ticket;

/**
 * 火车票网页（首页的火车票入口），与Web相同
 */
public class TrainWeb extends Web {
}
