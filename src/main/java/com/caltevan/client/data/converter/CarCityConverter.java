/*
 * Lets greenDAO keep one CarCityResult in a text column as JSON, serializing with JasonParsons on
 * write and parsing on read, with a null object stored as an empty string and an empty string read
 * back as null.
 */
package com.caltevan.client.data.converter;

import com.caltevan.base.util.JasonParsons;
import com.caltevan.client.data.dao.CarCityResult;
import com.caltevan.lib.util.TextUtil;

import org.greenrobot.greendao.converter.PropertyConverter;

public class CarCityConverter implements PropertyConverter<CarCityResult,String> {
  @Override
  public CarCityResult convertToEntityProperty(String databaseValue) {
    if(TextUtil.isEmptyString(databaseValue)){
      return null;
    }
    return JasonParsons.parseToObject(databaseValue,CarCityResult.class);
  }

  @Override
  public String convertToDatabaseValue(CarCityResult entityProperty) {
    if(entityProperty == null){
      return "";
    }
    return JasonParsons.parseToString(entityProperty);
  }
}
