/*
 * Models a contact whose id type arrives as a raw string and is mapped on demand to the IdType
 * enum by getIdType and getIdTypeValue, which share one matching order. Several getters shape
 * values for display: placeholders for a missing name or id number, a ticket label, and a pay type
 * built from childChecked and idType. isFullInfo checks that the fields needed for the resolved id
 * type are filled.
 */
package com.zh.carbyticket.data.bean;

import com.zh.carbyticket.data.enums.IdType;
import com.zh.carbyticket.data.enums.TicketType;
import com.zh.carbyticket.util.TextUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 联系人实体类
 */
public class ContactModel implements Serializable {
    private String birthday;
    private String buyCounts;
    /**
     * Takes priority in getPayType: when true, the pay type is EXTRA_CHILD whatever the id type.
     */
    private boolean childChecked;
    private String fullName;
    private String id;
    private String idNumber;
    private String idType;
    private boolean insuranceChecked;
    private boolean isChecked;
    private String phone;
    private String realName;
    private String shortName;
    private String userId;

    /**
     * A non-static inner class, so a Passenger exists only with an enclosing ContactModel.
     * passengers is public, while user goes through getUser and setUser.
     */
    public class Passenger {
        public List<ContactModel> passengers;
        private ContactModel user;

        public ContactModel getUser() {
            return user;
        }

        public void setUser(ContactModel contactModel) {
            user = contactModel;
        }
    }

    public String getBirthday() {
        return birthday;
    }

    public String getBuyCounts() {
        return buyCounts;
    }

    /**
     * Tests realName and idNumber together. Both empty gives a prompt to complete the real name
     * and id number. Only the name empty asks for the name, and only the id empty asks for the id
     * number. When both are present, idNumber is returned.
     */
    public String getFullIdNumber() {
        return (TextUtil.isEmptyString(realName) && TextUtil.isEmptyString(idNumber))
                ? "请完善真实姓名和证件号码" : (TextUtil.isEmptyString(realName) && !TextUtil.isEmptyString(idNumber))
                ? "请完善真实姓名" : (!TextUtil.isEmptyString(realName) && TextUtil.isEmptyString(idNumber))
                ? "请完善证件号码" : (TextUtil.isEmptyString(idNumber) ? "--" : idNumber);
    }

    public String getFullName() {
        return fullName;
    }

    public String getId() {
        return id;
    }

    public String getIdNumber() {
        return idNumber;
    }

    /**
     * Tests CHILD, ID_CARD, PASSPORT, then MILITARY_CARD, each matching either getType() or
     * getAlias(), and any other string falls back to ID_CARD. Example: PASSPORT's alias returns
     * PASSPORT, and an unrecognised code returns ID_CARD.
     */
    public IdType getIdType() {
        return idType.equals(IdType.CHILD.getType()) || idType.equals(IdType.CHILD.getAlias()) ? IdType.CHILD : idType
                .equals(IdType.ID_CARD.getType()) || idType.equals(IdType.ID_CARD.getAlias()) ? IdType.ID_CARD : idType
                .equals(IdType.PASSPORT.getType()) || idType.equals(IdType.PASSPORT.getAlias()) ? IdType.PASSPORT
                : idType.equals(IdType.MILITARY_CARD.getType()) || idType.equals(IdType.MILITARY_CARD.getAlias())
                        ? IdType.MILITARY_CARD
                        : IdType.ID_CARD;
    }

    public String getIdTypeString() {
        return idType;
    }

    /**
     * Repeats getIdType's branch order and fallback but returns getValue(), so its result equals
     * getIdType().getValue(). A new IdType needs adding to both chains.
     */
    public int getIdTypeValue() {
        return idType.equals(IdType.CHILD.getType()) || idType.equals(IdType.CHILD.getAlias())
                ? IdType.CHILD.getValue()
                : idType.equals(IdType.ID_CARD.getType()) || idType.equals(IdType.ID_CARD.getAlias())
                        ? IdType.ID_CARD.getValue()
                        : idType.equals(IdType.PASSPORT.getType()) || idType.equals(IdType.PASSPORT.getAlias()) ? IdType.PASSPORT
                                          .getValue()
                                : idType.equals(IdType.MILITARY_CARD.getType())
                                        || idType.equals(IdType.MILITARY_CARD.getAlias())
                                        ? IdType.MILITARY_CARD.getValue()
                                        : IdType.ID_CARD.getValue();
    }

    public String getNullIdNumber() {
        return idNumber;
    }

    /**
     * If childChecked is false, IdType.isHalf(idType) chooses between the Half and ALL ticket
     * values.
     */
    public String getPayType() {
        return childChecked ? TicketType.EXTRA_CHILD.getValue()
                : (IdType.isHalf(idType) ? TicketType.Half.getValue() : TicketType.ALL.getValue());
    }

    public String getPhone() {
        return phone;
    }

    /**
     * The empty case becomes "--", so callers cannot use this result to detect a missing name;
     * isFullInfo and getFullIdNumber read the field directly.
     */
    public String getRealName() {
        return TextUtil.isEmptyString(realName) ? "--" : realName;
    }

    public String getShortName() {
        return shortName;
    }

    /**
     * Compares only against CHILD's alias: a match gives the child ticket label, anything else the
     * adult label.
     */
    public String getTicketType() {
        return idType.equals(IdType.CHILD.getAlias()) ? "儿童票" : "成人票";
    }

    public String getUserId() {
        return userId;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isChildChecked() {
        return childChecked;
    }

    /**
     * Resolves the type through getIdType, so unknown codes are checked as ID_CARD. Children need
     * realName and birthday; every other type also needs idNumber, so a passport holder without an
     * id number returns false.
     */
    public boolean isFullInfo() {
        if (getIdType() == IdType.CHILD) {
            if (TextUtil.isEmptyString(realName) || TextUtil.isEmptyString(birthday)) {
                return false;
            } else {
                return true;
            }
        } else {
            if (TextUtil.isEmptyString(realName) || TextUtil.isEmptyString(idNumber)
                    || TextUtil.isEmptyString(birthday)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public boolean isInsuranceChecked() {
        return insuranceChecked;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBuyCounts(String buyCounts) {
        this.buyCounts = buyCounts;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public void setChildChecked(boolean childChecked) {
        this.childChecked = childChecked;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public void setInsuranceChecked(boolean insuranceChecked) {
        this.insuranceChecked = insuranceChecked;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
