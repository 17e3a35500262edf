/*
 * Holds int identifiers for three XML resources; their values step by two, not one.
 */
package com.caltevan.car.client;

public final class R$xml {
  public static final int file_paths = 2132017152;

  public static final int network_security_config = 2132017154;

  public static final int take_file_path = 2132017156;

  private R$xml() {}
}
