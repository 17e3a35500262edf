package com.caltevan.base.data.dao;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.base.data.enums.BizHeadType;
import com.caltevan.base.data.enums.BizJumpType;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.lib.util.TextUtil;

/**
 * Parcelable record that is also persisted through AdvertisementResultGDao. Counters, dates and
 * sort values are kept as strings, exactly as the table stores them.
 */
public class AdvertisementResultG implements Parcelable{

    private Long ID;
    private String adNo;
    private String brand;
    private String channel;
    private String clicks;
    private String creator;
    private String endDate;
    private String fid;
    private String fidUrl;
    private BooleanType isEnable;
    private BizJumpType jumpType;
    private String jumpUrl;
    private String name;
    private String operator;
    private String position;
    private String sortNum;
    private String startDate;
    private BizHeadType pageHead;
    private String popUpTimes;
    private int countClick;
    private String tabSwitch;

    public AdvertisementResultG(){}

    /**
     * Argument order follows the table's column order 0 to 20, which is how readEntity passes the
     * values in. Adding a field means changing both places.
     */
    public AdvertisementResultG(Long ID, String adNo, String brand, String channel,
                               String clicks, String creator, String endDate, String fid,
                               String fidUrl, BooleanType isEnable, BizJumpType jumpType, String jumpUrl,
                               String name, String operator, String position, String sortNum,
                               String startDate, BizHeadType pageHead, String popUpTimes, int countClick,
                               String tabSwitch) {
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
        this.popUpTimes = popUpTimes;
        this.countClick = countClick;
        this.tabSwitch = tabSwitch;
    }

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

    public String getPopUpTimes() {
        return popUpTimes;
    }

    /**
     * Null or empty (as TextUtil judges it) gives 0, and "3" gives 3. Any other non-numeric text,
     * or a value outside int range, makes parseInt throw NumberFormatException.
     */
    public int getPopUpTimesInt() {
        if(TextUtil.isEmptyString(popUpTimes)){
            return 0;
        }
        return Integer.parseInt(popUpTimes);
    }

    public void setPopUpTimes(String popUpTimes) {
        this.popUpTimes = popUpTimes;
    }

    public int getCountClick() {
        return countClick;
    }

    public void setCountClick(int countClick) {
        this.countClick = countClick;
    }

    public String getTabSwitch() {
        return tabSwitch;
    }

    public void setTabSwitch(String tabSwitch) {
        this.tabSwitch = tabSwitch;
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them. Parcel values are not
     * tagged, so one shift misreads every field after it.
     */
    protected AdvertisementResultG(Parcel in) {
        // A leading byte of 0 marks a null ID. No long is written after it in that case.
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
        popUpTimes = in.readString();
        countClick = in.readInt();
        tabSwitch = in.readString();

        // The three enums come last, after tabSwitch, and not in field order. Each is an ordinal
        // with -1 for null. Reordering enum constants changes which value an index maps to, and an
        // out-of-range index throws ArrayIndexOutOfBoundsException.
        int tmpIsEnable = in.readInt();
        isEnable = tmpIsEnable == -1 ? null : BooleanType.values()[tmpIsEnable];
        int tmpJumpType = in.readInt();
        jumpType = tmpJumpType == -1 ? null : BizJumpType.values()[tmpJumpType];
        int tmpPageHead = in.readInt();
        pageHead = tmpPageHead == -1 ? null : BizHeadType.values()[tmpPageHead];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeLong cannot carry null, so a presence byte comes first. For example, ID 42 is
        // written as byte 1, then 42.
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
        dest.writeString(jumpUrl);
        dest.writeString(name);
        dest.writeString(operator);
        dest.writeString(position);
        dest.writeString(sortNum);
        dest.writeString(startDate);
        dest.writeString(popUpTimes);
        dest.writeInt(countClick);
        dest.writeString(tabSwitch);

        // Ordinal, or -1 for null. Read back with values()[ordinal] in the Parcel constructor.
        dest.writeInt(isEnable == null ? -1 : isEnable.ordinal());
        dest.writeInt(jumpType == null ? -1 : jumpType.ordinal());
        dest.writeInt(pageHead == null ? -1 : pageHead.ordinal());
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so there are no special content flags.
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel. It must stay
     * public static final.
     */
    public static final Creator<AdvertisementResultG> CREATOR = new Creator<AdvertisementResultG>() {
        @Override
        public AdvertisementResultG createFromParcel(Parcel in) {
            return new AdvertisementResultG(in);
        }

        @Override
        public AdvertisementResultG[] newArray(int size) {
            return new AdvertisementResultG[size];
        }
    };
}
