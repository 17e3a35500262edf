/*
 * Holds one e-ticket record as twenty-one String fields and moves it between Android components as
 * a Parcelable. The Parcel constructor, reached through CREATOR, reads the fields in exactly the
 * order writeToParcel writes them, so the two sequences must change together. Flags and prices are
 * kept as raw text. The only derived value is isDisplayInvoice, which reduces the invoice flag
 * string to a boolean.
 */
package com.caltevan.ticket.data.entity.eticket;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.caltevan.ticket.data.entity.bus.BaseResult;

/**
 * ETicketInfo extends this class and reuses its Parcel constructor and writeToParcel, so any
 * change to the field order here also shifts what the subclass reads after it.
 */
public class ETicket extends BaseResult implements Parcelable {

    private String busNo;
    private String startCityNo;
    private String startStationNo;
    private String startCityName;
    private String startStationName;
    private String targetCityNo;
    private String targetCityName;
    private String targetStationName;
    private String targetStationNo;
    private String drvTime;
    private String schId;
    private String passId;
    private String busTypeName;
    private String siteNumber;
    private String stopName;
    /**
     * Raw flag text, kept as received; unlike the invoice flag it has no boolean helper in this
     * class.
     */
    private String isDisplayETicket;
    /**
     * Stored as text and never parsed here, so callers must convert it themselves.
     */
    private String insPrice;
    private String eTicketCode;
    private String insCompany;
    /**
     * Raw flag string; isDisplayInvoice() treats only the exact text "1" as true.
     */
    private String isDisplayInvoice;
    private String schTypeId;

    /**
     * Leaves every field null until the setters are called.
     */
    public ETicket() {
    }


    /**
     * Reads the strings in the same order writeToParcel writes them, because a Parcel is
     * positional. If one extra read were added before drvTime, that field would receive drvTime's
     * value, drvTime would get schId's value, and every later field would shift by one.
     */
    protected ETicket(Parcel in) {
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
    }

    /**
     * The framework looks up this static field by name to rebuild instances, and createFromParcel
     * simply delegates to the Parcel constructor.
     */
    public static final Creator<ETicket> CREATOR = new Creator<ETicket>() {
        @Override
        public ETicket createFromParcel(Parcel in) {
            return new ETicket(in);
        }

        @Override
        public ETicket[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the framework then fills.
            return new ETicket[size];
        }
    };

    /**
     * Each getter returns the stored string unchanged, which is null for any field that was never
     * set or was parceled as null.
     */
    public String getBusNo() {
        return busNo;
    }

    public String getBusTypeName() {
        return busTypeName;
    }

    public String getDrvTime() {
        return drvTime;
    }

    public String getInsCompany() {
        return insCompany;
    }

    public String getInsPrice() {
        return insPrice;
    }

    public String getIsDisplayETicket() {
        return isDisplayETicket;
    }

    public String getIsDisplayInvoice() {
        return isDisplayInvoice;
    }

    public String getPassId() {
        return passId;
    }

    public String getSchId() {
        return schId;
    }

    public String getSchTypeId() {
        return schTypeId;
    }

    public String getSiteNumber() {
        return siteNumber;
    }

    public String getStartCityName() {
        return startCityName;
    }

    public String getStartCityNo() {
        return startCityNo;
    }

    public String getStartStationName() {
        return startStationName;
    }

    public String getStartStationNo() {
        return startStationNo;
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

    public String geteTicketCode() {
        return eTicketCode;
    }

    /**
     * Uses the null-safe TextUtils.equals, so "1" gives true, while null, "0", "true" and " 1" all
     * give false.
     */
    public boolean isDisplayInvoice() {
        return TextUtils.equals("1", isDisplayInvoice);
    }

    /**
     * The setters store values as given with no checks, and writeToParcel writes those values out
     * later.
     */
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

    public void seteTicketCode(String eTicketCode) {
        this.eTicketCode = eTicketCode;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the 21 fields declared in this class, in the order the Parcel constructor
        // reads them. A null string is written as null and is read back as null.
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
    }

}
