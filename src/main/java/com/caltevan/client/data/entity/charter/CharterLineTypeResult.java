/*
 * Describes one vehicle type option for a charter line, with stock, limits and a list of per-date
 * prices. Most getters return strings as received. getPrice passes the price through
 * TextUtil.subZeroAndDot, and getStockInt turns stock into an int.
 */
package com.caltevan.client.data.entity.charter;

import com.caltevan.lib.util.TextUtil;

import java.io.Serializable;
import java.util.List;

public class CharterLineTypeResult implements Serializable {

    private String capacityType;
    private String seat;
    private String capacityNo;
    private String price;
    private String brandModel;
    private String capacityTypeNo;
    private String stock;
    private String pic;
    private String sort;
    private String maxLuggage;
    private String maxPassenger;
    private String capacityLabel;
    private List<LineDateInfo> datePrices;

    public String getBrandModel() {
        return brandModel;
    }

    public String getCapacityLabel() {
        return capacityLabel;
    }

    public String getCapacityNo() {
        return capacityNo;
    }

    public String getCapacityType() {
        return capacityType;
    }

    public List<LineDateInfo> getDatePrices() {
        return datePrices;
    }

    public String getMaxLuggage() {
        return maxLuggage;
    }

    public String getMaxPassenger() {
        return maxPassenger;
    }

    public String getPic() {
        return pic;
    }

    public String getPrice() {
        // Returns the text produced by TextUtil.subZeroAndDot rather than the stored field, so it
        // can differ from the raw price. LineDateInfo.getPrice, by contrast, returns its price
        // unchanged.
        return TextUtil.subZeroAndDot(price);
    }

    public String getSeat() {
        return seat;
    }

    public String getSort() {
        return sort;
    }

    public String getStock() {
        return stock;
    }

    public int getStockInt() {
        // Returns 0 when stock is empty, otherwise Integer.parseInt, e.g. "12" gives 12.
        // Non-numeric text throws NumberFormatException, while getStock returns the raw string.
        if (TextUtil.isEmptyString(stock))
            return 0;
        else
            return Integer.parseInt(stock);
    }

    /**
     * Price for one specific date, returned exactly as received.
     */
    public class LineDateInfo implements Serializable{

        private String date;
        private String price;

        public String getDate() {
            return date;
        }

        public String getPrice() {
            return price;
        }
    }
}
