/*
 * Holds the quote and identifiers for a submitted order. The total is broken down into basic,
 * mileage, extra-mileage, time and discount parts, alongside predicted mileage and duration, order
 * and business numbers, timing, vehicle class and the provider. Every value except priceupConf and
 * providerInfo is a plain string passed through unparsed. The class has getters only, with no
 * setters.
 */
package com.caltevan.client.data.entity.online;

public class SubmitOrderResult {

    /**
     * No amount is parsed or added up here, so any check that the parts make up the total must
     * parse each string first.
     */
    private String amount; //订单金额
    private String basicAmount; //基础费用
    private String bizNo; //主业务号
    private String disAmount; //优惠金额
    private String disDes; //优惠描述
    private String expireTime; //订单过期时间
    private String extraLongMileageAmount; //超里程费用
    private String mileage; //预估里程
    private String mileageAmount;//里程费用
    private String orderNo; //订单号
    private String placeTime; //下单时间
    /**
     * Passed through as a raw string, unlike ChangeApplyResult, which compares its own prepaid
     * flag with "1".
     */
    private String prepaid; //是否预支付
    private String prepayOrderNo; //预支付订单号
    /**
     * This nested object is Parcelable on its own, but the enclosing result is not, so only this
     * part can be put into a Parcel directly.
     */
    private ProviderInfoResult providerInfo; //加盟商信息
    private String realAmount; //实收金额
    private String subBizNo; //子业务号
    private String useTime;//预估时长
    private String useTimeAmount; //时长费用
    private PriceUpConf priceupConf;
    private String serviceTime; // 服务时间
    private String vehicleLevelNo; //车型系
    private String vehicleLevelName; //车型系名称

    public String getAmount() {
        return amount;
    }

    public String getBasicAmount() {
        return basicAmount;
    }

    public String getBizNo() {
        return bizNo;
    }

    public String getDisAmount() {
        return disAmount;
    }

    public String getDisDes() {
        return disDes;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getExtraLongMileageAmount() {
        return extraLongMileageAmount;
    }

    public String getMileage() {
        return mileage;
    }

    public String getMileageAmount() {
        return mileageAmount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPlaceTime() {
        return placeTime;
    }

    public String getPrepaid() {
        return prepaid;
    }

    public String getPrepayOrderNo() {
        return prepayOrderNo;
    }

    public PriceUpConf getPriceupConf() {
        return priceupConf;
    }

    public ProviderInfoResult getProviderInfo() {
        return providerInfo;
    }

    public String getRealAmount() {
        return realAmount;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public String getSubBizNo() {
        return subBizNo;
    }

    public String getUseTime() {
        return useTime;
    }

    public String getUseTimeAmount() {
        return useTimeAmount;
    }

    public String getVehicleLevelNo() {
        return vehicleLevelNo;
    }

    public String getVehicleLevelName() {
        return vehicleLevelName;
    }
}
