/*
 * Booking timing, scheduled or immediate, each with a code, a label, a text color and a background
 * drawable for its tag.
 */
package com.caltevan.client.data.enums;

import com.caltevan.car.client.R;

public enum CarPreType {

    /**
     * The code is "1" for a scheduled order and "0" for an immediate one; color and background are
     * resource ids.
     */
    PRE_ORDER("1","预约", R.color.green_3,R.drawable.car_shape_green_2_1),
    NOW_ORDER("0","实时",R.color.blue_text_8,R.drawable.car_shape_blue_2_7);

    private final String type;
    private final String name;
    private final int textColor;
    private final int bgImage;

    CarPreType(String type, String name, int color,int bgImage ){
        this.name = name;
        this.type = type;
        this.textColor = color;
        this.bgImage = bgImage;
    }

    /**
     * A null or unknown code gives NOW_ORDER.
     */
    public static CarPreType typeOf(String type){
        for(CarPreType city: CarPreType.values()){
            if(city.getType().equals(type)){
                return city;
            }
        }
        return NOW_ORDER;
    }

    public int getBgImage() {
        return bgImage;
    }

    public String getName() {
        return name;
    }

    public int getTextColor() {
        return textColor;
    }

    public String getType() {
        return type;
    }
}
