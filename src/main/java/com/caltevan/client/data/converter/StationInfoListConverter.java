/*
 * Lets greenDAO keep a list of CarCityResult in a text column as a JSON array string, with a null
 * list and an empty stored string mapping to each other.
 */
package com.caltevan.client.data.converter;

import com.caltevan.base.util.JasonParsons;
import com.caltevan.client.data.dao.CarCityResult;
import com.caltevan.lib.util.TextUtil;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class StationInfoListConverter implements PropertyConverter<List<CarCityResult>,String> {
  @Override
  public List<CarCityResult> convertToEntityProperty(String databaseValue) {
    // Any exception while parsing is printed and swallowed, so a malformed stored value reads back
    // as null instead of failing the entity load.
    try{
      if(TextUtil.isEmptyString(databaseValue)){
        return null;
      }
      List<CarCityResult> carCityResults =
        JasonParsons.jsonToArrayList(databaseValue,CarCityResult.class);
      return carCityResults;
    }catch (Exception ex){
      ex.printStackTrace();
    }
    return null;
  }

  @Override
  public String convertToDatabaseValue(List<CarCityResult> entityProperty) {
    if(entityProperty == null){
      return "";
    }
    return JasonParsons.parseToString(entityProperty);
  }
}
