/*
 * Answers every switch of Strategy and ITerminalStrategy with a constant true and holds no state,
 * so each check made against it passes.
 */
package com.tencent.location.qimei.strategy;

/**
 * The default strategy, used while a business has registered none: every switch is on.
 */
public class EraseHandler implements Strategy {

    /**
     * Report, cache, battery and privacy come from Strategy; the six switches further down come
     * from ITerminalStrategy.
     */
    @Override
    public boolean isReportEnabled() {
        return true;
    }

    @Override
    public boolean isCacheEnabled() {
        return true;
    }

    @Override
    public boolean isBatteryEnabled() {
        return true;
    }

    @Override
    public boolean isPrivacyEnabled() {
        return true;
    }

    @Override
    public boolean isNetworkEnabled() {
        return true;
    }

    @Override
    public boolean isCellEnabled() {
        return true;
    }

    @Override
    public boolean isWifiScanEnabled() {
        return true;
    }

    @Override
    public boolean isLocationAllowed() {
        return true;
    }

    @Override
    public boolean isGpsEnabled() {
        return true;
    }

    @Override
    public boolean isSensorEnabled() {
        return true;
    }
}
