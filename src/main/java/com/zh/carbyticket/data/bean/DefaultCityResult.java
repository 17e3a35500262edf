/*
 * Wraps a single City under data, with a getter and setter.
 */
package com.zh.carbyticket.data.bean;

public class DefaultCityResult {
    private City data;

    public City getData() { return data; }

    public void setData(City data) { this.data = data; }

}
