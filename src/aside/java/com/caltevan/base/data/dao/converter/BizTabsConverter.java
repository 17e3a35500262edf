package com.caltevan.base.data.dao.converter;

import com.caltevan.base.data.dao.BizTabs;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.lib.util.TextUtil;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 模块楼层tab数据
 */
public class BizTabsConverter implements PropertyConverter<List<BizTabs>,String> {

    /**
     * A null list is stored as an empty string; on read, null or empty text gives back null, so
     * null survives the round trip.
     */
    @Override
    public String convertToDatabaseValue(List<BizTabs> entityProperty) {
        return entityProperty == null ? "" : JasonParsons.parseToString(entityProperty);
    }

    @Override
    public List<BizTabs> convertToEntityProperty(String databaseValue) {
        return TextUtil.isEmptyString(databaseValue) ? null : JasonParsons.jsonToArrayList(databaseValue,BizTabs.class);
    }
}
