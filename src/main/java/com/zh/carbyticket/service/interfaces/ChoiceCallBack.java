/*
 * Single callback that reports which item index a pop-up list chose.
 */
package com.zh.carbyticket.service.interfaces;

/**
 * 弹出框选中某一项的回调
 */
public interface ChoiceCallBack {

    void choiceItem(int position);
}
