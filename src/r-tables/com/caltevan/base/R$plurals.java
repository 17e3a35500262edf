/*
 * Holds the one plurals resource ID; its type byte 0x0f sets it apart from every other table.
 */
package com.caltevan.base;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 0x7f0f0000;

  private R$plurals() {
  }
}
