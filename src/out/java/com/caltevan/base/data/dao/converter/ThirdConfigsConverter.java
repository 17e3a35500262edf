/*
 * Persists a list of HomeConfigResultG.ThirdConfig entries as JSON text through JasonParsons and
 * restores them when greenDAO reads the row.
 */
package com.caltevan.base.data.dao.converter;

import com.caltevan.base.data.dao.HomeConfigResultG;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.lib.util.TextUtil;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ThirdConfigsConverter implements PropertyConverter<List<HomeConfigResultG.ThirdConfig>,String> {

    @Override
    public String convertToDatabaseValue(List<HomeConfigResultG.ThirdConfig> entityProperty) {
        return entityProperty == null ? "" : JasonParsons.parseToString(entityProperty);
    }

    /**
     * Empty text skips parsing, and if jsonToArrayList throws, the trace is printed and null is
     * returned, so bad stored JSON shows up as a missing list rather than a failed load.
     */
    @Override
    public List<HomeConfigResultG.ThirdConfig> convertToEntityProperty(String databaseValue) {
        List<HomeConfigResultG.ThirdConfig> list = null;
        try {
            if (!TextUtil.isEmptyString(databaseValue)){
                list = JasonParsons.jsonToArrayList(databaseValue,HomeConfigResultG.ThirdConfig.class);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return list;
    }
}
