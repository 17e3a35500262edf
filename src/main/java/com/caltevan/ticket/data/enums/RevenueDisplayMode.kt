/*
 * Pairs each revenue display mode name with its string code.
 */
package com.caltevan.ticket.data.enums

enum class RevenueDisplayMode(val type: String, val value: String) {
    SEPARATE_PAGE("separate_page", "0"),
    DRAWER_PAGE("drawer_page", "1");
}
