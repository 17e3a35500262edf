/*
 * Adapts a PlaceType entity property to a String column for greenDAO, writing it with
 * JasonParsons.parseToString and restoring it with parseToObject.
 */
package com.caltevan.ticket.data.dao.converter;

import com.caltevan.base.util.JasonParsons;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.enums.PlaceType;

import org.greenrobot.greendao.converter.PropertyConverter;

public class PlaceTypeConverter implements PropertyConverter<PlaceType,String> {
    @Override
    public String convertToDatabaseValue(PlaceType entityProperty) {
        // A null property is written as an empty string, not a null column.
        if(null==entityProperty) return "";
        return JasonParsons.parseToString(entityProperty);
    }

    @Override
    public PlaceType convertToEntityProperty(String databaseValue) {
        // Empty text reads back as null, and any parse exception is printed and also yields null.
        try {
            if(TextUtil.isEmptyString(databaseValue)) return null;
            return JasonParsons.parseToObject(databaseValue,PlaceType.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
