/*
 * Holds one advert's settings so it can be stored and passed on: the AdvertisementResultG
 * constructor copies an advert in, the full constructor and accessors serve StartAdvertResultDao,
 * and the Parcel constructor and writeToParcel flatten it into a Parcel. Those two Parcel methods
 * must move fields in the same order, which is not the declaration order: the nullable ID first,
 * then the fourteen strings, then the three enums.
 */
package com.caltevan.ticket.data.dao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.base.data.dao.AdvertisementResultG;
import com.caltevan.base.data.enums.BizHeadType;
import com.caltevan.base.data.enums.BizJumpType;
import com.caltevan.base.data.enums.BooleanType;

/**
 * 启动页广告：首页广告配置中 position 为启动页的那一条，缓存在 START_ADVERT_RESULT 表中，供下次启动展示。
 * Fields are the first eighteen of AdvertisementResultG, in the order StartAdvertResultDao reads them.
 */
public class StartAdvertResult implements Parcelable {

    /**
     * May be null, which the Parcel code encodes with a leading flag byte.
     */
    private Long ID;
    private String adNo;
    private String brand;
    private String channel;
    private String clicks;
    private String creator;
    private String endDate;
    private String fid;
    private String fidUrl;
    /**
     * The three enum fields go into a Parcel as ordinals after all the strings, not where they are
     * declared.
     */
    private BooleanType isEnable;
    private BizJumpType jumpType;
    private String jumpUrl;
    private String name;
    private String operator;
    private String position;
    private String sortNum;
    private String startDate;
    private BizHeadType pageHead;

    public StartAdvertResult() {
    }

    /**
     * Arguments follow field declaration order, so a caller mapping columns by position must keep
     * the same order.
     */
    public StartAdvertResult(Long ID, String adNo, String brand, String channel, String clicks,
                             String creator, String endDate, String fid, String fidUrl,
                             BooleanType isEnable, BizJumpType jumpType, String jumpUrl, String name,
                             String operator, String position, String sortNum, String startDate,
                             BizHeadType pageHead) {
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
    }

    /**
     * Copies the advert's fields; the ID stays null so the row gets a new one on insert.
     */
    public StartAdvertResult(AdvertisementResultG advert) {
        // If advert is null, the first getter call throws NullPointerException before any field is
        // set.
        this(null, advert.getAdNo(), advert.getBrand(), advert.getChannel(), advert.getClicks(),
                advert.getCreator(), advert.getEndDate(), advert.getFid(), advert.getFidUrl(),
                advert.getIsEnable(), advert.getJumpType(), advert.getJumpUrl(), advert.getName(),
                advert.getOperator(), advert.getPosition(), advert.getSortNum(),
                advert.getStartDate(), advert.getPageHead());
    }

    /**
     * Must read exactly what writeToParcel wrote, in the same order; a swapped read shifts values,
     * e.g. reading jumpUrl before fidUrl would exchange the two.
     */
    protected StartAdvertResult(Parcel in) {
        // A 0 byte means ID was null and no long follows; any other byte means a long follows.
        if (in.readByte() == 0) {
            ID = null;
        } else {
            ID = in.readLong();
        }
        adNo = in.readString();
        brand = in.readString();
        channel = in.readString();
        clicks = in.readString();
        creator = in.readString();
        endDate = in.readString();
        fid = in.readString();
        fidUrl = in.readString();
        jumpUrl = in.readString();
        name = in.readString();
        operator = in.readString();
        position = in.readString();
        sortNum = in.readString();
        startDate = in.readString();
        // Enums travel as ordinals, -1 for null, in the order writeToParcel writes them.
        int tmpIsEnable = in.readInt();
        // -1 stands for null; any other value indexes values(), e.g. 0 gives the first constant,
        // and a value outside the range throws ArrayIndexOutOfBoundsException.
        isEnable = tmpIsEnable == -1 ? null : BooleanType.values()[tmpIsEnable];
        int tmpJumpType = in.readInt();
        jumpType = tmpJumpType == -1 ? null : BizJumpType.values()[tmpJumpType];
        int tmpPageHead = in.readInt();
        pageHead = tmpPageHead == -1 ? null : BizHeadType.values()[tmpPageHead];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeLong cannot carry null, so a flag byte comes first and the Parcel constructor
        // checks it before reading the long.
        if (ID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(ID);
        }
        dest.writeString(adNo);
        dest.writeString(brand);
        dest.writeString(channel);
        dest.writeString(clicks);
        dest.writeString(creator);
        dest.writeString(endDate);
        dest.writeString(fid);
        dest.writeString(fidUrl);
        // jumpUrl follows fidUrl here although jumpType is declared between them; the enums are
        // written after all strings.
        dest.writeString(jumpUrl);
        dest.writeString(name);
        dest.writeString(operator);
        dest.writeString(position);
        dest.writeString(sortNum);
        dest.writeString(startDate);
        // Example: a null isEnable writes -1, a constant with ordinal 2 writes 2.
        dest.writeInt(isEnable == null ? -1 : isEnable.ordinal());
        dest.writeInt(jumpType == null ? -1 : jumpType.ordinal());
        dest.writeInt(pageHead == null ? -1 : pageHead.ordinal());
    }

    @Override
    public int describeContents() {
        // 0 because the object holds no file descriptors.
        return 0;
    }

    /**
     * Android rebuilds instances through this static field, which Parcelable requires to be named
     * CREATOR.
     */
    public static final Creator<StartAdvertResult> CREATOR = new Creator<StartAdvertResult>() {
        @Override
        public StartAdvertResult createFromParcel(Parcel in) {
            return new StartAdvertResult(in);
        }

        @Override
        public StartAdvertResult[] newArray(int size) {
            // Returns an array of nulls of the requested size for Parcel to fill.
            return new StartAdvertResult[size];
        }
    };

    public Long getID() {
        return ID;
    }

    public void setID(Long ID) {
        this.ID = ID;
    }

    public String getAdNo() {
        return adNo;
    }

    public void setAdNo(String adNo) {
        this.adNo = adNo;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getClicks() {
        return clicks;
    }

    public void setClicks(String clicks) {
        this.clicks = clicks;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getFidUrl() {
        return fidUrl;
    }

    public void setFidUrl(String fidUrl) {
        this.fidUrl = fidUrl;
    }

    public BooleanType getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(BooleanType isEnable) {
        this.isEnable = isEnable;
    }

    public BizJumpType getJumpType() {
        return jumpType;
    }

    public void setJumpType(BizJumpType jumpType) {
        this.jumpType = jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getSortNum() {
        return sortNum;
    }

    public void setSortNum(String sortNum) {
        this.sortNum = sortNum;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public BizHeadType getPageHead() {
        return pageHead;
    }

    public void setPageHead(BizHeadType pageHead) {
        this.pageHead = pageHead;
    }
}
