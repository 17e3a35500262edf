/*
 * Holds one bus ticket order and lets Android pass it between components as a Parcelable. The
 * order data covers prices, route, schedule, contact, refund and e-ticket details. Amounts are
 * kept as strings, and the paired getters return either a display string from
 * TicketTextUtil.subZero or a parsed number, with empty values mapped to "" or zero. Derived
 * checks such as isShowETicket, isBacking, isCanRefund and getPersonNum walk the ticketDetails
 * list of BusDetailInfo and combine it with the order state and flags. The Parcel constructor and
 * writeToParcel handle the same fields in the same sequence, storing enums as ordinals with -1 for
 * null and the coupon behind a presence byte.
 */
package com.caltevan.ticket.data.entity.bus;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.enums.CarState;
import com.caltevan.ticket.data.enums.OrderState;
import com.caltevan.ticket.data.enums.ScheduleType;
import com.caltevan.ticket.data.enums.ShiftType;
import com.caltevan.ticket.data.enums.TicketPassengerType;
import com.caltevan.ticket.data.enums.TicketState;
import com.caltevan.ticket.util.CalendarUtil;
import com.caltevan.ticket.util.TicketTextUtil;

import java.util.ArrayList;
import java.util.List;

public class BusOrderDetailInfo implements Parcelable{

    private String totalPrice;
    private String serverPrice;
    private String insurancePrice;
    private String otherPrice;
    private String ticketPrice;
    private String signId;
    private String startCityNo;
    private String startCityName;
    private String startStationNo;
    private String startStationName;
    private String targetCityNo;
    private String targetCityName;
    private String targetStationNo;
    private String targetStationName;
    private String stopName;

    private String drvTime;
    private String schId;
    private String busTypeName;
    private String passId;
    private String mile;
    private String busNo;
    /**
     * Compared with ShiftType.FIXED and ShiftType.ROLL in getDrvDate and isShowDiaplayETicket, so
     * it steers both the departure text and e-ticket visibility.
     */
    private ShiftType schTypeId;
    private String schTypeName;
    private BooleanType extraFlag;
    private OrderState orderState;
    private String sellSucceededTime;
    private String expireTime;
    private String orderNo;
    private String contactPhone;
    private String contactName;
    private String serverTime;
    private String channelOrderNo;
    /**
     * Per-ticket entries whose states and types drive isShowETicket, isBacking, isCanRefund,
     * havePassCode and getPersonNum.
     */
    private List<BusDetailInfo> ticketDetails;
    private String endName;
    private BooleanType isRefund;
    private String refundType;
    private String createTime;
    private BooleanType isDisplayETicket;
    /**
     * Read only together with isDisplayETicket and schTypeId inside isShowDiaplayETicket.
     */
    private String eTicketDisplayType;
    private String eTicketCode;
    private BooleanType isIns;
    private BooleanType isComment;
    private String insJumpUrl;
    private ScheduleType scheduleType;
    private String preSaleDate;
    private String premiumPrice;
    private String refundFee;
    private String refundPrice;
    /**
     * The exact string "0" makes isCanRefund return false before any ticket is checked.
     */
    private String showRefundType;
    private String rateTargetNo;
    private String boardingCode;
    private String boardingName;
    private String boardingAddress;
    private String stopAddress;
    private String stopTime;
    private String driverPhone;
    private String driverName;
    private String seatTypeName;
    private BooleanType displayExtraFlag;
    /**
     * Each row's first string serves as its title in getTicketTakeOutInfoForPopup, while
     * getTicketTakeOutInfoList joins the whole row.
     */
    private List<List<String>> ticketTakeOutInfo; // 购票后取票信息(二维数组)
    private CarState carState;
    /**
     * Null when the order has no coupon; in a Parcel it is preceded by a presence byte.
     */
    private CouponCard couponCard;
    private String discountPrice;
    private String refundServiceCharge;
    /**
     * Kept as a raw string; getFace and getIsFace both return it unchanged.
     */
    private String isFace;

    /**
     * Reads must follow exactly the field order of writeToParcel; any mismatch shifts every later
     * value.
     */
    protected BusOrderDetailInfo(Parcel in) {
        // readString gives back null where writeString wrote null, so null string fields survive
        // the round trip.
        totalPrice = in.readString();
        serverPrice = in.readString();
        insurancePrice = in.readString();
        otherPrice = in.readString();
        ticketPrice = in.readString();
        signId = in.readString();
        startCityNo = in.readString();
        startCityName = in.readString();
        startStationNo = in.readString();
        startStationName = in.readString();
        targetCityNo = in.readString();
        targetCityName = in.readString();
        targetStationNo = in.readString();
        targetStationName = in.readString();
        stopName = in.readString();
        drvTime = in.readString();
        schId = in.readString();
        busTypeName = in.readString();
        passId = in.readString();
        mile = in.readString();
        busNo = in.readString();
        int tmpSchTypeId = in.readInt();
        // Enums travel as ordinals indexed into values(), so reordering constants changes what a
        // parcel decodes to, and an out-of-range ordinal throws ArrayIndexOutOfBoundsException.
        schTypeId = tmpSchTypeId == -1 ? null : ShiftType.values()[tmpSchTypeId];
        schTypeName = in.readString();
        int tmpExtraFlag = in.readInt();
        extraFlag = tmpExtraFlag == -1 ? null : BooleanType.values()[tmpExtraFlag];
        int tmpOrderState = in.readInt();
        orderState = tmpOrderState == -1 ? null : OrderState.values()[tmpOrderState];
        sellSucceededTime = in.readString();
        expireTime = in.readString();
        orderNo = in.readString();
        contactPhone = in.readString();
        contactName = in.readString();
        serverTime = in.readString();
        channelOrderNo = in.readString();
        // Paired with writeTypedList in writeToParcel; BusDetailInfo.CREATOR rebuilds each
        // element, and a list written as null reads back as null.
        ticketDetails = in.createTypedArrayList(BusDetailInfo.CREATOR);
        endName = in.readString();
        int tmpIsRefund = in.readInt();
        isRefund = tmpIsRefund == -1 ? null :BooleanType.values()[tmpIsRefund];
        refundType = in.readString();
        createTime = in.readString();
        int tmpIsDisplayETicket = in.readInt();
        isDisplayETicket = tmpIsDisplayETicket == -1 ? null : BooleanType.values()[tmpIsDisplayETicket];
        eTicketDisplayType = in.readString();
        eTicketCode = in.readString();
        int tmpIsIns = in.readInt();
        isIns = tmpIsIns == -1 ? null: BooleanType.values()[tmpIsIns];
        int tmpIsComment = in.readInt();
        isComment = tmpIsComment == -1 ? null : BooleanType.values()[tmpIsComment];

        insJumpUrl = in.readString();
        int tmpSchType = in.readInt();
        scheduleType = tmpSchType == -1 ? null : ScheduleType.values()[tmpSchType];
        preSaleDate = in.readString();
        premiumPrice = in.readString();
        refundFee = in.readString();
        refundPrice = in.readString();
        showRefundType = in.readString();
        rateTargetNo = in.readString();
        boardingCode = in.readString();
        boardingName = in.readString();
        boardingAddress = in.readString();
        stopAddress = in.readString();
        stopTime = in.readString();
        driverPhone = in.readString();
        driverName = in.readString();
        int tmpCarState = in.readInt();
        carState = tmpCarState == -1 ? null : CarState.values()[tmpCarState];
        seatTypeName = in.readString();
        int tmpDisplayExtraFlag = in.readInt();
        displayExtraFlag = tmpDisplayExtraFlag == -1 ? null : BooleanType.values()[tmpDisplayExtraFlag];

        // A null ticketTakeOutInfo is read back as an empty list. With no rows, both take-out
        // getters return empty lists.
        ticketTakeOutInfo = new ArrayList<>();
        // readList appends into the fresh list, using this class's loader to resolve the stored
        // element types.
        in.readList(ticketTakeOutInfo, getClass().getClassLoader());
        // A non-zero byte means a coupon was written, followed by its name, number and price in
        // that order.
        if (in.readByte() != 0) {
            couponCard = new CouponCard();
            couponCard.couponCardName = in.readString();
            couponCard.couponCardNo = in.readString();
            couponCard.couponCardPrice = in.readString();
        }
        discountPrice = in.readString();
        refundServiceCharge = in.readString();
        isFace = in.readString();
    }

    /**
     * Leaves every field null, so the guarded getters fall back to their empty defaults and the
     * plain getters return null.
     */
    public BusOrderDetailInfo() {
    }

    public String getTotalPrice() {
        // Null or empty gives "", otherwise the subZero display form; getTotalPriceInt is the
        // numeric counterpart.
        if (TextUtil.isEmptyString(totalPrice)){
            return "";
        }
        return TicketTextUtil.subZero(totalPrice);
    }

    /**
     * 总价
     */
    public double getTotalPriceInt() {
        // Returns a double: 0.0 when empty, otherwise Double.parseDouble, so "12.50" gives 12.5
        // and non-numeric text throws NumberFormatException.
        if (TextUtil.isEmptyString(totalPrice)){
            return 0.0;
        }
        return Double.parseDouble(totalPrice);
    }

    public String getServerPrice() {
        return serverPrice;
    }

    public String getInsurancePrice() {
        return insurancePrice;
    }

    public String getOtherPrice() {
        return otherPrice;
    }

    public String getTicketPrice() {
        return ticketPrice;
    }

    public String getSignId() {
        return signId;
    }

    public String getStartCityNo() {
        return startCityNo;
    }

    public String getStartCityName() {
        return startCityName;
    }

    public String getStartStationNo() {
        return startStationNo;
    }

    public String getStartStationName() {
        return startStationName;
    }

    public String getTargetCityNo() {
        return targetCityNo;
    }

    public String getTargetCityName() {
        return targetCityName;
    }

    public String getTargetStationNo() {
        return targetStationNo;
    }

    public String getTargetStationName() {
        return targetStationName;
    }

    public String getStopName() {
        return stopName;
    }

    public String getDrvTime() {
        return drvTime;
    }

    public String getSchId() {
        return schId;
    }

    public String getBusTypeName() {
        return busTypeName;
    }

    public String getPassId() {
        return passId;
    }

    public String getMile() {
        return mile;
    }

    public String getBusNo() {
        return busNo;
    }

    public ShiftType getSchTypeId() {
        return schTypeId;
    }

    public String getSchTypeName() {
        return schTypeName;
    }

    public BooleanType getExtraFlag() {
        return extraFlag;
    }

    public OrderState getOrderState() {
        return orderState;
    }

    public String getSellSucceededTime() {
        return sellSucceededTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getContactName() {
        return contactName;
    }

    public String getServerTime() {
        return serverTime;
    }

    public String getChannelOrderNo() {
        return channelOrderNo;
    }

    public List<BusDetailInfo> getTicketDetails() {
        return ticketDetails;
    }

    public String getEndName() {
        return endName;
    }

    public BooleanType getIsRefund() {
        return isRefund;
    }

    public String getRefundType() {
        return refundType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getInsJumpUrl() {
        return insJumpUrl;
    }

    public String geteTicketCode(){
         return eTicketCode;
    }
    public String geteTicketDisplayType() {
        return eTicketDisplayType;
    }

    public BooleanType getIsIns() {
        return isIns;
    }

    public ScheduleType getScheduleType() {
        return scheduleType;
    }

    public String getPreSaleDate() {
        return preSaleDate;
    }

    public String getPremiumPrice() {
        // Same empty-to-"" then subZero pattern as getTotalPrice, applied to premiumPrice.
        if (TextUtil.isEmptyString(premiumPrice)){
            return "";
        }
        return TicketTextUtil.subZero(premiumPrice);
    }

    /**
     * 保险费
     */
    public double getPremiumPriceDouble() {
        if (TextUtil.isEmptyString(premiumPrice)) {
            return 0.0;
        }
        return Double.parseDouble(premiumPrice);
    }

    public String getRefundFee() {
        // Display form of refundFee; getRefundFeeDouble gives the number.
        if (TextUtil.isEmptyString(refundFee)){
            return "";
        }

        return TicketTextUtil.subZero(refundFee);
    }

    public double getRefundFeeDouble(){
        if (TextUtil.isEmptyString(refundFee)) {
            return 0.0;
        }
        return Double.parseDouble(refundFee);
    }

    public String getRefundPrice() {
        // Display form of refundPrice; getRefundPriceDouble gives the number.
        if (TextUtil.isEmptyString(refundPrice)){
            return "";
        }
        return TicketTextUtil.subZero(refundPrice);
    }

    public double getRefundPriceDouble() {
        if (TextUtil.isEmptyString(refundPrice)) {
            return 0.0;
        }
        return Double.parseDouble(refundPrice);
    }

    public String getShowRefundType() {
        // Null or empty reads as "0" here, but isCanRefund reads the field itself, so there only
        // the literal "0" stops the ticket scan.
        if (TextUtil.isEmptyString(showRefundType)){
            return "0";
        }
        return showRefundType;
    }

    public String getRateTargetNo() {
        return rateTargetNo;
    }

    public String getBoardingCode() {
        return boardingCode;
    }

    public String getBoardingName() {
        return boardingName;
    }

    public String getBoardingAddress() {
        return boardingAddress;
    }

    public String getStopAddress() {
        return stopAddress;
    }

    public String getStopTime() {
        return stopTime;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public String getDriverName() {
        return driverName;
    }

    public BooleanType getIsComment() {
        return isComment;
    }

    public String getDrvDate(){
        // Expects drvTime in yyyy-MM-dd HH:mm form and builds: month-day, the week text from
        // CalendarUtil in parentheses, two spaces, hour:minute, then a suffix.
        if (TextUtil.isEmptyString(drvTime)){
            return "";
        }else {
            String date = DateUtil.getDateTime(drvTime,"yyyy-MM-dd HH:mm","MM月dd日");
            String  time = DateUtil.getDateTime(drvTime,"yyyy-MM-dd HH:mm","HH:mm");
            // Only FIXED takes the first suffix; any other schTypeId, null included, takes the
            // second.
            String sc = getSchTypeId() == ShiftType.FIXED ? "发车":"前发车";
            return date+"("+ CalendarUtil.getDate(drvTime).getWeek() +")" + "  " + time + sc;
        }
    }


    //电子票展示类型: 空 全部班次, 0 固定班次, 1 浮动班次
    public boolean isShowDiaplayETicket(){
        // A null isDisplayETicket or isType() false hides the e-ticket, as does a display type
        // outside empty, "0" and "1", or one whose shift type does not match.
        return isDisplayETicket != null && isDisplayETicket.isType() && (
                (TextUtil.isEmptyString(eTicketDisplayType)
                        || ("0".equals(eTicketDisplayType) && getSchTypeId() == ShiftType.FIXED)
                        || ("1".equals(eTicketDisplayType) && getSchTypeId() == ShiftType.ROLL)));
    }

    //是否显示二维码
    public boolean isShowETicket() {
        // These four states hide the code outright, and COMPLETED also needs a ticket that is not
        // BACKED. Any other state, null included, falls through to the display-type check alone.
        if(orderState == OrderState.UNPAY || orderState == OrderState.CLOSED
        || orderState == OrderState.ALREADY_PAY || orderState == OrderState.CANCEL_PRE_SALE){
            return false;
        }else if(orderState == OrderState.COMPLETED){
            return (isShowETicket(getTicketDetails()) && isShowDiaplayETicket());
        }
        return isShowDiaplayETicket();
    }

    //判断所有的车票全部退款完成时，不显示二维码
    private boolean isShowETicket(List<BusDetailInfo> ticketDetails) {
        // True at the first ticket whose state is not BACKED; an empty list gives false, so a
        // completed order with no tickets shows no code.
        for (BusDetailInfo ticketState : ticketDetails) {
            if (ticketState.getState() != TicketState.BACKED) {
                return true;
            }
        }
        return false;
    }

    public String getShowEndCity(){
        // Falls back to stopName when targetCityName is null or empty.
        if(!TextUtil.isEmptyString(targetCityName)){
            return targetCityName;
        }
        return stopName;
    }

    public BooleanType getDisplayExtraFlag() {
        return displayExtraFlag;
    }

    public boolean getIsExtra(){
        // True only when both flags are BooleanType.TRUE; a null in either gives false.
        return this.displayExtraFlag == BooleanType.TRUE && this.extraFlag == BooleanType.TRUE;
    }

    public void setIsComment(BooleanType isComment) {
        this.isComment = isComment;
    }

    public float getRefundServiceChargeFloat() {
        // Parsed as float, unlike the double price getters; empty gives 0f.
        if (TextUtil.isEmptyString(refundServiceCharge)) return 0f;
        return Float.parseFloat(refundServiceCharge);
    }

    public String getRefundServiceCharge() {
        return refundServiceCharge;
    }

    /**
     * 是否面容核验
     */
    public String getFace() {
        return isFace;
    }

    public String getIsFace() {
        return isFace;
    }

    public List<TabBean> getTicketTakeOutInfoForPopup() {
        List<TabBean> list = new ArrayList<>();
        // Produces one TabBean per usable row, with name set to the title and mark set to the
        // remaining items.
        if (ticketTakeOutInfo != null && ticketTakeOutInfo.size() > 0) {
            for (int i = 0; i < ticketTakeOutInfo.size(); i++) {
                TabBean bean = new TabBean();
                StringBuilder sb = new StringBuilder();
                String title = "";
                // A row with only a title or a blank title is dropped. For example, ["A","b","c"]
                // yields name "A" and mark "b\nc".
                for (int j = 0; j < ticketTakeOutInfo.get(i).size(); j++) {
                    // 第一项为标题，其余为内容
                    if (j == 0){
                       title = ticketTakeOutInfo.get(i).get(0);
                    }else {
                        sb.append(ticketTakeOutInfo.get(i).get(j));
                        // The newline goes only between content items, never after the last one.
                        if (j != ticketTakeOutInfo.get(i).size() - 1){
                            sb.append("\n");
                        }
                    }
                }
               String mark = sb.toString();
                if (!TextUtil.isEmptyString(title) && !TextUtil.isEmptyString(mark)){
                    bean.setName(title);
                    bean.setMark(mark);
                    list.add(bean);
                }
            }
        }
        return list;
    }

    public List<String> getTicketTakeOutInfoList() {
        List<String> list = new ArrayList<>();

        // A null table gives an empty list rather than null.
        if (ticketTakeOutInfo == null) {
            return list;
        }
        if (ticketTakeOutInfo.size() > 0) {
            // Unlike the popup form, the title is kept: every item of a row is joined, so
            // ["A","b"] gives "A\nb". Rows that join to an empty string, such as an empty row, are
            // skipped.
            for (int i = 0; i < ticketTakeOutInfo.size(); i++) {
                StringBuilder sb = new StringBuilder();
                for (int j = 0; j < ticketTakeOutInfo.get(i).size(); j++) {
                    sb.append(ticketTakeOutInfo.get(i).get(j));
                    if (j != ticketTakeOutInfo.get(i).size() - 1){
                        sb.append("\n");
                    }
                }
               String content = sb.toString();
                if (!TextUtil.isEmptyString(content)){
                    list.add(content);
                }
            }
        }
        return list;
    }

    //是否有车票带有通行码
    public boolean havePassCode() {
        List<BusDetailInfo> tickteInfoList = getTicketDetails();
        // True at the first ticket with a non-empty pass code; a null or empty ticket list gives
        // false.
        if (tickteInfoList != null && tickteInfoList.size() > 0) {
            for (int i = 0; i < tickteInfoList.size(); i++) {
                if (!TextUtil.isEmptyString(tickteInfoList.get(i).getPassCode())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 根据子票状态判断主订单是否是正在退票中
     * 如果所有子票状态都不是已出票、已售，则订单状态为退票中
     */
    public boolean isBacking() {
        // A null or empty list stays false; otherwise it starts true and any SOLD or PRINTED
        // ticket turns it false. For example, two BACKED tickets give true, while one BACKED and
        // one SOLD give false.
        boolean isHaveBacking = false;
        if (ticketDetails != null && ticketDetails.size() > 0) {
            isHaveBacking = true;
            for (int i = 0; i < ticketDetails.size(); i++) {
                BusDetailInfo detail = ticketDetails.get(i);
                if (detail.getState() == TicketState.SOLD || detail.getState() == TicketState.PRINTED) {
                    isHaveBacking = false;
                    break;
                }
            }
        }
        return isHaveBacking;
    }

    public CarState getCarState() {
        return carState;
    }

    public int getPersonNum() {//根据儿童及额外儿童个数，计算实际乘车人数
        // Each EXTRA_CHILD ticket counts 2 and every other ticket counts 1. Three tickets with one
        // EXTRA_CHILD give 2 + 1 + 1 = 4, and a null or empty list gives 0.
        int personNumber = 0;
        if (null != ticketDetails && ticketDetails.size() > 0) {
            for (BusDetailInfo detailInfo : ticketDetails) {
                if (detailInfo.getTicketType() == TicketPassengerType.EXTRA_CHILD) {//额外儿童*2
                    personNumber += 2;
                } else {
                    personNumber += 1;
                }
            }
        }
        return personNumber;
    }

    //获取车票列表的副本
    public List<BusDetailInfo> getShowTicketDetails() {
        // The new list holds the same BusDetailInfo objects: changing the list leaves
        // ticketDetails untouched, but changing an element is seen through both.
        List<BusDetailInfo> state = new ArrayList<>();
        for (BusDetailInfo ticketState : ticketDetails) {
            state.add(ticketState);
        }
        return state;
    }


    // 判断此订单子票是否可退
    public boolean isCanRefund() {
        // Only the literal "0" blocks here. Otherwise the result is true at the first ticket with
        // item sold type 1, and false for a null list or when none matches.
        if ("0".equals(showRefundType)){
            return false;
        }
        if (ticketDetails == null) return false;
        for (int i = 0; i < ticketDetails.size(); i++) {
            BusDetailInfo ticketInfo = ticketDetails.get(i);
            if (ticketInfo.getItemSoldType() == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取优惠券信息
     */
    public CouponCard getCouponCard() {
        return couponCard;
    }

    public String getDriveDate(){
        // Month-day part of drvTime only, from the same input pattern as getDrvDate, without week
        // or time.
        if (TextUtil.isEmptyString(drvTime)) {
            return "";
        } else {
            return DateUtil.getDateTime(drvTime, "yyyy-MM-dd HH:mm", "MM月dd日");
        }
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public double getDiscountPriceDouble() {
        // Null or empty gives 0.0; otherwise the parsed discountPrice.
        if (TextUtil.isEmptyString(discountPrice)) {
            return 0.0;
        } else {
            return Double.parseDouble(discountPrice);
        }
    }

    public String getSeatTypeName() {
        return seatTypeName;
    }

    /**
     * Non-static inner class, so each CouponCard is tied to an outer BusOrderDetailInfo instance;
     * the outer class sets its private fields directly when reading a Parcel.
     */
    public class CouponCard {

        private String couponCardName;
        private String couponCardNo;
        private String couponCardPrice;

        public String getCouponCardName() {
            return couponCardName;
        }

        public String getCouponCardNo() {
            return couponCardNo;
        }

        public String getCouponCardPrice() {
            return couponCardPrice;
        }

        public Double getCouponCardPriceDouble() {
            // Returns a boxed Double: 0.0 for an empty price, otherwise the parsed value.
            return TextUtil.isEmptyString(couponCardPrice) ? 0.0 : Double.parseDouble(couponCardPrice);
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field must be added at the same position here and in the Parcel constructor, or
        // every later read is shifted.
        dest.writeString(totalPrice);
        dest.writeString(serverPrice);
        dest.writeString(insurancePrice);
        dest.writeString(otherPrice);
        dest.writeString(ticketPrice);
        dest.writeString(signId);
        dest.writeString(startCityNo);
        dest.writeString(startCityName);
        dest.writeString(startStationNo);
        dest.writeString(startStationName);
        dest.writeString(targetCityNo);
        dest.writeString(targetCityName);
        dest.writeString(targetStationNo);
        dest.writeString(targetStationName);
        dest.writeString(stopName);
        dest.writeString(drvTime);
        dest.writeString(schId);
        dest.writeString(busTypeName);
        dest.writeString(passId);
        dest.writeString(mile);
        dest.writeString(busNo);
        // A null enum is written as -1 so the reader can tell it apart from ordinal 0.
        dest.writeInt(schTypeId == null ? -1 : schTypeId.ordinal());
        dest.writeString(schTypeName);
        dest.writeInt(extraFlag == null ? -1 : extraFlag.ordinal());
        dest.writeInt(orderState == null ? -1 : orderState.ordinal());
        dest.writeString(sellSucceededTime);
        dest.writeString(expireTime);
        dest.writeString(orderNo);
        dest.writeString(contactPhone);
        dest.writeString(contactName);
        dest.writeString(serverTime);
        dest.writeString(channelOrderNo);
        // Writes a length followed by each BusDetailInfo, or -1 for a null list.
        dest.writeTypedList(ticketDetails);
        dest.writeString(endName);
        dest.writeInt(isRefund == null ? -1 : isRefund.ordinal());
        dest.writeString(refundType);
        dest.writeString(createTime);
        dest.writeInt(isDisplayETicket == null ? -1 : isDisplayETicket.ordinal());
        dest.writeString(eTicketDisplayType);
        dest.writeString(eTicketCode);
        dest.writeInt(isIns == null ? -1 : isIns.ordinal());
        dest.writeInt(isComment == null ? -1 : isComment.ordinal());

        dest.writeString(insJumpUrl);
        dest.writeInt(scheduleType == null ? -1 : scheduleType.ordinal());
        dest.writeString(preSaleDate);
        dest.writeString(premiumPrice);
        dest.writeString(refundFee);
        dest.writeString(refundPrice);

        dest.writeString(showRefundType);
        dest.writeString(rateTargetNo);
        dest.writeString(boardingCode);
        dest.writeString(boardingName);
        dest.writeString(boardingAddress);
        dest.writeString(stopAddress);
        dest.writeString(stopTime);
        dest.writeString(driverPhone);
        dest.writeString(driverName);
        dest.writeInt(carState == null ? -1 : carState.ordinal());
        dest.writeString(seatTypeName);
        dest.writeInt(displayExtraFlag == null ? -1 : displayExtraFlag.ordinal());
        // The nested string lists are written with writeList and restored into a fresh ArrayList
        // on read.
        dest.writeList(ticketTakeOutInfo);
        // Presence byte: 0 for no coupon, or 1 followed by the coupon's three strings.
        dest.writeByte((byte) (couponCard == null ? 0 : 1));
        if (couponCard != null) {
            dest.writeString(couponCard.couponCardName);
            dest.writeString(couponCard.couponCardNo);
            dest.writeString(couponCard.couponCardPrice);
        }
        dest.writeString(discountPrice);
        dest.writeString(refundServiceCharge);
        dest.writeString(isFace);
    }

    /**
     * Android looks up this static field to rebuild instances; createFromParcel delegates to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<BusOrderDetailInfo> CREATOR = new Parcelable.Creator<BusOrderDetailInfo>() {

        @Override
        public BusOrderDetailInfo createFromParcel(Parcel source) {
            return new BusOrderDetailInfo(source);
        }

        @Override
        public BusOrderDetailInfo[] newArray(int size) {
            // Only allocates the array; its elements start as null.
            return new BusOrderDetailInfo[size];
        }
    };
}
