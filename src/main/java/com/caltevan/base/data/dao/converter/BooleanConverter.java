/*
 * Stores a BooleanType as its "1" or "0" code text in greenDAO and restores the constant on load.
 */
package com.caltevan.base.data.dao.converter;

import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.lib.util.TextUtil;

import org.greenrobot.greendao.converter.PropertyConverter;

public class BooleanConverter implements PropertyConverter<BooleanType,String> {

    @Override
    public String convertToDatabaseValue(BooleanType entityProperty) {
        return entityProperty == null ? "" : entityProperty.getValue();
    }

    /**
     * Only "1" reads as TRUE; empty text, "0" and anything else read as FALSE, so a null written
     * as "" reloads as FALSE.
     */
    @Override
    public BooleanType convertToEntityProperty(String databaseValue) {
        return TextUtil.isEmptyString(databaseValue) ? BooleanType.FALSE : BooleanType.valuesOf(databaseValue);
    }
}
