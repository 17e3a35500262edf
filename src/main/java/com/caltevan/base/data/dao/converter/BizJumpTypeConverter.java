/*
 * Persists a BizJumpType as its code text in a greenDAO column and restores the constant when the
 * row is loaded.
 */
package com.caltevan.base.data.dao.converter;

import com.caltevan.base.data.enums.BizJumpType;
import com.caltevan.lib.util.TextUtil;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 模块标题跳转类型
 *
 */
public class BizJumpTypeConverter implements PropertyConverter<BizJumpType,String> {

    @Override
    public String convertToDatabaseValue(BizJumpType entityProperty) {
        return entityProperty == null ? "" : entityProperty.getType();
    }

    /**
     * Both empty text and unmatched text read as H5, so a null property written as "" reloads as
     * H5 rather than null.
     */
    @Override
    public BizJumpType convertToEntityProperty(String databaseValue) {
        return TextUtil.isEmptyString(databaseValue) ? BizJumpType.H5 : BizJumpType.valuesOf(databaseValue);
    }
}
