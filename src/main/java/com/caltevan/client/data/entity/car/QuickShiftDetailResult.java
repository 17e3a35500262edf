/*
 * Carries one shift's full detail, as text fields from the server plus one BooleanType flag.
 * Getters turn some of these into numbers, booleans or display text, and give defaults when a
 * value is empty. A Parcel carries the whole object as a single Gson JSON string, and CREATOR
 * parses that string back. Every field therefore crosses screens with no per-field parcel code.
 */
package com.caltevan.client.data.entity.car;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;

import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.lib.util.TextUtil;
import com.google.gson.Gson;

/**
 * 即惠跟车详情
 *
 * */

public class QuickShiftDetailResult implements Parcelable {
    /**站点是否需要实名,已登录用户由 SERVER 返回，未登录用户可忽略,T  TRUE 实名 F   FALSE 不实名,（默认值 F）*/
    private BooleanType realName;
    /**提前停售分钟数*/
    private String saleable;
    /**本班次默认价(单位分)，即惠的接口才有此参数,Sp 返回一般都为成人原价*/
    private String providerPrice;
    /**
     * Raw crossed-out price. Only getDeleteLinePrice and getDeleteLinePriceDouble read it, and
     * getShowPrice does not use it.
     */
    private String deleteLinePrice;
    /**可中间站点*/
    private String block;
    /**班次编号*/
    private String productNo;
    /**供应商编号*/
    private String supplierNo;
    /**供应商名称*/
    private String supplierName;
    /**供应商编号*/
    private String providerNo;
    /**供应商名称*/
    private String providerName;
    /**班次发车时间,如 10:10*/
    private String departureTime;
    /**发车日期*/
    private String departureDate;
    /**出发城市码,用于唯一标识出发城市,建议传递城市码给 SP*/
    private String departureCityNo;
    /**出发城市名称,如果为跟车这一级为一级名称例如广东,如果是拼车这一级为二级名称如广州*/
    private String departureCityName;
    /**到达城市码,当为跟车返回时为二级城市*/
    private String arrivalCityNo;
    /**到达城市名称，当为跟车返回时为具体站点*/
    private String arrivalCityName;
    /**出发省码,可为空,保留*/
    private String departureRegionNo;
    /**到达省码,可为空,保留*/
    private String arrivalRegionNo;
    /**线路编号*/
    private String lineNo;
    /**线路名称,一般格式：7路(XXX-YYY)*/
    private String lineName;
    /**班次类型,T 拼车班次，F 跟车班次,默认 F*/
    private String whole;
    /**提前出票时间(分钟数,即预定下单后，出票时间不晚于发车前 N 分钟时间)*/
    private String takeTime;
    /**提前停止退票时间(分钟数(即班次在 N 分钟后发车时不能退票)*/
    private String refundTime;
    /**同团最多座位数*/
    private String seatNum;
    /**提前订票时间(分钟数)*/
    private String bookClose;
    /**行程时间(小时数,保留一位小数,技术四舍五入),30 分钟返回 0.5(小时),EG:3.5(小时)*/
    private String tripTime;
    /**站点上是否有价格变动,F 无价格变动标识,T 为有价格变动标识(保留,客户端旧版本,即惠配席 SP不用理会)*/
    private String hasAdditionalPrice;
    /**余票数,默认值为 0，（如果约定关闭班次是返回 -1，Android和 IOS 认为是无票可售）*/
    private String stock;
    /**班次车型名称,如金龙 3265（珠海 普 112214）*/
    private String vehicleDesp;
    /**售卖点*/
    private String noticeCode;
    /**可售票数,默认值为 0，（如果约定关闭班次是返回 -1，Android 和 IOS 认为是无票可售）*/
    private String sold;
    /**是否允许携带儿童（明确返回 T 或 F，字段值为 英文大写！）*/
    private String supportChild;
    /**是否允许携带儿童票（明确返回T 或 F，字段值为 英文大写！）*/
    private String supportChildTicket;
    /**儿童票价*/
    private String childAmount;
    /**儿童票折扣*/
    private String childPriceDiscount;
    /**锁座*/
    private String lock;
    /**座位描述,如 地三新区(持证即可上车)*/
    private String seat;
    /**是否可售,T 可售标识,F 不可售标识*/
    private String canSale;
    /**是否支持开具发票 T 是 F 不是*/
    private String supportInvoice;
    /**
     * Kept as plain text and returned unchanged by getLineState.
     */
    private String lineState;

    /**业务类型编号*/
    private String bizType;
    /**是否候补班次 1 是*/
    private String candidate;
    /**候补余票数*/
    private String candidateStock;
    /**最晚候补时间*/
    private String lastCandidateTime;
    /**班次模式: flow 滚动发车*/
    private String shiftMode;
    /**滚动发车开始时间*/
    private String flowTime;
    /**是否需要填写备注 1 是*/
    private String needMark;
    /**是否支持携童 1 是*/
    private String supportCarryChild;
    /**是否支持军残票 1 是*/
    private String supportMilitaryDisabledTicket;
    /**军残票折扣*/
    private String militaryDisabledPriceDiscount;

    public String getBizType() {
        return bizType;
    }

    /**
     * Calls equals on the constant's value, so a null candidate gives false instead of throwing.
     */
    public boolean isCandidate() {
        return BooleanType.TRUE.getValue().equals(candidate);
    }

    /**
     * Converts through TextUtil.strToInt, not Integer.parseInt as the other numeric getters here
     * do.
     */
    public int getCandidateStockInt() {
        return TextUtil.strToInt(candidateStock);
    }

    public String getLastCandidateTime() {
        return lastCandidateTime;
    }

    public String getShiftMode() {
        return shiftMode;
    }

    public String getFlowTime() {
        return flowTime;
    }

    public boolean isNeedMark() {
        return BooleanType.TRUE.getValue().equals(needMark);
    }

    public String getSupportCarryChild() {
        return supportCarryChild;
    }

    public boolean isSupportMilitaryDisabledTicket() {
        return BooleanType.TRUE.getValue().equals(supportMilitaryDisabledTicket);
    }

    public String getMilitaryDisabledPriceDiscount() {
        return militaryDisabledPriceDiscount;
    }

    /**
     * The pick-up window "takeTime-departureTime 接驾时段" when both are given, else the one given.
     */
    public String getCustomTime() {
        // Both present: takeTime "09:30" and departureTime "10:10" give "09:30-10:10 接驾时段".
        if (!TextUtil.isEmptyString(takeTime) && !TextUtil.isEmptyString(departureTime)) {
            return takeTime + "-" + departureTime + " 接驾时段";
        }
        // Only takeTime present gives "09:30". Otherwise departureTime is returned as stored,
        // which may be null or empty.
        return !TextUtil.isEmptyString(takeTime) ? takeTime : getDepartureTime();
    }

    /**
     * The fare as shown, without trailing zeros.
     */
    public SpannableString getShowPrice() {
        // An empty providerPrice gives a SpannableString over "", so callers always get an object.
        return new SpannableString(TextUtil.isEmptyString(providerPrice) ? "" : TextUtil.subZeroAndDot(providerPrice));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The detail travels between screens as its JSON text, the form the server sends it in.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gson serializes every non-transient field, realName included, so a new field is carried
        // with no change here. The single writeString must stay matched by the single readString
        // in CREATOR.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<QuickShiftDetailResult> CREATOR = new Creator<QuickShiftDetailResult>() {
        @Override
        public QuickShiftDetailResult createFromParcel(Parcel in) {
            // Gson.fromJson returns null for a null string, so a parcel without the JSON yields a
            // null detail rather than an empty one.
            return new Gson().fromJson(in.readString(), QuickShiftDetailResult.class);
        }

        @Override
        public QuickShiftDetailResult[] newArray(int size) {
            return new QuickShiftDetailResult[size];
        }
    };

    public String getArrivalCityName() {
        return arrivalCityName;
    }

    public String getArrivalCityNo() {
        return arrivalCityNo;
    }

    public String getArrivalRegionNo() {
        return arrivalRegionNo;
    }

    public String getBlock() {
        return block;
    }

    public int getBlockInt() {
        // Empty block counts as 0. "3" gives 3, while a non-integer text such as "3.0" makes
        // Integer.parseInt throw NumberFormatException.
        if(TextUtil.isEmptyString(block))  return 0;
        return Integer.parseInt(block);
    }

    public String getBookClose() {
        return bookClose;
    }

    public String getCanSale() {
        return canSale;
    }

    public int getChildAmountInt() {
        // Same empty-to-0 rule as getBlockInt: "1500" gives 1500, and non-integer text throws.
        if(TextUtil.isEmptyString(childAmount)) return 0;
        return Integer.parseInt(childAmount);
    }

    public String getChildPriceDiscount() {
        return childPriceDiscount;
    }

    public String getDeleteLinePrice() {
        return deleteLinePrice;
    }

    public double getDeleteLinePriceDouble() {
        // Empty gives 0.0, and "12.50" gives 12.5. Text that is not a number throws
        // NumberFormatException.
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

    public String getDepartureRegionNo() {
        return departureRegionNo;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public String getHasAdditionalPrice() {
        // Defaults to "0" when empty, so callers comparing strings never see null.
        if(TextUtil.isEmptyString(hasAdditionalPrice)) {
            return "0";
        }
        return hasAdditionalPrice;
    }

    public String getLineName() {
        return lineName;
    }

    public String getLineNo() {
        return lineNo;
    }

    public String getLineState() {
        return lineState;
    }

    public String getLock() {
        return lock;
    }

    public String getNoticeCode() {
        return noticeCode;
    }

    public String getProductNo() {
        return productNo;
    }

    public String getProviderName() {
        return providerName;
    }

    public String getProviderNo() {
        return providerNo;
    }

    public String getProviderPrice() {
        return providerPrice;
    }

    public double getProviderPriceDouble() {
        // Empty gives 0.0, and "4800" gives 4800.0, in the same unit as the stored text.
        // Non-numeric text throws.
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

    public String getSeatNum() {
        return seatNum;
    }

    public int getSeatNumInt() {
        // Empty gives 0; other text goes through Integer.parseInt and may throw.
        if(TextUtil.isEmptyString(seatNum)) return 0;
        return Integer.parseInt(seatNum);
    }

    public String getSold() {
        return sold;
    }

    public String getStock() {
        return stock;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getSupplierNo() {
        return supplierNo;
    }

    public String getSupportChild() {
        // Empty becomes "0"; any other value is returned as sent.
        if(TextUtil.isEmptyString(supportChild)) {
            return "0";
        }
        return supportChild;
    }

    public String getSupportChildTicket() {
        return supportChildTicket;
    }

    public String getSupportInvoice() {
        // Empty becomes "", so the result is never null.
        if (TextUtil.isEmptyString(supportInvoice)) {
            return "";
        }
        return supportInvoice;
    }

    public String getTakeTime() {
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

    /**
     * realName is the only field with a setter, so callers can overwrite the server's value after
     * loading.
     */
    public void setRealName(BooleanType realName) {
        this.realName = realName;
    }

}
