/*
 * Holds the price-increase settings as three numbers, two floats and one int, which move between
 * Android components through a Parcel. writeToParcel writes the fields in a fixed order, and the
 * Parcel constructor reads them back in that same order.
 */
package com.caltevan.client.data.entity.car;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 加价信息
 */
public class PriceUpConf implements Parcelable {

    /**
     * Android builds instances from a parcel through this static CREATOR, and newArray supplies
     * the typed array.
     */
    public static final Parcelable.Creator<PriceUpConf> CREATOR = new Parcelable.Creator<PriceUpConf>() {
        @Override
        public PriceUpConf createFromParcel(Parcel source) {
            return new PriceUpConf(source);
        }

        @Override
        public PriceUpConf[] newArray(int size) {
            return new PriceUpConf[size];
        }
    };

    public PriceUpConf() {
    }

    /**
     * Reads float, float, then int, mirroring writeToParcel. Changing the order or adding a field
     * on one side only shifts every later value.
     */
    protected PriceUpConf(Parcel in) {
        this.searchCarLimit = in.readFloat();
        this.upPrice = in.readFloat();
        this.tipsTime = in.readInt();
    }

    private float searchCarLimit;

    private float upPrice;

    private int tipsTime;

    public float getSearchCarLimit() {
        return searchCarLimit;
    }

    public void setSearchCarLimit(float searchCarLimit) {
        this.searchCarLimit = searchCarLimit;
    }

    public float getUpPrice() {
        return upPrice;
    }

    public void setUpPrice(float upPrice) {
        this.upPrice = upPrice;
    }

    public int getTipsTime() {
        return tipsTime;
    }

    public void setTipsTime(int tipsTime) {
        this.tipsTime = tipsTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the contract the Parcel constructor depends on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.searchCarLimit);
        dest.writeFloat(this.upPrice);
        dest.writeInt(this.tipsTime);
    }
}
