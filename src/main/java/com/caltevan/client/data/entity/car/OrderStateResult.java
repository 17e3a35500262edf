/*
 * Holds one online car order's status as raw strings and turns them into typed values only when
 * read. Yes/no flags read as "0" when empty, codes become enums through their typeOf lookups, and
 * numeric text is parsed, with empty text giving zero. getServiceState combines two fields to
 * report a derived state. The nested NoticeInfo and RecommendCar types hold the notice and the
 * list of recommended cars that belong to the same order result. Every type here implements
 * Serializable, so nested values must stay Serializable too.
 */
package com.caltevan.client.data.entity.car;

import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.client.data.entity.online.DriverLocation;
import com.caltevan.client.data.entity.online.ProviderInfoResult;
import com.caltevan.client.data.enums.CarServiceState;
import com.caltevan.client.data.enums.OnlineBizType;
import com.caltevan.client.data.enums.OnlineConfirmState;
import com.caltevan.client.data.enums.OnlineOrderState;
import com.caltevan.client.data.enums.OnlineOrderType;
import com.caltevan.client.data.enums.RedispatchState;
import com.caltevan.lib.util.TextUtil;

import java.io.Serializable;
import java.util.List;

/**
 * The few setters cover only the IM flags, the notice and the service state, so most fields change
 * only through whatever fills the object as a whole.
 */
public class OrderStateResult implements Serializable {
    //业务类型
    private OnlineBizType bizNo;
    /**
     * Read through getCarpoolSucceed, which turns an empty value into "0", so callers can compare
     * against "0" or "1" without a null check.
     */
    private String carpoolSucceed; //是否顺风车已匹配成功 0：否 1：是
    private String carpooled; //是否顺风车订单 0：否 1：是
    /**
     * isHaveCoupon reads this through getCompensated, so an empty value counts as no coupon.
     */
    private String compensated; //是否有可使用的优惠券 0：否 1：是
    private DriverLocation driverLoaction;
    //司机等待是否已超时
    private BooleanType driverWaitTimeOuted;
    //是否收到未读信息
    private String hasUnreadImMsged;
    private String mapOrderNo;
    //提示消息
    private NoticeInfo noticeInfo = null;
    //是否开启了IM
    private String openImed;
    private String orderNo;
    private String orderRevokeType;  //订单撤销类型
    //订单类型
    private String orderType;
    private String prepaid;
    //是否已预付款
    private String prepayCompleted;
    private String prepayOrderNo;
    private List<RecommendCar> recommendCars;
    /**
     * Stored as the raw code; getRedispatchState maps it through RedispatchState.typeOf on every
     * call.
     */
    private String redispatchState;
    //是否再次发单
    private String relayStarted;
    private String relayed;
    private String revokeReason;
    /**
     * Stored as the CarServiceState type code so that setServiceState and getServiceState
     * round-trip through getType and typeOf.
     */
    private String serviceState;
    private String state;
    private String subBizNo;
    //到达地址确认剩余时间
    private String toAddressConfirmRemainingTime;
    private String toAddressConfirmState;
    private String totalAmount;

    private String triggerOutsideRobed;
    private String vehicleLevelNo;

    public OnlineBizType getBizNo() {
        return bizNo;
    }

    /**
     * Empty values become "0", so this never hands back a value that TextUtil.isEmptyString counts
     * as empty.
     */
    public String getCarpoolSucceed() {
        if (TextUtil.isEmptyString(carpoolSucceed)) {
            return "0";
        }
        return carpoolSucceed;
    }

    public String getCarpooled() {
        if (TextUtil.isEmptyString(carpooled)) {
            return "0";
        }
        return carpooled;
    }

    public String getCompensated() {
        if (TextUtil.isEmptyString(compensated)) {
            return "0";
        }
        return compensated;
    }

    public DriverLocation getDriverLoaction() {
        return driverLoaction;
    }

    public BooleanType getDriverWaitTimeOuted() {
        return driverWaitTimeOuted;
    }

    public String getHasUnreadImMsged() {
        return hasUnreadImMsged;
    }

    public String getMapOrderNo() {
        return mapOrderNo;
    }

    public NoticeInfo getNoticeInfo() {
        return noticeInfo;
    }

    public String getOpenImed() {
        return openImed;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderRevokeType() {
        return orderRevokeType;
    }

    public OnlineOrderType getOrderType() {
        return OnlineOrderType.typeOf(orderType);
    }

    public String getPrepaid() {
        return prepaid;
    }

    public String getPrepayCompleted() {
        return prepayCompleted;
    }

    public String getPrepayOrderNo() {
        return prepayOrderNo;
    }

    public List<RecommendCar> getRecommendCars() {
        return recommendCars;
    }

    public RedispatchState getRedispatchState() {
        return RedispatchState.typeOf(redispatchState);
    }

    /**
     * Follows the same "0"-when-empty rule as the carpool and coupon flags.
     */
    public String getRelayStarted() {
        if (TextUtil.isEmptyString(relayStarted)) {
            return "0";
        }
        return relayStarted;
    }

    public String getRelayed() {
        if (TextUtil.isEmptyString(relayed)) {
            return "0";
        }
        return relayed;
    }

    public String getRevokeReason() {
        return revokeReason;
    }

    /**
     * The local variable shadows the string field, which is why the lookup reads this.serviceState
     * explicitly.
     */
    public CarServiceState getServiceState() {
        CarServiceState serviceState = CarServiceState.typeOf(this.serviceState);
        //司机等待已超时时，返回用车超时状态
        if (serviceState == CarServiceState.PRE_DRIVER
                && getDriverWaitTimeOuted() == BooleanType.TRUE) {
            return CarServiceState.VEHICLE_TIMEOUT;
        }
        return serviceState;
    }

    public OnlineOrderState getState() {
        return OnlineOrderState.typeOf(state);
    }

    public String getSubBizNo() {
        return subBizNo;
    }

    public String getToAddressConfirmRemainingTime() {
        return toAddressConfirmRemainingTime;
    }

    public OnlineConfirmState getToAddressConfirmState() {
        return OnlineConfirmState.typeOf(toAddressConfirmState);
    }

    /**
     * Example: "45" gives 45, and empty text gives 0. Text that is not an integer makes
     * Integer.parseInt throw NumberFormatException.
     */
    public int getToAddressTimeInt() {
        if (TextUtil.isEmptyString(this.toAddressConfirmRemainingTime)) {
            return 0;
        }
        return Integer.parseInt(this.toAddressConfirmRemainingTime);
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    /**
     * Example: "12.50" gives 12.5, and empty text gives 0. Text that is not a number makes
     * Double.parseDouble throw NumberFormatException.
     */
    public double getTotalAmountDouble() {
        if (TextUtil.isEmptyString(totalAmount)) {
            return 0;
        }
        return Double.parseDouble(totalAmount);
    }

    public String getVehicleLevelNo() {
        return vehicleLevelNo;
    }


    /**
     * "1".equals is used so that a null flag yields false instead of throwing.
     */
    public boolean isHasUnreadImMsged() {
        return "1".equals(hasUnreadImMsged);
    }

    /**
     * Goes through getCompensated instead of the field, so an empty value is first turned into "0"
     * and reads as false.
     */
    public boolean isHaveCoupon() {
        return "1".equals(getCompensated());
    }

    public boolean isOpenImed() {
        return "1".equals(openImed);
    }

    /**
     * The null check is needed because equals is called on the field itself. Any value other than
     * BooleanType.TRUE's value, including an empty string, gives false.
     */
    public boolean isTriggerOutsideRobed() {
        if (triggerOutsideRobed == null) {
            return false;
        }
        return triggerOutsideRobed.equals(BooleanType.TRUE.getValue());
    }

    public void setHasUnreadImMsged(final String hasUnreadImMsged) {
        this.hasUnreadImMsged = hasUnreadImMsged;
    }

    public void setNoticeInfo(final NoticeInfo noticeInfo) {
        this.noticeInfo = noticeInfo;
    }

    public void setOpenImed(final String openImed) {
        this.openImed = openImed;
    }

    /**
     * Stores only the type code of the given state. A null argument throws NullPointerException,
     * and a PRE_DRIVER state set here can still read back as VEHICLE_TIMEOUT if the driver wait
     * has timed out.
     */
    public void setServiceState(final CarServiceState serviceState) {
        this.serviceState = serviceState.getType();
    }

    /**
     * A tip attached to the order. TYPE_IM_TIPS is the constant for the type value that marks an
     * IM message tip.
     */
    public static class NoticeInfo implements Serializable {
        /*** IM消息 */
        public static final String TYPE_IM_TIPS = "IM_TIPS";
        private String content;
        private String createTime;
        private String orderNo;
        private String senderNickname;
        private String tipsTime;
        private String type;

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getSenderNickname() {
            return senderNickname;
        }

        public String getTipsTime() {
            return tipsTime;
        }

        public String getType() {
            return type;
        }

        public void setContent(final String content) {
            this.content = content;
        }

        public void setCreateTime(final String createTime) {
            this.createTime = createTime;
        }

        public void setOrderNo(final String orderNo) {
            this.orderNo = orderNo;
        }

        public void setSenderNickname(final String senderNickname) {
            this.senderNickname = senderNickname;
        }

        public void setTipsTime(final String tipsTime) {
            this.tipsTime = tipsTime;
        }

        public void setType(final String type) {
            this.type = type;
        }

    }

    /**
     * A car offered as an alternative for the order, with price, driver and vehicle details. Its
     * numeric getters parse text on demand and return zero when the text is empty.
     */
    public static class RecommendCar implements Serializable {
        private String amount;
        private String bizDis;
        private String bizName;
        private String bizNo;
        private String calcWay;
        private String chargeWay;
        private String disAmount;
        private String disDes;
        private String driverDrivingAge;
        private String driverHead;
        private String driverName;
        private String driverNo;
        private String driverOrderNum;
        private String driverPhone;
        private String iconUrl;
        private String prePickupMileage;
        private String prePickupUseTime;
        private ProviderInfoResult providerInfo;
        private String realAmount;
        private String relayed;
        private String remainingTime;
        private String supplierName;
        private String vehicleBrand;
        private String vehicleModel;
        private String vehicleNo;
        private String vehicleNum;

        public String getAmount() {
            return this.amount;
        }

        /**
         * Returns "" in place of a value that TextUtil.isEmptyString counts as empty, so the
         * result can be shown directly.
         */
        public String getBizDis() {
            if (TextUtil.isEmptyString(this.bizDis)) {
                return "";
            }
            return this.bizDis;
        }

        public String getBizName() {
            return this.bizName;
        }

        public String getBizNo() {
            return this.bizNo;
        }

        public String getCalcWay() {
            return this.calcWay;
        }

        public String getChargeWay() {
            return this.chargeWay;
        }

        public String getDisAmount() {
            return this.disAmount;
        }

        /**
         * Example: "3.5" gives 3.5, and empty text gives 0. Text that is not a number throws
         * NumberFormatException.
         */
        public double getDisAmountDouble() {
            if (TextUtil.isEmptyString(this.disAmount)) {
                return 0;
            }
            return Double.parseDouble(this.disAmount);
        }

        public String getDisDes() {
            return this.disDes;
        }

        public String getDriverDrivingAge() {
            return this.driverDrivingAge;
        }

        public String getDriverHead() {
            return this.driverHead;
        }

        public String getDriverName() {
            return this.driverName;
        }

        public String getDriverNo() {
            return this.driverNo;
        }

        public String getDriverOrderNum() {
            return this.driverOrderNum;
        }

        public String getDriverPhone() {
            return this.driverPhone;
        }

        public String getIconUrl() {
            return this.iconUrl;
        }

        public String getPrePickupMileage() {
            return this.prePickupMileage;
        }

        public double getPrePickupMileageDouble() {
            if (TextUtil.isEmptyString(prePickupMileage)) {
                return 0;
            }
            return Double.parseDouble(this.prePickupMileage);
        }

        public String getPrePickupUseTime() {
            return this.prePickupUseTime;
        }

        /**
         * Parsed as a long. Empty text gives 0L, and text that is not an integer throws
         * NumberFormatException.
         */
        public long getPrePickupUseTimeLong() {
            if (TextUtil.isEmptyString(prePickupUseTime)) {
                return 0L;
            }
            return Long.parseLong(this.prePickupUseTime);
        }

        public ProviderInfoResult getProviderInfo() {
            return this.providerInfo;
        }

        public String getRealAmount() {
            return this.realAmount;
        }

        public String getRelayed() {
            return this.relayed;
        }

        public String getRemainingTime() {
            return this.remainingTime;
        }

        /**
         * Example: "120" gives 120, and empty text gives 0.
         */
        public int getRemainingTimeInt() {
            if (TextUtil.isEmptyString(this.remainingTime)) {
                return 0;
            }
            return Integer.parseInt(this.remainingTime);
        }

        public String getSupplierName() {
            return this.supplierName;
        }

        public String getVehicleBrand() {
            return this.vehicleBrand;
        }

        public String getVehicleModel() {
            return this.vehicleModel;
        }

        public String getVehicleNo() {
            return this.vehicleNo;
        }

        public String getVehicleNum() {
            return this.vehicleNum;
        }
    }
}
