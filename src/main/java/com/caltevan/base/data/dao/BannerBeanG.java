/*
 * Holds one advertisement record and moves it between three forms: it is filled from an
 * AdvertisementResultG, flattened into an Android Parcel and rebuilt from one, and stored as a row
 * through BannerBeanGDao, which calls the all-field constructor and the setters. writeToParcel and
 * the Parcel constructor share one fixed field order, so they must be changed together. Enum
 * fields cross the parcel as ordinals with -1 for null, while the database keeps them as text
 * through converters in the DAO.
 */
package com.caltevan.base.data.dao;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.base.data.enums.BizHeadType;
import com.caltevan.base.data.enums.BizJumpType;
import com.caltevan.base.data.enums.BooleanType;

/**
 * 广告对象
 */
public class BannerBeanG implements Parcelable {

    /**
     * Row key; null until the DAO inserts the row, after which updateKeyAfterInsert sets it to the
     * new row id. Being a Long rather than long lets it carry that null state.
     */
    private Long ID;
    /**
     * 广告个码
     */
    private String adNo;

    /**
     * 品牌
     */
    private String brand;

    /**
     * 渠道
     */
    private String channel;

    /**
     * 点击数
     */
    private String clicks;

    /**
     * 创建者
     */
    private String creator;

    /**
     * 结束时间
     */
    private String endDate;

    /**
     * 媒体编号
     */
    private String fid;

    /**
     * 媒体网址
     */
    private String fidUrl;

    /**
     * 是否启用
     */
    private BooleanType isEnable;

    /**
     * 跳转类型
     */
    private BizJumpType jumpType;

    /**
     * 跳转网址
     */
    private String jumpUrl;

    /**
     * 广告名称
     */
    private String name;

    /**
     * 操作员
     */
    private String operator;

    /**
     * 广告位
     */
    private String position;

    /**
     * 顺序
     */
    private String sortNum;

    /**
     * 开始时间
     */
    private String startDate;

    /**
     * 顶部
     */
    private BizHeadType pageHead;

    /**
     * 业务类型
     */
    private String bizType;

    /**
     * Copies seventeen fields from the result object. ID and bizType are not copied and stay null,
     * so a bean built here has no row key until the DAO inserts it. A null argument throws
     * NullPointerException on the first getter call.
     */
    public BannerBeanG(AdvertisementResultG advertisementResultG) {
        setAdNo(advertisementResultG.getAdNo());
        setBrand(advertisementResultG.getBrand());
        setChannel(advertisementResultG.getChannel());
        setClicks(advertisementResultG.getClicks());
        setCreator(advertisementResultG.getCreator());
        setEndDate(advertisementResultG.getEndDate());
        setFid(advertisementResultG.getFid());
        setFidUrl(advertisementResultG.getFidUrl());
        setIsEnable(advertisementResultG.getIsEnable());
        setJumpType(advertisementResultG.getJumpType());
        setName(advertisementResultG.getName());
        setJumpUrl(advertisementResultG.getJumpUrl());
        setOperator(advertisementResultG.getOperator());
        setPosition(advertisementResultG.getPosition());
        setSortNum(advertisementResultG.getSortNum());
        setStartDate(advertisementResultG.getStartDate());
        setPageHead(advertisementResultG.getPageHead());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A presence byte goes before the key because writeLong cannot carry null: ID null writes
        // only 0, while ID 42 writes 1 and then 42.
        if (this.ID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.ID);
        }
        // Strings go in this exact order, and the Parcel constructor reads them back by position;
        // adding or moving a field here without the same change there shifts every later value.
        dest.writeString(this.adNo);
        dest.writeString(this.brand);
        dest.writeString(this.channel);
        dest.writeString(this.clicks);
        dest.writeString(this.creator);
        dest.writeString(this.endDate);
        dest.writeString(this.fid);
        dest.writeString(this.fidUrl);
        dest.writeString(this.jumpUrl);
        dest.writeString(this.name);
        dest.writeString(this.operator);
        dest.writeString(this.position);
        dest.writeString(this.sortNum);
        dest.writeString(this.startDate);
        // Enums are written as their ordinal, or -1 for null; for example the third constant of
        // BooleanType is written as 2. The reader indexes values() with this number, so both sides
        // need the same constant order.
        dest.writeInt(this.isEnable == null ? -1 : this.isEnable.ordinal());
        dest.writeInt(this.jumpType == null ? -1 : this.jumpType.ordinal());
        dest.writeInt(this.pageHead == null ? -1 : this.pageHead.ordinal());
        dest.writeString(this.bizType);
    }

    /**
     * Rebuilds a bean by reading fields in the order writeToParcel wrote them; the parcel holds no
     * field names, only positions.
     */
    protected BannerBeanG(Parcel in) {
        // A 0 byte means the key was null and no long follows; any other byte means a long
        // follows.
        if (in.readByte() == 0) {
            this.ID = null;
        } else {
            this.ID = in.readLong();
        }
        this.adNo = in.readString();
        this.brand = in.readString();
        this.channel = in.readString();
        this.clicks = in.readString();
        this.creator = in.readString();
        this.endDate = in.readString();
        this.fid = in.readString();
        this.fidUrl = in.readString();
        this.jumpUrl = in.readString();
        this.name = in.readString();
        this.operator = in.readString();
        this.position = in.readString();
        this.sortNum = in.readString();
        this.startDate = in.readString();
        int ise = in.readInt();
        // -1 marks null; any other number must be a valid index into BooleanType.values(),
        // otherwise the array lookup throws.
        this.isEnable = ise == -1 ? null : BooleanType.values()[ise];
        int tmp = in.readInt();
        this.jumpType = tmp == -1 ? null : BizJumpType.values()[tmp];
        int headIndex = in.readInt();
        this.pageHead = headIndex == -1 ? null : BizHeadType.values()[headIndex];
        this.bizType = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild beans from a Parcel, and
     * uses newArray for arrays of them.
     */
    public static final Creator<BannerBeanG> CREATOR = new Creator<BannerBeanG>() {
        @Override
        public BannerBeanG createFromParcel(Parcel source) {
            return new BannerBeanG(source);
        }

        @Override
        public BannerBeanG[] newArray(int size) {
            return new BannerBeanG[size];
        }
    };

    /**
     * Leaves every field null.
     */
    public BannerBeanG() {
    }

    /**
     * Parameter order matches the columns BannerBeanGDao.readEntity reads, from ID at position 0
     * to bizType at position 18.
     */
    public BannerBeanG(Long ID, String adNo, String brand, String channel,
                       String clicks, String creator, String endDate, String fid,
                       String fidUrl, BooleanType isEnable, BizJumpType jumpType,
                       String jumpUrl, String name, String operator, String position,
                       String sortNum, String startDate, BizHeadType pageHead,
                       String bizType) {
        this.ID = ID;
        this.adNo = adNo;
        this.brand = brand;
        this.channel = channel;
        this.clicks = clicks;
        this.creator = creator;
        this.endDate = endDate;
        this.fid = fid;
        this.fidUrl = fidUrl;
        this.isEnable = isEnable;
        this.jumpType = jumpType;
        this.jumpUrl = jumpUrl;
        this.name = name;
        this.operator = operator;
        this.position = position;
        this.sortNum = sortNum;
        this.startDate = startDate;
        this.pageHead = pageHead;
        this.bizType = bizType;
    }

    public Long getID() {
        return this.ID;
    }

    /**
     * Called by BannerBeanGDao after an insert and when refilling a bean from a cursor.
     */
    public void setID(Long ID) {
        this.ID = ID;
    }

    public String getAdNo() {
        return this.adNo;
    }

    public void setAdNo(String adNo) {
        this.adNo = adNo;
    }

    public String getBrand() {
        return this.brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getChannel() {
        return this.channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getClicks() {
        return this.clicks;
    }

    public void setClicks(String clicks) {
        this.clicks = clicks;
    }

    public String getCreator() {
        return this.creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getEndDate() {
        return this.endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getFid() {
        return this.fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getFidUrl() {
        return this.fidUrl;
    }

    public void setFidUrl(String fidUrl) {
        this.fidUrl = fidUrl;
    }

    public BooleanType getIsEnable() {
        return this.isEnable;
    }

    public void setIsEnable(BooleanType isEnable) {
        this.isEnable = isEnable;
    }

    public BizJumpType getJumpType() {
        return this.jumpType;
    }

    public void setJumpType(BizJumpType jumpType) {
        this.jumpType = jumpType;
    }

    public String getJumpUrl() {
        return this.jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOperator() {
        return this.operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getPosition() {
        return this.position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getSortNum() {
        return this.sortNum;
    }

    public void setSortNum(String sortNum) {
        this.sortNum = sortNum;
    }

    public String getStartDate() {
        return this.startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public BizHeadType getPageHead() {
        return this.pageHead;
    }

    public void setPageHead(BizHeadType pageHead) {
        this.pageHead = pageHead;
    }

    /**
     * Filled only by the all-field constructor, setBizType or the Parcel constructor, never by the
     * AdvertisementResultG constructor.
     */
    public String getBizType() {
        return this.bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }
}
