/*
 * Stores a TrainCityInfo in one String column by writing it with JasonParsons.parseToString and
 * rebuilding it with parseToObject.
 */
package com.caltevan.ticket.data.dao.converter;

import com.caltevan.base.util.JasonParsons;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.dao.bean.TrainCityInfo;

import org.greenrobot.greendao.converter.PropertyConverter;

public class TrainTargetConverter implements PropertyConverter<TrainCityInfo,String> {

    @Override
    public String convertToDatabaseValue(TrainCityInfo entityProperty) {
        if(null==entityProperty) return "";
        return JasonParsons.parseToString(entityProperty);
    }

    @Override
    public TrainCityInfo convertToEntityProperty(String databaseValue) {
        // Empty text reads back as null; there is no catch here, so anything parseToObject throws
        // reaches the caller.
        if(TextUtil.isEmptyString(databaseValue)) return null;
        return JasonParsons.parseToObject(databaseValue,TrainCityInfo.class);
    }
}
