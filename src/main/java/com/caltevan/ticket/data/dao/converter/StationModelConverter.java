/*
 * Persists a whole list of StationInfo in one String column, writing it with
 * JasonParsons.parseToString and rebuilding it with jsonToArrayList.
 */
package com.caltevan.ticket.data.dao.converter;

import com.caltevan.base.util.JasonParsons;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.entity.bus.StationInfo;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class StationModelConverter implements PropertyConverter<List<StationInfo>,String> {


    @Override
    public String convertToDatabaseValue(List<StationInfo> entityProperty) {
        // Only a null list becomes ""; an empty list is still handed to parseToString.
        if(null==entityProperty) return "";
        return JasonParsons.parseToString(entityProperty);
    }

    @Override
    public List<StationInfo> convertToEntityProperty(String databaseValue) {
        // Empty text returns null rather than an empty list; a parse exception is printed and also
        // returns null.
        try {
            if(TextUtil.isEmptyString(databaseValue)) return null;
            return JasonParsons.jsonToArrayList(databaseValue,StationInfo.class);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
