/*
 * Carries one bus shift's details, mostly as raw strings such as prices, counts, times and station
 * codes, together with enum flags and a list of insurance products. Derived getters turn these
 * strings into usable values: they parse numbers, fall back to defaults when a string is empty,
 * reformat the departure time, and build readable refund-limit text. getInsurancePrice combines
 * the isIns flag with the checked product in insProducts. Only the start and target station
 * fields, stopName and totalPrice have setters, so the other fields keep whatever values they were
 * first given.
 */
package com.caltevan.ticket.data.entity.bus;

import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.enums.ScheduleType;
import com.caltevan.ticket.data.enums.ShiftType;

import java.util.List;

public class ShiftDetailResult {
    private String allowIdCardType;
    private String allowTicketType;//客票类型
    private String boardingAddress;//乘车地址
    private String boardingCode;//上车点编号
    private String boardingName;//上车点名称
    private String busNo;//车牌号
    private String busTypeName;//车型名称
    /**
     * Raw string read by getChildSAmountInt, which parses it as an int.
     */
    private String childSAmount;
    private String childUseAdultIdcard;
    private BooleanType displayExtraFlag;
    private String drvTime;//乘车时间
    private String endName;//路线终点
    private BooleanType extraFlag;
    private String fullPrice;//全价
    private String halfPrice;//半价
    /**
     * Read by getInsurancePrice, which uses only the first product whose checked flag is true.
     */
    private List<BusInsuranceModel> insProducts;
    private BooleanType isForbid;//是否禁售
    private BooleanType isIns;
    private BooleanType isRealNameLine;//是否是实名制线路
    private String maxSellNum;//最大可购票数量
    private String mile;//里程
    private String motName;
    private String passId;//班次号，班次唯一标识
    private String premiumRate;
    private String refundTimeLimit;//退票时间限制（单位分钟）
    private String schId;
    private ShiftType schTypeId;
    private ScheduleType scheduleType;
    private String seatAmount;//剩余座位数量
    private String seatTypeName;//座位类型名称
    private String servicePrice;//服务费
    private String signId;//电子签名
    private String startCityName;//上车站所属城市名称
    private String startCityNo;//上车站所属城市编号
    private String startStationName;//上车站名称
    private String startStationNo;//上车站编号
    private String stopAddress;//到站地址
    private String stopCode;//下车点编号
    private String stopName;//下车站名称
    private String stopTime;//预计下车时间
    private String suffixTips;
    private String targetCityName;//下车站所属城市名称
    private String targetCityNo;//下车站所属城市编号
    private String targetStationName;//下车站名称
    private String targetStationNo;//下车站编号
    private String tip;
    /**
     * A primitive double, so it stays 0.0 until setTotalPrice is called; unlike the other prices,
     * no getter parses it from text.
     */
    private double totalPrice;//总价

    public String getAllowIdCardType() {
        return allowIdCardType;
    }

    public String getAllowTicketType() {
        return allowTicketType;
    }

    public String getBoardingAddress() {
        return boardingAddress;
    }

    public String getBoardingCode() {
        return boardingCode;
    }

    public String getBoardingName() {
        return boardingName;
    }

    public String getBusNo() {
        return busNo;
    }

    public String getBusTypeName() {
        return busTypeName;
    }

    /**
     * An empty childSAmount gives 0, but text that is not numeric makes Integer.parseInt throw
     * NumberFormatException.
     */
    public int getChildSAmountInt() {
        return TextUtil.isEmptyString(childSAmount) ? 0 : Integer.parseInt(childSAmount);
    }

    public String getChildSAmount() {
        return childSAmount;
    }

    /**
     * An empty value becomes "0", so callers never get null or "" from this getter.
     */
    public String getChildUseAdultIdcard() {
        return TextUtil.isEmptyString(childUseAdultIdcard) ? "0" : childUseAdultIdcard;
    }

    public BooleanType getDisplayExtraFlag() {
        return displayExtraFlag;
    }

    /**
     * An empty drvTime gives "" without calling DateUtil.
     */
    public String getDrvDate() {
        // A drvTime in "yyyy-MM-dd HH:mm" form comes back as the date part only ("yyyy-MM-dd").
        return TextUtil.isEmptyString(drvTime) ? "" : DateUtil.getDateTime(drvTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd");
    }

    public String getDrvTime() {
        return drvTime;
    }

    /**
     * Uses the same input pattern as getDrvDate but keeps only the hour and minute part.
     */
    public String getDrvTimeShow(){
        return TextUtil.isEmptyString(drvTime) ? "" : DateUtil.getDateTime(drvTime, "yyyy-MM-dd HH:mm", "HH:mm");
    }

    public String getEndName() {
        return endName;
    }

    public BooleanType getExtraFlag() {
        return extraFlag;
    }

    /**
     * Returns a double despite the Int suffix, and 0 when fullPrice is empty.
     */
    public double getFullPriceInt() {
        return TextUtil.isEmptyString(fullPrice) ? 0d : Double.parseDouble(fullPrice);
    }

    /**
     * An empty fullPrice gives "" here, while getHalfPrice and getServicePrice give "0" for empty
     * input; other values are parsed to double and passed through TextUtil.subZeroAndDot.
     */
    public String getFullPrice() {
        return TextUtil.isEmptyString(fullPrice) ? "" : TextUtil.subZeroAndDot(Double.parseDouble(fullPrice));
    }

    public double getHalfPriceInt() {
        return TextUtil.isEmptyString(halfPrice) ? 0d : Double.parseDouble(halfPrice);
    }

    public String getHalfPrice() {
        return TextUtil.isEmptyString(halfPrice) ? "0" : TextUtil.subZeroAndDot(Double.parseDouble(halfPrice));
    }

    public List<BusInsuranceModel> getInsProducts() {
        return insProducts;
    }

    /**
     * Returns the parsed price of the first product whose checked flag is true, and only when the
     * list is non-empty and isIns is true; otherwise it returns 0, and any later checked products
     * are ignored.
     */
    public double getInsurancePrice() {
        if (insProducts != null && insProducts.size() > 0 && getIsIns().isType()) {
            for (BusInsuranceModel model : insProducts) {
                if (model.getChecked().isType()) {
                    return Double.parseDouble(model.getInsPrice());
                }
            }
        }
        return 0;
    }

    /**
     * True only when both flags are TRUE; a null or other value in either one gives false.
     */
    public boolean getIsExtra() {
        return displayExtraFlag == BooleanType.TRUE&&extraFlag ==BooleanType.TRUE;
    }

    public BooleanType getIsForbid() {
        return isForbid;
    }

    public BooleanType getIsIns() {
        return isIns;
    }

    public BooleanType getIsRealNameLine() {
        return isRealNameLine;
    }

    /**
     * An empty maxSellNum allows 5 tickets by default.
     */
    public int getMaxSellNumInt() {
        return TextUtil.isEmptyString(maxSellNum) ? 5 : Integer.parseInt(maxSellNum);
    }

    public String getMaxSellNum() {
        return maxSellNum;
    }

    public String getMile() {
        return mile;
    }

    public String getMotName() {
        return motName;
    }

    public String getPassId() {
        return passId;
    }

    /**
     * An empty premiumRate gives 0; any other value is parsed as a double.
     */
    public double getPremiumRateInt() {
        return TextUtil.isEmptyString(premiumRate) ? 0d : Double.parseDouble(premiumRate);
    }

    public String getPremiumRate() {
        return premiumRate;
    }

    /**
     * The value is in minutes, so the default of 120 goes through the hours branch of
     * getRefundTimeLimitStr.
     */
    public int getRefundTimeLimitInt() {
        //默认两小时
        return TextUtil.isEmptyString(refundTimeLimit) ? 120 : Integer.parseInt(refundTimeLimit);
    }

    /**
     * Under 60 minutes the text is minutes only; otherwise it is whole hours plus any remaining
     * minutes. For 150, 150/60 gives 2 and 150%60 gives 30, so the result is "2小时30分钟"; for 120 it
     * is "2小时".
     */
    public String getRefundTimeLimitStr() {
        String returnString;
        if (getRefundTimeLimitInt() < 60) {
            // This branch needs a parsed value below 60, which only a non-empty field can give, so
            // the raw refundTimeLimit here is never the empty default.
            returnString = refundTimeLimit + "分钟";
        } else {
            // getRefundTimeLimitInt() / 60 is already integer division, so hourTime is the count
            // of whole hours.
            int hourTime = (int) Math.floor(getRefundTimeLimitInt() / 60);
            int minuteTime = getRefundTimeLimitInt() % 60;
            returnString = hourTime + "小时";
            // When the limit is whole hours, the minutes part is left off, so 120 gives just
            // "2小时".
            if (minuteTime > 0) {
                returnString = returnString + minuteTime + "分钟";
            }
        }
        return returnString;
    }

    public String getSchId() {
        return schId;
    }

    public ShiftType getSchTypeId() {
        return schTypeId;
    }

    public ScheduleType getScheduleType() {
        return scheduleType;
    }

    /**
     * An empty seatAmount counts as 0 seats left.
     */
    public int getSeatAmountInt() {
        return TextUtil.isEmptyString(seatAmount) ? 0 : Integer.parseInt(seatAmount);
    }

    public String getSeatAmount() {
        return seatAmount;
    }

    public String getSeatTypeName() {
        return seatTypeName;
    }

    /**
     * An empty servicePrice gives 0; any other value is parsed as a double.
     */
    public double getServicePriceInt() {
        return TextUtil.isEmptyString(servicePrice) ? 0d : Double.parseDouble(servicePrice);
    }

    public String getServicePrice() {
        return TextUtil.isEmptyString(servicePrice) ? "0" : TextUtil.subZeroAndDot(Double.parseDouble(servicePrice));
    }

    public String getSignId() {
        return signId;
    }

    public String getStartCityName() {
        return startCityName;
    }

    public String getStartCityNo() {
        return startCityNo;
    }

    public String getStartStationName() {
        return startStationName;
    }

    public String getStartStationNo() {
        return startStationNo;
    }

    public String getStopAddress() {
        return stopAddress;
    }

    public String getStopCode() {
        return stopCode;
    }

    public String getStopName() {
        return stopName;
    }

    public String getStopTime() {
        return stopTime;
    }

    public String getSuffixTips() {
        return suffixTips;
    }

    public String getTargetCityName() {
        return targetCityName;
    }

    public String getTargetCityNo() {
        return targetCityNo;
    }

    public String getTargetStationName() {
        return targetStationName;
    }

    public String getTargetStationNo() {
        return targetStationNo;
    }

    public String getTip() {
        return tip;
    }

    public double getTotalPrice() {
        return totalPrice;
    }


    /**
     * From here on the setters cover only the station names and numbers, stopName and totalPrice;
     * no other field can be changed after it is filled.
     */
    public void setStartStationName(String startStationName) {
        this.startStationName = startStationName;
    }

    public void setStartStationNo(String startStationNo) {
        this.startStationNo = startStationNo;
    }

    public void setStopName(String stopName) {
        this.stopName = stopName;
    }

    public void setTargetStationName(String targetStationName) {
        this.targetStationName = targetStationName;
    }

    public void setTargetStationNo(String targetStationNo) {
        this.targetStationNo = targetStationNo;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

}
