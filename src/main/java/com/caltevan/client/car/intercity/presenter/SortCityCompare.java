/*
 * Orders city results alphabetically by short name, ignoring letter case, for any sort that takes
 * a Comparator.
 */
package com.caltevan.client.car.intercity.presenter;

import com.caltevan.client.data.dao.CarCityResult;

import java.util.Comparator;

public class SortCityCompare implements Comparator<CarCityResult> {

    @Override
    public int compare(CarCityResult carCityResult, CarCityResult t1) {
        return carCityResult.getShortName().compareToIgnoreCase(t1.getShortName());
    }

}
