/*
 * Lists the configuration keys sent to the server. Each constant carries its key text, which
 * getValue returns.
 */
package com.zh.carbyticket.data.enums;

/**
 * 服务器配置项（getConfig的configKey），配置值为对应页面的地址
 */
public enum ConfigureUrl {
    TRIP_CUSTOMIZED_LIST("trip_customized_list"),
    TRIP_ADMISSION_TICKET_LIST("trip_admission_ticket_list"),
    TRIP_STATION_LIST("trip_station_list"),
    TOURISM_ORDER_LIST("tourism_order_list");

    private String value;

    ConfigureUrl(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
