/*
 * Lists the ride-hailing product lines with the display data for each. There are three premium-car
 * tiers, three quick-car tiers and one taxi. Each constant holds its server type string, a full
 * name, a short alias, and resource ids for the icon, order bubble icon, text colour and
 * background drawable. The static helpers test a type string: isContainType checks it against
 * every constant, isQuick against the three quick tiers, isTaxi against the taxi, and typeOf
 * resolves it with CAR_HAILING_NORMAL as the fallback. Type strings take the form family-tier, for
 * example "CAR_HAILING_QUICK-FAST".
 */
package com.caltevan.client.data.enums;

import com.caltevan.car.client.R;

/**
 * 快车业务类型
 */
public enum OnlineBizType {

    /**
     * 专车
     */
    CAR_HAILING_NORMAL("CAR_HAILING-NORMAL", "专车", "专车", R.mipmap.car_icon_black,R.mipmap.car_online_car_black, R.color.orange_3, R.drawable.shape_orange_trans_2),
    /**
     * The three premium tiers share icon, order icon, colour and background. Only their type, name
     * and alias differ.
     */
    CAR_HAILING_CHEAP("CAR_HAILING-CHEAP", "特惠专车", "特惠", R.mipmap.car_icon_black,R.mipmap.car_online_car_black, R.color.orange_3, R.drawable.shape_orange_trans_2),
    CAR_HAILING_FAST("CAR_HAILING-FAST", "特快专车", "特快", R.mipmap.car_icon_black,R.mipmap.car_online_car_black, R.color.orange_3, R.drawable.shape_orange_trans_2),

    /**
     * 快车
     */
    CAR_HAILING_QUICK_NORMAL("CAR_HAILING_QUICK-NORMAL", "快车", "快车", R.mipmap.car_icon,R.mipmap.car_online_car_blue, R.color.green_3, R.drawable.shape_green_trans_2),
    /**
     * The three quick tiers likewise share all their resource ids, so the tier appears only in the
     * text.
     */
    CAR_HAILING_QUICK_CHEAP("CAR_HAILING_QUICK-CHEAP", "特惠快车", "特惠", R.mipmap.car_icon,R.mipmap.car_online_car_blue, R.color.green_3, R.drawable.shape_green_trans_2),
    CAR_HAILING_QUICK_FAST("CAR_HAILING_QUICK-FAST", "特快快车", "特快", R.mipmap.car_icon,R.mipmap.car_online_car_blue, R.color.green_3, R.drawable.shape_green_trans_2),

    /**
     * 出租车
     */
    CAR_HAILING_TAXI_NORMAL("CAR_HAILING_TAXI-NORMAL","出租车","出租车",R.mipmap.car_icon_orange,R.mipmap.car_online_car_grey, R.color.white, R.drawable.car_shape_orange_2)
    ;

    private final String type;
    private final String name;
    private final int icon;
    /**
     * Filled from the fifth constructor argument, while icon comes from the fourth.
     */
    private final int orderIcon;  //订单气泡icon
    private final int color;
    private final String alias;
    private final int bg;


    /**
     * The argument order is type, name, alias, icon, orderIcon, color, bg, which differs from the
     * field order. Swapping the int arguments would still compile but would show the wrong
     * resources.
     */
    OnlineBizType(String type, String name, String alias, int icon,int orderIcon, int color, int bg) {
        this.type = type;
        this.name = name;
        this.icon = icon;
        this.color=color;
        this.alias = alias;
        this.bg = bg;
        this.orderIcon=orderIcon;
    }

    /**
     * 判断当前状态是否包含
     *
     * @param val 类型
     * @return 是否包含
     */
    public static boolean isContainType(String val) {
        // Scans every constant and returns true on the first exact, case-sensitive match. Null
        // gives false because equals(null) is false. For example, "CAR_HAILING-CHEAP" is true, but
        // "CAR_HAILING_CHEAP" with an underscore is false.
        OnlineBizType[] array=OnlineBizType.values();
        for (OnlineBizType type:array){
            if(type.type.equals(val)){
                return true;
            }
        }
        return false;
    }

    /**
     * 比较快车对象
     *
     * @param val 类型
     */
    public static boolean isQuick(String val) {
        // Calls equals on each constant's own type, so a null val gives false without a separate
        // check.
        return CAR_HAILING_QUICK_NORMAL.type.equals(val) ||
                CAR_HAILING_QUICK_CHEAP.type.equals(val) ||
                CAR_HAILING_QUICK_FAST.type.equals(val);
    }

    /**
     * 比较出租车类型
     * @param val 类型
     * @return 结果
     */
    public static boolean isTaxi(String val){
        // Null input returns false.
        if (val==null){
            return false;
        }
        return CAR_HAILING_TAXI_NORMAL.type.equals(val);
    }

    /**
     * 通过type来实例化对应的类
     *
     * @param type 类型
     * @return 对应的类，未匹配时为专车
     */
    public static OnlineBizType typeOf(String type) {
        // Null and unknown strings both return CAR_HAILING_NORMAL, so the result cannot tell an
        // unknown type from the premium normal tier. Call isContainType first when that difference
        // matters. For example, typeOf("CAR_HAILING_TAXI-NORMAL") gives the taxi, but
        // typeOf("BUS") gives CAR_HAILING_NORMAL.
        for (OnlineBizType val : OnlineBizType.values()) {
            if (val.type.equals(type)) {
                return val;
            }
        }
        return CAR_HAILING_NORMAL;
    }

    public String getAlias() {
        return alias;
    }

    /**
     * Returns a drawable resource id, while getColor returns a colour resource id.
     */
    public int getBg() {
        return bg;
    }

    public int getColor() {
        return color;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public int getOrderIcon() {
        return orderIcon;
    }

    public String getType() {
        return type;
    }
}
