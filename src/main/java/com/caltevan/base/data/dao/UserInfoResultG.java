/*
 * Holds a user profile record as plain fields and lets it travel between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the fields in exactly the same
 * order, which differs from the declaration order. That order is id behind a presence byte, then
 * eighteen strings, then gender as an ordinal int, then idType. CREATOR rebuilds instances through
 * the Parcel constructor. idType is kept as a raw string and is only turned into the IdType enum
 * when getIdTypeEnum is called.
 */
package com.caltevan.base.data.dao;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.base.data.enums.IdType;
import com.caltevan.base.data.enums.Sex;

public class UserInfoResultG implements Parcelable
{

    private String birthday;
    private String email;
    private String emailVerify;
    /**
     * Gender crosses the parcel as its ordinal, so the writer and the reader must use the same
     * order of Sex constants.
     */
    private Sex gender;
    private String headFid;
    private Long id;
    private String idCard;
    private String lastLogin;
    private String name;
    private String phone;
    private String phoneVerify;
    private String registerBrand;
    private String registerChannel;
    private String registerTime;
    private String remark;
    private String status;
    private String updateTime;
    private String userName;
    private String userNo;
    private String headAccessUrl;
    /**
     * idType stays a plain string here; getIdTypeEnum converts it on each call.
     */
    private String idType;
    /**
     * The parameter order (id first, idType right after idCard) matches neither the field order
     * nor the parcel order, so callers must match parameters by position against this signature.
     */
    public UserInfoResultG(Long id, String birthday, String email,
            String emailVerify, Sex gender, String headFid, String idCard,
            String idType, String lastLogin, String name, String phone,
            String phoneVerify, String registerBrand, String registerChannel,
            String registerTime, String remark, String status, String updateTime,
            String userName, String userNo, String headAccessUrl) {
        this.id = id;
        this.birthday = birthday;
        this.email = email;
        this.emailVerify = emailVerify;
        this.gender = gender;
        this.headFid = headFid;
        this.idCard = idCard;
        this.idType = idType;
        this.lastLogin = lastLogin;
        this.name = name;
        this.phone = phone;
        this.phoneVerify = phoneVerify;
        this.registerBrand = registerBrand;
        this.registerChannel = registerChannel;
        this.registerTime = registerTime;
        this.remark = remark;
        this.status = status;
        this.updateTime = updateTime;
        this.userName = userName;
        this.userNo = userNo;
        this.headAccessUrl = headAccessUrl;
    }
    /**
     * Leaves every field null; callers fill the object through the setters.
     */
    public UserInfoResultG()
    {
    }

    /**
     * Reads in exactly the order writeToParcel writes; a single mismatch would shift every later
     * value into the wrong field.
     */
    protected UserInfoResultG(Parcel in)
    {
        // A presence byte precedes id: a value of 42 arrives as byte 1 followed by long 42, while
        // null arrives as a lone byte 0 with no long after it.
        if (in.readByte() == 0)
        {
            id = null;
        }
        else
        {
            id = in.readLong();
        }
        birthday = in.readString();
        email = in.readString();
        emailVerify = in.readString();
        headFid = in.readString();
        idCard = in.readString();
        lastLogin = in.readString();
        name = in.readString();
        phone = in.readString();
        phoneVerify = in.readString();
        registerBrand = in.readString();
        registerChannel = in.readString();
        registerTime = in.readString();
        remark = in.readString();
        status = in.readString();
        updateTime = in.readString();
        userName = in.readString();
        userNo = in.readString();
        headAccessUrl = in.readString();
        // -1 marks a null gender; any other value indexes Sex.values(), so an ordinal outside the
        // range of constants throws ArrayIndexOutOfBoundsException.
        int tmpGender = in.readInt();
        gender = tmpGender == -1 ? null : Sex.values()[tmpGender];
        // idType is read last, after gender, which mirrors the final write in writeToParcel.
        idType = in.readString();
    }

    /**
     * Android's Parcel machinery looks up this static field to recreate instances, and it
     * delegates to the Parcel constructor.
     */
    public static final Creator<UserInfoResultG> CREATOR = new Creator<UserInfoResultG>()
    {
        @Override
        public UserInfoResultG createFromParcel(Parcel in)
        {
            return new UserInfoResultG(in);
        }

        @Override
        public UserInfoResultG[] newArray(int size)
        {
            // Returns an array of the requested size whose slots are all null.
            return new UserInfoResultG[size];
        }
    };

    @Override
    public int describeContents()
    {
        // Returns 0 because the contents hold no file descriptors or other special objects.
        return 0;
    }

    public String getBirthday()
    {
        return birthday;
    }

    public String getEmail()
    {
        return email;
    }

    public String getEmailVerify()
    {
        return emailVerify;
    }

    public Sex getGender()
    {
        return gender;
    }

    public String getHeadAccessUrl()
    {
        return headAccessUrl;
    }

    public String getHeadFid()
    {
        return headFid;
    }

    public Long getId()
    {
        return id;
    }

    public String getIdCard()
    {
        return idCard;
    }

    public String getLastLogin()
    {
        return lastLogin;
    }

    public String getName()
    {
        return name;
    }

    public String getPhone()
    {
        return phone;
    }

    public String getPhoneVerify()
    {
        return phoneVerify;
    }

    public String getRegisterBrand()
    {
        return registerBrand;
    }

    public String getRegisterChannel()
    {
        return registerChannel;
    }

    public String getRegisterTime()
    {
        return registerTime;
    }

    public String getRemark()
    {
        return remark;
    }

    public String getStatus()
    {
        return status;
    }

    public String getUpdateTime()
    {
        return updateTime;
    }

    public String getUserName()
    {
        return userName;
    }

    public String getUserNo()
    {
        return userNo;
    }

    public void setBirthday(String birthday)
    {
        this.birthday = birthday;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public void setEmailVerify(String emailVerify)
    {
        this.emailVerify = emailVerify;
    }

    public void setGender(Sex gender)
    {
        this.gender = gender;
    }

    public void setHeadAccessUrl(String headAccessUrl)
    {
        this.headAccessUrl = headAccessUrl;
    }

    public void setHeadFid(String headFid)
    {
        this.headFid = headFid;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public void setIdCard(String idCard)
    {
        this.idCard = idCard;
    }

    public void setLastLogin(String lastLogin)
    {
        this.lastLogin = lastLogin;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setPhone(String phone)
    {
        this.phone = phone;
    }

    public void setPhoneVerify(String phoneVerify)
    {
        this.phoneVerify = phoneVerify;
    }

    public void setRegisterBrand(String registerBrand)
    {
        this.registerBrand = registerBrand;
    }

    public void setRegisterChannel(String registerChannel)
    {
        this.registerChannel = registerChannel;
    }

    public void setRegisterTime(String registerTime)
    {
        this.registerTime = registerTime;
    }

    public void setRemark(String remark)
    {
        this.remark = remark;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public void setUpdateTime(String updateTime)
    {
        this.updateTime = updateTime;
    }

    public void setUserName(String userName)
    {
        this.userName = userName;
    }

    public void setUserNo(String userNo)
    {
        this.userNo = userNo;
    }

    /**
     * The sequence of writes here is the wire format read back by the Parcel constructor, so any
     * field added must be placed at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // A null id is written as byte 0 alone; otherwise byte 1 comes first, followed by the
        // long.
        if (id == null)
        {
            dest.writeByte((byte) 0);
        }
        else
        {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(birthday);
        dest.writeString(email);
        dest.writeString(emailVerify);
        dest.writeString(headFid);
        dest.writeString(idCard);
        dest.writeString(lastLogin);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(phoneVerify);
        dest.writeString(registerBrand);
        dest.writeString(registerChannel);
        dest.writeString(registerTime);
        dest.writeString(remark);
        dest.writeString(status);
        dest.writeString(updateTime);
        dest.writeString(userName);
        dest.writeString(userNo);
        dest.writeString(headAccessUrl);
        // Writes the ordinal, or -1 for a null gender, which is the sentinel the constructor
        // checks for.
        dest.writeInt(gender == null ? -1 : gender.ordinal());
        dest.writeString(idType);
    }


    public String getIdType() {
        return this.idType;
    }


    public void setIdType(String idType) {
        this.idType = idType;
    }


    /**
     * The result comes from IdType.typeOf on the stored string, so what a null or unknown code
     * yields depends on IdType rather than on this class.
     */
    public IdType getIdTypeEnum(){
        return IdType.typeOf(idType);
    }
}
