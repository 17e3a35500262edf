/*
 * Constants fixed at build time for a release build, which EnvConfig reads for the version and the
 * debug flag.
 */
package com.tencent.map.lssupport.internal;

public final class LssBuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.tencent.map.lssupport";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "2.8.1";
  public static final Boolean DEBUG_BOXED = false;
}
