/*
 * Holds one string-keyed map of dependencies, shared by every registry instance because the map is
 * static; the holder class creates the singleton on first use.
 */
package com.tencent.location.qimei.registry;

import com.tencent.location.qimei.shellapi.IDependency;

import java.util.HashMap;

public class DependencyRegistry {

    public static final HashMap<String, IDependency> dependencies = new HashMap<>();

    public static final class InstanceHolder {
        public static final DependencyRegistry INSTANCE = new DependencyRegistry();

        public static DependencyRegistry getInstance() {
            return INSTANCE;
        }
    }

    public static DependencyRegistry getInstance() {
        return InstanceHolder.getInstance();
    }


    public IDependency getDependency(String key) {
        return dependencies.get(key);
    }

    /**
     * A repeated key replaces the earlier entry, and an absent key makes getDependency return
     * null.
     */
    public void putDependency(String key, IDependency dependency) {
        dependencies.put(key, dependency);
    }
}
