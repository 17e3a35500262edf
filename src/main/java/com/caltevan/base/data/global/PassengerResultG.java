/*
 * Models a passenger as a Serializable bean with a nested list of identity cards. Many string
 * getters turn null into an empty string and getRiderType turns a missing type into ADULT, so
 * values read back can differ from what was stored. The ticket type in use is derived from the
 * stored rider type plus the isAsChild and isAsAdult overrides, and isAsChild also masks the
 * carry-child flag. clone copies every field through those normalising getters into a new object,
 * resetValue copies profile data onto an existing one but keeps its selection and override flags,
 * and getDefaultCardInfo picks one card from the list.
 */
package com.caltevan.base.data.global;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.enums.CheckState;
import com.caltevan.base.data.enums.CheckType;
import com.caltevan.base.data.enums.IdType;
import com.caltevan.base.data.enums.PassengerType;
import com.caltevan.base.data.enums.Sex;
import com.caltevan.lib.util.TextUtil;

import java.io.Serializable;
import java.util.List;

public class PassengerResultG implements Serializable {

    private String phone;
    private String riderNo;
    private String riderType;
    private String userName;
    private String userNo;
    private BooleanType self;
    /**
     * Raw check flag, passed with verifyStatus to CheckState.changeType by getIsCheck;
     * getIsCheckString returns it unchanged.
     */
    private String isCheck;
    private String needCheck;
    private String verifyStatus;
    private String verifyMes;
    /**
     * Identity documents; getter and setter pass the list reference itself, so clone and
     * resetValue leave both objects pointing at one list.
     */
    private List<CardInfo> cardInfo;
    private Sex gender;
    private String birthday;

    private String classGrade;
    private String studentNumber;
    private String schoolSystem;
    private String inYear;
    private String school;
    private String schoolName;
    private String schoolNo;
    private String provinceNo;
    private String provinceName;
    private String discountsNumber;
    private String discountsStart;
    private String discountsEnd;
    private String discountsStartName;
    private String discountsEndName;

    /**
     * Selection flag written by setChoice; it is separate from isCheck even though setChoice's
     * parameter carries that name.
     */
    private boolean isChoice;

    /**
     * 携带小孩
     */
    private boolean isCarryChild;

    /**
     * 是否按成人处理
     */
    private boolean isAsAdult = false;

    /**
     * 是否按儿童处理
     */
    private boolean isAsChild = false;

    /**
     * 自定义传递儿童NO值
     */
    private String customChildNo = "";

    private boolean isCustomExtra = false;

    private String captcha;

    /**
     * String flag; isChildTypeChanged treats only the exact value "1" as true.
     */
    private String childTypeChanged;

    @Override
    @NonNull
    public PassengerResultG clone() {
        // Builds the copy through getters, so a null birthday, school or discount field becomes an
        // empty string, a null gender becomes Sex.Null, and a blank rider type becomes ADULT's
        // type code in the copy.
        PassengerResultG result = new PassengerResultG();
        result.setPhone(getPhone());
        result.setRiderNo(getRiderNo());
        // getRiderType yields a PassengerType, so the enum overload of setRiderType runs and
        // stores its type code again.
        result.setRiderType(getRiderType());
        result.setUserName(getUserName());
        result.setUserNo(getUserNo());
        result.setSelf(getSelf());
        // Uses the raw string, not getIsCheck, so the copy keeps the stored value rather than a
        // derived CheckType.
        result.setIsCheck(getIsCheckString());
        result.setGender(getGender());
        result.setBirthday(getBirthday());
        // Shallow: the copy holds the same CardInfo list, so adding or removing cards on one is
        // seen by the other.
        result.setCardInfo(getCardInfo());
        result.setNeedCheck(getNeedCheck());

        result.setSchool(getSchool());
        result.setClassGrade(getClassGrade());
        result.setStudentNumber(getStudentNumber());
        result.setSchoolSystem(getSchoolSystem());
        result.setInYear(getInYear());
        result.setDiscountsNumber(getDiscountsNumber());
        result.setDiscountsStart(getDiscountsStart());
        result.setDiscountsEnd(getDiscountsEnd());
        result.setDiscountsStartName(getDiscountsStartName());
        result.setDiscountsEndName(getDiscountsEndName());
        result.setSchoolNo(getSchoolNo());
        result.setSchoolName(getSchoolName());
        result.setProvinceName(getProvinceName());
        result.setProvinceNo(getProvinceNo());
        result.setChoice(isChoice());
        // isCarryChild() returns false while isAsChild is set, so the copy loses the stored flag.
        // Example: with carry true and asChild true, the copy gets carry false; after both clear
        // asChild, the original reports carry true and the copy false.
        result.setCarryChild(isCarryChild());
        result.setAsAdult(isAsAdult());
        result.setCaptcha(getCaptcha());
        result.setAsChild(isAsChild());
        result.setCustomChildNo(getCustomChildNo());
        result.setCustomExtra(isCustomExtra());
        result.setVerifyStatus(getVerifyStatus());
        result.setVerifyMes(getVerifyMes());
        result.setChildTypeChanged(getChildTypeChanged());
        return result;
    }

    /**
     * One identity document; the constructor sets only type and number, leaving riderNo,
     * cardSecret and isChecked null, and only cardNo and cardSecret have setters.
     */
    public static class CardInfo implements Serializable {

        private String riderNo;
        private String cardType;
        private String cardNo;
        private String cardSecret;
        private String isChecked;

        /**
         * idType must be non-null, since its type code is read at once.
         */
        public CardInfo(IdType idType, String cardNo) {
            this.cardType = idType.getType();
            this.cardNo = cardNo;
        }

        public String getCardType() {
            return cardType;
        }

        /**
         * A missing type is treated as an ID card, so such a card also answers true to isIdCard
         * and isSecretType; any other code is mapped by IdType.typeOf.
         */
        public IdType getCardTypeEnum(){
            return cardType == null ? IdType.ID_CARD : IdType.typeOf(cardType);
        }

        public boolean isSecretType() {
            return (getCardTypeEnum() == IdType.ID_CARD || getCardTypeEnum() == IdType.FOREIGNER_CARD);
        }

        public boolean isIdCard() {
            return (getCardTypeEnum() == IdType.ID_CARD);
        }

        public boolean isForeignerCard() {
            return (getCardTypeEnum() == IdType.FOREIGNER_CARD);
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getRiderNo() {
            return riderNo;
        }

        public void setCardSecret(String cardSecret) {
            this.cardSecret = cardSecret;
        }

        public String getCardSecret() {
            // Returns "" in place of any value TextUtil.isEmptyString reports as empty.
            return TextUtil.isEmptyString(cardSecret) ? "" : cardSecret;
        }

        public String getIsChecked() {
            return isChecked;
        }

    }

    public String getBirthday() {
        // Like most string getters here, replaces null with an empty string; getUserName,
        // getUserNo, getInYear, getSchoolSystem, getCaptcha and getVerifyStatus return the stored
        // value as is.
        return birthday == null ? "" : birthday;
    }

    public String getDiscountsEnd() {
        return discountsEnd == null ? "" : discountsEnd;
    }

    public String getDiscountsStart() {
        return discountsStart == null ? "" : discountsStart;
    }

    public Sex getGender() {
        return this.gender == null ? Sex.Null : this.gender;
    }

    public String getPhone() {
        // Returns "" for any value TextUtil.isEmptyString reports as empty, which is also the test
        // getIsCheck uses on the raw field.
        return TextUtil.isEmptyString(phone) ? "" : phone;
    }

    public PassengerType getRiderType() {
        // A null or blank code (isBlank, so whitespace alone counts) yields ADULT; any other code
        // is mapped by PassengerType.typeOf.
        return riderType == null || riderType.isBlank() ? PassengerType.ADULT : PassengerType.typeOf(this.riderType);
    }

    public String getUserName() {
        return userName;
    }

    public String getUserNo() {
        return userNo;
    }

    public String getClassGrade() {
        return classGrade == null ? "" : classGrade;
    }

    public String getInYear() {
        return inYear;
    }

    public String getSchool() {
        return school == null ? "" : school;
    }

    public String getSchoolNo() {
        return schoolNo == null ? "" : schoolNo;
    }

    public String getSchoolSystem() {
        return schoolSystem;
    }

    public String getStudentNumber() {
        return studentNumber == null ? "" : studentNumber;
    }

    public String getSchoolName() {
        return schoolName == null ? "" : schoolName;
    }

    public String getProvinceName() {
        return provinceName == null ? "" : provinceName;
    }

    public String getProvinceNo() {
        return this.provinceNo == null ? "" : provinceNo;
    }

    public BooleanType getSelf() {
        return self;
    }

    public boolean isChoice() {
        return isChoice;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setDiscountsEnd(String discountsEnd) {
        this.discountsEnd = discountsEnd;
    }

    public void setDiscountsStart(String discountsStart) {
        this.discountsStart = discountsStart;
    }

    public void setGender(Sex gender) {
        this.gender = gender;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRiderType(String riderType) {
        this.riderType = riderType;
    }

    public void setRiderType(PassengerType passengerType) {
        // Stores the enum's type code, which getRiderType maps back with typeOf; passengerType
        // must be non-null.
        this.riderType = passengerType.getType();
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public void setClassGrade(String classGrade) {
        this.classGrade = classGrade;
    }

    public void setInYear(String inYear) {
        this.inYear = inYear;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setStudentNumber(String studentNumber) {
        this.studentNumber = studentNumber;
    }

    public void setSchoolNo(String schoolNo) {
        this.schoolNo = schoolNo;
    }

    public void setSchoolSystem(String schoolSystem) {
        this.schoolSystem = schoolSystem;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setProvinceNo(String provinceNo) {
        this.provinceNo = provinceNo;
    }

    public void setSelf(BooleanType self) {
        this.self = self;
    }

    public void setChoice(boolean isCheck) {
        this.isChoice = isCheck;
    }

    public String getDiscountsNumber() {
        return discountsNumber == null ? "" : discountsNumber;
    }

    public void setDiscountsNumber(String discountsNumber) {
        this.discountsNumber = discountsNumber;
    }

    public String getPassengerType() {
        // isAsChild wins over everything, then isAsAdult, then the stored rider type. Example: a
        // STUDENT with isAsAdult true gives ADULT's code, and the same STUDENT with isAsChild also
        // true gives CHILD's code.
        return isAsChild ? PassengerType.CHILD.getType() : !isAsAdult && getRiderType() != null ? getRiderType().getType() : PassengerType.ADULT.getType() ;
    }

    public String getPassengerType2() {
        // Same precedence as getPassengerType, but returns each enum's getType2 value.
        return isAsChild ? PassengerType.CHILD.getType2() : !isAsAdult && getRiderType() != null ? getRiderType().getType2() : PassengerType.ADULT.getType2();
    }

    public void setCardInfo(List<CardInfo> cardInfo) {
        this.cardInfo = cardInfo;
    }

    public List<CardInfo> getCardInfo() {
        return cardInfo;
    }

    public boolean isChildType() {
        // True for a stored CHILD type or for any passenger marked isAsChild.
        return getRiderType() == PassengerType.CHILD || isAsChild();
    }


    public boolean isCanCarry() {
        // Only ADULT or STUDENT passengers not currently marked as a child qualify; DISABLED does
        // not, unlike in isCanAsChild.
        return getRiderType() != null && !isAsChild()
                && (getRiderType() == PassengerType.ADULT || getRiderType() == PassengerType.STUDENT);
    }

    public boolean isCanAsChild() {
        // ADULT, DISABLED and STUDENT passengers may be switched to a child ticket unless they
        // already are; a stored CHILD type is excluded.
        return !isAsChild() && (getRiderType() == PassengerType.ADULT || getRiderType() == PassengerType.DISABLED || getRiderType() == PassengerType.STUDENT);
    }

    public boolean isCarryChild() {
        // The stored flag is masked rather than cleared by isAsChild, so clearing isAsChild brings
        // back the earlier carry-child setting.
        return isCarryChild && !isAsChild;
    }

    public String getTicketName() {
        // Same precedence as getPassengerType for the label: a fixed child-ticket text, then a
        // fixed adult-ticket text, then the rider type's name with the ticket suffix, or "--" when
        // no type is available.
        return isAsChild ? "儿童票" : isAsAdult ? "成人票" : getRiderType() == null ? "--" : getRiderType().getName() + "票";
    }

    public CheckType getIsCheck() {
        // An empty phone short-circuits to NOT_CHECK whatever isCheck and verifyStatus hold.
        if (TextUtil.isEmptyString(phone)) {
            return CheckType.NOT_CHECK;
        }
        return CheckState.changeType(isCheck, verifyStatus);
    }

    public String getIsCheckString() {
        return isCheck;
    }

    public String getNeedCheck() {
        return needCheck == null ? "" : needCheck;
    }

    public void setIsCheck(String isCheck) {
        this.isCheck = isCheck;
    }

    public void setNeedCheck(String needCheck) {
        this.needCheck = needCheck;
    }

    public void setCarryChild(boolean carryChild) {
        isCarryChild = carryChild;
    }

    public String getRiderNo() {
        return riderNo;
    }

    public void setRiderNo(String riderNo) {
        this.riderNo = riderNo;
    }

    public void setAsAdult(boolean isAsAdult) {
        this.isAsAdult = isAsAdult;
    }

    public boolean isAsAdult() {
        return isAsAdult;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setAsChild(boolean asChild) {
        isAsChild = asChild;
    }

    public boolean isAsChild() {
        return isAsChild;
    }

    public String getCustomChildNo() {
        return customChildNo;
    }

    public void setCustomChildNo(String customChildNo) {
        this.customChildNo = customChildNo;
    }

    public void setCustomExtra(boolean customExtra) {
        isCustomExtra = customExtra;
    }

    public boolean isCustomExtra() {
        return isCustomExtra;
    }

    public void setDiscountsStartName(String discountsStartName) {
        this.discountsStartName = discountsStartName;
    }

    public String getDiscountsStartName() {
        return discountsStartName == null ? "" : discountsStartName;
    }

    public void setDiscountsEndName(String discountsEndName) {
        this.discountsEndName = discountsEndName;
    }

    public String getDiscountsEndName() {
        return discountsEndName == null ? "" : discountsEndName;
    }

    public void setVerifyStatus(String verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public String getVerifyStatus() {
        return verifyStatus;
    }

    public String getVerifyMes() {
        return verifyMes;
    }

    public void setVerifyMes(String verifyMes) {
        this.verifyMes = verifyMes;
    }

    public void setChildTypeChanged(String childTypeChanged) {
        this.childTypeChanged = childTypeChanged;
    }

    public String getChildTypeChanged() {
        return childTypeChanged;
    }

    public boolean isChildTypeChanged() {
        // Null or empty means false; only the exact string "1" counts as true, so "true" or " 1"
        // give false.
        if(TextUtils.isEmpty(childTypeChanged)) {
            return false;
        }
        return childTypeChanged.equals("1");
    }

    public void resetValue(PassengerResultG passengerResultG) {
        // Copies profile data through the same normalising getters as clone, but leaves this
        // object's riderNo, isCheck, isChoice, carry-child, as-child and as-adult flags,
        // customChildNo and isCustomExtra untouched.
        this.setPhone(passengerResultG.getPhone());
        this.setRiderType(passengerResultG.getRiderType());
        this.setUserName(passengerResultG.getUserName());
        this.setUserNo(passengerResultG.getUserNo());
        this.setSelf(passengerResultG.getSelf());
        this.setGender(passengerResultG.getGender());
        this.setBirthday(passengerResultG.getBirthday());
        // Takes the source's list reference, so both passengers share one card list afterwards.
        this.setCardInfo(passengerResultG.getCardInfo());
        this.setNeedCheck(passengerResultG.getNeedCheck());

        this.setSchool(passengerResultG.getSchool());
        this.setClassGrade(passengerResultG.getClassGrade());
        this.setStudentNumber(passengerResultG.getStudentNumber());
        this.setSchoolSystem(passengerResultG.getSchoolSystem());
        this.setInYear(passengerResultG.getInYear());
        this.setDiscountsNumber(passengerResultG.getDiscountsNumber());
        this.setDiscountsStart(passengerResultG.getDiscountsStart());
        this.setDiscountsEnd(passengerResultG.getDiscountsEnd());
        this.setDiscountsStartName(passengerResultG.getDiscountsStartName());
        this.setDiscountsEndName(passengerResultG.getDiscountsEndName());
        this.setSchoolNo(passengerResultG.getSchoolNo());
        this.setSchoolName(passengerResultG.getSchoolName());
        this.setProvinceName(passengerResultG.getProvinceName());
        this.setProvinceNo(passengerResultG.getProvinceNo());
        this.setCaptcha(passengerResultG.getCaptcha());
        this.setVerifyStatus(passengerResultG.getVerifyStatus());
        this.setVerifyMes(passengerResultG.getVerifyMes());
        this.setChildTypeChanged(passengerResultG.getChildTypeChanged());
    }

    /**
     * 获取默认证件：优先身份证，其次外籍证件，否则取第一条
     * 证件列表为空时返回空
     * @return 默认证件
     */
    public CardInfo getDefaultCardInfo() {
        // getCardInfo() must be non-null because size() is called on it directly; an empty list
        // makes every branch skip and null is returned.
        CardInfo defaultCardInfo = null;
        // 身份证
        for (int i = 0; i < this.getCardInfo().size(); i++) {
            // A card with no stored type also matches here, because getCardTypeEnum defaults null
            // to ID_CARD.
            if(this.getCardInfo().get(i).isIdCard()) {
                // Returns a fresh CardInfo with type and number only, so the chosen card's
                // riderNo, cardSecret and isChecked are not carried over. Example: cards
                // [FOREIGNER_CARD "A", ID_CARD "B"] yield a new ID_CARD card with number "B".
                defaultCardInfo = new CardInfo(this.getCardInfo().get(i).getCardTypeEnum(), this.getCardInfo().get(i).getCardNo());
                break;
            }
        }
        // 外籍证件
        if(defaultCardInfo == null && this.getCardInfo().size() > 0 ) {
            for (int i = 0; i < this.getCardInfo().size(); i++) {
                if(this.getCardInfo().get(i).isForeignerCard()) {
                    defaultCardInfo = new CardInfo(this.getCardInfo().get(i).getCardTypeEnum(), this.getCardInfo().get(i).getCardNo());
                    break;
                }
            }
        }
        // 取第一条数据
        if(defaultCardInfo == null && this.getCardInfo().size() > 0) {
            // Fallback when neither an ID card nor a foreign card exists: the first entry is
            // copied, whatever its type.
            defaultCardInfo = new CardInfo(this.getCardInfo().get(0).getCardTypeEnum(), this.getCardInfo().get(0).getCardNo());
        }
        return defaultCardInfo;
    }

}
