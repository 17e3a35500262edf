/*
 * Holds one fee entry (type, name, amount text, remark and an orange flag) and carries it across
 * Android Parcels. writeToParcel writes the five values in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in exactly that order, so the two must
 * change together. The amount stays as text, and getAmountDouble converts it on request.
 */
package com.caltevan.client.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.lib.util.TextUtil;

/**
 * 功能:费用信息
 */

public class AmountInfo implements Parcelable {

    private String amountType;
    private String amountName;
    private String amount;
    private String remark;
    private boolean isOrange;


    protected AmountInfo(Parcel in) {
        amountType = in.readString();
        amountName = in.readString();
        amount = in.readString();
        remark = in.readString();
        // isOrange is parcelled as "1" / "0"
        String isReal = in.readString();
        // Only the exact string "1" gives true; "0", null or any other value reads as false.
        isOrange = isReal != null && isReal.equals("1");
    }


    public String getAmount() {
        return amount;
    }

    public double getAmountDouble() {
        // An empty amount yields 0.0 instead of a parse error; "12.50" gives 12.5, while
        // non-numeric text throws NumberFormatException.
        if (TextUtil.isEmptyString(amount)) {
            return 0d;
        }
        return Double.parseDouble(amount);
    }

    public String getAmountName() {
        return amountName;
    }

    public String getAmountType() {
        return amountType;
    }

    public String getRemark() {
        return remark;
    }

    public boolean isOrange() {
        return isOrange;
    }

    public void setOrange(boolean orange) {
        isOrange = orange;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(amountType);
        dest.writeString(amountName);
        dest.writeString(amount);
        dest.writeString(remark);
        // The flag is written as text so that it matches the "1" check in the constructor.
        dest.writeString(isOrange ? "1" : "0");
    }

    public static final Creator<AmountInfo> CREATOR = new Creator<AmountInfo>() {
        @Override
        public AmountInfo createFromParcel(Parcel in) {
            return new AmountInfo(in);
        }

        @Override
        public AmountInfo[] newArray(int size) {
            return new AmountInfo[size];
        }
    };
}
