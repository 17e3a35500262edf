package com.tencent.map.locussynchro.model;

/**
 * 司机端同道参数
 */
public class DriverSynchroOptions extends SynchroOptions {
}
