/*
 * Holds the int identifier of a single plurals resource, reached as
 * R$plurals.mtrl_badge_content_description.
 */
package com.caltevan.car.client;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 2131689472;

  private R$plurals() {}
}
