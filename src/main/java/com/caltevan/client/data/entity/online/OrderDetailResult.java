/*
 * Holds one ride order's detail, mostly as raw server strings: fares, start and end points, times,
 * driver and vehicle, prepay, carpool and relay flags. Getters turn these on read into numbers,
 * enums, booleans or fallback values. Status checks such as isCancelState, isFinishState,
 * isPrepaidPay and isShowRelayTrip combine the order state, the service state and these flags.
 * Each of them goes through getServiceState, which folds the driver-wait timeout into the service
 * state. The object travels as a Parcelable, so the parcel constructor must read exactly what
 * writeToParcel writes, in the same order. The nested DriverLocation turns a comma-separated
 * position string into a map LatLng, and AmountInfo is one named amount line with two display
 * flags.
 */
package com.caltevan.client.data.entity.online;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.client.data.enums.CalcWayType;
import com.caltevan.client.data.enums.CarServiceState;
import com.caltevan.client.data.enums.CarpoolCalcWayType;
import com.caltevan.client.data.enums.OnlineBizType;
import com.caltevan.client.data.enums.OnlineConfirmState;
import com.caltevan.client.data.enums.OnlineOrderState;
import com.caltevan.client.data.enums.OnlineOrderType;
import com.caltevan.client.data.enums.RedispatchState;
import com.caltevan.lib.util.TextUtil;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

/**
 * description ：网约车详情实体类
 */
public class OrderDetailResult implements Parcelable {

    private String orderNo;//订单号
    private String amount;//订单金额
    private String disAmount;//优惠金额
    private String disDes;
    private String realAmount;//实付金额
    private String placeTime;//下单时间
    private String depTime;//预订用车时间
    private String expireTime;//订单过期时间
    private String contactPhone;//乘车人电话
    private String contactName;//乘车人姓名
    private String fromCityNo;//出发城市编号
    private String fromCityName;//出发城市名
    private String fromAddress;//出发地
    private String fromLat;//出发地纬度
    private String fromLng;//出发地经度
    private String fromPoiId;//出发地id
    private String fromPoiType;//出发地类型
    private String toCityNo;//目的地城市编号
    private String toCityName;//目的地城市名
    private String toAddress;//目的地
    private String toLng;//目的地经度
    private String toLat;//目的地纬度
    private String toPoiId;//目的地id
    private String toPoiType;//目的地类型

    private String servicePhone;//客服电话
    private String serviceTime;//客服服务时间
    private String completeTime;//超时完成时间

    private String driverPhoneInvalidTime;//司机电话失效时间
    private String vehicleNo;//车牌号
    private String vehicleNum;//	车架号
    private String vehicleSeatNum;// 车辆座位数
    private String vehicleColor;//车辆颜色
    private String vehicleBrand;//车辆品牌
    private String vehicleModel;//型号
    private String driverNo;//司机编号
    private String driverName;//司机名称
    private String driverHead;//司机头像
    private String driverPhone;//司机电话
    private String driverOrderNum;//司机订单量
    private DriverLocation driverLoaction;//司机定位

    private String dispatchTime;//派单时间
    private String driverArrivalTime;//司机预计到达时间
    private String departTime;//司机开始行驶时间
    private String refundAmount;//退款金额
    private String refundDisAmount;//退款优惠金额
    private String refundRealAmount;//退款实际金额
    private String arriveTime;//到达目的地时间
    private String serviceCompleteTime;//服务完结时间
    private String commentTemplateId;//评价模板ID


    private String tripMileage;//行程里程
    private String tripUseTime;//行程用时
    private String extraLongMileage;//超长里程

    private String multipled;//预估加价倍数
    private String pricefullRate;//高峰加价倍数
    private PriceUpConf priceupConf;//加价配置说明
    private ProviderInfoResult providerInfo;//供应商详情
    private String invoiceFee;//车上消费费用
    private String driverLocationLimitOnDepTime;//发车前司机位置限制
    private String vehicleLevelNo;
    private String vehicleLevelName;//车辆类型名称
    private String driverDrivingAge;//驾龄
    private String chargeWay;
    private String calcWay;//计价方式
    /**
     * Like prepaid, prepayCompleted, relayed, respCancel and the other flag strings, this counts
     * as true only for the exact text "1"; null, "" or any other text reads as false in the is...
     * checks.
     */
    private String carpooled;//是否为拼车单
    private String prepaid;//是否需要预付
    private String prepayAmount;//预付金额
    private String prepayOrderNo;//预付单号
    private String prepayBizNo;
    private String prepayDes;//预付描述,详情页显示对应文案
    private String prepayCompleted;
    private String driverAmount;//司机实收
    private String driverContactPhone;//中间号
    private String bizNo;
    private String reserved;//是否预约
    private String redispatchState;//是否重新派单
    /**
     * Kept as the raw server code; getState, getServiceState and getRedispatchState convert it
     * through the enum's typeOf on every call, so the enum setters store the constant's type code
     * rather than the constant.
     */
    private String state;//订单状态
    private String serviceState;//服务状态
    /**
     * These five BooleanType fields cross the parcel as their ordinal, or -1 for null, so what
     * they mean after unparceling depends on the declaration order of BooleanType's constants.
     */
    private BooleanType driverPhoneInvalided;//司机电话是否失效
    private BooleanType priceuped;//是否加价
    private BooleanType pricefulled;//是否高峰加价
    private BooleanType commented;//是否评论
    private BooleanType proxyed;//是否代叫
    private String toAddressConfirmState;//是否需要修改终点状态
    private String toAddressConfirmRemainingTime;//需要修改终点超时时间
    private String orderType;
    /**
     * Parsed by BooleanType.valuesOf on each read; getServiceState uses it to report a PRE_DRIVER
     * service state as VEHICLE_TIMEOUT.
     */
    private String driverWaitTimeOuted;//司机等待乘客是否超时
    private List<com.caltevan.client.data.entity.online.AmountInfo> amountInfos;

    private String bizDes;
    private String bizName;
    private String relayed;//是否接转单
    private String relayStarted;
    private String carpoolCalcWay;//拼车计价方式
    private String carpoolGroupNo;//拼车组号
    private String carpoolSucceed;//拼车是否成功
    private String supplierName;//供应商名称
    private String fromOutsided;//出发地是否需要外部输入0否1 是
    private String toOutsided;//目的地是否需要外部输入0否1 是
    private String vehiclePic;//车辆类型图标
    private String payableAmount;
    private String driverPhoneExpireTime;
    private List<RouteBusinessInfo> enableAppendBizs;//可选订单类型
    private String masterBizNo;//主订单号
    private String mapOrderNo;
    private String passengerNum;
    private String payTradeNo;//支付流水号
    private String payChannelDes;//支付渠道说明
    private String preTripMileage;//预估里程
    private String preTripUseTime;//预估用时
    private String pickupMileage;//接驾里程
    private String pickupUseTime;//接驾用时
    private String respCancel;//司机应答后取消
    private String triggerOutsideRobed;//外部平台已抢单
    private String fromHailingCityNo;//出发地网约车城市编号
    private String hasGiftInsured;//是否赠送保险
    private String hasUnreadImMsged;//是否有未读消息
    private String openImed;//是否开通消息
    private String fromAddressSource;//出发地来源
    private String toAddressSource;//目的地来源
    private List<OrderFlowInfo> orderFlows;//费用流水
    private List<OrderRefundInfo> refundList;//退款记录
    private List<CallBusinessInfo> callBusinesses;//已呼叫的业务

    /**
     * Reads fields in exactly the order writeToParcel writes them. Inserting, removing or
     * reordering a read here without the same change there shifts every later value into the wrong
     * field. Every field crosses the parcel, since the cost and driver pages read the whole order
     * from it.
     */
    protected OrderDetailResult(Parcel in) {
        // Plain strings are read one by one in declaration order up to driverOrderNum; each
        // readString returns null where writeString wrote null.
        orderNo = in.readString();
        amount = in.readString();
        disAmount = in.readString();
        disDes = in.readString();
        realAmount = in.readString();
        placeTime = in.readString();
        depTime = in.readString();
        expireTime = in.readString();
        contactPhone = in.readString();
        contactName = in.readString();
        fromCityNo = in.readString();
        fromCityName = in.readString();
        fromAddress = in.readString();
        fromLat = in.readString();
        fromLng = in.readString();
        fromPoiId = in.readString();
        fromPoiType = in.readString();
        toCityNo = in.readString();
        toCityName = in.readString();
        toAddress = in.readString();
        toLng = in.readString();
        toLat = in.readString();
        toPoiId = in.readString();
        toPoiType = in.readString();
        servicePhone = in.readString();
        serviceTime = in.readString();
        completeTime = in.readString();
        driverPhoneInvalidTime = in.readString();
        vehicleNo = in.readString();
        vehicleNum = in.readString();
        vehicleSeatNum = in.readString();
        vehicleColor = in.readString();
        vehicleBrand = in.readString();
        vehicleModel = in.readString();
        driverNo = in.readString();
        driverName = in.readString();
        driverHead = in.readString();
        driverPhone = in.readString();
        driverOrderNum = in.readString();
        // readParcelable gives back null when a null driverLoaction was written, which is why
        // getDriverLatLng checks for null.
        driverLoaction = in.readParcelable(DriverLocation.class.getClassLoader());
        dispatchTime = in.readString();
        driverArrivalTime = in.readString();
        departTime = in.readString();
        refundAmount = in.readString();
        refundDisAmount = in.readString();
        refundRealAmount = in.readString();
        arriveTime = in.readString();
        serviceCompleteTime = in.readString();
        commentTemplateId = in.readString();
        tripMileage = in.readString();
        tripUseTime = in.readString();
        extraLongMileage = in.readString();
        multipled = in.readString();
        pricefullRate = in.readString();
        priceupConf = in.readParcelable(PriceUpConf.class.getClassLoader());
        providerInfo = in.readParcelable(ProviderInfoResult.class.getClassLoader());
        invoiceFee = in.readString();
        driverLocationLimitOnDepTime = in.readString();
        vehicleLevelNo = in.readString();
        vehicleLevelName = in.readString();
        driverDrivingAge = in.readString();
        chargeWay = in.readString();
        calcWay = in.readString();
        carpooled = in.readString();
        prepaid = in.readString();
        prepayAmount = in.readString();
        prepayOrderNo = in.readString();
        prepayBizNo = in.readString();
        prepayDes = in.readString();
        prepayCompleted = in.readString();
        driverAmount = in.readString();
        driverContactPhone = in.readString();
        bizNo = in.readString();
        reserved = in.readString();
        redispatchState = in.readString();
        state = in.readString();
        serviceState = in.readString();
        // Each BooleanType is rebuilt from its ordinal: -1 is the marker writeToParcel uses for
        // null, and any other number indexes values() directly, so a number outside the enum's
        // range would throw ArrayIndexOutOfBoundsException.
        int tmpDriverPhoneInvalided = in.readInt();
        driverPhoneInvalided = tmpDriverPhoneInvalided == -1 ? null : BooleanType.values()[tmpDriverPhoneInvalided];
        int tmpPriceuped = in.readInt();
        priceuped = tmpPriceuped == -1 ? null : BooleanType.values()[tmpPriceuped];
        int tmpPricefulled = in.readInt();
        pricefulled = tmpPricefulled == -1 ? null : BooleanType.values()[tmpPricefulled];
        int tmpCommented = in.readInt();
        commented = tmpCommented == -1 ? null : BooleanType.values()[tmpCommented];
        int tmpProxyed = in.readInt();
        proxyed = tmpProxyed == -1 ? null : BooleanType.values()[tmpProxyed];
        toAddressConfirmState = in.readString();
        toAddressConfirmRemainingTime = in.readString();
        orderType = in.readString();
        driverWaitTimeOuted = in.readString();
        // passengerNum is read here, after driverWaitTimeOuted, not at its declaration position;
        // writeToParcel writes it at the same point, and the two places must stay matched.
        passengerNum = in.readString();
        // readArrayList rebuilds the list that writeList wrote and returns null when a null list
        // was written; the class loader resolves the element classes.
        amountInfos = in.readArrayList(AmountInfo.class.getClassLoader());
        bizDes = in.readString();
        bizName = in.readString();
        relayed = in.readString();
        relayStarted = in.readString();
        carpoolCalcWay = in.readString();
        carpoolGroupNo = in.readString();
        carpoolSucceed = in.readString();
        supplierName = in.readString();
        fromOutsided = in.readString();
        toOutsided = in.readString();
        vehiclePic = in.readString();
        payableAmount = in.readString();
        driverPhoneExpireTime = in.readString();
        enableAppendBizs = in.readArrayList(RouteBusinessInfo.class.getClassLoader());
        masterBizNo = in.readString();
        mapOrderNo = in.readString();
        // payTradeNo and the fields after it follow mapOrderNo in the stream, matching the tail of
        // writeToParcel rather than the field declarations.
        payTradeNo = in.readString();
        payChannelDes = in.readString();
        preTripMileage = in.readString();
        preTripUseTime = in.readString();
        pickupMileage = in.readString();
        pickupUseTime = in.readString();
        respCancel = in.readString();
        triggerOutsideRobed = in.readString();
        fromHailingCityNo = in.readString();
        hasGiftInsured = in.readString();
        hasUnreadImMsged = in.readString();
        openImed = in.readString();
        fromAddressSource = in.readString();
        toAddressSource = in.readString();
        // The three lists close the stream in the same order writeToParcel ends with; any new
        // field must be added at the same point in both places.
        orderFlows = in.readArrayList(OrderFlowInfo.class.getClassLoader());
        refundList = in.readArrayList(OrderRefundInfo.class.getClassLoader());
        callBusinesses = in.readArrayList(CallBusinessInfo.class.getClassLoader());
    }

    /**
     * Android looks this static field up by name when unmarshalling. createFromParcel delegates to
     * the parcel constructor, and newArray only allocates an array of null slots.
     */
    public static final Creator<OrderDetailResult> CREATOR = new Creator<OrderDetailResult>() {
        @Override
        public OrderDetailResult createFromParcel(Parcel in) {
            return new OrderDetailResult(in);
        }

        @Override
        public OrderDetailResult[] newArray(int size) {
            return new OrderDetailResult[size];
        }
    };

    public String getOrderNo() {
        return orderNo;
    }

    public String getAmount() {
        return amount;
    }

    /**
     * Returns a boxed Double: 0.0 when TextUtil.isEmptyString accepts amount, otherwise
     * Double.parseDouble, so text that is not a number throws NumberFormatException.
     */
    public Double getAmountDouble() {
        return TextUtil.isEmptyString(amount)?0.0: Double.parseDouble(amount);
    }

    public String getDisAmount() {
        return disAmount;
    }

    /**
     * Same rule as getAmountDouble: "3.5" gives 3.5, and blank text gives 0.0.
     */
    public Double getDisAmountDouble() {
        return TextUtil.isEmptyString(disAmount)?0.0: Double.parseDouble(disAmount);
    }

    public String getDisDes() {
        return disDes;
    }

    public String getRealAmount() {
        return realAmount;
    }

    /**
     * Unboxed version of the same parse; for example "12.50" gives 12.5, and blank text gives 0.0
     * rather than throwing.
     */
    public double getRealAmountDouble() {
        if (TextUtil.isEmptyString(realAmount))
            return 0.0;
        return Double.parseDouble(realAmount);
    }

    public String getPlaceTime() {
        // Only null is replaced with "", so callers can concatenate without a null check; an empty
        // string passes through unchanged.
        return placeTime == null ? "" : placeTime;
    }

    public String getDepTime() {
        // Maps anything TextUtil treats as empty to "", so callers never receive null for the
        // booking time.
        if (TextUtil.isEmptyString(depTime)) {
            return "";
        } else {
            return depTime;
        }
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getContactName() {
        return contactName;
    }

    public String getFromCityNo() {
        return fromCityNo;
    }

    public String getFromCityName() {
        return fromCityName;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public String getFromLat() {
        return fromLat;
    }

    public String getFromLng() {
        return fromLng;
    }

    public String getToCityNo() {
        return toCityNo;
    }

    public String getToCityName() {
        return toCityName;
    }

    public String getToAddress() {
        return toAddress;
    }

    public String getToLng() {
        return toLng;
    }

    public String getToLat() {
        return toLat;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public String getDriverPhoneInvalidTime() {
        return driverPhoneInvalidTime;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public String getVehicleNum() {
        return vehicleNum;
    }

    public String getVehicleSeatNum() {
        return vehicleSeatNum;
    }

    public String getVehicleColor() {
        // Like vehicleBrand, vehicleModel and driverHead below, a value TextUtil treats as empty
        // comes back as "", so callers can join the vehicle texts without null checks.
        if (TextUtil.isEmptyString(vehicleColor)) {
            return "";
        } else {
            return vehicleColor;
        }
    }

    public String getVehicleBrand() {
        if (TextUtil.isEmptyString(vehicleBrand)) {
            return "";
        } else {
            return vehicleBrand;
        }
    }

    public String getVehicleModel() {
        if (TextUtil.isEmptyString(vehicleModel)) {
            return "";
        } else {
            return vehicleModel;
        }
    }

    public String getDriverNo() {
        return driverNo;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverHead() {
        if (TextUtil.isEmptyString(driverHead)) {
            return "";
        } else {
            return driverHead;
        }
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public String getDriverOrderNum() {
        return driverOrderNum;
    }

    public DriverLocation getDriverLoaction() {
        return driverLoaction;
    }

    public String getDispatchTime() {
        return dispatchTime;
    }

    public String getDriverArrivalTime() {
        return driverArrivalTime;
    }

    public String getDepartTime() {
        return departTime;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public String getRefundDisAmount() {
        return refundDisAmount;
    }

    public String getRefundRealAmount() {
        return refundRealAmount;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public String getServiceCompleteTime() {
        return serviceCompleteTime;
    }

    public String getCommentTemplateId() {
        return commentTemplateId;
    }

    public String getTripMileage() {
        return tripMileage;
    }

    /**
     * Replaces the raw text that getTripMileageDouble parses, so a non-numeric value set here only
     * throws later, on that read.
     */
    public void setTripMileage(String tripMileage) {
        this.tripMileage = tripMileage;
    }

    /**
     * Blank gives 0.0; otherwise Double.parseDouble, for example "8.3" gives 8.3.
     */
    public double getTripMileageDouble() {
        if (TextUtil.isEmptyString(tripMileage))
            return 0.0;
        return Double.parseDouble(tripMileage);
    }

    public String getTripUseTime() {
        return tripUseTime;
    }

    public void setTripUseTime(String tripUseTime) {
        this.tripUseTime = tripUseTime;
    }

    /**
     * Parsed with Long.parseLong, so a decimal text such as "12.5" throws NumberFormatException;
     * blank text gives 0.
     */
    public long getTripUseTimeLong() {
        if (TextUtil.isEmptyString(tripUseTime))
            return 0;
        return Long.parseLong(tripUseTime);
    }

    public String getExtraLongMileage() {
        return extraLongMileage;
    }

    public String getMultipled() {
        return multipled;
    }

    public String getPricefullRate() {
        return pricefullRate;
    }

    public PriceUpConf getPriceupConf() {
        return priceupConf;
    }

    public ProviderInfoResult getProviderInfo() {
        return providerInfo;
    }

    public String getInvoiceFee() {
        return invoiceFee;
    }

    public String getDriverLocationLimitOnDepTime() {
        return driverLocationLimitOnDepTime;
    }

    public String getVehicleLevelNo() {
        return vehicleLevelNo;
    }

    public String getVehicleLevelName() {
        return vehicleLevelName;
    }

    public String getDriverDrivingAge() {
        return driverDrivingAge;
    }

    public String getChargeWay() {
        return chargeWay;
    }

    public String getCalcWay() {
        // Writes "" back into calcWay when it is null, so after this call writeToParcel sends ""
        // instead of null. isCalcWay reads the field directly and sees whichever of the two is
        // stored.
        if (calcWay == null)
            calcWay = "";
        return calcWay;
    }

    public String getCarpooled() {
        return carpooled;
    }

    public String getPrepaid() {
        return prepaid;
    }

    public String getPrepayAmount() {
        return prepayAmount;
    }

    public String getPrepayOrderNo() {
        return prepayOrderNo;
    }

    public String getPrepayBizNo() {
        return prepayBizNo;
    }

    public String getPrepayDes() {
        return prepayDes;
    }

    public String getPrepayCompleted() {
        return prepayCompleted;
    }

    public String getDriverAmount() {
        return driverAmount;
    }

    /**
     * The int literal 0 is widened to 0.0 for blank text; otherwise the text is parsed with
     * Double.parseDouble.
     */
    public double getDriverAmountDouble() {
        if (TextUtil.isEmptyString(driverAmount))
            return 0;
        return Double.parseDouble(driverAmount);
    }


    public String getPayableAmount() {
        return payableAmount;
    }

    /**
     * Blank gives 0.0; getPayAmountDouble reads the same field through TextUtil.strToDouble
     * instead of this parse.
     */
    public double getPayableAmountDouble() {
        if (TextUtil.isEmptyString(payableAmount))
            return 0.0;
        return Double.parseDouble(payableAmount);
    }


    public String getDriverContactPhone() {
        return driverContactPhone;
    }

    public String getBizNo() {
        return bizNo;
    }

    public String getBizDes() {
        return bizDes;
    }

    public String getBizName() {
        return bizName;
    }

    public BooleanType getReserved() {
        // Blank text defaults to FALSE; any other text goes to BooleanType.valuesOf. isReserved
        // instead compares the raw text with TRUE's value, so it gives false for blank text or any
        // other code.
        if (TextUtil.isEmptyString(reserved))
            return BooleanType.FALSE;
        return BooleanType.valuesOf(reserved);
    }

    public RedispatchState getRedispatchState() {
        // Converted on every call, so a change made through either setRedispatchState overload
        // shows up on the next read.
        return RedispatchState.typeOf(redispatchState);
    }

    public OnlineOrderState getState() {
        return OnlineOrderState.typeOf(state);
    }

    public CarServiceState getServiceState() {
        // Converts the raw code first, then overrides one case. PRE_DRIVER with
        // driverWaitTimeOuted mapping to TRUE becomes VEHICLE_TIMEOUT, while the same code with
        // FALSE stays PRE_DRIVER. Every status check below calls this method, so all of them see
        // the override.
        CarServiceState serviceState = CarServiceState.typeOf(this.serviceState);

        if (serviceState == CarServiceState.PRE_DRIVER && getDriverWaitTimeOuted() == BooleanType.TRUE)
            return CarServiceState.VEHICLE_TIMEOUT;
        else
            return serviceState;
    }

    public BooleanType getDriverPhoneInvalided() {
        return driverPhoneInvalided;
    }

    public BooleanType getPriceuped() {
        return priceuped;
    }

    public BooleanType getPricefulled() {
        return pricefulled;
    }

    public BooleanType getCommented() {
        return commented;
    }

    public BooleanType getProxyed() {
        return proxyed;
    }

    public OnlineConfirmState getToAddressConfirmState() {
        return OnlineConfirmState.typeOf(toAddressConfirmState);
    }

    public String getToAddressConfirmRemainingTime() {
        return toAddressConfirmRemainingTime;
    }

    public OnlineBizType getBizType() {
        // Only a null bizNo defaults to CAR_HAILING_NORMAL; an empty string still goes through
        // OnlineBizType.typeOf.
        if (bizNo==null)
            return OnlineBizType.CAR_HAILING_NORMAL;
        return OnlineBizType.typeOf(bizNo);
    }

    public OnlineOrderType getOrderType() {
        return OnlineOrderType.typeOf(orderType);
    }

    public BooleanType getDriverWaitTimeOuted() {
        // Unlike getReserved, there is no blank guard here, so null or empty text goes straight
        // into BooleanType.valuesOf.
        return BooleanType.valuesOf(driverWaitTimeOuted);
    }

    public String getRelayStarted() {
        return relayStarted;
    }

    public String getRelayed() {
        // Blank text comes back as "0". isShowRelayTrip compares the raw field with "1", which
        // gives the same verdict for blank text.
        if (TextUtil.isEmptyString(relayed))
            return "0";
        return relayed;
    }

    public String getCarpoolCalcWay() {
        return carpoolCalcWay;
    }

    public String getCarpoolGroupNo() {
        return carpoolGroupNo;
    }

    public String getCarpoolSucceed() {
        // Blank text comes back as "0"; isCarpoolSucceed tests the raw field against "1" instead
        // of calling this.
        if (TextUtil.isEmptyString(carpoolSucceed))
            return "0";
        return carpoolSucceed;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getFromOutsided() {
        // The same blank-to-"" rule covers toOutsided and vehiclePic, so these three getters never
        // return null.
        if (TextUtil.isEmptyString(fromOutsided)) {
            return "";
        }
        return fromOutsided;
    }

    public String getToOutsided() {
        if (TextUtil.isEmptyString(toOutsided)) {
            return "";
        }
        return toOutsided;
    }

    public String getVehiclePic() {
        if (TextUtil.isEmptyString(vehiclePic)) {
            return "";
        }
        return vehiclePic;
    }

    public String getFromPoiId() {
        return fromPoiId;
    }

    public String getToPoiId() {
        return toPoiId;
    }

    public String getToPoiType() {
        return toPoiType;
    }

    public String getFromPoiType() {
        return fromPoiType;
    }

    /**
     * Same rule as the order list: only the poi type "self" marks a point the user set himself.
     */
    public static boolean isSelfPOI(String poi) {
        // Calling equals on the literal keeps a null poi from throwing; null simply gives false.
        return "self".equals(poi);
    }

    public String getDriverPhoneExpireTime() {
        return driverPhoneExpireTime;
    }

    public String getMapOrderNo() {
        return mapOrderNo;
    }

    public String getMasterBizNo() {
        return masterBizNo;
    }

    public int getToAddressTimeInt() {
        // Blank text means 0; otherwise Integer.parseInt, so "30" gives 30 while "30.0" throws
        // NumberFormatException.
        if (TextUtil.isEmptyString(toAddressConfirmRemainingTime)) return 0;
        return Integer.parseInt(toAddressConfirmRemainingTime);
    }

    public boolean isCarpooled() {
        // Only the exact text "1" makes this true; null, blank or "0" all give false.
        return !TextUtil.isEmptyString(carpooled) && "1".equals(carpooled);
    }

    public boolean isReserved() {
        // Compares the raw text with BooleanType.TRUE's value rather than converting it, so an
        // unknown code reads as not reserved.
        if (TextUtil.isEmptyString(reserved))
            return false;
        else
            return BooleanType.TRUE.getValue().equals(reserved);
    }

    public List<RouteBusinessInfo> getEnableAppendBizs() {
        return enableAppendBizs;
    }

    public void setEnableAppendBizs(List<RouteBusinessInfo> enableAppendBizs) {
        this.enableAppendBizs = enableAppendBizs;
    }

    public void setServiceState(CarServiceState serviceState) {
        // Stores the enum's type code, not the enum, so getServiceState derives the state again on
        // read. It can still report VEHICLE_TIMEOUT after PRE_DRIVER is set here while the
        // wait-timeout flag is TRUE. A null argument throws NullPointerException.
        this.serviceState = serviceState.getType();
    }

    public void setRedispatchState(RedispatchState redispatchState) {
        // Stores the constant's type code, so getRedispatchState maps it back through typeOf.
        this.redispatchState = redispatchState.getType();
    }

    public void setRedispatchState(String redispatchState) {
        // Stores the text as given; getRedispatchState converts it on the next read.
        this.redispatchState = redispatchState;
    }

    public void setToAddressConfirmState(String toAddressConfirmState) {
        // Raw code, read back through OnlineConfirmState.typeOf in getToAddressConfirmState.
        this.toAddressConfirmState = toAddressConfirmState;
    }

    public List<com.caltevan.client.data.entity.online.AmountInfo> getAmountInfos() {
        return amountInfos;
    }

    public String getPassengerNum() {
        // Blank text defaults to one passenger, as "1"; getPassengerNumInt applies the same
        // default as a number.
        if (TextUtil.isEmptyString(passengerNum))
            return "1";
        else
            return passengerNum;
    }

    public int getPassengerNumInt() {
        // Blank gives 1; otherwise Integer.parseInt, so "2" gives 2 and non-digit text throws
        // NumberFormatException.
        if (TextUtil.isEmptyString(passengerNum))
            return 1;
        else
            return Integer.parseInt(passengerNum);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes every field in the constructor's read order and passes the flags value i on to
        // the nested Parcelables. The BooleanType fields go out as ordinals, and the lists go
        // through writeList, which writes each element with Parcel.writeValue.
        parcel.writeString(orderNo);
        parcel.writeString(amount);
        parcel.writeString(disAmount);
        parcel.writeString(disDes);
        parcel.writeString(realAmount);
        parcel.writeString(placeTime);
        parcel.writeString(depTime);
        parcel.writeString(expireTime);
        parcel.writeString(contactPhone);
        parcel.writeString(contactName);
        parcel.writeString(fromCityNo);
        parcel.writeString(fromCityName);
        parcel.writeString(fromAddress);
        parcel.writeString(fromLat);
        parcel.writeString(fromLng);
        parcel.writeString(fromPoiId);
        parcel.writeString(fromPoiType);
        parcel.writeString(toCityNo);
        parcel.writeString(toCityName);
        parcel.writeString(toAddress);
        parcel.writeString(toLng);
        parcel.writeString(toLat);
        parcel.writeString(toPoiId);
        parcel.writeString(toPoiType);
        parcel.writeString(servicePhone);
        parcel.writeString(serviceTime);
        parcel.writeString(completeTime);
        parcel.writeString(driverPhoneInvalidTime);
        parcel.writeString(vehicleNo);
        parcel.writeString(vehicleNum);
        parcel.writeString(vehicleSeatNum);
        parcel.writeString(vehicleColor);
        parcel.writeString(vehicleBrand);
        parcel.writeString(vehicleModel);
        parcel.writeString(driverNo);
        parcel.writeString(driverName);
        parcel.writeString(driverHead);
        parcel.writeString(driverPhone);
        parcel.writeString(driverOrderNum);
        parcel.writeParcelable(driverLoaction, i);
        parcel.writeString(dispatchTime);
        parcel.writeString(driverArrivalTime);
        parcel.writeString(departTime);
        parcel.writeString(refundAmount);
        parcel.writeString(refundDisAmount);
        parcel.writeString(refundRealAmount);
        parcel.writeString(arriveTime);
        parcel.writeString(serviceCompleteTime);
        parcel.writeString(commentTemplateId);
        parcel.writeString(tripMileage);
        parcel.writeString(tripUseTime);
        parcel.writeString(extraLongMileage);
        parcel.writeString(multipled);
        parcel.writeString(pricefullRate);
        parcel.writeParcelable(priceupConf, i);
        parcel.writeParcelable(providerInfo, i);
        parcel.writeString(invoiceFee);
        parcel.writeString(driverLocationLimitOnDepTime);
        parcel.writeString(vehicleLevelNo);
        parcel.writeString(vehicleLevelName);
        parcel.writeString(driverDrivingAge);
        parcel.writeString(chargeWay);
        parcel.writeString(calcWay);
        parcel.writeString(carpooled);
        parcel.writeString(prepaid);
        parcel.writeString(prepayAmount);
        parcel.writeString(prepayOrderNo);
        parcel.writeString(prepayBizNo);
        parcel.writeString(prepayDes);
        parcel.writeString(prepayCompleted);
        parcel.writeString(driverAmount);
        parcel.writeString(driverContactPhone);
        parcel.writeString(bizNo);
        parcel.writeString(reserved);
        parcel.writeString(redispatchState);
        parcel.writeString(state);
        parcel.writeString(serviceState);
        // -1 marks null; the constructor maps -1 back to null before it indexes values().
        parcel.writeInt(driverPhoneInvalided == null ? -1 : driverPhoneInvalided.ordinal());
        parcel.writeInt(priceuped == null ? -1 : priceuped.ordinal());
        parcel.writeInt(pricefulled == null ? -1 : pricefulled.ordinal());
        parcel.writeInt(commented == null ? -1 : commented.ordinal());
        parcel.writeInt(proxyed == null ? -1 : proxyed.ordinal());
        parcel.writeString(toAddressConfirmState);
        parcel.writeString(toAddressConfirmRemainingTime);
        parcel.writeString(orderType);
        parcel.writeString(driverWaitTimeOuted);
        // Written between driverWaitTimeOuted and amountInfos, the same slot the constructor reads
        // it from.
        parcel.writeString(passengerNum);
        parcel.writeList(amountInfos);
        parcel.writeString(bizDes);
        parcel.writeString(bizName);
        parcel.writeString(relayed);
        parcel.writeString(relayStarted);
        parcel.writeString(carpoolCalcWay);
        parcel.writeString(carpoolGroupNo);
        parcel.writeString(carpoolSucceed);
        parcel.writeString(supplierName);
        parcel.writeString(fromOutsided);
        parcel.writeString(toOutsided);
        parcel.writeString(vehiclePic);
        parcel.writeString(payableAmount);
        parcel.writeString(driverPhoneExpireTime);
        parcel.writeList(enableAppendBizs);
        parcel.writeString(masterBizNo);
        parcel.writeString(mapOrderNo);
        parcel.writeString(payTradeNo);
        parcel.writeString(payChannelDes);
        parcel.writeString(preTripMileage);
        parcel.writeString(preTripUseTime);
        parcel.writeString(pickupMileage);
        parcel.writeString(pickupUseTime);
        parcel.writeString(respCancel);
        parcel.writeString(triggerOutsideRobed);
        parcel.writeString(fromHailingCityNo);
        parcel.writeString(hasGiftInsured);
        parcel.writeString(hasUnreadImMsged);
        parcel.writeString(openImed);
        parcel.writeString(fromAddressSource);
        parcel.writeString(toAddressSource);
        // The lists end the stream, in the order orderFlows, refundList, callBusinesses, which the
        // constructor mirrors.
        parcel.writeList(orderFlows);
        parcel.writeList(refundList);
        parcel.writeList(callBusinesses);

    }

    public OnlineOrderState getStateEnum() {
        // getStateEnum, getServiceStateEnum and getOrderTypeEnum are aliases, so
        // getServiceStateEnum also carries the VEHICLE_TIMEOUT override.
        return getState();
    }

    public CarServiceState getServiceStateEnum() {
        return getServiceState();
    }

    public OnlineOrderType getOrderTypeEnum() {
        return getOrderType();
    }

    public boolean isState(OnlineOrderState orderState) {
        // Enum constants are singletons, so == compares them by identity after the raw code has
        // been converted.
        return getState() == orderState;
    }

    public boolean isServiceState(CarServiceState carServiceState) {
        // Uses the derived service state, so asking for PRE_DRIVER gives false once the driver's
        // wait has timed out.
        return getServiceState() == carServiceState;
    }

    public boolean isRedispatchState(RedispatchState state) {
        return getRedispatchState() == state;
    }

    public boolean isToAddressConfirmState(OnlineConfirmState state) {
        return getToAddressConfirmState() == state;
    }

    public boolean isOrderType(OnlineOrderType type) {
        return getOrderType() == type;
    }

    public boolean isCalcWay(CalcWayType type) {
        // Converts the raw calcWay field, not getCalcWay, so a null field goes to
        // CalcWayType.typeOf unchanged.
        return CalcWayType.typeOf(calcWay) == type;
    }

    public boolean isCarpoolCalcWay(CarpoolCalcWayType type) {
        // Compares the argument's type code with the raw text, so a null carpoolCalcWay gives
        // false and a null argument throws NullPointerException.
        return type.getType().equals(carpoolCalcWay);
    }

    /**
     * 订单或服务已取消
     */
    public boolean isCancelState() {
        // True when the order is REVOKED, or when the service is REVOKED or DRIVER_REVOKED; either
        // side alone is enough.
        OnlineOrderState orderState = getState();
        CarServiceState carServiceState = getServiceState();
        return orderState == OnlineOrderState.REVOKED
                || carServiceState == CarServiceState.REVOKED
                || carServiceState == CarServiceState.DRIVER_REVOKED;
    }

    /**
     * 行程已结束：取消、退款或服务完成
     */
    public boolean isFinishState() {
        // Any one condition ends the trip. For example, state REFUNDED with service DRIVING still
        // counts as finished, and so does a PLACED order whose service is COMPLETE.
        return isCancelState()
                || getState() == OnlineOrderState.REFUNDED
                || getServiceState() == CarServiceState.COMPLETE;
    }

    /**
     * 司机已到达上车点，等待乘客
     */
    public boolean isDriverWaitState() {
        // VEHICLE_TIMEOUT is included because getServiceState turns a timed-out PRE_DRIVER into
        // it; without it, a wait that ran out would stop counting as waiting.
        CarServiceState carServiceState = getServiceState();
        return carServiceState == CarServiceState.PRE_DRIVER || carServiceState == CarServiceState.VEHICLE_TIMEOUT;
    }

    public boolean isDrivingState() {
        CarServiceState carServiceState = getServiceState();
        // ARRIVE still counts as driving, so the trip stays in this state until the service moves
        // past arrival.
        return carServiceState == CarServiceState.DRIVING || carServiceState == CarServiceState.ARRIVE;
    }

    public boolean isPrepaid() {
        // Only "1" counts, so a null or unknown prepaid code means no prepayment is needed.
        return "1".equals(prepaid);
    }

    public boolean isPrepayCompleted() {
        return "1".equals(prepayCompleted);
    }

    /**
     * 预付单待支付：需预付、未付完，订单已下且尚未派车
     */
    public boolean isPrepaidPay() {
        // For example, prepaid "1", prepayCompleted null, state PLACED and service UNASSIGN give
        // true. The result turns false once prepayCompleted becomes "1" or the service leaves
        // UNASSIGN.
        return isPrepaid() && !isPrepayCompleted()
                && getState() == OnlineOrderState.PLACED
                && getServiceState() == CarServiceState.UNASSIGN;
    }

    /**
     * 拼车已拼成：行程中的拼车单，已有拼车组号且拼车成功
     */
    public boolean isCarpoolSucceed() {
        // For example, service DRIVING, carpooled "1", carpoolGroupNo "G1" and carpoolSucceed "1"
        // give true; a blank group number gives false even when carpoolSucceed is "1".
        return getServiceState() == CarServiceState.DRIVING && "1".equals(carpooled)
                && !TextUtil.isEmptyString(carpoolGroupNo) && "1".equals(carpoolSucceed);
    }

    /**
     * 接单中转单：等待接驾时，已转单但转单行程尚未开始
     */
    public boolean isShowRelayTrip() {
        CarServiceState carServiceState = getServiceState();
        // A reserved order waits for pickup in PICK_UP_ED and any other order in PICK_UP. For
        // example, reserved "1", service PICK_UP_ED, relayed "1" and relayStarted null give true;
        // the same order with relayStarted "1" gives false.
        boolean waitPickUp = isReserved() ? carServiceState == CarServiceState.PICK_UP_ED
                : carServiceState == CarServiceState.PICK_UP;
        return waitPickUp && "1".equals(relayed) && !"1".equals(relayStarted);
    }

    /**
     * The start was picked in the app: such an address carries its source (fromAddressSource),
     * one entered for a phoned-in order does not.
     */
    public boolean isChoiceFromAddress() {
        return !TextUtil.isEmptyString(fromAddressSource);
    }

    public boolean isChoiceToAddress() {
        // Mirrors isChoiceFromAddress for the destination; a blank toAddressSource gives false.
        return !TextUtil.isEmptyString(toAddressSource);
    }

    public boolean isCommented() {
        // A null field compares unequal to TRUE, so an unparceled or missing value reads as not
        // commented.
        return commented == BooleanType.TRUE;
    }

    public boolean isPriceuped() {
        return priceuped == BooleanType.TRUE;
    }

    public boolean isDriverPhoneInvalided() {
        return driverPhoneInvalided == BooleanType.TRUE;
    }

    public boolean isRespCancel() {
        // Like the four checks below, only the exact text "1" gives true.
        return "1".equals(respCancel);
    }

    public boolean isOutSideRobed() {
        return "1".equals(triggerOutsideRobed);
    }

    public boolean isHasGiftInsured() {
        return "1".equals(hasGiftInsured);
    }

    public boolean isHasUnreadImMsged() {
        return "1".equals(hasUnreadImMsged);
    }

    public boolean isOpenImed() {
        return "1".equals(openImed);
    }

    public double getFromLatDouble() {
        // Unlike the parseDouble getters above, these go through TextUtil.strToDouble, so blank or
        // malformed text follows that helper's rules rather than the blank-to-0.0 check and
        // NumberFormatException.
        return TextUtil.strToDouble(fromLat);
    }

    public double getFromLngDouble() {
        return TextUtil.strToDouble(fromLng);
    }

    public double getToLatDouble() {
        return TextUtil.strToDouble(toLat);
    }

    public double getToLngDouble() {
        return TextUtil.strToDouble(toLng);
    }

    public double getPrepayAmountDouble() {
        // Read through TextUtil.strToDouble, the same helper getPayAmountDouble uses.
        return TextUtil.strToDouble(prepayAmount);
    }

    public double getRefundRealAmountDouble() {
        return TextUtil.strToDouble(refundRealAmount);
    }

    /**
     * 应支付的金额：待预付或预付后服务已完成时为 payableAmount，否则为实付金额。
     */
    public double getPayAmountDouble() {
        // prepaidService covers a prepaid order that has reached SERVICE_COMPLETED; together with
        // isPrepaidPay it chooses payableAmount. For example, prepaid "1", state
        // SERVICE_COMPLETED, payableAmount "18.5" and realAmount "20" give 18.5, while the same
        // order not prepaid gives 20.0.
        boolean prepaidService = isPrepaid() && isState(OnlineOrderState.SERVICE_COMPLETED);
        return TextUtil.strToDouble(isPrepaidPay() || prepaidService ? payableAmount : realAmount);
    }

    /**
     * Null when the order has no driver location yet.
     */
    public LatLng getDriverLatLng() {
        // A present location whose text is blank yields LatLng(0, 0) from the nested getter, not
        // null.
        return driverLoaction == null ? null : driverLoaction.getDispatchLocationLatLng();
    }

    public String getPayTradeNo() {
        return payTradeNo;
    }

    public String getPayChannelDes() {
        return payChannelDes;
    }

    public String getPreTripMileage() {
        return preTripMileage;
    }

    public String getPreTripUseTime() {
        return preTripUseTime;
    }

    public String getPickupMileage() {
        return pickupMileage;
    }

    public String getPickupUseTime() {
        return pickupUseTime;
    }

    public String getFromHailingCityNo() {
        return fromHailingCityNo;
    }

    public String getFromAddressSource() {
        return fromAddressSource;
    }

    public String getToAddressSource() {
        return toAddressSource;
    }

    /**
     * These three list getters return the stored list itself, so callers share it; the list is
     * null when a null list was parceled.
     */
    public List<OrderFlowInfo> getOrderFlows() {
        return orderFlows;
    }

    public List<OrderRefundInfo> getRefundList() {
        return refundList;
    }

    public List<CallBusinessInfo> getCallBusinesses() {
        return callBusinesses;
    }

    /**
     * Wraps one text holding the driver position. The two getters split it on commas, read the
     * first part as longitude and the second as latitude, and swap their order.
     */
    public static class DriverLocation implements Parcelable {
        private String dispatchLocation;

        protected DriverLocation(Parcel in) {
            // The only field, so the parcel holds a single string that writeToParcel writes back
            // the same way.
            dispatchLocation = in.readString();
        }

        /**
         * Required by Parcelable; OrderDetailResult's readParcelable reaches it through the class
         * loader.
         */
        public static final Creator<DriverLocation> CREATOR = new Creator<DriverLocation>() {
            @Override
            public DriverLocation createFromParcel(Parcel in) {
                return new DriverLocation(in);
            }

            @Override
            public DriverLocation[] newArray(int size) {
                return new DriverLocation[size];
            }
        };

        public String getDispatchLocation() {
            // Swaps the first two comma parts, for example "120.15,30.28" becomes "30.28,120.15".
            // Parts after the second are dropped, text without a comma throws
            // ArrayIndexOutOfBoundsException, and blank text, null included, is returned
            // unchanged.
            if (!TextUtil.isEmptyString(dispatchLocation)) {
                String[] dispatchs = dispatchLocation.split(",");
                return dispatchs[1] + "," + dispatchs[0];
            } else {
                return dispatchLocation;
            }
        }

        public LatLng getDispatchLocationLatLng() {
            // The second part becomes latitude and the first longitude, so "120.15,30.28" gives
            // LatLng(30.28, 120.15). Blank text yields LatLng(0, 0) rather than null, and a
            // non-numeric part throws NumberFormatException.
            double lat = 0, lng = 0;
            if (!TextUtil.isEmptyString(dispatchLocation)) {
                String[] dispatchs = dispatchLocation.split(",");
                lat = Double.parseDouble(dispatchs[1]);
                lng = Double.parseDouble(dispatchs[0]);
                return new LatLng(lat, lng);
            }
            return new LatLng(lat, lng);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Writes the raw text unchanged, so the swap happens only in the getters, never in the
            // parcel.
            parcel.writeString(dispatchLocation);
        }
    }

    /**
     * One amount line: amount text, its type code and a name, plus two display flags that start
     * false and change only through their setters.
     */
    public static class AmountInfo {
        private String amount;
        private String amountType;
        private String name;
        private boolean isOrange = false;
        private boolean isLine = false;

        public boolean isOrange() {
            return isOrange;
        }

        public boolean isLine() {
            return isLine;
        }

        public String getName() {
            return name;
        }

        public String getAmount() {
            return amount;
        }

        public double getAmountDouble() {
            // Same blank-to-0.0 rule as OrderDetailResult.getAmountDouble; "6" gives 6.0.
            return TextUtil.isEmptyString(amount)?0.0: Double.parseDouble(amount);
        }

        public String getAmountType() {
            // Null comes back as "", so callers can compare the type code without a null check.
            return amountType == null ? "" : amountType;
        }

        public void setOrange(boolean orange) {
            isOrange = orange;
        }

        public void setLine(boolean line) {
            isLine = line;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setAmountType(String amountType) {
            this.amountType = amountType;
        }
    }
}
