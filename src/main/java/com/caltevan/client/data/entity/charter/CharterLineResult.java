/*
 * Describes one charter line as listed: city, price, name, picture, sold count and use days, all
 * kept as strings as received. setCityName is the only setter, so the city name is the only value
 * a caller can fill in or replace afterwards.
 */
package com.caltevan.client.data.entity.charter;

public class CharterLineResult {

    private String cityName;
    private String price;
    private String productName;
    private String brandFlag;
    private String pic;
    private String showSoldNum;
    private String productNo;
    private String useDays;
    private String noticeCode;

    public String getCityName() {
        return cityName;
    }

    public String getPic() {
        return pic;
    }

    public String getPrice() {
        return price;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductNo() {
        return productNo;
    }

    public String getShowSoldNum() {
        return showSoldNum;
    }

    public String getUseDays() {
        return useDays;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
