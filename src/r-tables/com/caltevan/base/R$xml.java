/*
 * Holds IDs of XML resources, all with package byte 0x7f and type byte 0x14.
 */
package com.caltevan.base;

public final class R$xml {
  public static final int file_paths = 0x7f140000;

  public static final int network_security_config = 0x7f140002;

  public static final int take_file_path = 0x7f140004;

  private R$xml() {
  }
}
