/*
 * Holds the fields of a login response as nullable values and lets Android pass them between
 * components through a Parcel. writeToParcel flattens the object, and CREATOR rebuilds it through
 * the protected Parcel constructor, so those two must handle the same fields in the same order.
 * The ID travels behind a one-byte presence flag so that a null Long survives the round trip.
 */
package com.caltevan.base.data.dao;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginResultG implements Parcelable {

    private Long ID;
    private String channelCode;
    private String gender;
    private String newUser;
    private String phone;
    private String regChannelCode;
    private String userName;
    private String userNo;
    private String userToken;
    private String needUpdateSelf;
    private String selfUpdateToken;

    public LoginResultG() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on one side only shifts every later read onto the wrong value.
     */
    protected LoginResultG(Parcel in) {
        // A 0 flag means writeToParcel saw a null ID and wrote no long, so nothing more is read
        // for it; any other byte means a long follows, e.g. flag 1 then 42 restores ID as 42.
        if (in.readByte() == 0) {
            ID = null;
        } else {
            ID = in.readLong();
        }
        channelCode = in.readString();
        gender = in.readString();
        newUser = in.readString();
        phone = in.readString();
        regChannelCode = in.readString();
        userName = in.readString();
        userNo = in.readString();
        userToken = in.readString();
        needUpdateSelf=in.readString();
        selfUpdateToken=in.readString();
    }

    public LoginResultG(Long id, String channelCode, String gender, String newuser, String phone, String regChannelCode,
                        String userName, String userNo, String userToken, String needUpdateSelf, String selfUpdateToken) {
        this.ID = id;
        this.channelCode = channelCode;
        this.gender = gender;
        this.newUser = newuser;
        this.phone = phone;
        this.regChannelCode = regChannelCode;
        this.userName = userName;
        this.userNo = userNo;
        this.userToken = userToken;
        this.needUpdateSelf = needUpdateSelf;
        this.selfUpdateToken = selfUpdateToken;
    }

    /**
     * Android uses this static field to recreate instances when unparceling; createFromParcel
     * delegates to the Parcel constructor and newArray returns an array of the given size whose
     * elements are null.
     */
    public static final Creator<LoginResultG> CREATOR = new Creator<LoginResultG>() {
        @Override
        public LoginResultG createFromParcel(Parcel in) {
            return new LoginResultG(in);
        }

        @Override
        public LoginResultG[] newArray(int size) {
            return new LoginResultG[size];
        }
    };

    public String getChannelCode() {
        return this.channelCode;
    }

    public String getGender() {
        return this.gender;
    }

    public Long getID() {
        return this.ID;
    }

    public String getNewUser() {
        return this.newUser;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getRegChannelCode() {
        return this.regChannelCode;
    }

    public String getUserName() {
        return this.userName;
    }

    public String getUserNo() {
        return this.userNo;
    }

    public String getUserToken() {
        return this.userToken;
    }
    public String getNeedUpdateSelf() {
        return this.needUpdateSelf;
    }
    public String getSelfUpdateToken() {
        return this.selfUpdateToken;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setID(Long ID) {
        this.ID = ID;
    }

    public void setNewUser(String newuser) {
        this.newUser = newuser;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRegChannelCode(String regChannelCode) {
        this.regChannelCode = regChannelCode;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setNeedUpdateSelf(String needUpdateSelf) {
        this.needUpdateSelf = needUpdateSelf;
    }

    public void setSelfUpdateToken(String selfUpdateToken) {
        this.selfUpdateToken = selfUpdateToken;
    }

    /**
     * Returns 0 because the object holds only a Long and strings, with no file descriptors, so no
     * content flags apply.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // Writes a presence byte before the ID because writeLong cannot carry null; the Parcel
        // constructor checks this byte to decide whether to read a long.
        if (ID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(ID);
        }
        // The strings follow in the order the Parcel constructor reads them, so a new field must
        // go in the same position on both sides.
        dest.writeString(channelCode);
        dest.writeString(gender);
        dest.writeString(newUser);
        dest.writeString(phone);
        dest.writeString(regChannelCode);
        dest.writeString(userName);
        dest.writeString(userNo);
        dest.writeString(userToken);
        dest.writeString(needUpdateSelf);
        dest.writeString(selfUpdateToken);
    }

}
