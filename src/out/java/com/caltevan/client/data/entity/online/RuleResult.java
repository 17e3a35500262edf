/*
 * Holds a pricing rule: a base price, free waiting time, a remark, and several lists of tiered
 * rule items for base, waiting, mileage, time, long-mileage and fixed-up prices. Price getters
 * turn the stored strings into display text or numbers, treating an empty value as zero.
 */
package com.caltevan.client.data.entity.online;

import com.caltevan.lib.util.TextUtil;

import java.util.ArrayList;

public class RuleResult {

    private String basePrice;
    private String freeWaitTime;
    private String remark;
    private ArrayList<RuleItemModel> basePrices;
    private ArrayList<RuleItemModel> waitTime;
    private ArrayList<RuleItemModel> mileagePrice;
    private ArrayList<RuleItemModel> timePrice;
    private ArrayList<RuleItemModel> longMileagePrice;
    private ArrayList<RuleItemModel> fixUpPrice;

    /**
     * An empty or null basePrice gives "0.00". Any other value is parsed with Double.parseDouble
     * and then formatted by TextUtil.subDoubleText, so a non-numeric string throws
     * NumberFormatException.
     */
    public String getBasePrice() {
        if(TextUtil.isEmptyString(basePrice)){
            return "0.00";
        }
        return TextUtil.subDoubleText(Double.parseDouble(basePrice));
    }

    public ArrayList<RuleItemModel> getBasePrices() {
        return basePrices;
    }

    public ArrayList<RuleItemModel> getFixUpPrice() {
        return fixUpPrice;
    }

    public String getFreeWaitTime() {
        return freeWaitTime;
    }

    public ArrayList<RuleItemModel> getLongMileagePrice() {
        return longMileagePrice;
    }

    public ArrayList<RuleItemModel> getMileagePrice() {
        return mileagePrice;
    }

    public String getRemark() {
        return remark;
    }

    public ArrayList<RuleItemModel> getTimePrice() {
        return timePrice;
    }

    /**
     * Returns the same longMileagePrice list as getLongMileagePrice; both getters hand back the
     * same list instance.
     */
    public ArrayList<RuleItemModel> getValueRuleDistance() {
        return longMileagePrice;
    }

    public ArrayList<RuleItemModel> getWaitTime() {
        return waitTime;
    }

    /**
     * One tier of a rule: a description, a start and end bound kept as strings, and the price for
     * that range.
     */
    public class RuleItemModel{

        private String ruleDes;
        private String limitStart;
        private String limitEnd;
        private String rulePrice;

        public String getLimitEnd() {
            return limitEnd;
        }

        public String getLimitStart() {
            return limitStart;
        }

        public String getRuleDes() {
            return ruleDes;
        }

        /**
         * Works like getBasePrice: an empty price gives "0.00", and anything else is parsed and
         * formatted as text.
         */
        public String getRulePrice() {
            if(TextUtil.isEmptyString(rulePrice)){
                return "0.00";
            }
            return TextUtil.subDoubleText(Double.parseDouble(rulePrice));
        }

        /**
         * Numeric form of the same price for arithmetic, 0 when empty; a non-numeric string throws
         * NumberFormatException.
         */
        public double getRulePriceDouble(){
            if(TextUtil.isEmptyString(rulePrice)){
                return 0;
            }
            return Double.parseDouble(rulePrice);
        }
    }

}
