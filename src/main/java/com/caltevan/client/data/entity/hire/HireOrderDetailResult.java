/*
 * Models one hire order's detail: contact data, start and end addresses with city names and
 * coordinates, timing, payable, discount, paid and refund amounts, revoke data, and lists of
 * vehicles, tickets, capacities and dispatches. Each field is only read here; nothing in the class
 * assigns it. The discount and paid amounts have numeric getters that read empty text as 0.0, and
 * the state text becomes a QuickOrderState on request. CapacityInfo and DispatchInfo describe the
 * elements of the capacity and dispatch lists.
 */
package com.caltevan.client.data.entity.hire;

import com.caltevan.client.data.entity.car.TicketInfo;
import com.caltevan.client.data.entity.car.VehiclesInfo;
import com.caltevan.client.data.enums.QuickOrderState;
import com.caltevan.lib.util.TextUtil;

import java.util.List;

public class HireOrderDetailResult {
    /**
     * amount is the payable total and realAmount the paid one; both stay text, and only realAmount
     * and disAmount get numeric getters.
     */
    private String amount;//订单应付金额
    private String contactName;
    private String contactPhone;
    private String departTime;
    private String disAmount;//优惠金额
    private String disDes;//优惠标题
    private String expireTime;
    private String fromAddress;
    private String fromCityName;
    private String fromLatitude;
    private String fromLongitude;
    private String makeTime;
    private String orderNo;
    private String passengerNum;
    private String placeTime;
    private String realAmount;//订单实付金额

    /**
     * The vehicle and ticket getters return these same list objects, so a caller that changes a
     * list changes this result too.
     */
    private List<VehiclesInfo> vehicles;
    private List<TicketInfo> tickets;

    private String departDate;//用车时间
    private String productNo;
    private String providerName;

    private String completeTime;//订单完成时间
    private String refundAmount;
    private String refundFee;
    private String refundDiscount;
    private String refundTime;//信息费退款时间

    private String revokeReason;
    private String revokeTime;

    private String supplierName;

    private String toAddress;
    private String toCityName;
    private String toLatitude;
    private String toLongitude;

    private String providerOrderNo;
    private String servicePhoneNum;

    /**
     * Raw state code; getState converts it through QuickOrderState.typeOf instead of storing the
     * enum.
     */
    private String state;

    private List<CapacityInfo> capacities;

    /**
     * Dispatch entries, each a DispatchInfo with its own date, time, passenger count and seat
     * numbers.
     */
    private List<DispatchInfo> dispatchs;

    private String serverTime;

    public String getAmount() {
        return amount;
    }

    public List<DispatchInfo> getDispatchs() {
        return dispatchs;
    }

    public String getServerTime() {
        return serverTime;
    }

    public List<CapacityInfo> getCapacities() {
        return capacities;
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

    public String getDepartTime() {
        return departTime;
    }


    public String getDisAmount() {
        return disAmount;
    }

    /**
     * Empty discount text reads as zero, the 0f literal widening to 0.0; "5.50" gives 5.5, while
     * non-numeric text makes parseDouble throw NumberFormatException to the caller.
     */
    public double getDisAmountDouble() {
        if (TextUtil.isEmptyString(disAmount)) {
            return 0f;
        } else {
            return Double.parseDouble(disAmount);
        }
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public String getToAddress() {
        return toAddress;
    }

    public String getFromCityName() {
        return fromCityName;
    }

    public String getMakeTime() {
        return makeTime;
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

    public String getRealAmount() {
        return realAmount;
    }

    /**
     * Same rule as getDisAmountDouble for the paid amount: empty gives 0.0, "88" gives 88.0.
     */
    public double getRealAmountDouble() {
        if (TextUtil.isEmptyString(realAmount)) {
            return 0f;
        } else {
            return Double.parseDouble(realAmount);
        }
    }

    public List<TicketInfo> getTickets() {
        return tickets;
    }

    public List<VehiclesInfo> getVehicles() {
        return vehicles;
    }

    public String getDepartDate() {
        return departDate;
    }

    public String getProductNo() {
        return productNo;
    }

    public String getProviderName() {
        return providerName;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public String getRefundFee() {
        return refundFee;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public String getRevokeTime() {
        return revokeTime;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getServicePhoneNum() {
        return servicePhoneNum;
    }


    /**
     * Returns an enum, not the raw state string; the conversion runs anew on every call.
     */
    public QuickOrderState getState() {
        return QuickOrderState.typeOf(state);
    }

    public String getToCityName() {
        return toCityName;
    }

    public String getFromLatitude() {
        return fromLatitude;
    }

    public String getFromLongitude() {
        return fromLongitude;
    }

    public String getToLatitude() {
        return toLatitude;
    }

    public String getToLongitude() {
        return toLongitude;
    }

    /**
     * Non-static inner class, so any instance is tied to an enclosing HireOrderDetailResult; its
     * vehicle fields are plain text with no parsing.
     */
    public class CapacityInfo {
        private String capacityNo;
        private String vehicleLevel;
        private String vehicleNum;
        private String vehicleSeatNum;
        private String vehicleType;

        public String getCapacityNo() {
            return capacityNo;
        }

        public String getVehicleLevel() {
            return vehicleLevel;
        }

        public String getVehicleNum() {
            return vehicleNum;
        }

        public String getVehicleSeatNum() {
            return vehicleSeatNum;
        }

        public String getVehicleType() {
            return vehicleType;
        }

    }

    /**
     * Also a non-static inner class; it holds departDate, departTime, passengerNum and productNo
     * per dispatch, separate from the order-level fields of the same names.
     */
    public class DispatchInfo {
        private String departDate;
        private String departTime;
        private String passengerNum;
        private String productNo;
        /**
         * Seat numbers stay as strings, and the getter hands back this list itself.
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
