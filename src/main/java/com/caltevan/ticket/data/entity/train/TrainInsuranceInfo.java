/*
 * Holds one insurance product whose prices are kept as text. insurancePrice is read at a scale of
 * four decimal places: getInsurancePriceDouble moves the decimal point four digits left, and
 * getIntInsurancePrice divides by 10000. An empty product number marks the choice not to buy, and
 * getDesc then returns a fixed label. cloneInfo copies through the getters, so those substitutions
 * are carried into the copy.
 */
package com.caltevan.ticket.data.entity.train;

import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.util.TicketTextUtil;

import java.io.Serializable;
import java.util.List;

public class TrainInsuranceInfo implements Serializable {

    private BooleanType checked;
    private String desc;
    private String insurancePrice;
    private String name;
    private String no;
    private String price;


    /**
     * Because getDesc and getNo are used, a source with empty no gives a clone whose desc is the
     * fixed label and whose no is "" rather than null.
     */
    public TrainInsuranceInfo cloneInfo() {
        TrainInsuranceInfo info = new TrainInsuranceInfo();
        info.setChecked(this.getChecked());
        info.setDesc(this.getDesc());
        info.setInsurancePrice(this.getInsurancePrice());
        info.setName(this.getName());
        info.setNo(this.getNo());
        info.setPrice(this.getPrice());
        return info;
    }

    public BooleanType getChecked() {
        return checked;
    }

    public String getDesc() {
        if (TextUtil.isEmptyString(no)){
            return "不购买";
        }else {
            return desc;
        }
    }

    public String getInsurancePrice() {
        return insurancePrice;
    }

    /**
     * Pads with leading zeros to at least 5 characters, then inserts a point before the last 4. So
     * "12500" gives "1.2500", "300" becomes "00300" and then "0.0300", and null gives "0.0000".
     * The result passes through TicketTextUtil.subZero and is returned as a String.
     */
    public String getInsurancePriceDouble() {
        StringBuilder builder = new StringBuilder(insurancePrice == null ? "" : insurancePrice);
        if (TextUtil.isEmptyString(builder.toString()) || builder.length() < 5) {
            while (builder.length() < 5) {
                builder.insert(0, "0");
            }
        }

        builder = new StringBuilder(builder.substring(0, builder.length()-4)+ "." + builder.substring(builder.length()-4,builder.length()));
        return TicketTextUtil.subZero(builder.toString());
    }

    /**
     * Integer division drops the fraction, so "12500" gives 1 and "9999" gives 0. Empty text gives
     * 0, and non-integer text makes parseInt throw.
     */
    public int getIntInsurancePrice() {
        if (TextUtil.isEmptyString(this.insurancePrice)) {
            return 0;
        } else {
            return Integer.parseInt(insurancePrice) / 10000;
        }
    }

    public String getName() {
        return name;
    }

    public String getNo() {
        if (TextUtil.isEmptyString(no)){
            return "";
        }else {
            return no;
        }
    }

    public String getPrice() {
        return price;
    }

    public double getPriceDouble() {
        return TextUtil.strToDouble(price);
    }

    public void setChecked(BooleanType checked) {
        this.checked = checked;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setInsurancePrice(String insurancePrice) {
        this.insurancePrice = insurancePrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public class TrainInsuranceResult {

        private List<TrainInsuranceInfo> insuranceProducts;

        public List<TrainInsuranceInfo> getInsuranceProducts() {
            return insuranceProducts;
        }
    }
}
