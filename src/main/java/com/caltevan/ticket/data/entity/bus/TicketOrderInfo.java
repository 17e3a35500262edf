/*
 * Represents one ticket order: route, departure time, price, status, e-ticket and refund details,
 * and nested ticketTakeOutInfo rows. It travels between Android components as a Parcelable, but
 * the parcel carries only part of the state. boardingCode, boardingName, contactPhone,
 * errandRefundMode, ticketTakeOutInfo, isComment, rateTargetNo and serverTime are not written, so
 * they are null in a copy read back from a parcel. Several getters derive values: enum
 * conversions, a display end name, a joined text line and a formatted total.
 */
package com.caltevan.ticket.data.entity.bus;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.enums.OrderState;
import com.caltevan.ticket.data.enums.RefundModeType;
import com.caltevan.ticket.data.enums.ScheduleType;
import com.caltevan.ticket.data.enums.ShiftType;

import java.util.List;

public class TicketOrderInfo implements Parcelable {

    private String drvTime;
    private String schTypeId;

    private String startStationNo;
    private String startStationName;
    private String stopName;

    private String targetStationNo;
    private String targetStationName;

    private String targetCityNo;
    private String targetCityName;

    private String ticketCount;
    /**
     * status, isDisplayETicket, canDelete and scheduleType travel in the parcel as ordinals, with
     * -1 for null.
     */
    private OrderState status;

    private String orderNo;
    private String totalPrice;
    private String ticketCode;
    private BooleanType isDisplayETicket ;
    private String ETicketDisplayType;
    private String passCode;
    private String isRefund;
    private BooleanType canDelete;
    private ScheduleType scheduleType;
    private String refundType;
    private String showRefundType;
    private String contactPhone;

    private String boardingCode;
    private String boardingName;

    private String errandRefundMode;

    /**
     * Rows of text parts, which getTicketTakeOutInfoStr joins into one line.
     */
    private List<List<String>>ticketTakeOutInfo;

    private BooleanType isComment;
    private String rateTargetNo;
    private String serverTime;

    /**
     * Leaves every field null; setIsComment is the only setter.
     */
    public TicketOrderInfo() {
    }

    /**
     * Reads in the exact order writeToParcel writes. A new field must go into the same position on
     * both sides, or every later field shifts.
     */
    protected TicketOrderInfo(Parcel in) {
        orderNo = in.readString();
        totalPrice = in.readString();
        int tmpStatus = in.readInt();
        // -1 restores null; otherwise the int indexes OrderState.values(), so reordering the enum
        // constants changes which state an ordinal maps to.
        this.status = tmpStatus == -1 ? null : OrderState.values()[tmpStatus];
        ticketCount = in.readString();
        drvTime = in.readString();
        schTypeId = in.readString();
        startStationNo = in.readString();
        startStationName = in.readString();
        stopName = in.readString();
        targetStationNo = in.readString();
        targetStationName = in.readString();
        targetCityNo = in.readString();
        targetCityName = in.readString();
        ticketCode = in.readString();
        int tmpIsDisplayETicket = in.readInt();
        this.isDisplayETicket = tmpIsDisplayETicket == -1 ? null : BooleanType.values()[tmpIsDisplayETicket];
        ETicketDisplayType = in.readString();
        passCode = in.readString();
        int tmpCanDelete = in.readInt();
        this.canDelete = tmpCanDelete == -1 ? null : BooleanType.values()[tmpCanDelete];
        int tmpScheduleType = in.readInt();
        this.scheduleType = tmpScheduleType == -1 ? null : ScheduleType.values()[tmpScheduleType];
        isRefund = in.readString();
        refundType = in.readString();
        showRefundType =in.readString();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This field order is the parcel layout that TicketOrderInfo(Parcel) reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderNo);
        dest.writeString(totalPrice);
        dest.writeInt(status == null ? -1 : status.ordinal());
        dest.writeString(ticketCount);
        dest.writeString(drvTime);
        dest.writeString(schTypeId);
        dest.writeString(startStationNo);
        dest.writeString(startStationName);
        dest.writeString(stopName);
        dest.writeString(targetStationNo);
        dest.writeString(targetStationName);
        dest.writeString(targetCityNo);
        dest.writeString(targetCityName);
        dest.writeString(ticketCode);
        dest.writeInt(isDisplayETicket == null ? -1 : isDisplayETicket.ordinal());
        dest.writeString(ETicketDisplayType);
        dest.writeString(passCode);
        dest.writeInt(canDelete == null ? -1 : canDelete.ordinal());
        dest.writeInt(scheduleType == null ? -1 : scheduleType.ordinal());
        dest.writeString(isRefund);
        dest.writeString(refundType);
        dest.writeString(showRefundType);
    }

    public static final Creator<TicketOrderInfo> CREATOR = new Creator<TicketOrderInfo>() {
        @Override
        public TicketOrderInfo createFromParcel(Parcel in) {
            return new TicketOrderInfo(in);
        }

        @Override
        public TicketOrderInfo[] newArray(int size) {
            return new TicketOrderInfo[size];
        }
    };

    public String getBoardingCode() {
        return boardingCode;
    }

    public String getBoardingName() {
        return boardingName;
    }

    public BooleanType getCanDelete() {
        return canDelete;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getDrvTime() {
        return drvTime;
    }

    /**
     * The raw ETicketDisplayType string is mapped through ShiftType.typeOf, the same mapping used
     * for schTypeId.
     */
    public ShiftType getETicketDisplayType() {
        return ShiftType.typeOf(ETicketDisplayType);
    }

    public String getErrandRefundMode() {
        return errandRefundMode;
    }

    /**
     * Maps errandRefundMode through RefundModeType.typeOf; getErrandRefundMode returns the same
     * field unchanged.
     */
    public RefundModeType getErrandRefundModeEnum() {
        return RefundModeType.typeOf(errandRefundMode);
    }

    public BooleanType getIsComment() {
        return isComment;
    }

    public BooleanType getIsDisplayETicket() {
        return isDisplayETicket;
    }

    public String getIsRefund() {
        return isRefund;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPassCode() {
        return passCode;
    }

    public String getRateTargetNo() {
        return rateTargetNo;
    }

    public String getRefundType() {
        return refundType;
    }

    public ShiftType getSchTypeId() {
        return ShiftType.typeOf(schTypeId);
    }

    public ScheduleType getScheduleTypeEnum() {
        return scheduleType;
    }

    public String getServerTime() {
        return serverTime;
    }

    /**
     * Prefers targetStationName and falls back to stopName when it is null or empty. For example,
     * targetStationName "" with stopName "X" gives "X"; the result is null if both are missing.
     */
    public String getShowEndName(){
        if (!TextUtil.isEmptyString(targetStationName))
            return targetStationName;
        return stopName;
    }
    public String getShowRefundType() {
        return showRefundType;
    }

    public String getStartStationName() {
        return startStationName;
    }

    public String getStartStationNo() {
        return startStationNo;
    }

    public OrderState getStatus() {
        return status;
    }

    public String getStopName() {
        return stopName;
    }

    public String getTargetCityName() {
        return targetCityName;
    }

    public String getTargetCityNo() {
        return targetCityNo;
    }

    public String getTargetStationName() {
        return targetStationName;
    }

    public String getTargetStationNo() {
        return targetStationNo;
    }

    public String getTicketCode() {
        return ticketCode;
    }

    public String getTicketCount() {
        return ticketCount;
    }

    /**
     * Joins each inner list with two spaces after every part, separates non-empty rows with commas
     * and cuts the trailing comma. Example: [["A","B"],[],["C"]] gives "A  B  ", nothing for the
     * empty row, then "C  ", so the result is "A  B  ,C  ".
     */
    public String getTicketTakeOutInfoStr() {
        if (ticketTakeOutInfo==null)
            return "";
        StringBuilder ticketTake = new StringBuilder();
        if (ticketTakeOutInfo.size()>0){
            for (int i=0;i<ticketTakeOutInfo.size();i++){
                StringBuilder sb = new StringBuilder();
                for (int j=0;j<ticketTakeOutInfo.get(i).size();j++){
                    sb.append(ticketTakeOutInfo.get(i).get(j));
                    sb.append("  ");
                }
                String sbStr = sb.toString();
                // An empty inner list yields an empty string and is skipped, so no doubled comma
                // appears.
                if (!TextUtil.isEmptyString(sbStr)){
                    ticketTake.append(sbStr);
                    ticketTake.append(",");
                }
            }
        }
        // A null list, an empty list or rows that are all empty each give "".
        if (ticketTake.length()==0)
            return "";
        // Removes the single comma added after the last kept row.
        return ticketTake.substring(0,ticketTake.length()-1);
    }

    /**
     * Unlike PreSaleResult.getTicketPrice, empty gives "0" rather than "". Otherwise the value is
     * parsed as a double and formatted with TextUtil.subZeroAndDot, throwing on non-numeric text.
     */
    public String getTotalPrice() {
        if (TextUtil.isEmptyString(totalPrice))
            return "0";
        return TextUtil.subZeroAndDot(Double.parseDouble(totalPrice));
    }

    /**
     * 是否是人工退票
     * @return :
     */
    public boolean isArtificialRefund(){
        // True only when showRefundType is exactly "2"; null or any other value gives false.
        return "2".equals(getShowRefundType());
    }

    /**
     * isComment is not written to the parcel, so a value set here is lost in a parcel copy.
     */
    public void setIsComment(BooleanType isComment) {
        this.isComment = isComment;
    }
}
