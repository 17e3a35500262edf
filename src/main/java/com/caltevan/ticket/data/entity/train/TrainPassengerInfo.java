/*
 * Holds one train passenger's identity, card, student-discount and real-name verification data,
 * and lets it pass through an Android Parcel, be copied, and be converted into the shared
 * PassengerResultG model. The passenger type and child card type are kept as raw code strings and
 * converted to and from PassengerType and IdType only in their getters and setters. writeToParcel
 * and the Parcel constructor must handle the same fields in the same order. isFullInfo decides
 * whether the name, card and birthday fields are complete enough for the passenger's type.
 */
package com.caltevan.ticket.data.entity.train;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.enums.IdType;
import com.caltevan.base.data.enums.PassengerType;
import com.caltevan.base.data.enums.Sex;
import com.caltevan.base.data.global.PassengerResultG;
import com.caltevan.lib.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class TrainPassengerInfo implements Parcelable{
    private String passengerId;
    /**
     * Raw type code; getPassengerType converts it with PassengerType.type2Of, and setPassengerType
     * stores the enum's getType2 value.
     */
    private String passengerType;
    private Sex sex;
    private String name;
    private String shortName;
    private String fullName;
    /**
     * Raw card type code; getCardTypeEnum converts it on each call with IdType.typeOf.
     */
    private String cardType;
    private String cardNo;
    private String birthday;//出生
    private String checkStatus;
    private BooleanType canBuyNow;
    private String phone;
    private String childCardNo;
    private String childPassengerId;
    /**
     * Raw code, like cardType; only the IdType setter and getChildCardTypeEnum reach it from
     * outside.
     */
    private String childCardType;
    /**
     * Sent through the Parcel as a single byte, 1 for true and 0 for false.
     */
    private boolean isChecked;
    private BooleanType isUserSelf;
    private String department;//学校
    private String enterYear;//入学年份
    private String preferenceCardNo;//优惠卡号
    private String preferenceFromStationName;//优惠乘车区间起点站
    private String preferenceFromStationCode;//优惠乘车区间起点站
    private String preferenceToStationCode;//优惠乘车区间终点站
    private String preferenceToStationName;//优惠乘车区间终点站
    private String provinceCode;//省编码
    private String provinceName;//省名称
    private String schoolClass;//班级
    private String schoolCode;//学校编码
    private String schoolName;//学校名称
    private String schoolSystem;//学制
    private String studentNo;//学号
    private String verifyStatus;//实名制状态
    private String verifyMes;//实名制描述

    /**
     * Defaults to false and is sent through the Parcel as an int, 1 or 0.
     */
    private boolean isAsAdult = false;//是否以成人充当

    public TrainPassengerInfo() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so adding or moving a field in
     * one method means changing the other to match, or every later field is read from the wrong
     * slot.
     */
    protected TrainPassengerInfo(Parcel in) {
        passengerId = in.readString();
        passengerType = in.readString();
        name = in.readString();
        cardType = in.readString();
        cardNo = in.readString();
        birthday = in.readString();
        // -1 is the marker writeToParcel uses for a null enum; any other value is an ordinal, so a
        // null sex is restored as null rather than as the first constant.
        int tmpSex = in.readInt();
        this.sex = tmpSex == -1 ? null : Sex.values()[tmpSex];
        checkStatus = in.readString();
        int tmpCanBuyNow = in.readInt();
        this.canBuyNow = tmpCanBuyNow == -1 ? null : BooleanType.values()[tmpCanBuyNow];
        phone = in.readString();
        shortName = in.readString();
        fullName = in.readString();
        childCardNo = in.readString();
        childPassengerId = in.readString();
        childCardType = in.readString();
        isChecked = in.readByte() != 0;
        int tmpIsSelf = in.readInt();
        this.isUserSelf = tmpIsSelf == -1 ? null : BooleanType.values()[tmpIsSelf];
        department = in.readString();
        enterYear = in.readString();
        preferenceCardNo = in.readString();
        preferenceFromStationName = in.readString();
        preferenceFromStationCode = in.readString();
        preferenceToStationCode = in.readString();
        preferenceToStationName = in.readString();
        provinceCode = in.readString();
        provinceName = in.readString();
        schoolClass = in.readString();
        schoolCode = in.readString();
        schoolName = in.readString();
        schoolSystem = in.readString();
        studentNo = in.readString();
        verifyStatus = in.readString();
        verifyMes = in.readString();
        // Any value other than 1 reads back as false.
        isAsAdult = in.readInt() == 1;
    }

    public String getVerifyStatus() {
        return verifyStatus;
    }

    public void setVerifyStatus(String verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public String getVerifyMes() {
        return verifyMes;
    }

    public void setVerifyMes(String verifyMes) {
        this.verifyMes = verifyMes;
    }

    /**
     * Parcelable factory; createFromParcel delegates to the protected Parcel constructor.
     */
    public static final Creator<TrainPassengerInfo> CREATOR = new Creator<TrainPassengerInfo>() {
        @Override
        public TrainPassengerInfo createFromParcel(Parcel in) {
            return new TrainPassengerInfo(in);
        }

        @Override
        public TrainPassengerInfo[] newArray(int size) {
            return new TrainPassengerInfo[size];
        }
    };

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setEnterYear(String enterYear) {
        this.enterYear = enterYear;
    }

    public void setIsUserSelf(BooleanType isUserSelf) {
        this.isUserSelf = isUserSelf;
    }

    public void setPreferenceCardNo(String preferenceCardNo) {
        this.preferenceCardNo = preferenceCardNo;
    }

    public void setPreferenceFromStationCode(String preferenceFromStationCode) {
        this.preferenceFromStationCode = preferenceFromStationCode;
    }

    public void setPreferenceFromStationName(String preferenceFromStationName) {
        this.preferenceFromStationName = preferenceFromStationName;
    }

    public void setPreferenceToStationCode(String preferenceToStationCode) {
        this.preferenceToStationCode = preferenceToStationCode;
    }

    public void setPreferenceToStationName(String preferenceToStationName) {
        this.preferenceToStationName = preferenceToStationName;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setSchoolClass(String schoolClass) {
        this.schoolClass = schoolClass;
    }

    public void setSchoolCode(String schoolCode) {
        this.schoolCode = schoolCode;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setSchoolSystem(String schoolSystem) {
        this.schoolSystem = schoolSystem;
    }

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public String getDepartment() {
        return department;
    }

    public String getEnterYear() {
        return enterYear;
    }

    public BooleanType getIsUserSelf() {
        return isUserSelf;
    }

    public String getPreferenceCardNo() {
        return preferenceCardNo;
    }

    public String getPreferenceFromStationCode() {
        return preferenceFromStationCode;
    }

    public String getPreferenceFromStationName() {
        return preferenceFromStationName;
    }

    public String getPreferenceToStationCode() {
        return preferenceToStationCode;
    }

    public String getPreferenceToStationName() {
        return preferenceToStationName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getSchoolClass() {
        return schoolClass;
    }

    public String getSchoolCode() {
        return schoolCode;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getSchoolSystem() {
        return schoolSystem;
    }

    public String getStudentNo() {
        return studentNo;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setCanBuyNow(BooleanType canBuyNow) {
        this.canBuyNow = canBuyNow;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getBirthday() {
        return birthday;
    }

    public BooleanType getCanBuyNow() {
        return canBuyNow;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCardType() {
        return cardType;
    }

    /**
     * Converts the stored card type code on each call rather than caching an enum.
     */
    public IdType getCardTypeEnum() {
        return IdType.typeOf(cardType);
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public String getFullName() {
        return fullName;
    }

    /**
     * Returns "" instead of the stored value when TextUtil.isEmptyString reports it empty, so
     * callers of this getter get "" in place of an empty id.
     */
    public String getPassengerId() {
        if(TextUtil.isEmptyString(passengerId)) return "";
        return passengerId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Converts the raw code on each call; the result depends on how PassengerType.type2Of maps the
     * stored string.
     */
    public PassengerType getPassengerType() {
        return PassengerType.type2Of(passengerType);
    }

    public Sex getSex() {
        return sex;
    }

    public String getShortName() {
        return shortName;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setPassengerId(String passengerId) {
        this.passengerId = passengerId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Stores the enum's getType2 code rather than the enum itself, which is the form the getter
     * and the Parcel both use.
     */
    public void setPassengerType(PassengerType passengerType) {
        this.passengerType = passengerType.getType2();
    }

    public void setSex(Sex sex) {
        this.sex = sex;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getChildCardNo() {
        return childCardNo;
    }

    public IdType getChildCardTypeEnum() {
        return IdType.typeOf(childCardType);
    }

    public String getChildPassengerId() {
        return childPassengerId;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setChildCardNo(String childCardNo) {
        this.childCardNo = childCardNo;
    }

    public void setChildPassengerId(String childPassengerId) {
        this.childPassengerId = childPassengerId;
    }

    /**
     * Stores the enum's getType code, the same form getChildCardTypeEnum reads back with
     * IdType.typeOf.
     */
    public void setChildCardType(IdType childCardType) {
        this.childCardType = childCardType.getType();
    }

    /**
     * Display name, "--" when the name is empty; for example a name of "" shows as "--".
     */
    public String getShowName() {
        return TextUtil.isEmptyString(name) ? "--" : name;
    }

    /**
     * Builds a new instance by copying every field through its getter and setter. Because of that,
     * the copy gets the getter's form of each value, not the raw field.
     */
    public TrainPassengerInfo cloneInfo(){
        TrainPassengerInfo info = new TrainPassengerInfo();
        info.setShortName(getShortName());
        info.setBirthday(getBirthday());
        info.setCanBuyNow(getCanBuyNow());
        info.setCardNo(getCardNo());
        info.setCardType(getCardType());
        info.setCheckStatus(getCheckStatus());
        info.setFullName(getFullName());
        // getPassengerId gives "", not the stored value, when the id is empty, so the copy holds
        // "" in that case.
        info.setPassengerId(getPassengerId());
        info.setName(getName());
        info.setPhone(getPhone());
        // The passenger type code makes a round trip through PassengerType here: type2Of, then
        // getType2.
        info.setPassengerType(getPassengerType());
        info.setSex(getSex());
        info.setChecked(isChecked());
        info.setIsUserSelf(getIsUserSelf());
        info.setChildCardNo(getChildCardNo());
        info.setChildPassengerId(getChildPassengerId());
        // The child card type code makes a round trip through IdType here: typeOf, then getType.
        info.setChildCardType(getChildCardTypeEnum());
        info.setDepartment(getDepartment());
        info.setEnterYear(getEnterYear());
        info.setPreferenceCardNo(getPreferenceCardNo());
        info.setPreferenceFromStationName(getPreferenceFromStationName());
        info.setPreferenceFromStationCode(getPreferenceFromStationCode());
        info.setPreferenceToStationCode(getPreferenceToStationCode());
        info.setPreferenceToStationName(getPreferenceToStationName());
        info.setProvinceCode(getProvinceCode());
        info.setProvinceName(getProvinceName());
        info.setSchoolClass(getSchoolClass());
        info.setSchoolCode(getSchoolCode());
        info.setSchoolName(getSchoolName());
        info.setSchoolSystem(getSchoolSystem());
        info.setStudentNo(getStudentNo());
        info.setAsAdult(isAsAdult());
        info.setVerifyStatus(getVerifyStatus());
        info.setVerifyMes(getVerifyMes());
        return info;
    }

    /**
     * Maps this passenger onto a new PassengerResultG. The passenger id fills both the rider
     * number and the user number, the user name comes from getShowName, and department goes to the
     * school field while schoolName is copied separately. shortName, fullName, canBuyNow, the
     * child fields, isChecked and isAsAdult are not carried over.
     */
    public PassengerResultG setPassengerResultG(){
        PassengerResultG g = new PassengerResultG();
        g.setPhone(getPhone());
        g.setRiderNo(getPassengerId());
        g.setRiderType(getPassengerType());
        g.setUserName(getShowName());
        g.setUserNo(getPassengerId());
        g.setSelf(getIsUserSelf());
        g.setIsCheck(getCheckStatus());
        g.setGender(getSex());
        g.setBirthday(getBirthday());
        List<PassengerResultG.CardInfo> cardInfos = new ArrayList<>();
        // The result gets a list with one entry, built from the main card type and number; the
        // child card is not included.
        PassengerResultG.CardInfo cardInfo = new PassengerResultG.CardInfo(getCardTypeEnum(),getCardNo());
        cardInfos.add(cardInfo);
        g.setCardInfo(cardInfos);

        g.setSchool(getDepartment());
        g.setClassGrade(getSchoolClass());
        g.setStudentNumber(getStudentNo());
        g.setSchoolSystem(getSchoolSystem());
        g.setInYear(getEnterYear());
        g.setDiscountsNumber(getPreferenceCardNo());
        g.setDiscountsStart(getPreferenceFromStationCode());
        g.setDiscountsEnd(getPreferenceToStationCode());
        g.setDiscountsStartName(getPreferenceFromStationName());
        g.setDiscountsEndName(getPreferenceToStationName());
        g.setSchoolNo(getSchoolCode());
        g.setSchoolName(getSchoolName());
        g.setProvinceName(getProvinceName());
        g.setProvinceNo(getProvinceCode());
        g.setVerifyStatus(getVerifyStatus());
        g.setVerifyMes(getVerifyMes());
        return g;
    }

    public boolean isAsAdult() {
        return isAsAdult;
    }

    public void setAsAdult(boolean asAdult) {
        isAsAdult = asAdult;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(passengerId);
        dest.writeString(passengerType);
        dest.writeString(name);
        dest.writeString(cardType);
        dest.writeString(cardNo);
        dest.writeString(birthday);
        // Example: a null sex is written as -1, and the reader turns -1 back into null.
        dest.writeInt(this.sex == null ? -1 : this.sex.ordinal());
        dest.writeString(checkStatus);
        dest.writeInt(this.canBuyNow == null ? -1 : this.canBuyNow.ordinal());
        dest.writeString(phone);
        dest.writeString(shortName);
        dest.writeString(fullName);
        dest.writeString(childCardNo);
        dest.writeString(childPassengerId);
        dest.writeString(childCardType);
        dest.writeByte(isChecked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.isUserSelf == null ? -1 : this.isUserSelf.ordinal());
        dest.writeString(department);
        dest.writeString(enterYear);
        dest.writeString(preferenceCardNo);
        dest.writeString(preferenceFromStationName);
        dest.writeString(preferenceFromStationCode);
        dest.writeString(preferenceToStationCode);
        dest.writeString(preferenceToStationName);
        dest.writeString(provinceCode);
        dest.writeString(provinceName);
        dest.writeString(schoolClass);
        dest.writeString(schoolCode);
        dest.writeString(schoolName);
        dest.writeString(schoolSystem);
        dest.writeString(studentNo);
        dest.writeString(verifyStatus);
        dest.writeString(verifyMes);
        dest.writeInt(isAsAdult ? 1 : 0);
    }

    /**
     * Checks that the fields needed for the passenger's type are filled in. A CHILD needs only a
     * name and a birthday. Every other type also needs a card number, so an adult with a name and
     * a birthday but an empty cardNo returns false.
     */
    public boolean isFullInfo() {
        if(getPassengerType()== PassengerType.CHILD){//儿童 只校验名字 和生日
            if(TextUtil.isEmptyString(name)||TextUtil.isEmptyString(birthday)){
                return false;
            }
        }else {//成人 校验 名字 证件号 生日
            if(TextUtil.isEmptyString(name)||TextUtil.isEmptyString(cardNo)||TextUtil.isEmptyString(birthday)){
                return false;
            }
        }
        return true;
    }
}
