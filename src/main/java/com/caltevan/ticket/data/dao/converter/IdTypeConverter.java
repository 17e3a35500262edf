/*
 * Stores an IdType as its getType string and restores it through IdType.typeOf, so a null written
 * as "" reads back as ID_CARD.
 */
package com.caltevan.ticket.data.dao.converter;

import com.caltevan.base.data.enums.IdType;
import com.caltevan.lib.util.TextUtil;

import org.greenrobot.greendao.converter.PropertyConverter;

public class IdTypeConverter implements PropertyConverter<IdType,String> {
    @Override
    public String convertToDatabaseValue(IdType entityProperty) {
        if(null==entityProperty) return "";
        return entityProperty.getType();
    }

    @Override
    public IdType convertToEntityProperty(String databaseValue) {
        // Missing or empty text defaults to ID_CARD instead of null.
        if(TextUtil.isEmptyString(databaseValue)) return IdType.ID_CARD;
        return IdType.typeOf(databaseValue);
    }
}
