/*
 * Carries one passenger's identity, contact, check status and student-discount details between
 * Android components as a Parcelable, and turns them into a PassengerResultG. writeToParcel and
 * the Parcel constructor must walk the fields in exactly the same order, with enums sent as
 * ordinals and -1 for null. Some getters add defaults where the raw field may be missing: a null
 * type reads as ADULT, a blank id as an empty string, a blank name as "--". clone, isFullInfo and
 * setPassengerResultG read through these getters, so they see the defaulted values rather than the
 * raw fields.
 */
package com.caltevan.ticket.data.entity.train;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.enums.CheckType;
import com.caltevan.base.data.enums.IdType;
import com.caltevan.base.data.enums.PassengerType;
import com.caltevan.base.data.enums.Sex;
import com.caltevan.base.data.global.PassengerResultG;
import com.caltevan.lib.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements Parcelable by hand: CREATOR, describeContents, writeToParcel and the protected Parcel
 * constructor only work correctly as one unit.
 */
public class PassengerInfo implements Parcelable {
    /**
     * childPassengerId, childCardNo and childCardType form a second identity slot beside
     * passengerId, cardNo and cardType; they are parceled and cloned but not passed into
     * setPassengerResultG.
     */
    private String name, passengerId,childPassengerId, cardNo,childCardNo,
            checkStatus, phone, shortName, fullName,birthday;
    private Sex sex;
    private PassengerType passengerType;
    /**
     * isAsAdult starts as false; it is parceled as an int, while isChecked goes as a byte.
     */
    private boolean isChecked, isAsAdult = false;//是否使用成人代替儿童
    private IdType cardType,childCardType;
    /**
     * Both may be null, which the parcel code keeps as -1 and restores as null.
     */
    private BooleanType canBuyNow,isUserSelf;

    /**
     * Student and discount-route fields; every one is parceled, cloned and mapped into
     * PassengerResultG.
     */
    private String schoolCode,schoolName,schoolSystem,provinceName,provinceCode,
            schoolClass,department,studentNo,enterYear,preferenceCardNo,
            preferenceFromStationName,preferenceFromStationCode,
            preferenceToStationName,preferenceToStationCode;

    /**
     * Rebuilds instances through the protected Parcel constructor; newArray only allocates the
     * array, so every slot starts null.
     */
    public static final Creator<PassengerInfo> CREATOR = new Creator<PassengerInfo>() {

        /**
         * 将Parcel对象反序列化为PassengerInfo
         * @param source
         * @return
         */
        @Override
        public PassengerInfo createFromParcel(Parcel source) {
            return new PassengerInfo(source);
        }

        @Override
        public PassengerInfo[] newArray(int size) {
            return new PassengerInfo[size];
        }
    };

    /**
     * 此方法必须实现，返回0，一般都返回0
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 最重要的方法，将PassengerInfo类的变量写入外部提供的Parcel中， 即实现PassengerInfo类的序列化(编组)
     * @param dest
     * @param i
     */
    @Override
    public void writeToParcel(Parcel dest, int i) {
        // passengerId is written from the raw field, so null stays null here, unlike the "" that
        // getPassengerId returns.
        dest.writeString(this.passengerId);
        // Enums go as their ordinal, or -1 for null, so the reader can restore null; this ties
        // parceled data to the current order of the enum constants. passengerType is written from
        // the raw field, so a null type survives the round trip instead of turning into ADULT.
        dest.writeInt(this.passengerType == null ? -1 : passengerType.ordinal());
        dest.writeString(this.name);
        dest.writeInt(this.cardType == null ? -1 : cardType.ordinal());
        dest.writeString(this.cardNo);
        dest.writeString(this.birthday);
        dest.writeInt(this.sex == null ? -1 : sex.ordinal());
        dest.writeString(this.checkStatus);
        dest.writeInt(this.canBuyNow == null ? -1 : canBuyNow.ordinal());
        dest.writeString(this.phone);
        dest.writeString(this.shortName);
        dest.writeString(this.fullName);

        // The child identity block sits between the main card fields and isChecked; the reader
        // expects it in exactly this place.
        dest.writeString(this.childCardNo);
        dest.writeString(this.childPassengerId);
        dest.writeInt(this.childCardType == null ? -1 : childCardType.ordinal());

        // isChecked is a single byte, 1 for true and 0 for false.
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeInt(this.isUserSelf == null ? -1 : isUserSelf.ordinal());

        dest.writeString(this.department);
        dest.writeString(this.enterYear);
        dest.writeString(this.preferenceCardNo);
        dest.writeString(this.preferenceFromStationName);
        dest.writeString(this.preferenceFromStationCode);
        // The destination code is written before the destination name, the reverse of the origin
        // pair above; the constructor mirrors this order.
        dest.writeString(this.preferenceToStationCode);
        dest.writeString(this.preferenceToStationName);
        dest.writeString(this.provinceCode);
        dest.writeString(this.provinceName);
        dest.writeString(this.schoolClass);
        dest.writeString(this.schoolCode);
        dest.writeString(this.schoolName);
        dest.writeString(this.schoolSystem);
        dest.writeString(this.studentNo);
        // Written as an int, not as a byte like isChecked; the reader checks it against 1.
        dest.writeInt(this.isAsAdult?1:0);

    }

    /**
     * Parcel的读取顺序必须与写入的顺序一致
     * @param source
     */
    protected PassengerInfo(Parcel source) {
        // Each read must match the type and position of the matching write, since inserting or
        // moving one field shifts every value after it. Enums are looked up with values()[n], so
        // -1 gives null and an ordinal beyond the enum's size would throw
        // ArrayIndexOutOfBoundsException.
        this.passengerId = source.readString();
        int tmpPassengerType = source.readInt();
        this.passengerType = tmpPassengerType == -1 ? null : PassengerType.values()[tmpPassengerType];
        this.name = source.readString();
        int tmpCardType = source.readInt();
        this.cardType = tmpCardType == -1 ? null : IdType.values()[tmpCardType];
        this.cardNo = source.readString();
        this.birthday = source.readString();
        int tmpSex = source.readInt();
        this.sex = tmpSex == -1 ? null : Sex.values()[tmpSex];
        this.checkStatus = source.readString();
        int tmpCanBuy = source.readInt();
        this.canBuyNow = tmpCanBuy == -1 ? null : BooleanType.values()[tmpCanBuy];
        this.phone = source.readString();
        this.shortName = source.readString();
        this.fullName = source.readString();

        this.childCardNo = source.readString();
        this.childPassengerId = source.readString();
        int tmpChildCardType = source.readInt();
        this.childCardType = tmpChildCardType == -1 ? null : IdType.values()[tmpChildCardType];

        // Any nonzero byte reads as true.
        this.isChecked = source.readByte() != 0;
        int tmpIsMe = source.readInt();
        this.isUserSelf = tmpIsMe == -1 ? null : BooleanType.values()[tmpIsMe];

        this.department = source.readString();
        this.enterYear = source.readString();
        this.preferenceCardNo = source.readString();
        this.preferenceFromStationName = source.readString();
        this.preferenceFromStationCode = source.readString();
        this.preferenceToStationCode = source.readString();
        this.preferenceToStationName = source.readString();
        this.provinceCode = source.readString();
        this.provinceName = source.readString();
        this.schoolClass = source.readString();
        this.schoolCode = source.readString();
        this.schoolName = source.readString();
        this.schoolSystem = source.readString();
        this.studentNo = source.readString();
        // Only 1 gives true; any other int gives false.
        this.isAsAdult = source.readInt()==1?true:false;
    }

    /**
     * 必须有有一个空的构造函数
     */
    public PassengerInfo() {
    }

    /**
     * Copies each field into a new instance, but through the getters, so a null passengerType
     * comes back as ADULT and a blank passengerId as "". A clone can therefore differ from a
     * parcel round trip. Strings and enum constants are shared references.
     */
    public PassengerInfo clone() {
        PassengerInfo passengerInfo = new PassengerInfo();
        passengerInfo.setShortName(this.getShortName());
        passengerInfo.setBirthday(this.getBirthday());
        passengerInfo.setCanBuyNow(this.getCanBuyNow());
        passengerInfo.setCardNo(this.getCardNo());
        passengerInfo.setCardType(this.getCardType());
        passengerInfo.setCheckStatus(this.getCheckStatus());
        passengerInfo.setFullName(this.getFullName());
        passengerInfo.setPassengerId(this.getPassengerId());
        passengerInfo.setName(this.getName());
        passengerInfo.setPhone(this.getPhone());
        passengerInfo.setPassengerType(this.getPassengerType());
        passengerInfo.setSex(this.getSex());
        passengerInfo.setChecked(this.isChecked());

        passengerInfo.setIsUserSelf(this.getIsUserSelf());

        passengerInfo.setChildCardNo(this.getChildCardNo());
        passengerInfo.setChildPassengerId(this.getChildPassengerId());
        passengerInfo.setChildCardType(this.getChildCardType());

        passengerInfo.setDepartment(this.getDepartment());
        passengerInfo.setEnterYear(this.getEnterYear());
        passengerInfo.setPreferenceCardNo(this.getPreferenceCardNo());
        passengerInfo.setPreferenceFromStationName(this.getPreferenceFromStationName());
        passengerInfo.setPreferenceFromStationCode(this.getPreferenceFromStationCode());
        passengerInfo.setPreferenceToStationCode(this.getPreferenceToStationCode());
        passengerInfo.setPreferenceToStationName(this.getPreferenceToStationName());
        passengerInfo.setProvinceCode(this.getProvinceCode());
        passengerInfo.setProvinceName(this.getProvinceName());
        passengerInfo.setSchoolClass(this.getSchoolClass());
        passengerInfo.setSchoolCode(this.getSchoolCode());
        passengerInfo.setSchoolName(this.getSchoolName());
        passengerInfo.setSchoolSystem(this.getSchoolSystem());
        passengerInfo.setStudentNo(this.getStudentNo());
        passengerInfo.setAsAdult(this.isAsAdult());
        return passengerInfo;
    }

    /**
     * 判断乘客信息是否完整
     * @return
     */
    public boolean isFullInfo() {
        // getPassengerType maps a null type to ADULT, so only an explicit CHILD skips the
        // card-number rule. A child is complete with name and birthday; any other type also needs
        // cardNo.
        if(getPassengerType()==PassengerType.CHILD) {
            return !TextUtil.isEmptyString(this.name) && !TextUtil.isEmptyString(this.birthday);
        }
        return !TextUtil.isEmptyString(this.name) && !TextUtil.isEmptyString(this.cardNo) && !TextUtil.isEmptyString(this.birthday);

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

    /**
     * Masks long card numbers: above 8 characters it keeps the first 3 and last 3, e.g.
     * "ABCDEFGHIJ" becomes "ABC***HIJ". Values of 8 characters or fewer, and values
     * TextUtil.isEmptyString treats as empty, are returned unchanged.
     */
    public String getCardToShow() {
        String temp = cardNo;
        if (!TextUtil.isEmptyString(temp)) {
            if (cardNo.length() > 8) {
                temp = cardNo.substring(0, 3) + "***" + cardNo.substring(cardNo.length() - 3, cardNo.length());
            }
        }
        return temp;
    }

    public IdType getCardType() {
        return cardType;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public String getChildCardNo() {
        return childCardNo;
    }

    public IdType getChildCardType() {
        return childCardType;
    }

    public String getChildPassengerId() {
        return childPassengerId;
    }

    public String getDepartment() {
        return department;
    }

    public String getEnterYear() {
        return enterYear;
    }

    public String getFullName() {
        return fullName;
    }

    /**
     * Swaps every '-' for '.', e.g. "A-B-C" becomes "A.B.C"; birthday must be non-null here,
     * because contains is called on it directly.
     */
    public String getBirthdayStr() {
        if (birthday.contains("-")) {
            return birthday.replaceAll("-", ".");
        }
        return birthday;
    }

    /**
     * Checks run in order: a missing phone wins over any status, then checkStatus "0" gives
     * NOT_CHECK, "1" gives PHONE_NOT_CHECK and any other value CHECKED. Once the phone is present,
     * checkStatus must be non-null because equals is called on it.
     */
    public CheckType getIsCheck() {
        if (TextUtil.isEmptyString(phone)) {
            return CheckType.NO_PHONE;
        }
        if (checkStatus.equals("0")) {
            return CheckType.NOT_CHECK;
        }
        if (checkStatus.equals("1")) {
            return CheckType.PHONE_NOT_CHECK;
        }
        return CheckType.CHECKED;
    }

    public BooleanType getIsUserSelf() {
        return isUserSelf;
    }

    public String getName() {
        return name;
    }

    public String getPassengerId() {
        // Blank ids come back as ""; clone and setPassengerResultG both read the id through here.
        if (TextUtil.isEmptyString(passengerId)) {
            return "";
        } else {
            return passengerId;
        }
    }

    public PassengerType getPassengerType() {
        // A missing type defaults to ADULT; isFullInfo, clone and setPassengerResultG all rely on
        // this default.
        if(passengerType==null) {
            return PassengerType.ADULT;
        }
        return passengerType;
    }

    public String getPhone() {
        return phone;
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

    public Sex getSex() {
        return sex;
    }

    public String getShortName() {
        return shortName;
    }

    public String getShowName() {
        // "--" stands in for an empty name; setPassengerResultG sends this value as the user name.
        return TextUtil.isEmptyString(name) ? "--" : name;
    }

    public String getStudentNo() {
        return studentNo;
    }

    public boolean isAsAdult() {
        return isAsAdult;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setAsAdult(boolean asAdult) {
        isAsAdult = asAdult;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCanBuyNow(BooleanType canBuyNow) {
        this.canBuyNow = canBuyNow;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardType(IdType cardType) {
        this.cardType = cardType;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setChildCardNo(String childCardNo) {
        this.childCardNo = childCardNo;
    }

    public void setChildCardType(IdType childCardType) {
        this.childCardType = childCardType;
    }

    public void setChildPassengerId(String childPassengerId) {
        this.childPassengerId = childPassengerId;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setEnterYear(String enterYear) {
        this.enterYear = enterYear;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setIsUserSelf(BooleanType isUserSelf) {
        this.isUserSelf = isUserSelf;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassengerId(String passengerId) {
        this.passengerId = passengerId;
    }

    /**
     * Builds and returns a new PassengerResultG and changes nothing on this object. The one id
     * from getPassengerId fills both rider and user number. The card list always holds exactly one
     * CardInfo, built from cardType and cardNo even when those are null. Child card fields,
     * shortName, fullName, isChecked, canBuyNow and isAsAdult are not passed on.
     */
    public PassengerResultG setPassengerResultG() {
        PassengerResultG info = new PassengerResultG();
        info.setPhone(this.getPhone());
        info.setRiderNo(this.getPassengerId());
        info.setRiderType(this.getPassengerType());
        info.setUserName(this.getShowName());
        info.setUserNo(this.getPassengerId());
        info.setSelf(this.getIsUserSelf());
        info.setIsCheck(this.getCheckStatus());
        info.setGender(this.getSex());
        info.setBirthday(this.getBirthday());
        List<PassengerResultG.CardInfo> infoList = new ArrayList<>();
        infoList.add(new PassengerResultG.CardInfo(this.getCardType(), this.getCardNo()));
        info.setCardInfo(infoList);

        // department is sent as the school field and schoolCode as the school number; the discount
        // fields carry both station codes and station names.
        info.setSchool(this.getDepartment());
        info.setClassGrade(this.getSchoolClass());
        info.setStudentNumber(this.getStudentNo());
        info.setSchoolSystem(this.getSchoolSystem());
        info.setInYear(this.getEnterYear());
        info.setDiscountsNumber(this.getPreferenceCardNo());
        info.setDiscountsStart(this.getPreferenceFromStationCode());
        info.setDiscountsEnd(this.getPreferenceToStationCode());
        info.setDiscountsStartName(this.getPreferenceFromStationName());
        info.setDiscountsEndName(this.getPreferenceToStationName());
        info.setSchoolNo(this.getSchoolCode());
        info.setSchoolName(this.getSchoolName());
        info.setProvinceName(this.getProvinceName());
        info.setProvinceNo(this.getProvinceCode());
        return info;
    }

    public void setPassengerType(PassengerType passengerType) {
        this.passengerType = passengerType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public void setSex(Sex sex) {
        this.sex = sex;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }
}
