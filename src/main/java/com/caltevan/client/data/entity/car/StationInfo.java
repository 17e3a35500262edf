/*
 * A station record that Android can pass between components as a Parcelable. The constructor reads
 * the fields back in the same order that writeToParcel writes them. getLabelType maps the raw
 * label code to a StationLabelType, and highLight is the only field with a setter.
 */
package com.caltevan.client.data.entity.car;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.base.bean.StationLabelType;

public class StationInfo implements Parcelable {
    public static final Creator<StationInfo> CREATOR = new Creator<StationInfo>() {
        @Override
        public StationInfo createFromParcel(final Parcel parcel) {
            return new StationInfo(parcel);
        }

        @Override
        public StationInfo[] newArray(final int size) {
            return new StationInfo[size];
        }
    };
    private String areaName;
    //是否高亮显示
    private String highLight;
    //标签
    private String label;
    //标签名
    private String labelName;
    private String regionNo;
    //服务区编号
    private String serviceAreaNo;

    /**
     * Must read the fields in exactly the order writeToParcel writes them: area name, label, label
     * name, region number, service area number, then highLight. Reordering either side alone would
     * shift every value into the wrong field.
     */
    protected StationInfo(Parcel in) {
        areaName = in.readString();
        label = in.readString();
        labelName = in.readString();
        regionNo = in.readString();
        serviceAreaNo = in.readString();
        highLight = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getHighLight() {
        return highLight;
    }

    public String getLabelName() {
        return labelName;
    }

    public StationLabelType getLabelType() {
        return StationLabelType.typeOf(label);
    }

    public String getRegionNo() {
        return regionNo;
    }

    public String getServiceAreaNo() {
        return serviceAreaNo;
    }

    public void setHighLight(String highLight) {
        this.highLight = highLight;
    }

    /**
     * highLight is written last even though it is declared second, to match the read order in the
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(areaName);
        dest.writeString(label);
        dest.writeString(labelName);
        dest.writeString(regionNo);
        dest.writeString(serviceAreaNo);
        dest.writeString(highLight);
    }
}
