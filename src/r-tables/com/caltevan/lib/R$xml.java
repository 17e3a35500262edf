/*
 * Gives the take_file_path XML resource its fixed compile-time int ID.
 */
package com.caltevan.lib;

public final class R$xml {
    public static final int take_file_path = 0x7f140004;

    private R$xml() {
    }
}
