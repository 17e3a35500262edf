/*
 * Holds display rules for a result list; two getters normalize their raw strings and the others
 * return them unchanged.
 */
package com.caltevan.ticket.data.entity.bus;

import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.enums.BusSortType;

public class CarBusQuickRule {

    private String mixLabelImgUrl;
    private String sortType;
    private String visible;
    private String visibleValue;
    private String backPopUp;
    private String bottomJump;

    public String getBackPopUp() {
        return backPopUp;
    }

    public String getBottomJump() {
        return bottomJump;
    }

    public String getMixLabelImgUrl() {
        // Null and empty both come back as "", so the result is never null.
        if (TextUtil.isEmptyString(mixLabelImgUrl))
            return "";
        return mixLabelImgUrl;
    }

    public BusSortType getSortType() {
        // Converted on every call through BusSortType.typeOf; the raw sortType string is never
        // exposed.
        return BusSortType.typeOf(sortType);
    }

    public String getVisible() {
        return visible;
    }

    public String getVisibleValue() {
        return visibleValue;
    }
}
