/*
 * Carries one e-ticket order's trip details and its list of ETicketPassenger records, and passes
 * them between Android components as a Parcel. The details cover the vehicle, origin and
 * destination city and station, departure time, schedule, seat, insurance and display flags. Many
 * getters turn an empty value into display text. Several store that fallback back into the field,
 * so later getters and writeToParcel see the replaced text. Others, such as getDrvDate,
 * getDrvTime, getSchId, getSchTypeId and getIsElectronic, return a fallback without storing it.
 * The Parcel constructor and writeToParcel must keep the same field order, with the passenger list
 * last.
 */
package com.caltevan.ticket.data.entity.eticket;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.entity.bus.BaseResult;
import com.caltevan.ticket.data.enums.ShiftType;
import com.google.zxing.BarcodeFormat;

import java.util.List;

public class ETicketResult extends BaseResult implements Parcelable {

    private String busNo; //车牌号
    private String startCityNo; //出发地城市编号
    private String startStationNo; //车站编号
    private String startCityName; //出发地城市名称
    private String startStationName; //车站名称
    private String targetCityNo; //目的地城市编号
    private String targetCityName; //目的地城市名称
    private String targetStationName; //目的地站名称
    private String targetStationNo; //目的地站编号
    /**
     * Both getDrvDate and getDrvTime parse this value with the yyyy-MM-dd HH:mm pattern.
     */
    private String drvTime; //出发时间 yyyy-MM-dd HH:mm
    private String schId; //班次ID
    private String passId;
    private String busTypeName; //车型
    private String siteNumber; //座位号
    private String stopName; //停靠站名称
    private String isDisplayETicket; //是否显示电子票标识
    private String insPrice; //保险费
    /**
     * Holds a zxing BarcodeFormat name; geteTicketCode supplies CODE_128 when it is empty.
     */
    private String eTicketCode; //电子票码格式
    private String insCompany; //保险公司
    private String isDisplayInvoice; //是否显示行程单标识
    /**
     * getDrvTime compares this value with ShiftType.ROLL's title to decide whether to append 前.
     */
    private String schTypeId; //班次类型
    private String isIns; //是否投保
    private String isElectronic; //是否是电子票
    /**
     * Written last to the Parcel as a typed list and rebuilt with ETicketPassenger.CREATOR.
     */
    private List<ETicketPassenger> passengerDetails;

    /**
     * Leaves every field null; each getter that has a fallback supplies it on first read.
     */
    public ETicketResult(){}

    /**
     * Reads 23 strings and then the passenger list, mirroring writeToParcel field by field; a new
     * field must be inserted at the same position on both sides.
     */
    protected ETicketResult(Parcel in) {
        busNo = in.readString();
        startCityNo = in.readString();
        startStationNo = in.readString();
        startCityName = in.readString();
        startStationName = in.readString();
        targetCityNo = in.readString();
        targetCityName = in.readString();
        targetStationName = in.readString();
        targetStationNo = in.readString();
        drvTime = in.readString();
        schId = in.readString();
        passId = in.readString();
        busTypeName = in.readString();
        siteNumber = in.readString();
        stopName = in.readString();
        isDisplayETicket = in.readString();
        insPrice = in.readString();
        eTicketCode = in.readString();
        insCompany = in.readString();
        isDisplayInvoice = in.readString();
        schTypeId = in.readString();
        isIns = in.readString();
        isElectronic = in.readString();
        passengerDetails = in.createTypedArrayList(ETicketPassenger.CREATOR);
    }


    /**
     * writeTypedList must stay after the last string, because the constructor calls
     * createTypedArrayList only after reading all 23 strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(busNo);
        dest.writeString(startCityNo);
        dest.writeString(startStationNo);
        dest.writeString(startCityName);
        dest.writeString(startStationName);
        dest.writeString(targetCityNo);
        dest.writeString(targetCityName);
        dest.writeString(targetStationName);
        dest.writeString(targetStationNo);
        dest.writeString(drvTime);
        dest.writeString(schId);
        dest.writeString(passId);
        dest.writeString(busTypeName);
        dest.writeString(siteNumber);
        dest.writeString(stopName);
        dest.writeString(isDisplayETicket);
        dest.writeString(insPrice);
        dest.writeString(eTicketCode);
        dest.writeString(insCompany);
        dest.writeString(isDisplayInvoice);
        dest.writeString(schTypeId);
        dest.writeString(isIns);
        dest.writeString(isElectronic);
        dest.writeTypedList(passengerDetails);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ETicketResult> CREATOR = new Creator<ETicketResult>() {
        @Override
        public ETicketResult createFromParcel(Parcel in) {
            return new ETicketResult(in);
        }

        @Override
        public ETicketResult[] newArray(int size) {
            return new ETicketResult[size];
        }
    };

    /**
     * Replaces an empty plate number with the dash and keeps it in the field, so a later
     * writeToParcel sends the dash.
     */
    public String getBusNo() {
        if(TextUtils.isEmpty(busNo)){
            busNo="——";
        }
        return busNo;
    }

    public String getBusTypeName() {
        if(TextUtils.isEmpty(busTypeName)) {
            busTypeName="——";
        }
        return busTypeName;
    }

    /**
     * DateUtil.getDateTime reformats drvTime from yyyy-MM-dd HH:mm to its yyyy-MM-dd part; an
     * empty value gives the dash without touching the field.
     */
    public String getDrvDate() {
        if(TextUtil.isEmptyString(drvTime)){
            return "——";
        }
        return DateUtil.getDateTime(drvTime,"yyyy-MM-dd HH:mm","yyyy-MM-dd");
    }
    /**
     * Keeps only the HH:mm part, so a departure at 08:30 yields "08:30". When schTypeId equals
     * ShiftType.ROLL's title, the result becomes "08:30前".
     */
    public String getDrvTime() {
        if(TextUtil.isEmptyString(drvTime)){
            return "——";
        }
        String time =DateUtil.getDateTime(drvTime,"yyyy-MM-dd HH:mm","HH:mm");
        if(TextUtils.equals(ShiftType.ROLL.getTitle(),schTypeId)){
            time += "前";
        }
        return time;
    }

    /**
     * The 未投保 fallback stays in the field, so writeToParcel afterwards sends it rather than the
     * empty value.
     */
    public String getInsCompany() {
        if(TextUtil.isEmptyString(insCompany)){
            insCompany="未投保";
        }
        return insCompany;
    }

    /**
     * This reads the insCompany field directly, not getInsCompany. After getInsCompany has run, an
     * empty company has already been replaced by its fallback text, which also yields the dash.
     * insPrice must parse as a number; non-numeric text throws
     * NumberFormatException. Any value equal to zero, such as "0" or "0.00", counts as not
     * insured.
     */
    public String getInsPrice() {
        // The || checks run left to right and stop at the first true one, so an empty insPrice
        // returns before parseDouble is reached. The double is compared with the long 0L, which
        // Java widens to 0.0.
        if(TextUtil.isEmptyString(insPrice)||Double.parseDouble(insPrice)==0L||TextUtil.isEmptyString(insCompany)||"——".equals(insCompany)||"未投保".equals(insCompany)){
            return "——";
        }
        return insPrice;
    }

    public String getIsDisplayETicket() {
        return isDisplayETicket;
    }

    public String getIsDisplayInvoice() {
        return isDisplayInvoice;
    }

    /**
     * An empty flag is reported as "1", while the field keeps its empty value.
     */
    public String getIsElectronic() {
        if(TextUtil.isEmptyString(isElectronic)){
            return "1";
        }
        return isElectronic;
    }

    public String getIsIns() {
        return isIns;
    }

    /**
     * An empty passId becomes the dash and stays in the field.
     */
    public String getPassId() {
        if(TextUtil.isEmptyString(passId)){
            passId="——";
        }
        return passId;
    }

    public List<ETicketPassenger> getPassengerDetails() {
        return passengerDetails;
    }

    /**
     * An empty schedule ID returns the text 开往 without storing it.
     */
    public String getSchId() {
        if(TextUtil.isEmptyString(schId)){
            return "开往";
        }
        return schId;
    }

    /**
     * Turns null into "" for callers but does not store it; getDrvTime reads the raw field
     * instead.
     */
    public String getSchTypeId() {
        if(TextUtil.isEmptyString(schTypeId)){
            return "";
        }
        return schTypeId;
    }

    /**
     * An empty seat number becomes the dash and stays in the field.
     */
    public String getSiteNumber() {
        if(TextUtil.isEmptyString(siteNumber)){
            siteNumber="——";
        }
        return siteNumber;
    }

    /**
     * The 始发地 fallback is stored; getStartStationName does the same with 始发车站.
     */
    public String getStartCityName() {
        if(TextUtil.isEmptyString(startCityName)){
            startCityName="始发地";
        }
        return startCityName;
    }

    public String getStartCityNo() {
        return startCityNo;
    }

    public String getStartStationName() {
        if(TextUtil.isEmptyString(startStationName)){
            startStationName="始发车站";
        }
        return startStationName;
    }

    public String getStartStationNo() {
        return startStationNo;
    }

    public String getStopName() {
        return stopName;
    }

    /**
     * Falls back in two steps, first to stopName and then, if that is empty too, to 目的地, and
     * stores whichever wins. For example, with targetCityName null and stopName "X", both the
     * result and the stored value are "X".
     */
    public String getTargetCityName() {
        if(TextUtil.isEmptyString(targetCityName)){
            targetCityName=stopName;
        }
        if(TextUtil.isEmptyString(targetCityName)){
            targetCityName="目的地";
        }
        return targetCityName;
    }

    public String getTargetCityNo() {
        return targetCityNo;
    }

    /**
     * Stores "" in place of null, so this getter never returns null.
     */
    public String getTargetStationName() {
        if(TextUtil.isEmptyString(targetStationName)){
            targetStationName="";
        }
        return targetStationName;
    }

    public String getTargetStationNo() {
        return targetStationNo;
    }

    /**
     * An empty format defaults to the enum name "CODE_128" and keeps it in the field.
     */
    public String geteTicketCode() {
        if(TextUtil.isEmptyString(eTicketCode)){
            eTicketCode=BarcodeFormat.CODE_128.name();
        }
        return eTicketCode;
    }

    /**
     * Returns true only when the flag equals BooleanType.TRUE.getValue(); an empty or any other
     * value gives false. getIsDisplayInvoice returns the raw string instead.
     */
    public boolean isDisplayInvoice() {
        if(TextUtil.isEmptyString(isDisplayInvoice)){
            return false;
        }
        return BooleanType.TRUE.getValue().equals(isDisplayInvoice);
    }

    public void setBusNo(String busNo) {
        this.busNo = busNo;
    }

    public void setBusTypeName(String busTypeName) {
        this.busTypeName = busTypeName;
    }

    public void setDrvTime(String drvTime) {
        this.drvTime = drvTime;
    }

    public void setInsCompany(String insCompany) {
        this.insCompany = insCompany;
    }

    public void setInsPrice(String insPrice) {
        this.insPrice = insPrice;
    }

    public void setIsDisplayETicket(String isDisplayETicket) {
        this.isDisplayETicket = isDisplayETicket;
    }

    public void setIsDisplayInvoice(String isDisplayInvoice) {
        this.isDisplayInvoice = isDisplayInvoice;
    }

    public void setPassId(String passId) {
        this.passId = passId;
    }

    public void setPassengerDetails(List<ETicketPassenger> passengerDetails) {
        this.passengerDetails = passengerDetails;
    }

    public void setSchId(String schId) {
        this.schId = schId;
    }

    public void setSchTypeId(String schTypeId) {
        this.schTypeId = schTypeId;
    }

    public void setSiteNumber(String siteNumber) {
        this.siteNumber = siteNumber;
    }

    public void setStartCityName(String startCityName) {
        this.startCityName = startCityName;
    }

    public void setStartCityNo(String startCityNo) {
        this.startCityNo = startCityNo;
    }

    public void setStartStationName(String startStationName) {
        this.startStationName = startStationName;
    }

    public void setStartStationNo(String startStationNo) {
        this.startStationNo = startStationNo;
    }

    /**
     * Changes getTargetCityName's result only while targetCityName is still empty; once that
     * getter has stored a value, stopName is no longer read.
     */
    public void setStopName(String stopName) {
        this.stopName = stopName;
    }

    public void setTargetCityName(String targetCityName) {
        this.targetCityName = targetCityName;
    }

    public void setTargetCityNo(String targetCityNo) {
        this.targetCityNo = targetCityNo;
    }

    public void setTargetStationName(String targetStationName) {
        this.targetStationName = targetStationName;
    }

    public void setTargetStationNo(String targetStationNo) {
        this.targetStationNo = targetStationNo;
    }

    /**
     * Setting null or empty here lets geteTicketCode apply the CODE_128 default again on its next
     * call.
     */
    public void seteTicketCode(String eTicketCode) {
        this.eTicketCode = eTicketCode;
    }
}
