/*
 * Holds one page of hire orders: paging counters plus a list of OrderInfo rows. Paging values stay
 * as strings, so callers must parse pageNum, pages or total before comparing them or doing
 * arithmetic. Each OrderInfo carries route, driver, vehicle, payment, fee breakdown and refund
 * data; nearly all values are text, productType and providerInfo are typed objects, and state is
 * converted to QuickOrderState when read. The two area-name getters map empty values to "" and
 * getState converts the state text; every other getter returns its field as is.
 */
package com.caltevan.client.data.entity.hire;

import com.caltevan.client.data.entity.online.ProviderInfoResult;
import com.caltevan.client.data.enums.CharterType;
import com.caltevan.client.data.enums.QuickOrderState;
import com.caltevan.lib.util.TextUtil;

import java.util.List;

public class HireOrderResult {
    /**
     * Row bounds of this page, kept as text like the other paging fields, so "10" must be parsed
     * before use as an index.
     */
    private String endRow;
    private String pageNum;
    private String pageSize;
    private String pages;
    private String startRow;
    private String total;

    /**
     * The order rows of this page; getList returns this list itself, not a copy.
     */
    private List<OrderInfo> list;

    public String getEndRow() {
        return endRow;
    }

    public List<OrderInfo> getList() {
        return list;
    }

    public String getPageNum() {
        return pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getPages() {
        return pages;
    }

    public String getStartRow() {
        return startRow;
    }

    public String getTotal() {
        return total;
    }

    /**
     * Non-static inner class, so each row is bound to an enclosing HireOrderResult. Its many
     * amount fields are independent strings with no cross-check in this code, so no total is
     * recomputed from the fee parts.
     */
    public class OrderInfo {
        /**
         * Payable amount; realAmount and payAmount are separate fields, and nothing here keeps
         * them in step with it.
         */
        private String amount;//订单应付金额

        private String arriveTime;//到达时间

        private String basicAmount;//基础金额

        private String capacityDesp;//车型

        private String channelName;//渠道名称

        private String channelNo;//渠道编码

        /**
         * completeTime and confirmTime, like every time field in this row, stay as server text
         * with no parsing or time-zone handling here.
         */
        private String completeTime;

        private String confirmTime;

        private String contactPhone;

        private String coordinateNo;

        private String createTime;//订单创建时间

        private String damageAmount;//损坏费金额

        /**
         * departDate and departTime are separate strings; joining them into one moment is left to
         * callers.
         */
        private String departDate;

        private String departTime;

        private String disAmount;//优惠金额

        private String dispatchNo;//调度单号-传给第三方供应商

        private String driverArrivalTime;//司机到达等待

        private String driverHead;

        /**
         * No getter for the driver fields substitutes a default, so a field never assigned reaches
         * the caller as null.
         */
        private String driverName;

        private String driverNo;

        private String driverPhone;

        private String driverWaitTime;

        private String driverWaitTimeAmount;//司机等待费金额

        private String drivingTime;//行驶总时间

        private String expireTime;//订单过期时间

        private String extraLongMileage;//超里程距离

        private String extraLongMileageAmount;//超里程金额

        private String fromAddress;

        /**
         * Area names sit beside city names and numbers; only the two area-name getters guard
         * against empty text.
         */
        private String fromAreaName;

        private String fromCityName;

        private String fromCityNo;

        /**
         * Coordinates are text; a map caller must parse them, for example "31.23" to 31.23, before
         * use.
         */
        private String fromLatitude;

        private String fromLongitude;

        private String invoiceFee;//发票费用

        /**
         * The road-bridge, motorway and parking fees are separate text amounts, so summing them
         * needs each one parsed.
         */
        private String luqiaoAmount;//路桥费

        private String makeTime;//派单时间

        private String mileage;

        private String mileageAmount;

        private String motorwayAmount;//高速费

        /**
         * orderNo, payOrderNo and payPlatformNo are three distinct identifiers; none is derived
         * from another here, so a lookup must use the one it was keyed on.
         */
        private String orderNo;//信息费订单号

        private String otherAmount;//其他费用

        private String parkingAmount;//停车费

        private String passengerNum;

        private String payAmount;//实际支付金额

        private String payOrderNo;//支付流水号

        private String payPlatformNo;//支付平台流水号

        private String paySucceedTime;//支付成功时间

        private String payTradeType;//支付方式

        private String phone;//订单来源

        private String placeTime;

        private String productName;//产品名称

        private String productNo;//产品编号

        /**
         * Unlike state, productType is held as a CharterType value directly rather than converted
         * from text in its getter.
         */
        private CharterType productType;//当前订单产品类型

        /**
         * Nested provider record, returned as the same object; null when it was never assigned.
         */
        private ProviderInfoResult providerInfo;//供应商信息页面跳电话使用

        private String realAmount;

        /**
         * refundAmount, refundFee and refundTime are independent text values; nothing here
         * subtracts the fee from the amount.
         */
        private String refundAmount;//可退金额

        private String refundChannelName;//退款渠道名称

        private String refundChannelNo;//退款渠道编码

        private String refundFee;//退款费用

        private String refundReason;//退款原因

        private String refundTime;//信息费退款时间

        private String remark;//订单备注

        /**
         * serverTime and serviceState pass through unparsed; serviceState is distinct from state
         * and gets no enum conversion.
         */
        private String serverTime;

        private String serviceState;

        /**
         * Raw state code; getState converts it, and no getter returns this text itself.
         */
        private String state;

        private String toAddress;

        private String toAreaName;

        private String toCityName;

        private String toCityNo;

        private String toLatitude;

        private String toLongitude;

        /**
         * tripDate is stored apart from departDate; neither getter falls back to the other.
         */
        private String tripDate;

        private String updateTime;

        /**
         * Days of use as text; "3" must be parsed before any day arithmetic.
         */
        private String useDays;//用车天数

        private String useTime;//小时内取消免责时长

        /**
         * useTimeAmount is a text amount paired with useTime; no conversion between them happens
         * here.
         */
        private String useTimeAmount;

        private String userNo;

        private String vehicleBrand;

        private String vehicleColor;

        private String vehicleLevel;//车型级别

        private String vehicleNo;

        /**
         * Seat count as text; compare it numerically only after parsing, since "12" sorts before
         * "7" as a string.
         */
        private String vehicleSeatNum;

        private String vehicleTerminalId;

        private String vehicleType;


        public String getAmount() {
            return amount;
        }


        public String getArriveTime() {
            return arriveTime;
        }


        public String getBasicAmount() {
            return basicAmount;
        }


        public String getCapacityDesp() {
            return capacityDesp;
        }


        public String getChannelName() {
            return channelName;
        }

        public String getChannelNo() {
            return channelNo;
        }

        public String getCompleteTime() {
            return completeTime;
        }


        public String getConfirmTime() {
            return confirmTime;
        }


        public String getContactPhone() {
            return contactPhone;
        }


        public String getCoordinateNo() {
            return coordinateNo;
        }

        public String getCreateTime() {
            return createTime;
        }


        public String getDamageAmount() {
            return damageAmount;
        }

        public String getDepartDate() {
            return departDate;
        }


        public String getDepartTime() {
            return departTime;
        }

        public String getDisAmount() {
            return disAmount;
        }


        public String getDispatchNo() {
            return dispatchNo;
        }


        public String getDriverArrivalTime() {
            return driverArrivalTime;
        }


        public String getDriverHead() {
            return driverHead;
        }


        public String getDriverName() {
            return driverName;
        }


        public String getDriverNo() {
            return driverNo;
        }


        public String getDriverPhone() {
            return driverPhone;
        }


        public String getDriverWaitTime() {
            return driverWaitTime;
        }


        public String getDriverWaitTimeAmount() {
            return driverWaitTimeAmount;
        }


        public String getDrivingTime() {
            return drivingTime;
        }


        public String getExpireTime() {
            return expireTime;
        }


        public String getExtraLongMileage() {
            return extraLongMileage;
        }


        public String getExtraLongMileageAmount() {
            return extraLongMileageAmount;
        }


        public String getFromAddress() {
            return fromAddress;
        }


        /**
         * Any value TextUtil deems empty comes back as "", so callers get one empty form instead
         * of several.
         */
        public String getFromAreaName() {
            if (TextUtil.isEmptyString(fromAreaName)) {
                return "";
            } else {
                return fromAreaName;
            }
        }


        public String getFromCityName() {
            return fromCityName;
        }


        public String getFromCityNo() {
            return fromCityNo;
        }


        public String getFromLatitude() {
            return fromLatitude;
        }


        public String getFromLongitude() {
            return fromLongitude;
        }


        public String getInvoiceFee() {
            return invoiceFee;
        }


        public String getLuqiaoAmount() {
            return luqiaoAmount;
        }


        public String getMakeTime() {
            return makeTime;
        }


        public String getMileage() {
            return mileage;
        }


        public String getMileageAmount() {
            return mileageAmount;
        }


        public String getMotorwayAmount() {
            return motorwayAmount;
        }


        public String getOrderNo() {
            return orderNo;
        }


        public String getOtherAmount() {
            return otherAmount;
        }


        public String getParkingAmount() {
            return parkingAmount;
        }


        public String getPassengerNum() {
            return passengerNum;
        }


        public String getPayAmount() {
            return payAmount;
        }


        public String getPayOrderNo() {
            return payOrderNo;
        }


        public String getPayPlatformNo() {
            return payPlatformNo;
        }


        public String getPaySucceedTime() {
            return paySucceedTime;
        }


        public String getPayTradeType() {
            return payTradeType;
        }


        public String getPhone() {
            return phone;
        }


        public String getPlaceTime() {
            return placeTime;
        }


        public String getProductName() {
            return productName;
        }


        public String getProductNo() {
            return productNo;
        }


        public CharterType getProductType() {
            return productType;
        }


        public ProviderInfoResult getProviderInfo() {
            return providerInfo;
        }


        public String getRealAmount() {
            return realAmount;
        }


        public String getRefundAmount() {
            return refundAmount;
        }


        public String getRefundChannelName() {
            return refundChannelName;
        }


        public String getRefundChannelNo() {
            return refundChannelNo;
        }


        public String getRefundFee() {
            return refundFee;
        }


        public String getRefundReason() {
            return refundReason;
        }


        public String getRefundTime() {
            return refundTime;
        }


        public String getRemark() {
            return remark;
        }


        public String getServerTime() {
            return serverTime;
        }


        public String getServiceState() {
            return serviceState;
        }


        /**
         * Returns the enum form of state, converted afresh on each call; the result depends only
         * on the state text and typeOf.
         */
        public QuickOrderState getState() {
            return QuickOrderState.typeOf(state);
        }


        public String getToAddress() {
            return toAddress;
        }


        /**
         * Same empty-to-"" rule as getFromAreaName, applied to the destination area.
         */
        public String getToAreaName() {
            if (TextUtil.isEmptyString(toAreaName)) {
                return "";
            } else {
                return toAreaName;
            }
        }


        public String getToCityName() {
            return toCityName;
        }


        public String getToCityNo() {
            return toCityNo;
        }


        public String getToLatitude() {
            return toLatitude;
        }


        public String getToLongitude() {
            return toLongitude;
        }


        public String getTripDate() {
            return tripDate;
        }


        public String getUpdateTime() {
            return updateTime;
        }


        public String getUseDays() {
            return useDays;
        }


        public String getUseTime() {
            return useTime;
        }


        public String getUseTimeAmount() {
            return useTimeAmount;
        }


        public String getUserNo() {
            return userNo;
        }


        public String getVehicleBrand() {
            return vehicleBrand;
        }


        public String getVehicleColor() {
            return vehicleColor;
        }


        public String getVehicleLevel() {
            return vehicleLevel;
        }


        public String getVehicleNo() {
            return vehicleNo;
        }


        public String getVehicleSeatNum() {
            return vehicleSeatNum;
        }


        public String getVehicleTerminalId() {
            return vehicleTerminalId;
        }


        public String getVehicleType() {
            return vehicleType;
        }

    }

}
