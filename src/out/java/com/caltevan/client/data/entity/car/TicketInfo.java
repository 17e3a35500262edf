/*
 * Describes one booked vehicle ticket: ticket, seat, vehicle, driver, dispatch, refund and
 * passenger details, mostly as text, plus state enums and a refund flag. Only changeCount,
 * childUseAdultCard and the isCheck flag have setters. Some getters normalise values: the amount
 * is parsed to a number. Passenger type and seat number come back as "" when TextUtil reports them
 * empty.
 */
package com.caltevan.client.data.entity.car;

import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.client.data.enums.CarTicketState;
import com.caltevan.client.data.enums.IdType;
import com.caltevan.lib.util.TextUtil;

public class TicketInfo {
    private String ticketNo;        //车票编号
    private String coordinateNo;    //坐标站点编号
    private String amount;          //票金额
    /**
     * Kept as text rather than as a BooleanType like canRefund, and writable through
     * setChildUseAdultCard.
     */
    private String childUseAdultCard;   //是否儿童使用成人票
    private String capacityNo;      //所在车辆号
    private String seatNo;          //座位号
    private String vehicleType;     //车辆类型
    private String vehicleLevel;    //车辆档次
    private String vehicleSeatNum;  //车辆可坐数
    private String vehicleNo;       //车牌号
    private String driverName;      //司机姓名
    private String driverPhone;     //司机电话
    private String departTime;      //发车时刻
    private String departDate;      //发车日期
    private String productNo;       //产品编号
    private String dispatchNo;      //调度编号
    private String dispatchTime;    //调度时间
    private String changeTime;      //改签时间
    private String refundTime;      //退票时间
    private String refundFee;       //退票手续费
    private String refundAmount;    //退票金额
    private String refundDiscount;  //退票扣率
    private String serviceState;
    private String passengerType;
    private IdType passengerCardType;
    private String passengerCardNo;
    private String passengerName;
    /**
     * The only field held as an int; setChangeCount can overwrite it after the object is filled.
     */
    private int changeCount;
    private CarTicketState state;
    private BooleanType canRefund;
    //内部变量
    private boolean isCheck;


    public String getAmount() {
        return amount;
    }

    /**
     * Returns a boxed Double that is never null. Empty text yields 0.0 because the conditional
     * widens the int 0 to double, and "12.5" yields 12.5. Non-numeric text throws
     * NumberFormatException.
     */
    public Double getAmountDouble() {
        return TextUtil.isEmptyString(amount) ? 0 : Double.parseDouble(amount);
    }

    public BooleanType getCanRefund() {
        return canRefund;
    }

    public String getCapacityNo() {
        return capacityNo;
    }

    public int getChangeCount() {
        return changeCount;
    }

    public String getChangeTime() {
        return changeTime;
    }

    public String getChildUseAdultCard() {
        return childUseAdultCard;
    }

    public String getCoordinateNo() {
        return coordinateNo;
    }

    public String getDepartDate() {
        return departDate;
    }

    public String getDepartTime() {
        return departTime;
    }

    public String getDispatchNo() {
        return dispatchNo;
    }

    public String getDispatchTime() {
        return dispatchTime;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public String getPassengerCardNo() {
        return passengerCardNo;
    }

    public IdType getPassengerCardType() {
        return passengerCardType;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public String getPassengerType() {
        // Unlike getSeatNo, this writes "" back into the field. After the first call the field
        // itself holds "", so later reads skip the replacement.
        if(TextUtil.isEmptyString(passengerType)){
            passengerType = "";
        }
        return passengerType;
    }

    public String getProductNo() {
        return productNo;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public String getRefundFee() {
        return refundFee;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public String getSeatNo() {
        // Returns "" without changing the field, so seatNo keeps whatever it was filled with.
        if(TextUtil.isEmptyString(seatNo)){
            return "";
        }
        return seatNo;
    }

    public CarTicketState getState() {
        return state;
    }

    public String getTicketNo() {
        return ticketNo;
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

    public String getVehicleType() {
        return vehicleType;
    }

    public boolean isCheck() {
        return isCheck;
    }


    public void setChangeCount(int changeCount) {
        this.changeCount = changeCount;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setChildUseAdultCard(String childUseAdultCard) {
        this.childUseAdultCard = childUseAdultCard;
    }
}
