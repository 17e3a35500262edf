/*
 * Holds one page of an order list: the paging counters as strings and that page's OrderListInfo
 * entries. Each entry carries an order's route, contact, amount, prepayment and provider data. Its
 * state, order type and business type are stored as raw codes and converted to OnlineOrderState,
 * OnlineOrderType and OnlineBizType on each getter call, while reserved, proxyed and serviceState
 * are already typed. Amount converters return 0 for empty text and otherwise use
 * Double.parseDouble, and an empty passengerNum defaults to "1".
 */
package com.caltevan.client.data.entity.car;

import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.client.data.entity.online.ProviderInfoResult;
import com.caltevan.client.data.enums.CarServiceState;
import com.caltevan.client.data.enums.OnlineBizType;
import com.caltevan.client.data.enums.OnlineOrderState;
import com.caltevan.client.data.enums.OnlineOrderType;
import com.caltevan.lib.util.TextUtil;

import java.util.List;

public class OrderListResult {

    /**
     * Paging values are kept as text, and no member of the class converts them to numbers.
     */
    private String total;
    private String pageSize;
    private String pageNum;
    private String endRow;
    private String pages;
    private String startRow;
    private List<OrderListInfo> list;

    public String getEndRow() {
        return endRow;
    }

    /**
     * Entries for this page only; the paging strings say where they sit in the full result.
     */
    public List<OrderListInfo> getList() {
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

    /**
     * One order row. Only fromPoiType and toPoiType have setters, so every other field is
     * read-only through this class.
     */
    public static class OrderListInfo {

        private String fromPoiType;
        private String fromCityNo;
        private String realAmount;
        private String carpooled;
        private String orderNo;
        private String subBizNo;
        private String id;
        private String masterBizNo;
        private String vehicleLevelNo;
        private String bizDes;
        private String orderType;
        private String depTime;
        private String state;
        private String amount;
        private String bizNo;
        private String expireTime;
        private String contactName;
        private String serviceTime;
        private String contactPhone;
        private String toCityNo;
        private String disAmount;
        /**
         * Nested provider record, returned as is by getProviderInfo.
         */
        private ProviderInfoResult providerInfo;
        private String bizName;
        private String placeTime;
        /**
         * Already typed as BooleanType, like proxyed, so no code conversion happens in the getter.
         */
        private BooleanType reserved;
        private String fromCityName;
        private String fromAddress;
        private String payableAmount;
        private BooleanType proxyed;
        private String prepaid;
        private String prepayAmount;
        private String passengerNum;
        /**
         * Already an enum, unlike state, which getState converts from a code on each call.
         */
        private CarServiceState serviceState;

        private String prepayBizNo;//预付款业务编号
        private String prepayOrderNo;//预付款订单号
        private String prepayDes;//预付款说明
        private String prepayCompleted;//预付款是否完成


        /**
         * Static test for a POI type string such as getFromPoiType() or getToPoiType(). It is true
         * only for exactly "self", and a null argument gives false.
         */
        public static boolean isSelfPOI(String poi) {
            return "self".equals(poi);
        }

        public String getAmount() {
            return amount;
        }

        public String getBizDes() {
            return bizDes;
        }

        public String getBizName() {
            return bizName;
        }

        public String getBizNo() {
            return bizNo;
        }

        /**
         * Converts bizNo to OnlineBizType on every call.
         */
        public OnlineBizType getBizType(){
            return OnlineBizType.typeOf(bizNo);
        }

        public String getCarpooled() {
            return carpooled;
        }

        public String getContactName() {
            return contactName;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        /**
         * Returns depTime, the same value as getDepTime.
         */
        public String getDeTime() {
            return depTime;
        }

        public String getDepTime() {
            return depTime;
        }

        public String getDisAmount() {
            return disAmount;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public String getFromAddress() {
            return fromAddress;
        }

        public String getFromCityName() {
            return fromCityName;
        }

        public String getFromCityNo() {
            return fromCityNo;
        }

        public String getFromPoiType() {
            return fromPoiType;
        }

        public String getId() {
            return id;
        }

        public String getMasterBizNo() {
            return masterBizNo;
        }

        public String getOrderNo() {
            return orderNo;
        }

        /**
         * Converts the raw orderType code through OnlineOrderType.typeOf on every call.
         */
        public OnlineOrderType getOrderType(){
            return OnlineOrderType.typeOf(orderType);
        }

        /**
         * An empty count reads as "1", so a missing passengerNum shows as one passenger.
         */
        public String getPassengerNum() {
            if (TextUtil.isEmptyString(passengerNum)) {
                return "1";
            }
            return passengerNum;
        }

        public String getPayableAmount() {
            return payableAmount;
        }

        /**
         * Empty text gives 0; otherwise Double.parseDouble, which throws on text that is not a
         * plain number, e.g. "12.5" gives 12.5 but "12,5" throws.
         */
        public double getPayableAmountDouble() {
            if (TextUtil.isEmptyString(payableAmount)) {
                return 0;
            }
            return Double.parseDouble(payableAmount);
        }

        public String getPlaceTime() {
            return placeTime;
        }

        public String getPrepaid() {
            return prepaid;
        }

        public String getPrepayAmount() {
            return prepayAmount;
        }

        public String getPrepayBizNo() {
            return prepayBizNo;
        }

        public String getPrepayCompleted() {
            return prepayCompleted;
        }

        public String getPrepayDes() {
            return prepayDes;
        }

        public String getPrepayOrderNo() {
            return prepayOrderNo;
        }

        public ProviderInfoResult getProviderInfo() {
            return providerInfo;
        }

        public BooleanType getProxyed() {
            return proxyed;
        }

        public String getRealAmount() {
            return realAmount;
        }

        /**
         * Same conversion as getPayableAmountDouble, applied to realAmount.
         */
        public double getRealAmountDouble(){
            if(TextUtil.isEmptyString(realAmount)){
                return 0;
            }
            return Double.parseDouble(realAmount);
        }

        public BooleanType getReserved() {
            return reserved;
        }

        public CarServiceState getServiceState() {
            return serviceState;
        }

        public String getServiceTime() {
            return serviceTime;
        }

        /**
         * Converts the raw state code through OnlineOrderState.typeOf on every call.
         */
        public OnlineOrderState getState(){
            return OnlineOrderState.typeOf(state);
        }

        public String getSubBizNo() {
            return subBizNo;
        }

        /**
         * Reads toAddress, which is declared further down next to toPoiType.
         */
        public String getToAddress() {
            return toAddress;
        }

        public String getToCityName() {
            return toCityName;
        }

        public String getToCityNo() {
            return toCityNo;
        }

        public String getToPoiType() {
            return toPoiType;
        }

        public String getVehicleLevelNo() {
            return vehicleLevelNo;
        }

        /**
         * True only for exactly "1"; "0", empty text and null give false.
         */
        public boolean isCarpooled() {
            return !TextUtil.isEmptyString(carpooled) && "1".equals(carpooled);
        }

        /**
         * One of the two setters here; together with setToPoiType it sets the endpoint POI types
         * that isSelfPOI can test.
         */
        public void setFromPoiType(String fromPoiType) {
            this.fromPoiType = fromPoiType;
        }

        /**
         * Destination fields are declared after the methods, which does not affect access;
         * toAddress and toCityName have getters but no setters.
         */
        private String toPoiType;

        private String toAddress;
        private String toCityName;

        public void setToPoiType(String toPoiType) {
            this.toPoiType = toPoiType;
        }

    }
}
