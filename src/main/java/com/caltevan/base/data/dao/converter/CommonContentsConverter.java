package com.caltevan.base.data.dao.converter;

import com.caltevan.base.data.dao.CommonContents;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.lib.util.TextUtil;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class CommonContentsConverter implements PropertyConverter<List<CommonContents>, String> {

    /**
     * A null list is stored as an empty string; on read, null or empty text gives back null.
     */
    @Override
    public String convertToDatabaseValue(List<CommonContents> entityProperty) {
        return entityProperty == null ? "" : JasonParsons.parseToString(entityProperty);
    }

    @Override
    public List<CommonContents> convertToEntityProperty(String databaseValue) {
        return TextUtil.isEmptyString(databaseValue) ? null : JasonParsons.jsonToArrayList(databaseValue, CommonContents.class);
    }
}
