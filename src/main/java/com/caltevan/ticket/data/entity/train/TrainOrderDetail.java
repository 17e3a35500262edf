/*
 * Holds the full detail of one train ticket order: order-level route, time, price and state
 * fields, plus a list of TrainTicket records, one per ticket. Most getters return the stored text
 * as is. Price getters parse decimal text into double, and an empty value counts as zero. Time
 * getters pass the stored text to DateUtil.getDateTime with an input pattern and a display
 * pattern. Only the route, train number and time fields of the order have setters. SortTrainTicket
 * orders TrainTicket records using the same three values that TrainTicket.isSameTrainNo compares.
 */
package com.caltevan.ticket.data.entity.train;

import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.enums.IdType;
import com.caltevan.base.data.enums.PassengerType;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.enums.SeatType;
import com.caltevan.ticket.data.enums.TrainBuyModel;
import com.caltevan.ticket.data.enums.TrainChangeType;
import com.caltevan.ticket.data.enums.TrainOrderState;
import com.caltevan.ticket.data.enums.TrainOrderType;
import com.caltevan.ticket.data.enums.TrainPassModel;
import com.caltevan.ticket.data.enums.TrainTicketState;
import com.caltevan.ticket.util.TicketTextUtil;

import java.io.Serializable;
import java.text.Collator;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class TrainOrderDetail {
    private String arriveTime;
    private String bookFailedReason;
    private String bookSiteTime;
    private String contactPhone;
    private String currentTime;
    /**
     * Decimal text read by getCouponPrice, getCouponPriceDouble and getDiscountPriceDouble; text
     * that is not empty and not numeric makes Double.parseDouble throw NumberFormatException in
     * each of them.
     */
    private String discountPrice;
    private String drvTime;
    /**
     * getDrvDate reads this as a full "yyyy-MM-dd HH:mm:ss" timestamp.
     */
    private String expireTime;
    private TrainPassModel fromPassType;
    private String fromStation;
    private String fromStationNo;
    private String grabAuxTrainNo;
    private String grabCloseTime;
    private String grabMainTrainNo;
    private String grabPassengerName;
    private String grabSeatClass;
    /**
     * May hold one date or several comma-separated dates, each in "yyyy-MM-dd" form; see
     * getShowGrabTime.
     */
    private String grabTime;
    private String issueFailedReason;
    private String issueTime;
    private String outTicketNo;
    private String orderNo;
    private String orderPriorIssuePrice;

    private BooleanType priorIssue;
    private String priorIssuePrice;
    private String runTimeSpan;
    private TrainPassModel toPassType;
    private String toStation;
    private String toStationNo;
    private String tradePrice;
    private String trainClass;
    private String trainClassName;
    private String trainNo;
    private TrainBuyModel ticketModel;
    private TrainOrderState state;
    private BooleanType isCanDelete;
    private TrainTicketState stateEx;
    private TrainOrderType orderType;

    private List<TrainTicket> trainTickets;

    public String getArriveTime() {
        return arriveTime;
    }

    public String getBookFailedReason() {
        return bookFailedReason;
    }

    public String getBookSiteTime() {
        return bookSiteTime;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    /**
     * There is no separate coupon field; this formats discountPrice. When it is empty, the literal
     * "0.0" comes back without calling TextUtil.subZeroAndDot.
     */
    public String getCouponPrice() {
        return TextUtil.isEmptyString(discountPrice) ? "0.0" : TextUtil.subZeroAndDot(Double.parseDouble(discountPrice));
    }

    /**
     * Returns the same number as getDiscountPriceDouble, because both parse discountPrice.
     */
    public double getCouponPriceDouble() {
        return TextUtil.isEmptyString(discountPrice) ? 0 : Double.parseDouble(discountPrice);
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public double getDiscountPriceDouble() {
        return TextUtil.isEmptyString(discountPrice) ? 0 : Double.parseDouble(discountPrice);
    }

    public String getDrvDate() {
        // Passes drvTime to DateUtil.getDateTime with the full timestamp pattern and a date-only
        // pattern, so the time of day is dropped; empty input gives "" and skips the conversion.
        return TextUtil.isEmptyString(drvTime) ? "" : DateUtil.getDateTime(drvTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
    }

    public String getDrvTime() {
        return drvTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public TrainPassModel getFromPassType() {
        return fromPassType;
    }

    public String getFromStation() {
        return fromStation;
    }

    public String getFromStationNo() {
        return fromStationNo;
    }

    public String getGrabAuxTrainNo() {
        return grabAuxTrainNo;
    }

    public String getGrabCloseTime() {
        // The display pattern uses Chinese month and day markers, unlike the "MM-dd HH:mm" form
        // that the order list uses for the same field.
        return TextUtil.isEmptyString(grabCloseTime) ? "" : DateUtil.getDateTime(grabCloseTime, "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm");
    }

    public String getGrabMainTrainNo() {
        return grabMainTrainNo;
    }

    public String getGrabPassengerName() {
        return grabPassengerName;
    }

    public String getGrabSeatClass() {
        return grabSeatClass;
    }

    public BooleanType getIsCanDelete() {
        return isCanDelete;
    }

    public String getIssueFailedReason() {
        return issueFailedReason;
    }

    public String getIssueTime() {
        return issueTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderPriorIssuePrice() {
        return orderPriorIssuePrice;
    }

    public double getOrderPriorIssuePriceDouble() {
        return TextUtil.isEmptyString(orderPriorIssuePrice) ? 0 : Double.parseDouble(orderPriorIssuePrice);
    }

    public TrainOrderType getOrderType() {
        return orderType;
    }

    public String getOutTicketNo() {
        return outTicketNo;
    }

    public BooleanType getPriorIssue() {
        return priorIssue;
    }

    public String getPriorIssuePrice() {
        return priorIssuePrice;
    }

    public double getPriorIssuePriceDouble() {
        return TextUtil.isEmptyString(priorIssuePrice) ? 0 : Double.parseDouble(priorIssuePrice);
    }

    public String getRunTimeSpan() {
        return runTimeSpan;
    }

    public String getShowGrabTime() {
        // Returns grabTime itself, so the caller gets back null or empty text unchanged.
        if (TextUtil.isEmptyString(grabTime)) {
            return grabTime;
        }

        if (grabTime.contains(",")) {
            String[] times = grabTime.split(",");
            StringBuilder temp = new StringBuilder();
            for (String time : times) {
                // Each reformatted date is put after a comma, so the first character is always a
                // surplus comma. Two dates give ",a,b" here, and this becomes "a,b" after the trim
                // below.
                temp.append(",")
                        .append(DateUtil.getDateTime(time, "yyyy-MM-dd", "MM月dd日"));
            }
            // The length check matters: grabTime "," contains a comma but splits into zero
            // elements, so temp stays empty and substring(1, 0) would throw.
            temp = temp.length() > 0 ? new StringBuilder(temp.substring(1, temp.length())) : temp;
            return temp.toString();
        } else {
            return DateUtil.getDateTime(grabTime, "yyyy-MM-dd", "MM月dd日");
        }
    }

    public TrainOrderState getState() {
        return state;
    }

    public TrainTicketState getStateEx() {
        return stateEx;
    }

    public TrainBuyModel getTicketModel() {
        return ticketModel;
    }

    public TrainPassModel getToPassType() {
        return toPassType;
    }

    public String getToStation() {
        return toStation;
    }

    public String getToStationNo() {
        return toStationNo;
    }

    public String getTradePrice() {
        // Passes the raw text to TicketTextUtil.subZero without parsing it, unlike getCouponPrice,
        // so a non-numeric tradePrice does not throw here.
        return TextUtil.isEmptyString(tradePrice) ? "0.0" : TicketTextUtil.subZero(tradePrice);
    }

    public String getTrainClass() {
        return trainClass;
    }

    public String getTrainClassName() {
        return trainClassName;
    }

    public String getTrainNo() {
        return trainNo;
    }

    public List<TrainTicket> getTrainTickets() {
        return trainTickets;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public void setDrvTime(String drvTime) {
        this.drvTime = drvTime;
    }

    public void setFromStation(String fromStation) {
        this.fromStation = fromStation;
    }

    public void setFromStationNo(String fromStationNo) {
        this.fromStationNo = fromStationNo;
    }

    public void setToStation(String toStation) {
        this.toStation = toStation;
    }

    public void setToStationNo(String toStationNo) {
        this.toStationNo = toStationNo;
    }

    public void setTrainNo(String trainNo) {
        this.trainNo = trainNo;
    }

    /**
     * One ticket of the order. The class is static, so an instance holds no reference to an
     * enclosing TrainOrderDetail.
     */
    public static class TrainTicket implements Serializable {

        private String adultPassengerName;
        private String arriveTime;
        private String drvTime;
        private String fromStation;
        private String fromStationNo;
        private String ticketNo;
        /**
         * Kept apart from ticketNo; read only through getpTicketNo.
         */
        private String pTicketNo;
        private String passengerName;
        /**
         * Raw code text, mapped to an enum on each read by PassengerType.type2Of in
         * getPassengerType.
         */
        private String passengerType;
        private String runTimeSpan;
        private SeatType seatClass;
        private String seatClassName;
        private String seatNo;
        private String servicePrice;
        private String ticketTradePrice;
        private String toStation;
        private String toStationNo;
        private String trainClass;
        private String trainClassName;
        private String trainNo;
        private String birthday;
        private String sex;
        private String cardNo;
        /**
         * Raw code text, mapped on each read by IdType.typeOf in getCardTypeEnum.
         */
        private String cardType;
        private String insurancePrice;
        private String ticketPrice;

        private BooleanType isInsurance;
        private TrainTicketState state;
        private String insuranceState;

        private BooleanType isChangeTicket;
        private String fromPassType;
        private String toPassType;
        private TrainChangeType changedType;
        /**
         * Decimal text, returned parsed by getChangePriceDiff; empty counts as 0.
         */
        private String changePriceDiff;
        private String changeSeatClass;
        private String changeSeatClassName;
        private String changeServiceCharge;
        private String changeOriginalOrderNo;
        private String changeOriginalTicketPrice;
        private BooleanType isShowRefundSch;

        /**
         * isShowShift, isChecked, insuranceState and state are the only ticket fields with
         * setters, so they can change after the ticket is built.
         */
        private boolean isShowShift = false;

        private boolean isChecked;

        public String getAdultPassengerName() {
            return adultPassengerName;
        }

        public String getArriveTime() {
            return arriveTime;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getCardNo() {
            return cardNo;
        }

        public IdType getCardTypeEnum() {
            return IdType.typeOf(cardType);
        }

        public String getChangeOriginalOrderNo() {
            return changeOriginalOrderNo;
        }

        public String getChangeOriginalTicketPrice() {
            return changeOriginalTicketPrice;
        }

        public Double getChangePriceDiff() {
            // The conditional has type double, so an empty value comes back boxed as 0.0, never
            // null.
            return TextUtil.isEmptyString(changePriceDiff) ? 0 : Double.parseDouble(changePriceDiff);
        }

        public String getChangeSeatClass() {
            return changeSeatClass;
        }

        public String getChangeSeatClassName() {
            return changeSeatClassName;
        }

        public Double getChangeServiceCharge() {
            return TextUtil.isEmptyString(changeServiceCharge) ? 0 : Double.parseDouble(changeServiceCharge);
        }

        public TrainChangeType getChangedType() {
            return changedType;
        }

        public String getDrvTime() {
            return drvTime;
        }

        public String getFromPassType() {
            return fromPassType;
        }

        public String getFromStation() {
            return fromStation;
        }

        public String getFromStationNo() {
            return fromStationNo;
        }

        public String getInsurancePrice() {
            // Same empty rule as the order's getTradePrice: "0.0" for empty, otherwise the raw
            // text goes to TicketTextUtil.subZero.
            return TextUtil.isEmptyString(insurancePrice) ? "0.0" : TicketTextUtil.subZero(insurancePrice);
        }

        public String getInsuranceState() {
            // Only null maps to ""; any other text, empty included, is returned as stored.
            return insuranceState == null ? "" : insuranceState;
        }

        public BooleanType getIsChangeTicket() {
            return isChangeTicket;
        }

        public BooleanType getIsInsurance() {
            return isInsurance;
        }

        public BooleanType getIsShowRefundSch() {
            return isShowRefundSch;
        }

        public String getPassengerName() {
            return passengerName;
        }

        public PassengerType getPassengerType() {
            return PassengerType.type2Of(passengerType);
        }

        public String getRunTimeSpan() {
            return runTimeSpan;
        }

        public SeatType getSeatClass() {
            return seatClass;
        }

        public String getSeatClassName() {
            return seatClassName;
        }

        public String getSeatNo() {
            return seatNo;
        }

        public String getServicePrice() {
            return servicePrice;
        }

        /**
         * Returns the parsed double, so fractional amounts are kept.
         */
        public double getServicePriceInt() {
            return TextUtil.isEmptyString(servicePrice) ? 0 : Double.parseDouble(servicePrice);
        }

        public String getSex() {
            return sex;
        }

        public TrainTicketState getState() {
            return state;
        }

        public String getTicketNo() {
            return ticketNo;
        }

        public String getTicketPrice() {
            return ticketPrice;
        }

        public Double getTicketPriceInt() {
            return TextUtil.isEmptyString(ticketPrice) ? 0 : Double.parseDouble(ticketPrice);
        }

        public String getTicketTradePrice() {
            // Parses before formatting, so non-numeric text throws NumberFormatException here,
            // whereas getInsurancePrice does not parse first.
            return TextUtil.isEmptyString(ticketTradePrice) ? "0.0" : TextUtil.subZeroAndDot(Double.parseDouble(ticketTradePrice));
        }

        public String getToPassType() {
            return toPassType;
        }

        public String getToStation() {
            return toStation;
        }

        public String getToStationNo() {
            return toStationNo;
        }

        public String getTrainClass() {
            return trainClass;
        }

        public String getTrainClassName() {
            return trainClassName;
        }

        public String getTrainNo() {
            return trainNo;
        }

        public String getpTicketNo() {
            return pTicketNo;
        }

        public boolean isChecked() {
            return isChecked;
        }

        /**
         * Two tickets match only when train number, departure and arrival text are all exactly
         * equal, so the same train number on another run does not match. Throws
         * NullPointerException if any of those three fields is null on this ticket.
         */
        public boolean isSameTrainNo(TrainTicket trainTicket) {
            return trainNo.equals(trainTicket.getTrainNo()) &&
                    drvTime.equals(trainTicket.getDrvTime()) &&
                    arriveTime.equals(trainTicket.getArriveTime());
        }

        public boolean isShowShift() {
            return isShowShift;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public void setInsuranceState(String insuranceState) {
            this.insuranceState = insuranceState;
        }

        public void setShowShift(boolean showShift) {
            isShowShift = showShift;
        }

        public void setState(TrainTicketState state) {
            this.state = state;
        }
    }

    public static class SortTrainTicket implements Comparator<TrainTicket> {
        /**
         * Compares text with Chinese-locale collation rules, not plain char order.
         */
        Collator cmp = Collator.getInstance(Locale.CHINA);

        public int compare(TrainTicket ticket1, TrainTicket ticket2) {
            // The key joins train number, departure and arrival with no separator. A null part
            // becomes the text "null", so the comparison does not throw where isSameTrainNo would.
            String sortString = ticket1.getTrainNo() + ticket1.getDrvTime() + ticket1.getArriveTime();
            String sortString2 = ticket2.getTrainNo() + ticket2.getDrvTime() + ticket2.getArriveTime();
            // Reduces the collator result to exactly -1, 0 or 1. Tickets whose three values match
            // compare as 0, keeping them next to each other after sorting.
            if (cmp.compare(sortString, sortString2) > 0) {
                return 1;
            } else if (cmp.compare(sortString, sortString2) < 0) {
                return -1;
            } else {
                return 0;
            }
        }
    }
}
