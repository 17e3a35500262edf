/*
 * Converts a StationInfo to and from the text stored in a greenDAO column, using JasonParsons to
 * write and read the object. An empty stored value reads back as null, and a null object is
 * written as an empty string, so the two cases map onto each other.
 */
package com.caltevan.ticket.data.dao.converter;

import com.caltevan.base.util.JasonParsons;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.entity.bus.StationInfo;

import org.greenrobot.greendao.converter.PropertyConverter;

public class StationInfoConverter implements PropertyConverter<StationInfo, String> {

    @Override
    public StationInfo convertToEntityProperty(String databaseValue) {
        if (TextUtil.isEmptyString(databaseValue)) {
            return null;
        } else {
            return JasonParsons.parseToObject(databaseValue, StationInfo.class);
        }
    }

    @Override
    public String convertToDatabaseValue(StationInfo entityProperty) {
        if (entityProperty == null) {
            return "";
        } else {
            return JasonParsons.parseToString(entityProperty);
        }
    }
}
