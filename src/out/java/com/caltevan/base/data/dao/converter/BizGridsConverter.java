/*
 * Stores a list of HomeConfigResultG.BizGrids as JSON text in one greenDAO column through
 * JasonParsons and rebuilds the list on load.
 */
package com.caltevan.base.data.dao.converter;

import com.caltevan.base.data.dao.HomeConfigResultG;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.lib.util.TextUtil;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 模块宫格数据
 */
public class BizGridsConverter implements PropertyConverter<List<HomeConfigResultG.BizGrids>,String> {

    @Override
    public String convertToDatabaseValue(List<HomeConfigResultG.BizGrids> entityProperty) {
        return entityProperty == null ? "" : JasonParsons.parseToString(entityProperty);
    }

    /**
     * Empty text reads as null, matching the "" written for a null list; any exception from
     * jsonToArrayList propagates to the caller.
     */
    @Override
    public List<HomeConfigResultG.BizGrids> convertToEntityProperty(String databaseValue) {
        return TextUtil.isEmptyString(databaseValue) ? null : JasonParsons.jsonToArrayList(databaseValue,HomeConfigResultG.BizGrids.class);
    }
}
