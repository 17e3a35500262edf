package com.tencent.location.qimei.strategy.terminal;

/**
 * Switches for what may be collected from the terminal.
 */
public interface ITerminalStrategy {
    boolean isNetworkEnabled();

    boolean isCellEnabled();

    boolean isWifiScanEnabled();

    boolean isLocationAllowed();

    boolean isGpsEnabled();

    boolean isSensorEnabled();
}
