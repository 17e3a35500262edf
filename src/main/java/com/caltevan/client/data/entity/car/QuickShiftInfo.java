/*
 * Holds one shift as listed, with line state, prices, timing, route, service areas, aliases and
 * tags, and is Serializable so it can be passed whole. Getters give fallbacks for display: the
 * service-area names fall back to the city names, and the times return "" instead of null. Price
 * text is parsed to doubles, and getGuidePrice compares those doubles to decide whether a
 * crossed-out price is shown. Every field in the class must stay serializable.
 */
package com.caltevan.client.data.entity.car;

import android.text.SpannableString;

import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.client.data.bean.ServicePackageBean;
import com.caltevan.client.data.enums.CarShiftState;
import com.caltevan.lib.util.TextUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 即惠跟车信息
 */
public class QuickShiftInfo extends ServicePackageBean implements Serializable {

    /**
     * Typed as the CarShiftState enum, not raw text.
     */
    private CarShiftState lineState;
    private BooleanType realName;
    private String saleable;
    private String providerPrice;
    private String deleteLinePrice;
    private String block;
    private String productNo;
    private String departureTime;
    private String departureDate;

    private String departureCityNo;
    private String departureCityName;
    private String arrivalCityNo;
    private String arrivalCityName;
    private String departureRegionNo;
    private String arrivalRegionNo;

    private String lineNo;
    private String lineName;
    private String whole;
    private String takeTime;
    private String refundTime;
    private String seatNum;
    private String bookClose;
    private String tripTime;
    private String hasAdditionalPrice;
    private String stock;
    private String vehicleDesp;
    private String noticeCode;
    private String sold;

    private String lock;
    private String seat;
    private String canSale;
    private String departureServiceAreaName;
    private String arrivalServiceAreaName;
    private String officialRemark;

    /**是否候补班次 1 是*/
    private String candidate;
    /**班次模式: flow 滚动发车*/
    private String shiftMode;
    /**滚动发车开始时间*/
    private String flowTime;
    /**班次标签*/
    private String schLabel;
    /**供应商编号*/
    private String providerNo;
    /**
     * Service-area codes, returned unchanged alongside the name getters that have fallbacks.
     */
    private String departureServiceAreaNo;
    private String arrivalServiceAreaNo;
    /**上车站点别名*/
    private List<String> upSiteAliases;
    /**下车站点别名*/
    private List<String> downSiteAliases;
    /**推荐标签文字*/
    private List<String> recommendTags;

    /**
     * A null candidate gives false, because equals is called on the constant's value.
     */
    public boolean isCandidate() {
        return BooleanType.TRUE.getValue().equals(candidate);
    }

    public String getShiftMode() {
        return shiftMode;
    }

    public String getFlowTime() {
        return flowTime;
    }

    public String getSchLabel() {
        return schLabel;
    }

    public String getProviderNo() {
        return providerNo;
    }

    public String getDepartureServiceAreaNo() {
        return departureServiceAreaNo;
    }

    public String getArrivalServiceAreaNo() {
        return arrivalServiceAreaNo;
    }

    public List<String> getUpSiteAliases() {
        return upSiteAliases;
    }

    public List<String> getDownSiteAliases() {
        return downSiteAliases;
    }

    public List<String> getRecommendTags() {
        return recommendTags;
    }

    /**
     * The crossed-out price "¥..." when it differs from the fare, else "".
     */
    public String getGuidePrice() {
        // The prices are compared as numbers: deleteLinePrice "58" with providerPrice "48" gives
        // "¥" plus the formatted "58". "48.0" against "48" counts as equal and gives "".
        // Non-numeric text throws while parsing.
        if (!TextUtil.isEmptyString(deleteLinePrice) && getDeleteLinePriceDouble() != getProviderPriceDouble()) {
            return "¥" + TextUtil.subZeroAndDot(deleteLinePrice);
        }
        return "";
    }

    /**
     * The fare as shown, without trailing zeros.
     */
    public SpannableString getShowPrice() {
        // An empty fare yields a SpannableString over "", never null.
        return new SpannableString(TextUtil.isEmptyString(providerPrice) ? "" : TextUtil.subZeroAndDot(providerPrice));
    }

    public String getArrivalCityName() {
        return arrivalCityName;
    }

    public String getArrivalCityNo() {
        return arrivalCityNo;
    }

    public String getArrivalServiceAreaName() {
        // An empty area name falls back to arrivalCityName, which itself may be null.
        if(TextUtil.isEmptyString(arrivalServiceAreaName)){
            return arrivalCityName;
        }
        return arrivalServiceAreaName;
    }

    public String getBlock() {
        return block;
    }

    public int getBlockInt() {
        // Empty gives 0; otherwise Integer.parseInt, which throws on non-integer text.
        if(TextUtil.isEmptyString(block))  return 0;
        return Integer.parseInt(block);
    }

    public String getBookClose() {
        return bookClose;
    }

    public String getDeleteLinePrice() {
        return deleteLinePrice;
    }

    public double getDeleteLinePriceDouble() {
        // Empty gives 0.0. getGuidePrice relies on this, and it only calls here after checking
        // that the text is not empty.
        if(TextUtil.isEmptyString(deleteLinePrice)) {
            return 0;
        }
        return Double.parseDouble(deleteLinePrice);
    }

    public String getDepartureCityName() {
        return departureCityName;
    }

    public String getDepartureCityNo() {
        return departureCityNo;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public String getDepartureServiceAreaName() {
        // Falls back to departureCityName when no area name came.
        if(TextUtil.isEmptyString(departureServiceAreaName)){
            return departureCityName;
        }
        return departureServiceAreaName;
    }

    public String getDepartureTime() {
        // Only null is replaced by ""; an empty string is returned as it is.
        if (departureTime==null) return "";
        return departureTime;
    }

    public String getHasAdditionalPrice() {
        if(TextUtil.isEmptyString(hasAdditionalPrice)) {
            return "0";
        }
        return hasAdditionalPrice;
    }

    public String getLineNo() {
        return lineNo;
    }

    public CarShiftState getLineState() {
        return lineState;
    }

    public String getNoticeCode() {
        return noticeCode;
    }

    public String getOfficialRemark() {
        return officialRemark;
    }

    public String getProductNo() {
        return productNo;
    }

    public String getProviderPrice() {
        return providerPrice;
    }

    public double getProviderPriceDouble() {
        // Empty gives 0.0, so a missing fare compares as 0 in getGuidePrice.
        if(TextUtil.isEmptyString(providerPrice)) {
            return 0;
        }
        return Double.parseDouble(providerPrice);
    }

    public BooleanType getRealName() {
        return realName;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public String getSaleable() {
        return saleable;
    }

    public String getSeat() {
        return seat;
    }

    public String getSold() {
        return sold;
    }

    public String getStock() {
        return stock;
    }

    public String getTakeTime() {
        // Null becomes ""; other values are passed through.
        if (takeTime==null) return "";
        return takeTime;
    }

    public String getTripTime() {
        return tripTime;
    }

    public String getVehicleDesp() {
        return vehicleDesp;
    }

    public String getWhole() {
        return whole;
    }
}
