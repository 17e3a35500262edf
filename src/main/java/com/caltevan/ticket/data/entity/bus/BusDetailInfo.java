/*
 * Describes one passenger's bus ticket within an order: ticket, seat, price, insurance and refund
 * details, mostly kept as strings. It can be passed between Android components as a Parcelable,
 * copied field by field with cloneInfo, and shown in a multi-type list through getItemType.
 * getItemType picks one of four view types from the ticket state and the face flag. Numeric fields
 * stay as text and are parsed to double only in the Int and Double getters, and a few getters turn
 * codes into IdType, PassengerType or a display placeholder.
 */
package com.caltevan.ticket.data.entity.bus;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.enums.IdType;
import com.caltevan.base.data.enums.PassengerType;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.enums.InsureState;
import com.caltevan.ticket.data.enums.TicketState;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 公共汽车票明细
 */

public class BusDetailInfo implements MultiItemEntity, Parcelable {

    /**
     * These are the four view types returned by getItemType: sold or not sold, crossed with
     * whether isFace equals BooleanType.TRUE's value.
     */
    public static final int NO_FACE = 0;
    public static final int SOLD_NO_FACE = 1;
    public static final int SOLD_CAN_FACE = 2;
    public static final int CAN_FACE = 3;

    private String ticketNo;//票号
    private String ticketType;//票的类型
    private String printCode;//出票码
    /**
     * Prices are held as text; getTicketPriceDouble and getTicketPriceInt parse this one when a
     * number is needed.
     */
    private String ticketPrice;//票价
    private String seatNum;//座位号
    /**
     * Null is allowed here; in a parcel a null state is written as -1, and any other state as its
     * enum ordinal.
     */
    private TicketState state;//乘车人状态
    private String passengerName;//乘车人名称
    private String serverPrice;//服务费
    private String idType;//证件类型
    private String insureNo;//保险单号
    private String insureState;//保险单状态
    private String insurePrice;//保险价格
    private String otherPrice;//其他费用
    private String idCard;//证件号码
    private String birthday;//生日
    private String staTicketNo;

    private String insCompany;//保险公司
    private String insProduct;//保险产品
    private String insQueryUrl;//保险查询网址

    private String webOrderId;//网站订单号
    private String ticketCode;
    private String passCode;
    /**
     * Selection flag for the list; it is carried in the parcel as a single byte and copied by
     * cloneInfo.
     */
    private boolean isChecked;//是否选中

    private String refundFee;
    private String refundPrice;
    private String premiumPrice;
    private String refundServiceCharge;

    /**
     * Flag string compared with BooleanType.TRUE's value in getItemType; any other value,
     * including null, counts as not set.
     */
    private String isFace;
    private String stateDesc;
    private boolean isUsedAdultCard;
    private String revenueStrategyPrice;//收益策略金额
    private String revenueStrategyTitle;
    private TicketRefundApplyModel refundModel;

    public BusDetailInfo() {
    }

    @NonNull
    public BusDetailInfo cloneInfo(){
        // Builds a shallow copy through the getters and setters. Two fields can differ from the
        // source: seatNum goes through getSeatNum, so an empty or "0" seat is copied as "", and
        // ticketType goes through PassengerType.typeOf and back through getType.
        BusDetailInfo info = new BusDetailInfo();
        info.setChecked(isChecked);
        info.setBirthday(getBirthday());
        info.setIdCard(getIdCard());
        info.setIdType(getIdType());
        info.setInsCompany(getInsCompany());
        info.setInsProduct(getInsProduct());
        info.setInsQueryUrl(getInsQueryUrl());
        info.setInsureNo(getInsureNo());
        info.setInsurePrice(getInsurePrice());
        info.setInsureState(getInsureState());
        info.setOtherPrice(getOtherPrice());
        info.setPassCode(getPassCode());
        info.setWebOrderId(getWebOrderId());
        info.setTicketType(getTicketType());
        info.setTicketCode(getTicketCode());
        info.setState(getState());
        info.setStaTicketNo(getStaTicketNo());
        info.setSeatNum(getSeatNum());
        info.setServerPrice(getServerPrice());
        info.setTicketNo(getTicketNo());
        info.setPassengerName(getPassengerName());
        info.setPrintCode(getPrintCode());
        info.setTicketPrice(getTicketPrice());
        info.setRefundFee(getRefundFee());
        info.setRefundPrice(getRefundPrice());
        info.setPremiumPrice(getPremiumPrice());
        info.setRefundServiceCharge(getRefundServiceCharge());
        info.setIsFace(getIsFace());
        info.setStateDesc(getStateDesc());
        info.setRevenueStrategyPrice(getRevenueStrategyPrice());
        info.setRevenueStrategyTitle(getRevenueStrategyTitle());
        info.setUsedAdultCard(isUsedAdultCard);
        // The copy and the source share this same TicketRefundApplyModel object, so changes made
        // to it show in both.
        info.setRefundModel(getRefundModel());
        return info;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a Parcel has no field names, so
     * adding, removing or reordering a field on only one side shifts every later read.
     */
    protected BusDetailInfo(Parcel in) {
        ticketNo = in.readString();
        ticketType = in.readString();
        printCode = in.readString();
        ticketPrice = in.readString();
        seatNum = in.readString();
        int tmpState = in.readInt();
        // -1 marks a null state; any other value indexes TicketState.values(), so 2 gives the
        // third constant, and reordering the enum changes what a parceled ticket reads back as.
        state = tmpState == -1 ? null : TicketState.values()[tmpState];
        passengerName = in.readString();
        serverPrice = in.readString();
        idType = in.readString();
        insureNo = in.readString();
        insureState = in.readString();
        insurePrice = in.readString();
        otherPrice = in.readString();
        idCard = in.readString();
        birthday = in.readString();
        staTicketNo = in.readString();
        insCompany = in.readString();
        insProduct = in.readString();
        insQueryUrl = in.readString();
        webOrderId = in.readString();
        ticketCode = in.readString();
        passCode = in.readString();
        // A boolean travels as one byte, written as 1 for true and 0 for false; any non-zero byte
        // reads back as true.
        isChecked = in.readByte() != 0;
        refundFee = in.readString();
        refundPrice = in.readString();
        premiumPrice = in.readString();
        refundServiceCharge = in.readString();
        isFace = in.readString();
        stateDesc = in.readString();
        revenueStrategyPrice = in.readString();
        revenueStrategyTitle = in.readString();
        isUsedAdultCard = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ticketNo);
        dest.writeString(ticketType);
        dest.writeString(printCode);
        dest.writeString(ticketPrice);
        dest.writeString(seatNum);
        // ordinal() depends on the declaration order in TicketState, so both the writing and the
        // reading side must use the same enum definition.
        dest.writeInt(state == null ? -1 : state.ordinal());
        dest.writeString(passengerName);
        dest.writeString(serverPrice);
        dest.writeString(idType);
        dest.writeString(insureNo);
        dest.writeString(insureState);
        dest.writeString(insurePrice);
        dest.writeString(otherPrice);
        dest.writeString(idCard);
        dest.writeString(birthday);
        dest.writeString(staTicketNo);
        dest.writeString(insCompany);
        dest.writeString(insProduct);
        dest.writeString(insQueryUrl);
        dest.writeString(webOrderId);
        dest.writeString(ticketCode);
        dest.writeString(passCode);
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeString(refundFee);
        dest.writeString(refundPrice);
        dest.writeString(premiumPrice);
        dest.writeString(refundServiceCharge);
        dest.writeString(isFace);
        dest.writeString(stateDesc);
        dest.writeString(revenueStrategyPrice);
        dest.writeString(revenueStrategyTitle);
        dest.writeByte((byte) (isUsedAdultCard ? 1 : 0));
    }

    /**
     * Lets Android rebuild BusDetailInfo objects, and arrays of them, from a Parcel through the
     * protected constructor.
     */
    public static final Creator<BusDetailInfo> CREATOR = new Creator<BusDetailInfo>() {
        @Override
        public BusDetailInfo createFromParcel(Parcel in) {
            return new BusDetailInfo(in);
        }

        @Override
        public BusDetailInfo[] newArray(int size) {
            return new BusDetailInfo[size];
        }
    };

    public String getBirthday() {
        return birthday;
    }

    /**
     * Returns the same isFace string as getIsFace; getItemType reads the flag through this method.
     */
    public String getFace(){return isFace;}

    public String getIdCard() {
        return idCard;
    }

    public String getIdType() {
        return idType;
    }

    /**
     * Maps the stored idType string to an IdType through IdType.typeOf.
     */
    public IdType getIdTypeEnum() {
        return IdType.typeOf(idType);
    }

    public String getInsCompany() {
        return insCompany;
    }

    public String getInsProduct() {
        return insProduct;
    }

    public String getInsQueryUrl() {
        return insQueryUrl;
    }

    public String getInsureNo() {
        return insureNo;
    }

    public String getInsurePrice() {
        return insurePrice;
    }

    /**
     * Returns insurePrice parsed as a double: empty text gives 0 and "3.5" gives 3.5, while
     * non-numeric text makes Double.parseDouble throw NumberFormatException.
     */
    public double getInsurePriceInt() {
        return TextUtil.isEmptyString(insurePrice) ? 0 : Double.parseDouble(insurePrice);
    }

    public String getInsureState() {
        return insureState;
    }

    public String getIsFace(){
        return isFace;
    }

    @Override
    public int getItemType() {
        // For example, state SOLD with isFace equal to BooleanType.TRUE's value gives
        // SOLD_CAN_FACE (2), and SOLD with any other isFace, including null, gives SOLD_NO_FACE
        // (1). A null or any other state runs the same face test and gives CAN_FACE (3) or NO_FACE
        // (0).
        if (getState() == TicketState.SOLD) {
            if (BooleanType.TRUE.getValue().equals(getFace())) {
                return SOLD_CAN_FACE;
            } else {
                return SOLD_NO_FACE;
            }
        } else {
            if (BooleanType.TRUE.getValue().equals(getFace())) {
                return CAN_FACE;
            } else {
                return NO_FACE;
            }
        }
    }

    public String getOtherPrice() {
        return otherPrice;
    }

    public String getPassCode() {
        return passCode;
    }

    public String getPassengerIdNoString() {
        // Shows "--" in place of an empty identity number.
        return TextUtil.isEmptyString(idCard) ? "--" : idCard;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public String getPremiumPrice() {
        return premiumPrice;
    }

    public String getPrintCode() {
        return printCode;
    }

    public String getRefundFee() {
        return refundFee;
    }

    public double getRefundFeeDouble(){
        return TextUtil.isEmptyString(refundFee)?0:Double.parseDouble(refundFee);
    }

    public TicketRefundApplyModel getRefundModel() {
        return refundModel;
    }

    public String getRefundPrice() {
        return refundPrice;
    }

    public double getRefundPriceDouble(){
        return TextUtil.isEmptyString(refundPrice)?0:Double.parseDouble(refundPrice);
    }

    public String getRefundServiceCharge() {
        return refundServiceCharge;
    }

    public double getRefundServiceChargeInt() {
        return TextUtil.isEmptyString(refundServiceCharge) ? 0 : Double.parseDouble(refundServiceCharge);
    }

    public String getRevenueStrategyPrice() {
        return revenueStrategyPrice;
    }

    public double getRevenueStrategyPriceDouble(){
        // Unlike the other numeric getters, this leaves the parsing to TextUtil.strToDouble.
        return TextUtil.strToDouble(revenueStrategyPrice);
    }

    public String getRevenueStrategyTitle() {
        return revenueStrategyTitle;
    }

    public String getSeatNum() {
        // A "0" seat is treated like an empty one: seatNum "0" or empty text gives "", while "12"
        // gives "12".
        return (TextUtil.isEmptyString(seatNum) || "0".equals(seatNum)) ? "" : seatNum;
    }

    public String getServerPrice() {
        return serverPrice;
    }

    public double getServerPriceInt() {
        return TextUtil.isEmptyString(serverPrice) ? 0 : Double.parseDouble(serverPrice);
    }

    public String getStaTicketNo() {
        return staTicketNo;
    }

    public TicketState getState() {
        return state;
    }

    public String getStateDesc() {
        return stateDesc;
    }

    public String getTicketCode() {
        return ticketCode;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public String getTicketPrice() {
        return ticketPrice;
    }

    public double getTicketPriceDouble(){
        return TextUtil.isEmptyString(ticketPrice)?0:Double.parseDouble(ticketPrice);
    }

    /**
     * Uses the same parsing as getTicketPriceDouble, so both return the same value for the same
     * ticketPrice.
     */
    public double getTicketPriceInt() {
        return TextUtil.isEmptyString(ticketPrice) ? 0 : Double.parseDouble(ticketPrice);
    }

    public PassengerType getTicketType() {
        // Returns PassengerType.typeOf(ticketType) rather than the raw string; setTicketType
        // stores type.getType(), so the field holds the code string.
        return PassengerType.typeOf(ticketType);
    }

    public String getWebOrderId() {
        return webOrderId;
    }

    public boolean isCanRefund() {
        // Only a ticket in state SOLD can be refunded; a null state returns false.
        return getState() == TicketState.SOLD;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isInsureSuccess() {
        // True only when insureState is not empty and matches InsureState.SUCCESS.getType()
        // exactly.
        return !TextUtil.isEmptyString(insureState) && insureState.equals(InsureState.SUCCESS.getType());
    }

    public boolean isUsedAdultCard() {
        return isUsedAdultCard;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public void setInsCompany(String insCompany) {
        this.insCompany = insCompany;
    }

    public void setInsProduct(String insProduct) {
        this.insProduct = insProduct;
    }

    public void setInsQueryUrl(String insQueryUrl) {
        this.insQueryUrl = insQueryUrl;
    }

    public void setInsureNo(String insureNo) {
        this.insureNo = insureNo;
    }

    public void setInsurePrice(String insurePrice) {
        this.insurePrice = insurePrice;
    }

    public void setInsureState(String insureState) {
        this.insureState = insureState;
    }

    public void setIsFace(String isFace){
        this.isFace = isFace;
    }

    public void setOtherPrice(String otherPrice) {
        this.otherPrice = otherPrice;
    }

    public void setPassCode(String passCode) {
        this.passCode = passCode;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public void setPremiumPrice(String premiumPrice) {
        this.premiumPrice = premiumPrice;
    }

    public void setPrintCode(String printCode) {
        this.printCode = printCode;
    }

    public void setRefundFee(String refundFee) {
        this.refundFee = refundFee;
    }

    public void setRefundModel(TicketRefundApplyModel refundModel) {
        this.refundModel = refundModel;
    }

    public void setRefundPrice(String refundPrice) {
        this.refundPrice = refundPrice;
    }

    public void setRefundServiceCharge(String refundServiceCharge) {
        this.refundServiceCharge = refundServiceCharge;
    }

    public void setRevenueStrategyPrice(String revenueStrategyPrice) {
        this.revenueStrategyPrice = revenueStrategyPrice;
    }

    public void setRevenueStrategyTitle(String revenueStrategyTitle) {
        this.revenueStrategyTitle = revenueStrategyTitle;
    }

    public void setSeatNum(String seatNum) {
        this.seatNum = seatNum;
    }

    public void setServerPrice(String serverPrice) {
        this.serverPrice = serverPrice;
    }

    public void setStaTicketNo(String staTicketNo) {
        this.staTicketNo = staTicketNo;
    }

    public void setState(TicketState state) {
        this.state = state;
    }

    public void setStateDesc(String stateDesc) {
        this.stateDesc = stateDesc;
    }

    public void setTicketCode(String ticketCode) {
        this.ticketCode = ticketCode;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }

    public void setTicketPrice(String ticketPrice) {
        this.ticketPrice = ticketPrice;
    }

    public void setTicketType(PassengerType type) {
        // type must not be null, because its getType() is called to get the code string that is
        // stored.
        this.ticketType = type.getType();
    }

    public void setUsedAdultCard(boolean usedAdultCard) {
        isUsedAdultCard = usedAdultCard;
    }

    public void setWebOrderId(String webOrderId) {
        this.webOrderId = webOrderId;
    }

}
