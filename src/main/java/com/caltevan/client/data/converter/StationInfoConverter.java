/*
 * Lets greenDAO keep one StationInfo in a text column as JSON, serializing with JasonParsons on
 * write and parsing on read, with a null object stored as an empty string and an empty string read
 * back as null.
 */
package com.caltevan.client.data.converter;

import com.caltevan.base.util.JasonParsons;
import com.caltevan.client.data.entity.car.StationInfo;
import com.caltevan.lib.util.TextUtil;

import org.greenrobot.greendao.converter.PropertyConverter;

public class StationInfoConverter implements PropertyConverter<StationInfo,String> {
  @Override
  public StationInfo convertToEntityProperty(String databaseValue) {
    if(TextUtil.isEmptyString(databaseValue)){
      return null;
    }
    return JasonParsons.parseToObject(databaseValue,StationInfo.class);
  }

  @Override
  public String convertToDatabaseValue(StationInfo entityProperty) {
    if(entityProperty == null){
      return "";
    }
    return JasonParsons.parseToString(entityProperty);
  }
}
