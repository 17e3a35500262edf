/*
 * Stores a BizHeadType column as its code text for greenDAO and maps the stored text back to a
 * constant when an entity is loaded.
 */
package com.caltevan.base.data.dao.converter;

import com.caltevan.base.data.enums.BizHeadType;
import com.caltevan.lib.util.TextUtil;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 模块标题头布局类型
 *
 */
public class BizHeadTypeConverter implements PropertyConverter<BizHeadType,String> {

    @Override
    public String convertToDatabaseValue(BizHeadType entityProperty) {
        return entityProperty == null ? "" : entityProperty.getType();
    }

    /**
     * Empty text reads as NATIVE, so a null property written as "" reloads as NATIVE, while
     * non-empty text with no matching code falls to valuesOf's H5 default.
     */
    @Override
    public BizHeadType convertToEntityProperty(String databaseValue) {
        return TextUtil.isEmptyString(databaseValue) ? BizHeadType.NATIVE : BizHeadType.valuesOf(databaseValue);
    }
}
