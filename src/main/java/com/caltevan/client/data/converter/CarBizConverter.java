/*
 * Lets greenDAO keep a list of CarBizInfo entries in one text column by writing the list as a JSON
 * array string and parsing that string back into a list on read.
 */
package com.caltevan.client.data.converter;

import com.caltevan.base.util.JasonParsons;
import com.caltevan.client.data.dao.CarConfigResult;
import com.caltevan.lib.util.TextUtil;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class CarBizConverter implements PropertyConverter<List<CarConfigResult.CarBizInfo>,String> {
  @Override
  public List<CarConfigResult.CarBizInfo> convertToEntityProperty(String databaseValue) {
    // An empty stored value reads back as null, which pairs with the empty string written for a
    // null list.
    if(TextUtil.isEmptyString(databaseValue)){
      return null;
    }
    return JasonParsons.jsonToArrayList(databaseValue, CarConfigResult.CarBizInfo.class);
  }

  @Override
  public String convertToDatabaseValue(List<CarConfigResult.CarBizInfo> entityProperty) {
    if(entityProperty == null){
      return "";
    }
    return JasonParsons.parseToString(entityProperty);
  }
}
