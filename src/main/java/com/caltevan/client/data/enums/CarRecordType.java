/*
 * Maps each tracked booking action to a display name and an event code, covering the online ride
 * flow, the intercity quick transfer flow and the charter flow. Constants hold data only and are
 * read through getCode and getName. Several codes are shared between flows: all three LOCATION
 * constants send the same code, as do both DEFAULT_TIME constants and both CREATE_ORDER constants.
 * A code alone therefore does not identify one constant.
 */
package com.caltevan.client.data.enums;

/**
 * 下单行为（开始）
 *  * 快车
 *  * 1、首页出发城市定位响应（定位成功与否）  {@link #ONLINE_LOCATION}
 *  * 2、询价页面拖动地图时长 户看到最新的出发价格 {@link #ONLINE_REQUEST_PRICE_TIME}
 *  * 3、询价页面停留时长   {@link #ONLINE_STAY_TIME}
 *  * 4、呼叫专/快车按钮   {@link #ONLINE_SUBMIT_ORDER}
 *  * 5、寻车中取消时长监测  {@link #ONLINE_CANCEL_CAR_TIME}
 *  * 6、待接驾中取消时长监测 {@link #ONLINE_CANCEL_WAIT_CAR_TIME}
 */
public enum CarRecordType {

    /**
     * 快车
     * 1、首页出发城市定位响应（定位成功与否）
     */
    ONLINE_LOCATION("首页出发城市定位响应", "car_home_departure_city_sw"),
    /**
     * 2、询价页面拖动地图时长 户看到最新的出发价格
     */
    ONLINE_REQUEST_PRICE_TIME("用户询价的时长监测", "car_inquire_cost_time_sw"),
    /**
     * 3、询价页面停留时长
     */
    ONLINE_STAY_TIME("询价页面停留时长", "car_read_cost_time_sw"),
    /**
     * 4、呼叫专/快车按钮
     */
    ONLINE_SUBMIT_ORDER("呼叫专/快车按钮", "car_read_cost_affirm_sw"),
    /**
     * 寻车中取消时长监测
     */
    ONLINE_CANCEL_CAR_TIME("寻车中取消时长监测", "car_inquire_car_countermand_sw"),
    /**
     * 待接驾中取消时长监测
     */
    ONLINE_CANCEL_WAIT_CAR_TIME("待接驾中取消时长监测", "car_await_car_countermand_sw"),


    /**
     * 快速接送市内
     */
    INTERCITY_QUICK_LOCATION("定位成功与否", "car_home_departure_city_sw"),
    /**
     * Sends the same code as INTERCITY_HIRE_DEFAULT_TIME, so the quick and charter flows can be
     * told apart only by the constant, not by the code.
     */
    INTERCITY_QUICK_DEFAULT_TIME("点击修改出发时间", "car_change_default_time_sw"),
    INTERCITY_QUICK_CHOICE_PERSONAL_COUNT("点击修改乘车人数", "car_change_default_people_sw"),
    /**
     * Same code as INTERCITY_HIRE_CREATE_ORDER.
     */
    INTERCITY_QUICK_CREATE_ORDER("提交订单", "car_select_agency_invoke_sw"),


    /**
     *  行为监测(不需要使用这些行为组装业务数据)
     *  包车订单
     */
    INTERCITY_HIRE_LOCATION("定位成功与否", "car_home_departure_city_sw"),
    INTERCITY_HIRE_DEFAULT_TIME("点击修改出发时间", "car_change_default_time_sw"),
    /**
     * Of all the constants, only this one sends its code.
     */
    INTERCITY_HIRE_CHOICE_CAR_COUNT("点击修改乘车车辆", "car_change_default_car_sw"),
    INTERCITY_HIRE_CREATE_ORDER("提交订单", "car_select_agency_invoke_sw");

    /**
     * 行为名称
     */
    private final String name;
    /**
     * 行为code
     */
    private final String code;

    /**
     * Both values are final, so each constant's name and code are fixed for the life of the
     * process.
     */
    CarRecordType(String name, String code) {
        this.name = name;
        this.code = code;
    }

    /**
     * There is no reverse lookup from code to constant here, and none could be exact because codes
     * repeat across flows.
     */
    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
