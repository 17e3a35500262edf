/*
 * Presents a strategy whose network, cell, Wi-Fi scan, location, GPS and sensor switches come from
 * an owned EraseHandler, while the report, cache, battery and privacy switches always return true.
 * The same handler is also exposed as the terminal strategy, so both views read one object.
 */
package com.tencent.location.qimei.terminal;

import com.tencent.location.qimei.strategy.EraseHandler;
import com.tencent.location.qimei.strategy.Strategy;
import com.tencent.location.qimei.strategy.terminal.ITerminalStrategy;

public class TerminalStrategyAdapter implements Strategy {

    public final EraseHandler terminal = new EraseHandler();


    /**
     * Fixed to true regardless of the handler's settings.
     */
    @Override
    public boolean isReportEnabled() {
        return true;
    }

    @Override
    public boolean isNetworkEnabled() {
        return terminal.isNetworkEnabled();
    }

    @Override
    public boolean isCellEnabled() {
        return terminal.isCellEnabled();
    }

    @Override
    public boolean isWifiScanEnabled() {
        return terminal.isWifiScanEnabled();
    }

    @Override
    public boolean isLocationAllowed() {
        return terminal.isLocationAllowed();
    }

    @Override
    public boolean isCacheEnabled() {
        return true;
    }

    @Override
    public boolean isGpsEnabled() {
        return terminal.isGpsEnabled();
    }

    @Override
    public boolean isSensorEnabled() {
        return terminal.isSensorEnabled();
    }

    @Override
    public boolean isBatteryEnabled() {
        return true;
    }

    @Override
    public boolean isPrivacyEnabled() {
        return true;
    }

    /**
     * Returns the same handler the delegating switches read.
     */
    public ITerminalStrategy getTerminalStrategy() {
        return terminal;
    }

}
