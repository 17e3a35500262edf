/*
 * Carries a carpool order's order numbers, masked phone digits, state codes and destination
 * details, all as strings with getters only. The two coordinate helpers parse the stored strings
 * to double on each call. isSame compares two results field by field, so a caller can tell whether
 * a newly received result differs from the one it already holds.
 */
package com.caltevan.client.data.entity.online;

public class CarpoolOrderResult {

    /**
     * 地图行程订单编号
     */
    private String mapOrderNo;

    /**
     * 订单编号
     */
    private String orderNo;


    /**
     * 手机号尾号
     */
    private String phoneTailNum;

    /**
     * 服务状态
     */
    private String serviceState;

    /**
     * Compared in isSame together with serviceState; neither value is interpreted in this class.
     */
    private String state;

    /**
     * 目的地名称
     */
    private String toAddress;

    /**
     * 目的地城市名称
     */
    private String toCityName;

    /**
     * 目的地城市编号
     */
    private String toCityNo;

    /**
     * 目的地LAT
     */
    private String toLat;

    /**
     * 目的地LNG
     */
    private String toLng;

    /**
     * 目的地POI
     */
    private String toPoiId;

    /**
     * 目的地POI类型编号
     */
    private String toPoiType;

    public String getMapOrderNo() {
        return mapOrderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPhoneTailNum() {
        return phoneTailNum;
    }

    public String getServiceState() {
        return serviceState;
    }

    public String getState() {
        return state;
    }

    public String getToAddress() {
        return toAddress;
    }

    public String getToCityName() {
        return toCityName;
    }

    public String getToCityNo() {
        return toCityNo;
    }

    public String getToLat() {
        return toLat;
    }

    /**
     * Has no empty check, unlike the guarded getters elsewhere: a null toLat throws
     * NullPointerException, and text such as "" or "abc" throws NumberFormatException.
     */
    public double getToLatDouble() {
        return Double.parseDouble(toLat);
    }

    public String getToLng() {
        return toLng;
    }

    /**
     * Same parsing and the same exceptions as getToLatDouble, applied to toLng.
     */
    public double getToLngDouble() {
        return Double.parseDouble(toLng);
    }

    public String getToPoiId() {
        return toPoiId;
    }

    public String getToPoiType() {
        return toPoiType;
    }

    /**
     * Returns false for null; otherwise true only when all eleven listed fields are equal strings,
     * and mapOrderNo is not compared. The && chain stops at the first mismatch. A null field on
     * this object throws NullPointerException only if every earlier field matched, while a null
     * field on the argument simply gives false.
     */
    public boolean isSame(CarpoolOrderResult result) {
        if (result == null) {
            return false;
        }

        return orderNo.equals(result.getOrderNo()) &&
                toCityNo.equals(result.getToCityNo()) &&
                toCityName.equals(result.getToCityName()) &&
                toAddress.equals(result.getToAddress()) &&
                toLng.equals(result.getToLng()) &&
                toLat.equals(result.getToLat()) &&
                toPoiId.equals(result.getToPoiId()) &&
                toPoiType.equals(result.getToPoiType()) &&
                phoneTailNum.equals(result.getPhoneTailNum()) &&
                state.equals(result.getState()) &&
                serviceState.equals(result.getServiceState());

    }
}
