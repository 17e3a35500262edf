/*
 * Stores a BooleanType as its getValue string and restores it through BooleanType.valuesOf, so a
 * null written as "" reads back as FALSE.
 */
package com.caltevan.ticket.data.dao.converter;

import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.lib.util.TextUtil;

import org.greenrobot.greendao.converter.PropertyConverter;

public class BooleanConverter implements PropertyConverter<BooleanType,String>{
    @Override
    public String convertToDatabaseValue(BooleanType entityProperty) {
        if(null==entityProperty) return "";
        return entityProperty.getValue();
    }

    @Override
    public BooleanType convertToEntityProperty(String databaseValue) {
        // Missing or empty text defaults to FALSE rather than null, so readers never get null from
        // this path.
        if(TextUtil.isEmptyString(databaseValue)) return  BooleanType.FALSE;
        return BooleanType.valuesOf(databaseValue);
    }
}
