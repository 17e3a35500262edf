/*
 * Holds the detail of one charter car order, mostly as raw strings, together with nested lists of
 * tickets, coupons and cards. Most getters hand back the stored field unchanged. A few adjust what
 * they return: getCanCancel turns an empty value into "", getTickets turns a null list into an
 * empty one, and getProductType and getState convert their raw strings to enums on every call.
 * State and its description are the only fields with setters, so they are the only ones callers
 * can change after construction.
 */
package com.caltevan.client.data.entity.charter;

import com.caltevan.client.data.enums.CharterOrderState;
import com.caltevan.client.data.enums.CharterType;
import com.caltevan.lib.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class CarOrderDetailResult {

    private String arrivalDate;
    private String canCancel;
    private String cancelFee;
    private String capacityDesp;
    private String charterName;
    private String completeTime;
    private String contactName;
    private String contactPhone;
    private String departDate;
    private String departTime;
    private String disAmount;
    private String expireTime;
    private String freeCancelDate;
    private String fromAddress;
    private String fromCityNo;
    private String fromLatitude;
    private String fromLongitude;
    private String orderNo;
    private String paySucceedTime;
    private String placeTime;
    private String productName;
    private String productNo;
    private String productType;
    private String realAmount;
    private String refundAmount;
    private String refundDisAmount;
    private String refundFee;
    private String refundTime;
    private String serverTime;
    private String servicePhone;
    /**
     * Kept as a raw string. getState converts it through CharterOrderState.typeOf on each call,
     * and setState stores whatever string it is given, so a new value must be a form typeOf
     * understands.
     */
    private String state;
    private String stateDes;
    private String totalPrice;
    private String useDays;
    private String waitVehicleTime;
    /**
     * Only tickets gets a null guard in its getter; coupons and cards come back as stored and may
     * be null.
     */
    private List<TicketInfo> tickets;
    private List<CouponInfo> coupons;
    private List<CardInfo> cards;

    public String getArrivalDate() {
        return arrivalDate;
    }

    /**
     * Returns "" whenever TextUtil.isEmptyString reports the value empty and the raw value
     * otherwise, so callers can compare the result without a null check.
     */
    public String getCanCancel() {
        if (TextUtil.isEmptyString(canCancel))
            return "";
        else
            return canCancel;
    }

    public String getCancelFee() {
        return cancelFee;
    }

    public String getCapacityDesp() {
        return capacityDesp;
    }

    public List<CardInfo> getCards() {
        return cards;
    }

    public String getCharterName() {
        return charterName;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public List<CouponInfo> getCoupons() {
        return coupons;
    }

    public String getDepartDate() {
        return departDate;
    }

    public String getDepartTime() {
        return departTime;
    }

    public String getDisAmount() {
        return disAmount;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getFreeCancelDate() {
        return freeCancelDate;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public String getFromCityNo() {
        return fromCityNo;
    }

    public String getFromLatitude() {
        return fromLatitude;
    }

    public String getFromLongitude() {
        return fromLongitude;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPaySucceedTime() {
        return paySucceedTime;
    }

    public String getPlaceTime() {
        return placeTime;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductNo() {
        return productNo;
    }

    /**
     * The raw productType string is not exposed; each call maps it to a CharterType through
     * typeOf, so the enum value is derived on every call rather than cached.
     */
    public CharterType getProductType() {
        return CharterType.typeOf(productType);
    }

    public String getRealAmount() {
        return realAmount;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public String getRefundDisAmount() {
        return refundDisAmount;
    }

    public String getRefundFee() {
        return refundFee;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public String getServerTime() {
        return serverTime;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    /**
     * The enum is derived from the current string, so a value set by setState shows up here on the
     * next call.
     */
    public CharterOrderState getState() {
        return CharterOrderState.typeOf(state);
    }

    public String getStateDes() {
        return stateDes;
    }

    public List<TicketInfo> getTickets() {
        // On null a fresh empty ArrayList comes back, and anything added to it is lost. When the
        // list exists, the stored list itself is returned, so changes to it do affect this order.
        return tickets == null ? new ArrayList<>() : tickets;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getUseDays() {
        return useDays;
    }

    public String getWaitVehicleTime() {
        return waitVehicleTime;
    }

    /**
     * Stores the string as given; no conversion or check is done until getState is called.
     */
    public void setState(String state) {
        this.state = state;
    }

    public void setStateDes(String stateDes) {
        this.stateDes = stateDes;
    }

    /**
     * Inner, non-static class, so each instance belongs to an enclosing CarOrderDetailResult; it
     * only has getters.
     */
    public class CardInfo {

        private String cardName;
        private String cardPrice;
        private String cardRefundPrice;
        private String cardRefundTime;

        public String getCardName() {
            return cardName;
        }

        public String getCardPrice() {
            return cardPrice;
        }

        public String getCardRefundPrice() {
            return cardRefundPrice;
        }

        public String getCardRefundTime() {
            return cardRefundTime;
        }
    }

    public class CouponInfo {

        private String actualPrice;
        private String couponName;
        private String couponPrice;

        public String getActualPrice() {
            return actualPrice;
        }

        public String getCouponName() {
            return couponName;
        }

        public String getCouponPrice() {
            return couponPrice;
        }
    }

    /**
     * Per-vehicle ticket data. Unlike the outer class, its state stays a plain string, and its
     * getter applies no enum conversion.
     */
    public class TicketInfo {

        private String vehicleNum;
        private String driverName;
        private String state;
        private String vehicleType;
        private String driverPhone;
        private String stateDes;
        private String vehicleNo;
        private String dispatchNo;
        private String driverNo;
        private String vehicleLevel;
        /**
         * Unlike the other fields, seat count and luggage limit are ints, so they read 0 when
         * never set instead of null.
         */
        private int vehicleSeatNum;
        private int luggageLimit;

        public String getDispatchNo() {
            return dispatchNo;
        }

        public String getDriverName() {
            return driverName;
        }

        public String getDriverNo() {
            return driverNo;
        }

        public String getDriverPhone() {
            return driverPhone;
        }

        public int getLuggageLimit() {
            return luggageLimit;
        }

        public String getState() {
            return state;
        }

        public String getStateDes() {
            return stateDes;
        }

        public String getVehicleLevel() {
            return vehicleLevel;
        }

        public String getVehicleNo() {
            return vehicleNo;
        }

        public String getVehicleNum() {
            return vehicleNum;
        }

        public int getVehicleSeatNum() {
            return vehicleSeatNum;
        }

        public String getVehicleType() {
            return vehicleType;
        }
    }
}
