/*
 * Carries a provider's number, name and logo address, and can be passed between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor must handle the three strings in the
 * same order (providerNo, providerName, providerPic), or values end up in the wrong fields.
 * CREATOR is the factory Android uses to rebuild single instances and arrays.
 */
package com.caltevan.client.data.entity.online;

import android.os.Parcel;
import android.os.Parcelable;

public class ProviderInfoResult implements Parcelable {

    private String providerNo; // 加盟商号
    private String providerName; // 加盟商名称
    private String providerPic; // 公司Logo图片地址

    /**
     * Leaves all three fields null until the setters fill them.
     */
    public ProviderInfoResult() {
    }

    /**
     * Parcel.readString returns null wherever null was written, so null fields survive the round
     * trip unchanged.
     */
    protected ProviderInfoResult(Parcel in) {
        providerNo = in.readString();
        providerName = in.readString();
        providerPic = in.readString();
    }

    public static final Creator<ProviderInfoResult> CREATOR = new Creator<ProviderInfoResult>() {
        @Override
        public ProviderInfoResult createFromParcel(Parcel in) {
            return new ProviderInfoResult(in);
        }

        @Override
        public ProviderInfoResult[] newArray(int size) {
            return new ProviderInfoResult[size];
        }
    };

    public String getProviderName() {
        return providerName;
    }

    public String getProviderPic() {
        return providerPic;
    }

    public void setProviderPic(String providerPic) {
        this.providerPic = providerPic;
    }

    public String getProviderNo() {
        return providerNo;
    }


    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public void setProviderNo(String providerNo) {
        this.providerNo = providerNo;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(providerNo);
        parcel.writeString(providerName);
        parcel.writeString(providerPic);

    }
}
