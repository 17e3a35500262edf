/*
 * Two frequent-address slots, home and work, each with a code, an icon resource id, a label and a
 * hint text shown while the address is unset.
 */
package com.caltevan.client.data.enums;

import com.caltevan.car.client.R;

/**
 * 城际常用地址类型
 */
public enum CarAddressType {

    HOME("HOME",R.mipmap.car_icon_home,"家","设置家的地址"),WORK("WORK",R.mipmap.car_icon_company,"公司","设置公司地址");

    /**
     * Not final: setType changes the code on the shared constant, and typeOf compares against the
     * current value.
     */
    private String type;
    private final String name;
    private final String hint;
    private final int icon;

    CarAddressType(String type,int icon,String name,String hint){
        this.type = type;
        this.icon = icon;
        this.name = name;
        this.hint = hint;
    }

    /**
     * A null or unknown code returns HOME.
     */
    public static CarAddressType typeOf(String type) {
        for (CarAddressType search : CarAddressType.values()) {
            if (search.type.equals(type)) {
                return search;
            }
        }
        return HOME;
    }

    public String getHint() {
        return hint;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
