package com.tencent.location.qimei.strategy;

import com.tencent.location.qimei.shellapi.IDependency;
import com.tencent.location.qimei.strategy.terminal.ITerminalStrategy;

/**
 * A business's strategy, registered in the DependencyRegistry under "StrategyProvider" plus its key.
 */
public interface Strategy extends IDependency, ITerminalStrategy {
    boolean isReportEnabled();

    boolean isCacheEnabled();

    boolean isBatteryEnabled();

    boolean isPrivacyEnabled();
}
