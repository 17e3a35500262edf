/*
 * Models the full detail of a ticket order as one Serializable tree. The outer class holds the
 * trip, the totals, the insurer contact fields, three lists (PersonTicket, InsuranceModel and
 * OrderShuttle) and one PriceDetailModel. Most values stay strings, and a few getters convert on
 * every call: the passenger id is masked, the ticket state is looked up as a TicketState, and four
 * prices are parsed to double. Only PersonTicket.checked and OrderShuttle.check have setters, so
 * these are the only fields that can change after the object is filled.
 */
package com.zh.carbyticket.data.bean;

import com.zh.carbyticket.data.enums.ShuttleState;
import com.zh.carbyticket.data.enums.ShuttleType;
import com.zh.carbyticket.data.enums.TicketState;
import com.zh.carbyticket.data.enums.TicketType;
import com.zh.carbyticket.util.TextUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 车票订单详情：班次、乘客车票、保险、接送服务和金额明细
 */
public class OrderDetailResult implements Serializable {
    private String id;
    private String state;
    private String city;
    private String carryStaName;
    private String stopName;
    private String stopStaName;
    private String drvDate;
    private String totalPrice;
    private String insuranceCoFullname;
    private String insuranceProName;
    private String insuranceTelphone;
    private String insuranceUrl;
    /**
     * tickets, insurance and shuttles are null when never set, so callers check them before
     * iterating.
     */
    private List<PersonTicket> tickets;
    private List<InsuranceModel> insurance;
    private List<OrderShuttle> shuttles;
    private PriceDetailModel orderAmountDetail;

    public String getId() { return id; }

    public String getState() { return state; }

    public String getCity() { return city; }

    public String getCarryStaName() { return carryStaName; }

    public String getStopName() { return stopName; }

    public String getStopStaName() { return stopStaName; }

    public String getDrvDate() { return drvDate; }

    public String getTotalPrice() { return totalPrice; }

    public String getInsuranceCoFullname() { return insuranceCoFullname; }

    public String getInsuranceProName() { return insuranceProName; }

    public String getInsuranceTelphone() { return insuranceTelphone; }

    public String getInsuranceUrl() { return insuranceUrl; }

    public List<PersonTicket> getTickets() { return tickets; }

    public List<InsuranceModel> getInsurance() { return insurance; }

    public List<OrderShuttle> getShuttles() { return shuttles; }

    public PriceDetailModel getOrderAmountDetail() { return orderAmountDetail; }

    /**
     * 乘客的一张车票，checked为退票时是否选中
     */
    public class PersonTicket implements Serializable {
        private String ticketId;
        private String passengerName;
        /**
         * No getter returns this raw number; only the masked form from getPassengerIdNoString
         * leaves the class.
         */
        private String passengerIdNo;
        private String insuranceId;
        /**
         * Stored as a raw string and converted to TicketState on every getTicketState call, not
         * once.
         */
        private String ticketState;
        /**
         * Unlike ticketState, this field is already a TicketType enum.
         */
        private TicketType ticketType;
        /**
         * Defaults to false until setChecked changes it.
         */
        private boolean checked;

        public String getTicketId() { return ticketId; }

        public String getPassengerName() { return passengerName; }

        /**
         * 证件号隐去中间部分
         */
        public String getPassengerIdNoString() {
            // An empty id short-circuits to an empty string, so in this method getSecretCardNo is
            // called only for a non-empty number.
            return TextUtil.isEmptyString(passengerIdNo) ? "" : TextUtil.getSecretCardNo(passengerIdNo);
        }

        public String getInsuranceId() { return insuranceId; }

        /**
         * Goes through TicketState.valuesOf, so how that method treats unknown or null codes
         * decides what callers get.
         */
        public TicketState getTicketState() { return TicketState.valuesOf(ticketState); }

        public TicketType getTicketType() { return ticketType; }

        public boolean isChecked() { return checked; }

        public void setChecked(boolean checked) { this.checked = checked; }
    }

    /**
     * 一份保险
     */
    public class InsuranceModel implements Serializable {
        private String assuredName;
        private String plyNo;
        private String state;
        private String premiumCount;
        private String coverageCount;

        public String getAssuredName() { return assuredName; }

        public String getPlyNo() { return plyNo; }

        public String getState() { return state; }

        public String getPremiumCount() { return premiumCount; }

        public String getCoverageCount() { return coverageCount; }
    }

    /**
     * 一项接送服务：start为出发地，end为目的地，check为退订时是否选中
     */
    public class OrderShuttle implements Serializable {
        private String orderNum;
        private ShuttleType type;
        /**
         * Already a ShuttleState enum, unlike the string ticketState in PersonTicket.
         */
        private ShuttleState state;
        private String start;
        private String end;
        /**
         * refundPrice, fee and productNum stay strings, with no parsing in this class.
         */
        private String refundPrice;
        private String fee;
        private String productNum;
        /**
         * Defaults to false; setCheck is the only way this class changes it.
         */
        private boolean check;

        public String getOrderNum() { return orderNum; }

        public ShuttleType getType() { return type; }

        public ShuttleState getState() { return state; }

        public String getStart() { return start; }

        public String getEnd() { return end; }

        public String getRefundPrice() { return refundPrice; }

        public String getFee() { return fee; }

        public String getProductNum() { return productNum; }

        public boolean isCheck() { return check; }

        public void setCheck(boolean check) { this.check = check; }
    }

    /**
     * 金额明细：各项单价（元）与数量
     */
    public class PriceDetailModel implements Serializable {
        /**
         * Stored as given; this class does not sum it from adultCount and childCount.
         */
        private int personCountTotal;
        /**
         * adultPrice and childPrice have only string getters, while the insurance, service,
         * deliver and receive prices also have double getters.
         */
        private String adultPrice;
        private int adultCount;
        private String childPrice;
        private int childCount;
        private String insurancePrice;
        private int insuranceCount;
        private String servicePrice;
        private int servicePriceCount;
        private String deliverPrice;
        private int deliverPersonCount;
        private String receivePrice;
        private int receivePersonCount;

        public int getPersonCountTotal() { return personCountTotal; }

        public String getAdultPrice() { return adultPrice; }

        public int getAdultCount() { return adultCount; }

        public String getChildPrice() { return childPrice; }

        public int getChildCount() { return childCount; }

        public String getInsurancePrice() { return insurancePrice; }

        /**
         * Parses on every call through TextUtil.strToDouble and leaves the stored string
         * unchanged; the other three double getters work the same way.
         */
        public double getInsurancePriceDouble() { return TextUtil.strToDouble(insurancePrice); }

        public int getInsuranceCount() { return insuranceCount; }

        public String getServicePrice() { return servicePrice; }

        public double getServicePriceDouble() { return TextUtil.strToDouble(servicePrice); }

        public int getServicePriceCount() { return servicePriceCount; }

        public String getDeliverPrice() { return deliverPrice; }

        public double getDeliverPriceDouble() { return TextUtil.strToDouble(deliverPrice); }

        public int getDeliverPersonCount() { return deliverPersonCount; }

        public String getReceivePrice() { return receivePrice; }

        public double getReceivePriceDouble() { return TextUtil.strToDouble(receivePrice); }

        public int getReceivePersonCount() { return receivePersonCount; }
    }
}
