/*
 * Holds one page of a charter order list: paging counters kept as strings plus the OrderInfo
 * entries for that page. OrderInfo carries a summary of each order. Unlike CarOrderDetailResult,
 * it stores productType directly as a CharterType and state as a plain string. Its setters for
 * amount, state and state description let callers update a listed order in place.
 */
package com.caltevan.client.data.entity.charter;

import com.caltevan.client.data.enums.CharterType;

import java.util.List;

public class CharterOrderResult {

    /**
     * Paging values are kept as strings and are never parsed here; callers must convert them
     * themselves.
     */
    private String pageSize;
    private String total;
    private String pageNum;
    private String pages;
    private String startRow;
    private String endRow;
    private List<OrderInfo> list;

    public String getEndRow() {
        return endRow;
    }

    public List<OrderInfo> getList() {
        // Returned as stored with no null guard, unlike the ticket list in CarOrderDetailResult.
        return list;
    }

    public String getPageNum() {
        return pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getPages() {
        return pages;
    }

    public String getStartRow() {
        return startRow;
    }

    public String getTotal() {
        return total;
    }

    public class OrderInfo {

        /**
         * Typed as the enum itself, so the getter returns it without the typeOf conversion
         * CarOrderDetailResult uses.
         */
        private CharterType productType;
        private String useDays;
        private String orderNo;
        private String realAmount;
        private String stateDes;
        private String serverTime;
        private String placeTime;
        private String expireTime;
        private String charterName;
        private String arrivalDate;
        private String capacityDesp;
        private String state;
        private String departTime;
        private String departDate;
        private String productName;
        private String fromAddress;

        public String getArrivalDate() {
            return arrivalDate;
        }

        public String getCapacityDesp() {
            return capacityDesp;
        }

        public String getCharterName() {
            return charterName;
        }

        public String getDepartDate() {
            return departDate;
        }

        public String getDepartTime() {
            return departTime;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public String getFromAddress() {
            return fromAddress;
        }

        /**
         * Returns charterName, so it always gives the same value as getCharterName.
         */
        public String getFromCityName() {
            return charterName;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getPlaceTime() {
            return placeTime;
        }

        public String getProductName() {
            return productName;
        }

        public CharterType getProductType() {
            return productType;
        }

        public String getRealAmount() {
            return realAmount;
        }

        public String getServerTime() {
            return serverTime;
        }

        public String getState() {
            return state;
        }

        public String getStateDes() {
            return stateDes;
        }

        public String getUseDays() {
            return useDays;
        }

        /**
         * Changes only this listed entry; no other object is updated.
         */
        public void setRealAmount(String realAmount) {
            this.realAmount = realAmount;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setStateDes(String stateDes) {
            this.stateDes = stateDes;
        }
    }
}
