/*
 * Stand-in for the Tencent location SDK's RTK position listener type (no RTK engine here, so
 * nothing is ever reported to it).
 */
package com.tencent.tencentmap.lbssdk.officialservice;

public interface TxGposListener {
}
