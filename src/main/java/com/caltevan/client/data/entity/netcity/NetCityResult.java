/*
 * Wraps a list of car city results, exposed only through one getter.
 */
package com.caltevan.client.data.entity.netCity;

import com.caltevan.client.data.entity.car.CarCityResult;

import java.util.List;

public class NetCityResult {
    private List<CarCityResult> data;

    public List<CarCityResult> getData() {
        // Returns the stored list directly, not a copy.
        return data;
    }
}
