/*
 * Three boolean-resource IDs under type byte 0x05, with entries 0 to 2 in field order.
 */
package com.caltevan.lib;

public final class R$bool {
  public static final int abc_action_bar_embed_tabs = 0x7f050000;

  public static final int abc_config_actionMenuItemAllCaps = 0x7f050001;

  public static final int mtrl_btn_textappearance_all_caps = 0x7f050002;

  private R$bool() {}
}
