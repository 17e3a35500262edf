/*
 * Holds a price quote as strings: adult, child and military-disabled fares and rules, service-area
 * prices, a service charge, a service-package price and seat-selection data. Most numeric fields
 * have a string getter plus a converter. Some converters return 0 on empty text and otherwise call
 * Double.parseDouble or Integer.parseInt, which throw NumberFormatException on non-numeric text.
 * Others hand the text to TextUtil.strToDouble. isNeedChooseSeat combines the chooseSeat flag with
 * the seat map.
 */
package com.caltevan.client.data.entity;

import com.caltevan.client.data.bean.SeatBean;
import com.caltevan.lib.util.TextUtil;

import java.util.List;

public class QueryPriceResult {

    private String price;
    private String delPrice;
    private String childPrice;
    private String block;
    private String chooseSeat;
    /**
     * Nested lists of SeatBean; isNeedChooseSeat checks only that the outer list exists and is
     * non-empty.
     */
    private List<List<SeatBean>> seatBitMap;

    private String serviceAreaPrice;
    private String childServiceAreaPrice;
    private String militaryDisabledServiceAreaPrice;

    private String serviceCharge;

    private String childPriceRule;
    private String militaryDisabledPrice;
    private String militaryDisabledPriceRule;

    private String servicePackagePrice;

    public QueryPriceResult() {
    }

    public String getBlock() {
        return block;
    }

    /**
     * Empty block gives 0; otherwise the text must be a plain integer, e.g. "4" gives 4 while
     * "4.0" makes Integer.parseInt throw.
     */
    public int getBlockInt(){
        if(TextUtil.isEmptyString(block)){
            return 0;
        }
        return Integer.parseInt(block);
    }

    public String getChildPrice() {
        return childPrice;
    }

    public String getChildPriceRule() {
        return childPriceRule;
    }

    public String getChildServiceAreaPrice() {
        return childServiceAreaPrice;
    }

    /**
     * Empty text gives 0; other text goes through Double.parseDouble, e.g. "12.5" gives 12.5.
     */
    public double getChildServiceAreaPriceDouble(){
        if(TextUtil.isEmptyString(childServiceAreaPrice)){
            return 0;
        }
        return Double.parseDouble(childServiceAreaPrice);
    }

    public String getDelPrice() {
        return delPrice;
    }

    public double getDelPriceDouble(){
        if(TextUtil.isEmptyString(delPrice)){
            return 0;
        }
        return Double.parseDouble(delPrice);
    }

    public String getMilitaryDisabledPrice() {
        return militaryDisabledPrice;
    }

    public String getMilitaryDisabledPriceRule() {
        return militaryDisabledPriceRule;
    }

    /**
     * Uses TextUtil.strToDouble instead of the empty check plus Double.parseDouble seen in
     * getPriceDouble, so empty or bad text is handled however TextUtil handles it.
     */
    public double getMilitaryDisabledPriceRuleDouble() {
        return TextUtil.strToDouble(militaryDisabledPriceRule);
    }

    public String getMilitaryDisabledServiceAreaPrice() {
        return militaryDisabledServiceAreaPrice;
    }

    public double getMilitaryDisabledServiceAreaPriceDouble(){
        return TextUtil.strToDouble(militaryDisabledServiceAreaPrice);
    }

    public String getPrice() {
        return price;
    }

    public double getPriceDouble(){
        if(TextUtil.isEmptyString(price)){
            return 0;
        }
        return Double.parseDouble(price);
    }

    public List<List<SeatBean>> getSeatBitMap() {
        return seatBitMap;
    }

    public String getServiceAreaPrice() {
        return serviceAreaPrice;
    }

    public double getServiceAreaPriceDouble() {
        if(TextUtil.isEmptyString(serviceAreaPrice)){
            return 0;
        }
        return Double.parseDouble(serviceAreaPrice);
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    /**
     * The empty check returns 0 before TextUtil.strToDouble is reached, so strToDouble only ever
     * sees non-empty text here.
     */
    public double getServiceChargeDouble() {
        if(TextUtil.isEmptyString(serviceCharge)){
            return 0;
        }
        return TextUtil.strToDouble(serviceCharge);
    }

    public String getServicePackagePrice() {
        return servicePackagePrice;
    }

    public double getServicePackagePriceDouble(){
        return TextUtil.strToDouble(servicePackagePrice);
    }

    /**
     * True only when chooseSeat is exactly "1" and seatBitMap has at least one entry. "1" with a
     * null or empty map gives false, and a null chooseSeat gives false without error.
     */
    public boolean isNeedChooseSeat() {
        if("1".equals(chooseSeat)){
            if(seatBitMap != null && seatBitMap.size() > 0){
                return true;
            }
        }
        return false;
    }
}
