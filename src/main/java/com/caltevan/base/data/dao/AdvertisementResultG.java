/*
 * Holds one advertisement record as plain mutable fields, mostly strings plus three enum fields, a
 * nullable Long and an int, and carries it between Android components through Parcel. An instance
 * comes from the no-arg constructor plus setters, from the 21-argument constructor, or from the
 * 49-argument constructor, which delegates to the 21-argument one and then fills the other 28
 * fields. Several counters are stored as strings and turned into ints on demand, with an empty
 * value counting as 0. The Parcel constructor and writeToParcel share one fixed field order that
 * each must follow exactly.
 */
package com.caltevan.base.data.dao;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.base.data.enums.BizHeadType;
import com.caltevan.base.data.enums.BizJumpType;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.lib.util.TextUtil;

/**
 * Implements Parcelable, so it needs the Parcel constructor, writeToParcel, describeContents and
 * the static CREATOR field below, and these must agree on one field order.
 */
public class AdvertisementResultG implements Parcelable{

    /**
     * A boxed Long, so it can be null; when parcelled, a leading presence byte records whether a
     * value follows.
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
     * This field and the two other enum fields below are parcelled as ordinals, with -1 meaning
     * null.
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
    /**
     * Kept as text; getPopUpTimesInt turns it into a number when needed.
     */
    private String popUpTimes;
    /**
     * The only primitive int field, so it starts at 0 rather than null. The 49-argument
     * constructor always sets it to 0, so a nonzero count must come from setCountClick.
     */
    private int countClick;
    private String tabSwitch;
    private String jumpUrlName;
    private String brandName;
    private String channelName;
    private String isValid;
    private String pushTab;
    private String pushTabName;
    private String regionLimitType;
    private String regionNoList;
    private String dailyPopUpLimit;
    private String title;
    private String jumpParam;
    private String tripLimitType;
    private String tripMatchType;
    private String jumpAppId;
    private String jumpAppOriginalId;
    private String jumpAppPath;
    private String cityNo;
    private String bizTabCode;
    private String pagePath;
    private String bizType;
    private String countShow;
    private String dayShow;
    private String dayText;
    private String lifeTime;
    private String pageType;
    private String jumpBizTabCode;
    private String appArousalType;
    private String labelType;
    private String pageHeadName;

    /**
     * Leaves every object field null and countClick at 0; callers fill the record through the
     * setters.
     */
    public AdvertisementResultG(){}

    /**
     * Sets only the first 21 fields. The remaining 28, from jumpUrlName to pageHeadName, stay null
     * unless set later.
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

    /**
     * The DAO's constructor: arguments in the table's column order 0 to 48.
     */
    public AdvertisementResultG(Long ID, String adNo, String brand, String channel,
                               String clicks, String creator, String endDate, String fid,
                               String fidUrl, BooleanType isEnable, BizJumpType jumpType, String jumpUrl,
                               String name, String operator, String position, String sortNum,
                               String startDate, BizHeadType pageHead, String popUpTimes, String tabSwitch,
                               String jumpUrlName, String brandName, String channelName, String isValid,
                               String pushTab, String pushTabName, String regionLimitType, String regionNoList,
                               String dailyPopUpLimit, String title, String jumpParam, String tripLimitType,
                               String tripMatchType, String jumpAppId, String jumpAppOriginalId, String jumpAppPath,
                               String cityNo, String bizTabCode, String pagePath, String bizType,
                               String countShow, String dayShow, String dayText, String lifeTime,
                               String pageType, String jumpBizTabCode, String appArousalType, String labelType,
                               String pageHeadName) {
        // Delegates the shared fields to the 21-argument constructor and passes 0 for countClick,
        // which has no argument here. The call must come first, as Java requires, and the later
        // assignments then fill only the fields that constructor does not touch.
        this(ID, adNo, brand, channel, clicks, creator, endDate, fid, fidUrl, isEnable, jumpType, jumpUrl,
                name, operator, position, sortNum, startDate, pageHead, popUpTimes, 0, tabSwitch);
        this.jumpUrlName = jumpUrlName;
        this.brandName = brandName;
        this.channelName = channelName;
        this.isValid = isValid;
        this.pushTab = pushTab;
        this.pushTabName = pushTabName;
        this.regionLimitType = regionLimitType;
        this.regionNoList = regionNoList;
        this.dailyPopUpLimit = dailyPopUpLimit;
        this.title = title;
        this.jumpParam = jumpParam;
        this.tripLimitType = tripLimitType;
        this.tripMatchType = tripMatchType;
        this.jumpAppId = jumpAppId;
        this.jumpAppOriginalId = jumpAppOriginalId;
        this.jumpAppPath = jumpAppPath;
        this.cityNo = cityNo;
        this.bizTabCode = bizTabCode;
        this.pagePath = pagePath;
        this.bizType = bizType;
        this.countShow = countShow;
        this.dayShow = dayShow;
        this.dayText = dayText;
        this.lifeTime = lifeTime;
        this.pageType = pageType;
        this.jumpBizTabCode = jumpBizTabCode;
        this.appArousalType = appArousalType;
        this.labelType = labelType;
        this.pageHeadName = pageHeadName;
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
     * Converts the stored text on each call and caches nothing. For example, "3" gives 3 and an
     * empty value gives 0. A non-numeric value such as "3x" makes Integer.parseInt throw
     * NumberFormatException, which reaches the caller.
     */
    public int getPopUpTimesInt() {
        // Guards the parse, because Integer.parseInt throws on an empty string and on null.
        if(TextUtil.isEmptyString(popUpTimes)){
            return 0;
        }
        return Integer.parseInt(popUpTimes);
    }

    public void setPopUpTimes(String popUpTimes) {
        this.popUpTimes = popUpTimes;
    }

    /**
     * Unlike the string counters, this value is already an int and needs no conversion.
     */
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

    public String getJumpUrlName() {
        return jumpUrlName;
    }

    public void setJumpUrlName(String jumpUrlName) {
        this.jumpUrlName = jumpUrlName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getIsValid() {
        return isValid;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }

    public String getPushTab() {
        return pushTab;
    }

    public void setPushTab(String pushTab) {
        this.pushTab = pushTab;
    }

    public String getPushTabName() {
        return pushTabName;
    }

    public void setPushTabName(String pushTabName) {
        this.pushTabName = pushTabName;
    }

    public String getRegionLimitType() {
        return regionLimitType;
    }

    public void setRegionLimitType(String regionLimitType) {
        this.regionLimitType = regionLimitType;
    }

    public String getRegionNoList() {
        return regionNoList;
    }

    public void setRegionNoList(String regionNoList) {
        this.regionNoList = regionNoList;
    }

    public String getDailyPopUpLimit() {
        return dailyPopUpLimit;
    }

    public void setDailyPopUpLimit(String dailyPopUpLimit) {
        this.dailyPopUpLimit = dailyPopUpLimit;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getJumpParam() {
        return jumpParam;
    }

    public void setJumpParam(String jumpParam) {
        this.jumpParam = jumpParam;
    }

    public String getTripLimitType() {
        return tripLimitType;
    }

    public void setTripLimitType(String tripLimitType) {
        this.tripLimitType = tripLimitType;
    }

    public String getTripMatchType() {
        return tripMatchType;
    }

    public void setTripMatchType(String tripMatchType) {
        this.tripMatchType = tripMatchType;
    }

    public String getJumpAppId() {
        return jumpAppId;
    }

    public void setJumpAppId(String jumpAppId) {
        this.jumpAppId = jumpAppId;
    }

    public String getJumpAppOriginalId() {
        return jumpAppOriginalId;
    }

    public void setJumpAppOriginalId(String jumpAppOriginalId) {
        this.jumpAppOriginalId = jumpAppOriginalId;
    }

    public String getJumpAppPath() {
        return jumpAppPath;
    }

    public void setJumpAppPath(String jumpAppPath) {
        this.jumpAppPath = jumpAppPath;
    }

    public String getCityNo() {
        return cityNo;
    }

    public void setCityNo(String cityNo) {
        this.cityNo = cityNo;
    }

    public String getBizTabCode() {
        return bizTabCode;
    }

    public void setBizTabCode(String bizTabCode) {
        this.bizTabCode = bizTabCode;
    }

    public String getPagePath() {
        return pagePath;
    }

    public void setPagePath(String pagePath) {
        this.pagePath = pagePath;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getCountShow() {
        return countShow;
    }

    public void setCountShow(String countShow) {
        this.countShow = countShow;
    }

    public String getDayShow() {
        return dayShow;
    }

    public void setDayShow(String dayShow) {
        this.dayShow = dayShow;
    }

    public String getDayText() {
        return dayText;
    }

    public void setDayText(String dayText) {
        this.dayText = dayText;
    }

    public String getLifeTime() {
        return lifeTime;
    }

    public void setLifeTime(String lifeTime) {
        this.lifeTime = lifeTime;
    }

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public String getJumpBizTabCode() {
        return jumpBizTabCode;
    }

    public void setJumpBizTabCode(String jumpBizTabCode) {
        this.jumpBizTabCode = jumpBizTabCode;
    }

    public String getAppArousalType() {
        return appArousalType;
    }

    public void setAppArousalType(String appArousalType) {
        this.appArousalType = appArousalType;
    }

    public String getLabelType() {
        return labelType;
    }

    public void setLabelType(String labelType) {
        this.labelType = labelType;
    }

    public String getPageHeadName() {
        return pageHeadName;
    }

    public void setPageHeadName(String pageHeadName) {
        this.pageHeadName = pageHeadName;
    }

    /** Counters as numbers: null or empty gives 0, as in getPopUpTimesInt. */
    public int getCountShowInt() {
        // Parses on every call. "10" gives 10; non-numeric text makes Integer.parseInt throw
        // NumberFormatException instead of returning 0.
        return TextUtil.isEmptyString(countShow) ? 0 : Integer.parseInt(countShow);
    }

    /**
     * Same rule as getCountShowInt, applied to dayShow; an empty value reads as 0.
     */
    public int getDayShowInt() {
        return TextUtil.isEmptyString(dayShow) ? 0 : Integer.parseInt(dayShow);
    }

    /**
     * An empty limit reads as 0 here, so a caller cannot tell an unset limit from an explicit "0".
     */
    public int getDailyPopUpLimitInt() {
        return TextUtil.isEmptyString(dailyPopUpLimit) ? 0 : Integer.parseInt(dailyPopUpLimit);
    }

    /** The "广告" tag is shown for adverts labelled "1". */
    public boolean isShowAdText() {
        // Putting the literal first makes a null labelType give false instead of throwing. Only
        // the exact string "1" gives true, so "01" or " 1" give false.
        return "1".equals(labelType);
    }

    /**
     * Rebuilds an instance in exactly the order writeToParcel wrote it. Parcel values carry no
     * names, so reading one field out of order shifts every later field.
     */
    protected AdvertisementResultG(Parcel in) {
        // Reads the presence byte that writeToParcel writes before ID. Zero means the Long was
        // null and no long value follows.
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
        // Read with readInt because countClick is a primitive written with writeInt. Keeping this
        // int between the strings lines it up with the write side.
        countClick = in.readInt();
        tabSwitch = in.readString();

        // The enums come after tabSwitch, not in field declaration order, because that is where
        // writeToParcel puts them.
        int tmpIsEnable = in.readInt();
        // Maps the ordinal back through values(). For example, 0 gives the first declared
        // BooleanType constant and -1 gives null. An ordinal beyond the enum's size throws
        // ArrayIndexOutOfBoundsException.
        isEnable = tmpIsEnable == -1 ? null : BooleanType.values()[tmpIsEnable];
        int tmpJumpType = in.readInt();
        jumpType = tmpJumpType == -1 ? null : BizJumpType.values()[tmpJumpType];
        int tmpPageHead = in.readInt();
        pageHead = tmpPageHead == -1 ? null : BizHeadType.values()[tmpPageHead];
        // From here to the end, the reads follow the same order as the second half of
        // writeToParcel.
        jumpUrlName = in.readString();
        brandName = in.readString();
        channelName = in.readString();
        isValid = in.readString();
        pushTab = in.readString();
        pushTabName = in.readString();
        regionLimitType = in.readString();
        regionNoList = in.readString();
        dailyPopUpLimit = in.readString();
        title = in.readString();
        jumpParam = in.readString();
        tripLimitType = in.readString();
        tripMatchType = in.readString();
        jumpAppId = in.readString();
        jumpAppOriginalId = in.readString();
        jumpAppPath = in.readString();
        cityNo = in.readString();
        bizTabCode = in.readString();
        pagePath = in.readString();
        bizType = in.readString();
        countShow = in.readString();
        dayShow = in.readString();
        dayText = in.readString();
        lifeTime = in.readString();
        pageType = in.readString();
        jumpBizTabCode = in.readString();
        appArousalType = in.readString();
        labelType = in.readString();
        pageHeadName = in.readString();
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor reads back. Adding a field
     * means adding it at the same spot in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The byte flag lets a null ID pass through, because writeLong cannot take null. This
        // gives 1 plus 8 bytes of data when ID is set and 1 byte when it is null.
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

        // Each enum becomes its ordinal, or -1 for null. The values depend on the order of the
        // enum constants, so the reader must use the same enum definitions.
        dest.writeInt(isEnable == null ? -1 : isEnable.ordinal());
        dest.writeInt(jumpType == null ? -1 : jumpType.ordinal());
        dest.writeInt(pageHead == null ? -1 : pageHead.ordinal());
        // The string fields below are written one after another, and each position must match a
        // read in the Parcel constructor.
        dest.writeString(jumpUrlName);
        dest.writeString(brandName);
        dest.writeString(channelName);
        dest.writeString(isValid);
        dest.writeString(pushTab);
        dest.writeString(pushTabName);
        dest.writeString(regionLimitType);
        dest.writeString(regionNoList);
        dest.writeString(dailyPopUpLimit);
        dest.writeString(title);
        dest.writeString(jumpParam);
        dest.writeString(tripLimitType);
        dest.writeString(tripMatchType);
        dest.writeString(jumpAppId);
        dest.writeString(jumpAppOriginalId);
        dest.writeString(jumpAppPath);
        dest.writeString(cityNo);
        dest.writeString(bizTabCode);
        dest.writeString(pagePath);
        dest.writeString(bizType);
        dest.writeString(countShow);
        dest.writeString(dayShow);
        dest.writeString(dayText);
        dest.writeString(lifeTime);
        dest.writeString(pageType);
        dest.writeString(jumpBizTabCode);
        dest.writeString(appArousalType);
        dest.writeString(labelType);
        dest.writeString(pageHeadName);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings, numbers and a byte, with no file
        // descriptors that would need a flag.
        return 0;
    }

    /**
     * Android looks up a public static field with this exact name to rebuild Parcelable objects,
     * so the name must not change.
     */
    public static final Creator<AdvertisementResultG> CREATOR = new Creator<AdvertisementResultG>() {
        @Override
        public AdvertisementResultG createFromParcel(Parcel in) {
            // Delegates to the protected Parcel constructor, which consumes the values in the
            // order writeToParcel produced.
            return new AdvertisementResultG(in);
        }

        @Override
        public AdvertisementResultG[] newArray(int size) {
            // Returns an array of the requested size whose slots all start as null; Parcel fills
            // them when it unparcels typed arrays.
            return new AdvertisementResultG[size];
        }
    };
}
