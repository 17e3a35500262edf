/*
 * Persists a Sex value as its type code text and maps stored text back to a Sex constant when
 * greenDAO loads the row.
 */
package com.caltevan.base.data.dao.converter;

import com.caltevan.base.data.enums.Sex;
import com.caltevan.lib.util.TextUtil;

import org.greenrobot.greendao.converter.PropertyConverter;

public class SexConverter implements PropertyConverter<Sex, String> {

    @Override
    public String convertToDatabaseValue(Sex entityProperty) {
        return entityProperty == null ? "" : entityProperty.getType();
    }

    /**
     * Empty text, including the "" written for a null property, reads as Sex.Null.
     */
    @Override
    public Sex convertToEntityProperty(String databaseValue) {
        return TextUtil.isEmptyString(databaseValue) ? Sex.Null : Sex.valuesOf(databaseValue);
    }
}
