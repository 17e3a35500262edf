/*
 * Holds one home-screen configuration record, with flags kept as strings and nested lists of other
 * parcelable types, and can be passed between Android components as a Parcelable. The colour
 * helpers look through colorConfigs for the first entry that matches a ColorType and holds a valid
 * colour string, and fall back to fixed hex colours otherwise. The Parcel constructor and
 * writeToParcel must handle the fields in exactly the same order, because a Parcel has no field
 * names and a mismatch shifts every later value.
 */
package com.caltevan.base.data.dao;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.caltevan.base.data.enums.ColorType;
import com.caltevan.base.data.global.ServiceTelG;
import com.caltevan.base.util.ColorUtil;
import com.caltevan.lib.util.Dip;

import java.util.Iterator;
import java.util.List;

public class HomeConfigResultG implements Parcelable {

    /**
     * This is the only boxed numeric field, so it is parcelled with a leading presence byte that
     * keeps null distinct from zero.
     */
    private Long autoId;
    private String id;
    private String channelCode;
    private String appName;
    private String aboutUs;
    private String disable;
    private String operator;
    private String remark;
    private String updateTime;
    private String createTime;
    private String officialAccountsUrl;
    private List<BizTabs> bizTabs;
    private List<ServiceTelG> serviceTels;
    private List<ColorConfigs> colorConfigs;
    private List<BottomMenus> bottomMenus;
    private List<CommonContents> commonContents;
    private String aboutUsType;  // 关于我们 类型
    private String invoiceSwitch;  // 电子发票开关
    private String onlineServiceSwitch;  // 在线客服开关
    private String umengVerifySwitch;  //友盟一键登录开关
    private String grayThemeState;  //灰度主题状态
    private String adCode; // 省市编码
    private List<BizOrders> orderGrids;  // 功能按钮
    private String loginLeadSwitch;  //打开 APP 强制登录开关
    private String couponLeadSwith;  //优惠券礼包弹窗开关
    private String loginLeadTitle;  //登录引导 title
    private String bizTabStyle;//首页底部tab样式


    /**
     * Reads in the exact order writeToParcel writes; a new field must go at the same position in
     * both methods.
     */
    protected HomeConfigResultG(Parcel in) {
        // A 0 byte means autoId was null and no long follows. A 1 byte is followed by the long, so
        // a value of 7 is read back as 1 then 7.
        autoId = in.readByte() == 0 ? null : in.readLong();
        id = in.readString();
        channelCode = in.readString();
        appName = in.readString();
        aboutUs = in.readString();
        disable = in.readString();
        operator = in.readString();
        remark = in.readString();
        updateTime = in.readString();
        createTime = in.readString();
        officialAccountsUrl = in.readString();
        // When the written list was null, createTypedArrayList returns null rather than an empty
        // list, so callers of the list getters still need null checks.
        bizTabs = in.createTypedArrayList(BizTabs.CREATOR);
        serviceTels = in.createTypedArrayList(ServiceTelG.CREATOR);
        colorConfigs = in.createTypedArrayList(ColorConfigs.CREATOR);
        bottomMenus = in.createTypedArrayList(BottomMenus.CREATOR);
        commonContents = in.createTypedArrayList(CommonContents.CREATOR);
        aboutUsType = in.readString();
        invoiceSwitch = in.readString();
        onlineServiceSwitch = in.readString();
        umengVerifySwitch = in.readString();
        grayThemeState = in.readString();
        adCode = in.readString();
        // orderGrids sits after adCode here, not with the other lists, because writeToParcel
        // writes it at that point.
        orderGrids = in.createTypedArrayList(BizOrders.CREATOR);
        loginLeadSwitch = in.readString();
        couponLeadSwith = in.readString();
        loginLeadTitle = in.readString();
        bizTabStyle = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances and arrays of this type from a Parcel.
     */
    public static final Creator<HomeConfigResultG> CREATOR = new Creator<HomeConfigResultG>() {
        @Override
        public HomeConfigResultG createFromParcel(Parcel in) {
            return new HomeConfigResultG(in);
        }

        @Override
        public HomeConfigResultG[] newArray(int size) {
            return new HomeConfigResultG[size];
        }
    };

    public String getAboutUs() {
        return aboutUs;
    }

    public String getAboutUsType() {
        return aboutUsType;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getAppName() {
        return appName;
    }

    public Long getAutoId() {
        return autoId;
    }

    public String getBizTabStyle() {
        return bizTabStyle;
    }

    public List<BizTabs> getBizTabs() {
        return bizTabs;
    }

    public List<BottomMenus> getBottomMenus() {
        return bottomMenus;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public List<ColorConfigs> getColorConfigs() {
        return colorConfigs;
    }

    public List<CommonContents> getCommonContents() {
        return commonContents;
    }

    public String getCouponLeadSwith() {
        return couponLeadSwith;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDisable() {
        return disable;
    }

    /**
     * 结束颜色
     */
    public int getEndColor(ColorType type) {
        // This default end colour is returned when colorConfigs is null, when no entry matches the
        // type, or when no matching entry has a valid end colour.
        String colorHex = "#3198FF";
        if (colorConfigs != null) {
            for (ColorConfigs configs : colorConfigs) {
                // A matching entry whose end colour fails ColorUtil.isColor does not end the
                // search, and the loop keeps looking at later entries. With entries [{type A, end
                // "xyz"}, {type A, end "#FF0000"}], type A gives red.
                if (configs.getColorType() == type) {
                    if (ColorUtil.isColor(configs.getEndColor())) {
                        colorHex = configs.getEndColor();
                        break;
                    }
                }
            }
        }
        return Color.parseColor(colorHex);
    }

    /**
     * 渐变颜色
     */
    public GradientDrawable getGradientColor(ColorType type, GradientDrawable.Orientation orientation) {
        // The empty array marks that no usable pair has been found yet.
        int[] colorArray = new int[]{};
        if (colorConfigs != null) {
            for (ColorConfigs configs : colorConfigs) {
                // The initial and end colours must both be valid in the same entry. An entry with
                // only a valid end colour is skipped here, even though getEndColor would accept
                // it.
                if (configs.getColorType() == type && ColorUtil.isColor(configs.getInitialColor())
                        && ColorUtil.isColor(configs.getEndColor())) {
                    colorArray = new int[]{Color.parseColor(configs.getInitialColor())
                            , Color.parseColor(configs.getEndColor())};
                    break;
                }
            }
        }
        // The fallback is a fixed two-stop blue gradient, used for any type that has no fully
        // valid entry.
        if (colorArray.length == 0) {
            colorArray = new int[]{Color.parseColor("#1183FF")
                    , Color.parseColor("#199EFF")};
        }
        GradientDrawable drawable = new GradientDrawable(orientation, colorArray);
        // The 24 dp radius is converted to pixels by Dip.dip2px, so the rounding looks the same
        // across screen densities.
        drawable.setCornerRadius(Dip.dip2px(24));
        return drawable;
    }

    public String getGrayThemeState() {
        return grayThemeState;
    }

    public String getId() {
        return id;
    }

    /**
     * 初始颜色
     */
    public int getInitialColor(ColorType type) {
        // This default initial colour is returned under the same conditions as getEndColor's
        // default; matching entries with an invalid initial colour are skipped, and the search
        // goes on.
        String colorHex = "#4A4A4A";
        if (colorConfigs != null) {
            for (ColorConfigs configs : colorConfigs) {
                if (configs.getColorType() == type) {
                    if (ColorUtil.isColor(configs.getInitialColor())) {
                        colorHex = configs.getInitialColor();
                        break;
                    }
                }
            }
        }
        return Color.parseColor(colorHex);
    }

    public String getInvoiceSwitch() {
        return invoiceSwitch;
    }

    public String getLoginLeadSwitch() {
        return loginLeadSwitch;
    }

    public String getLoginLeadTitle() {
        return loginLeadTitle;
    }

    public String getOfficialAccountsUrl() {
        return officialAccountsUrl;
    }

    public String getOnlineServiceSwitch() {
        return onlineServiceSwitch;
    }

    public String getOperator() {
        return operator;
    }

    public List<BizOrders> getOrderGrids() {
        return orderGrids;
    }

    public String getRemark() {
        return remark;
    }

    public List<ServiceTelG> getServiceTels() {
        return serviceTels;
    }

    public String getUmengVerifySwitch() {
        return umengVerifySwitch;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setAboutUs(String aboutUs) {
        this.aboutUs = aboutUs;
    }

    public void setAboutUsType(String aboutUsType) {
        this.aboutUsType = aboutUsType;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

    public void setBizTabStyle(String bizTabStyle) {
        this.bizTabStyle = bizTabStyle;
    }

    public void setBizTabs(List<BizTabs> bizTabs) {
        this.bizTabs = bizTabs;
    }

    public void setBottomMenus(List<BottomMenus> bottomMenus) {
        this.bottomMenus = bottomMenus;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setColorConfigs(List<ColorConfigs> colorConfigs) {
        this.colorConfigs = colorConfigs;
    }

    public void setCommonContents(List<CommonContents> commonContents) {
        this.commonContents = commonContents;
    }

    public void setCouponLeadSwith(String couponLeadSwith) {
        this.couponLeadSwith = couponLeadSwith;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDisable(String disable) {
        this.disable = disable;
    }

    public void setGrayThemeState(String grayThemeState) {
        this.grayThemeState = grayThemeState;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvoiceSwitch(String invoiceSwitch) {
        this.invoiceSwitch = invoiceSwitch;
    }

    public void setLoginLeadSwitch(String loginLeadSwitch) {
        this.loginLeadSwitch = loginLeadSwitch;
    }

    public void setLoginLeadTitle(String loginLeadTitle) {
        this.loginLeadTitle = loginLeadTitle;
    }

    public void setOfficialAccountsUrl(String officialAccountsUrl) {
        this.officialAccountsUrl = officialAccountsUrl;
    }

    public void setOnlineServiceSwitch(String onlineServiceSwitch) {
        this.onlineServiceSwitch = onlineServiceSwitch;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setOrderGrids(List<BizOrders> orderGrids) {
        this.orderGrids = orderGrids;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setServiceTels(List<ServiceTelG> serviceTels) {
        this.serviceTels = serviceTels;
    }

    public void setUmengVerifySwitch(String umengVerifySwitch) {
        this.umengVerifySwitch = umengVerifySwitch;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * The no-argument constructor leaves every field null, including every list.
     */
    public HomeConfigResultG() {
    }

    /**
     * The parameter order differs from both the field order and the parcel order, since orderGrids
     * comes right after bizTabs, so callers must match arguments by position with care.
     */
    public HomeConfigResultG(Long autoId, String id, String channelCode, String appName
            , String aboutUs, String disable, String operator, String remark
            , String updateTime, String createTime, String officialAccountsUrl
            , List<BizTabs> bizTabs, List<BizOrders> orderGrids, List<ServiceTelG> serviceTels
            , List<ColorConfigs> colorConfigs, List<BottomMenus> bottomMenus
            , List<CommonContents> commonContents, String aboutUsType, String invoiceSwitch
            , String onlineServiceSwitch, String umengVerifySwitch, String grayThemeState
            , String adCode, String loginLeadSwitch, String couponLeadSwith
            , String loginLeadTitle, String bizTabStyle) {
        this.autoId = autoId;
        this.id = id;
        this.channelCode = channelCode;
        this.appName = appName;
        this.aboutUs = aboutUs;
        this.disable = disable;
        this.operator = operator;
        this.remark = remark;
        this.updateTime = updateTime;
        this.createTime = createTime;
        this.officialAccountsUrl = officialAccountsUrl;
        this.bizTabs = bizTabs;
        this.orderGrids = orderGrids;
        this.serviceTels = serviceTels;
        this.colorConfigs = colorConfigs;
        this.bottomMenus = bottomMenus;
        this.commonContents = commonContents;
        this.aboutUsType = aboutUsType;
        this.invoiceSwitch = invoiceSwitch;
        this.onlineServiceSwitch = onlineServiceSwitch;
        this.umengVerifySwitch = umengVerifySwitch;
        this.grayThemeState = grayThemeState;
        this.adCode = adCode;
        this.loginLeadSwitch = loginLeadSwitch;
        this.couponLeadSwith = couponLeadSwith;
        this.loginLeadTitle = loginLeadTitle;
        this.bizTabStyle = bizTabStyle;
    }


    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The presence byte is written before the long so the reading constructor can tell a null
        // autoId from one that is set.
        if (autoId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(autoId);
        }
        dest.writeString(id);
        dest.writeString(channelCode);
        dest.writeString(appName);
        dest.writeString(aboutUs);
        dest.writeString(disable);
        dest.writeString(operator);
        dest.writeString(remark);
        dest.writeString(updateTime);
        dest.writeString(createTime);
        dest.writeString(officialAccountsUrl);
        // writeTypedList accepts a null list and writes a marker that createTypedArrayList reads
        // back as null.
        dest.writeTypedList(bizTabs);
        dest.writeTypedList(serviceTels);
        dest.writeTypedList(colorConfigs);
        dest.writeTypedList(bottomMenus);
        dest.writeTypedList(commonContents);
        dest.writeString(aboutUsType);
        dest.writeString(invoiceSwitch);
        dest.writeString(onlineServiceSwitch);
        dest.writeString(umengVerifySwitch);
        dest.writeString(grayThemeState);
        dest.writeString(adCode);
        // orderGrids is written at this point, after adCode, and the Parcel constructor must read
        // it at the same point.
        dest.writeTypedList(orderGrids);
        dest.writeString(loginLeadSwitch);
        dest.writeString(couponLeadSwith);
        dest.writeString(loginLeadTitle);
        dest.writeString(bizTabStyle);
    }
}
