/*
 * Two intercity order kinds, express and charter, each with a code, a display name and a car icon
 * resource; the Gson name of each equals its code.
 */
package com.caltevan.client.data.enums;

import com.caltevan.car.client.R;
import com.google.gson.annotations.SerializedName;

public enum  CarOrderType {
    @SerializedName("CAR_INTERCITY")
    CAR_INTERCITY("CAR_INTERCITY","城际快车", R.mipmap.car_quick_icon),
    @SerializedName("CAR_HIRE")
    CAR_HIRE("CAR_HIRE","城际包车", R.mipmap.car_charter_icon);

    private final String name;
    private final String type;
    private final int carIcon;

    /**
     * Takes the code first, then the name, then the icon id.
     */
    CarOrderType(String type, String name,int carIcon){
        this.name = name;
        this.type = type;
        this.carIcon = carIcon;
    }

    /**
     * A null or unknown code gives CAR_INTERCITY.
     */
    public static CarOrderType typeOf(String type){
        if (type != null) {
            for(CarOrderType city: CarOrderType.values()){
                if(city.type.equals(type)){
                    return city;
                }
            }
        }
        return CAR_INTERCITY;
    }

    /**
     * Returns a mipmap resource id for the car icon.
     */
    public int getCarIcon() {
        return carIcon;
    }
    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
