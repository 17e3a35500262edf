package com.tencent.location.qimei.shellapi;

/**
 * Marker for anything put in the DependencyRegistry. Lookups cast it to the interface they need.
 */
public interface IDependency {
}
