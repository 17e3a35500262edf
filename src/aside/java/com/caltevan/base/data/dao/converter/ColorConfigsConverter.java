package com.caltevan.base.data.dao.converter;

import com.caltevan.base.data.dao.ColorConfigs;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.lib.util.TextUtil;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 标题色值表
 *
 */
public class ColorConfigsConverter implements PropertyConverter<List<ColorConfigs>, String> {

    /**
     * A null list is stored as an empty string; on read, null or empty text gives back null, so
     * null survives the round trip.
     */
    @Override
    public String convertToDatabaseValue(List<ColorConfigs> entityProperty) {
        return entityProperty == null ? "" : JasonParsons.parseToString(entityProperty);
    }

    @Override
    public List<ColorConfigs> convertToEntityProperty(String databaseValue) {
        return TextUtil.isEmptyString(databaseValue) ? null : JasonParsons.jsonToArrayList(databaseValue, ColorConfigs.class);
    }
}
