package com.tencent.map.locussynchro.model;

/**
 * 乘客端同道参数
 */
public class PassengerSynchroOptions extends SynchroOptions {
}
