/*
 * Holds an order's detail as sent by the server: amounts, contacts, both endpoints with
 * coordinates, refund and revoke data, vehicles, tickets and dispatch legs. Most getters return
 * fields unchanged. getCouponDiscount, getSupportShowSeatNo and getRealAmountDouble add a default
 * or parse to a number. The nested DispatchInfo describes each dispatched leg with its own
 * product, date, time, passenger count and seat numbers.
 */
package com.caltevan.client.data.entity.car;

import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.client.data.enums.QuickOrderState;
import com.caltevan.lib.util.TextUtil;

import java.util.List;

public class QuickOrderDetailResult {

    private String amount;
    private String contactName;
    private String contactPhone;
    private String departTime;
    private String departDate;
    private String fromCityName;
    private String fromAddress;
    private String fromLongitude;
    private String fromLatitude;
    private String toCityName;
    private String toAddress;
    private String toLongitude;
    private String toLatitude;
    private String orderNo;
    private String productNo;
    private String supplierNo;
    private String supplierName;
    private String realAmount;
    private String providerNo;
    private String providerName;
    private String placeTime;
    private String passengerNum;
    private String disDes;
    private String canEndorse;
    private String refundFee;
    private String refundDiscount;
    /**
     * canRefund is typed as BooleanType, while canEndorse above stays raw text.
     */
    private BooleanType canRefund;
    private String refundAmount;
    /**
     * Order state is the QuickOrderState enum, so state checks go through its constants.
     */
    private QuickOrderState state;
    private String serverTime;
    private String disAmount;
    private String expireTime;
    private String couponName;
    /**
     * Vehicle and ticket lists are returned as the object's own lists, not copies.
     */
    private List<VehiclesInfo> vehicles;

    private String servicePhoneNum;

    private String refundTime;
    private String supportShowSeatNo;
    private String memberCardName;
    private String memberCardPrice;
    private List<TicketInfo> tickets;

    private String revokeReason;
    private String revokeTime;
    private String completeTime;
    private String makeTime;
	/*自组产品*/
    private List<DispatchInfo> dispatchs;

    public String getAmount() {
        return amount;
    }

    public String getCanEndorse() {
        return canEndorse;
    }

    public BooleanType getCanRefund() {
        return canRefund;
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

    /**
     * Gives a label for the discount line: couponName when present, else the fixed text "活动优惠".
     * getCouponName returns the raw value, which may be empty.
     */
    public String getCouponDiscount() {
        if(TextUtil.isEmptyString(couponName)){
            return "活动优惠";
        }
        return couponName;
    }

    public String getCouponName() {
        return couponName;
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

    public String getDisDes() {
        return disDes;
    }

    public List<DispatchInfo> getDispatchs() {
        return dispatchs;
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

    public String getFromLatitude() {
        return fromLatitude;
    }

    public String getFromLongitude() {
        return fromLongitude;
    }

    public String getMakeTime() {
        return makeTime;
    }

    public String getMemberCardName() {
        return memberCardName;
    }

    public String getMemberCardPrice() {
        return memberCardPrice;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPassengerNum() {
        return passengerNum;
    }

    public String getPlaceTime() {
        return placeTime;
    }

    public String getProductNo() {
        return productNo;
    }

    public String getProviderName() {
        return providerName;
    }

    public String getProviderNo() {
        return providerNo;
    }

    public String getRealAmount() {
        return realAmount;
    }

    public double getRealAmountDouble() {
        // Empty gives 0.0; "25.5" gives 25.5; non-numeric text throws NumberFormatException.
        if(TextUtil.isEmptyString(realAmount)) {
            return 0;
        }
        return Double.parseDouble(realAmount);
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public String getRefundDiscount() {
        return refundDiscount;
    }

    public String getRefundFee() {
        return refundFee;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public String getRevokeReason() {
        return revokeReason;
    }

    public String getRevokeTime() {
        return revokeTime;
    }

    public String getServerTime() {
        return serverTime;
    }

    public String getServicePhoneNum() {
        return servicePhoneNum;
    }

    public QuickOrderState getState() {
        return state;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getSupplierNo() {
        return supplierNo;
    }

    public String getSupportShowSeatNo() {
        // Empty becomes "0", so callers comparing the flag never see null.
        if(TextUtil.isEmptyString(supportShowSeatNo)) {
            return "0";
        }
        return supportShowSeatNo;
    }

    public List<TicketInfo> getTickets() {
        return tickets;
    }

    public String getToAddress() {
        return toAddress;
    }

    public String getToCityName() {
        return toCityName;
    }

    public String getToLatitude() {
        return toLatitude;
    }

    public String getToLongitude() {
        return toLongitude;
    }

    public List<VehiclesInfo> getVehicles() {
        return vehicles;
    }

    /**
     * A non-static inner class, so each instance made with new is bound to an enclosing order.
     */
    public class DispatchInfo {
        private String productNo;
        private String departDate;
        private String departTime;
        private String passengerNum;
        /**
         * Seat numbers for this leg, returned as the instance's own list.
         */
        private List<String> seatNos;

        public String getDepartDate() {
            return departDate;
        }

        public String getDepartTime() {
            return departTime;
        }

        public String getPassengerNum() {
            return passengerNum;
        }

        public String getProductNo() {
            return productNo;
        }

        public List<String> getSeatNos() {
            return seatNos;
        }
    }

}
