/*
 * Looks up a per-business strategy in the shared registry under "StrategyProvider" plus the
 * business key. When nothing implementing Strategy is registered there, it falls back to one
 * EraseHandler.
 */
package com.tencent.location.qimei.strategy;

import com.tencent.location.qimei.registry.DependencyRegistry;
import com.tencent.location.qimei.shellapi.IDependency;

public class StrategyProvider {


    /**
     * Shared by every unregistered key.
     */
    public static final Strategy defaultStrategy = new EraseHandler();

    public static Strategy getStrategy(String bizKey) {

        IDependency dependency = DependencyRegistry.getInstance().getDependency("StrategyProvider" + bizKey);
        if (dependency instanceof Strategy) {
            return (Strategy) dependency;
        } else {
            return defaultStrategy;
        }
    }

    public static void registerStrategy(String bizKey, Strategy strategy) {
        DependencyRegistry.getInstance().putDependency("StrategyProvider" + bizKey, strategy);

    }
}
