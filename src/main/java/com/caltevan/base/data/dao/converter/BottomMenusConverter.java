/*
 * Saves a list of BottomMenus as JSON text through JasonParsons and rebuilds the list when
 * greenDAO loads the entity.
 */
package com.caltevan.base.data.dao.converter;

import com.caltevan.base.data.dao.BottomMenus;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.lib.util.TextUtil;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class BottomMenusConverter implements PropertyConverter<List<BottomMenus>,String> {

    @Override
    public String convertToDatabaseValue(List<BottomMenus> entityProperty) {
        return entityProperty == null ? "" : JasonParsons.parseToString(entityProperty);
    }

    /**
     * Returns null for empty text, and also when jsonToArrayList throws, so malformed stored JSON
     * loads as a missing list instead of aborting the entity read.
     */
    @Override
    public List<BottomMenus> convertToEntityProperty(String databaseValue) {
        List<BottomMenus> list = null;
        try {
            if (!TextUtil.isEmptyString(databaseValue)){
                list = JasonParsons.jsonToArrayList(databaseValue,BottomMenus.class);
            }
        }catch (Exception e){
            // The trace is only printed; the caller gets null with no other signal of the failure.
            e.printStackTrace();
        }
        return list;
    }
}
