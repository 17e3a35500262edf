package com.caltevan.base.data.dao.converter;

import com.caltevan.base.data.enums.IdType;
import com.caltevan.lib.util.TextUtil;

import org.greenrobot.greendao.converter.PropertyConverter;

public class IdTypeConverter implements PropertyConverter<IdType,String> {

    @Override
    public String convertToDatabaseValue(IdType entityProperty) {
        return entityProperty == null ? "" : entityProperty.getType();
    }

    @Override
    public IdType convertToEntityProperty(String databaseValue) {
        // Null or empty text reads as ID_CARD, but unrecognised non-empty text reads as OTHER via
        // typeOf.
        return TextUtil.isEmptyString(databaseValue) ? IdType.ID_CARD : IdType.typeOf(databaseValue);
    }
}
