package com.caltevan.base.data.dao.converter;

import com.caltevan.base.data.dao.BizOrders;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.lib.util.TextUtil;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 模块订单数据
 */
public class BizOrdersConverter implements PropertyConverter<List<BizOrders>,String> {

    /**
     * A null list is stored as an empty string; on read, null or empty text gives back null, so
     * null survives the round trip.
     */
    @Override
    public String convertToDatabaseValue(List<BizOrders> entityProperty) {
        return entityProperty == null ? "" : JasonParsons.parseToString(entityProperty);
    }

    @Override
    public List<BizOrders> convertToEntityProperty(String databaseValue) {
        return TextUtil.isEmptyString(databaseValue) ? null : JasonParsons.jsonToArrayList(databaseValue,BizOrders.class);
    }
}
