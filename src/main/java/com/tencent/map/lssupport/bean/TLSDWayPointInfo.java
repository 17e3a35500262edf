/*
 * Holds one waypoint of an order: a sub-order id, a type code, a POI id, a latitude and longitude
 * pair, and an optional icon bitmap. Instances are filled through the setters or through Builder,
 * which writes into one instance that build hands back. writeToParcel and CREATOR are a pair that
 * must write and read the fields in the same order, with an int presence flag before the bitmap.
 * Equality and hashing look only at the POI id and the coordinates, so two waypoints of different
 * orders or types at the same POI compare equal.
 */
package com.tencent.map.lssupport.bean;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.io.Serializable;
import java.util.Objects;

/**
 * 订单途经点信息
 **/
public class TLSDWayPointInfo implements Parcelable, Serializable {

    private static final long serialVersionUID = -2141092041162609579L;
    /**
     * 子订单id
     **/
    private String pOrderId;
    /**
     * 途经点类型
     **/
    private int wayPointType;
    /**
     * 途经点ID
     **/
    private String poiId;
    /**
     * 途经点纬度
     **/
    private double lat;
    /**
     * 途经点经度
     **/
    private double lng;
    /***图标的Bitmap*/
    private Bitmap image;

    /**
     * Rebuilds an instance by reading the values back in exactly the order writeToParcel wrote
     * them; changing one side without the other shifts every later read.
     */
    public static final Parcelable.Creator<TLSDWayPointInfo> CREATOR = new Parcelable.Creator<TLSDWayPointInfo>() {
        @Override
        public TLSDWayPointInfo createFromParcel(Parcel source) {
            TLSDWayPointInfo pWayPointInfo = new TLSDWayPointInfo();
            pWayPointInfo.setpOrderId(source.readString());
            pWayPointInfo.setWayPointType(source.readInt());
            pWayPointInfo.setPoiId(source.readString());
            pWayPointInfo.setLat(source.readDouble());
            pWayPointInfo.setLng(source.readDouble());
            // This is the flag written before the bitmap: 0 means no image follows, so the bitmap
            // is read only on a non-zero flag and image otherwise stays null.
            if (source.readInt() != 0){
                Bitmap image = Bitmap.CREATOR.createFromParcel(source);
                pWayPointInfo.setImage(image);
            }

            return pWayPointInfo;
        }

        @Override
        public TLSDWayPointInfo[] newArray(int size) {
            return new TLSDWayPointInfo[size];
        }
    };

    /**
     * 获取TLSDWayPointInfo Builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getpOrderId());
        dest.writeInt(getWayPointType());
        dest.writeString(getPoiId());
        dest.writeDouble(getLat());
        dest.writeDouble(getLng());
        // A 1 or 0 marker precedes the bitmap so the reader can tell an absent image from one that
        // follows in the parcel.
        if (getImage()!=null){
            dest.writeInt(1);
            getImage().writeToParcel(dest,flags);
        }else {
            dest.writeInt(0);
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // base-class instance.
        if (o == null || getClass() != o.getClass()) return false;
        TLSDWayPointInfo pWayPointInfo = (TLSDWayPointInfo) o;
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches the bit-based hashing in hashCode.
        if (Double.compare(pWayPointInfo.lat, lat) != 0) return false;
        if (Double.compare(pWayPointInfo.lng, lng) != 0) return false;
        return Objects.equals(poiId, pWayPointInfo.poiId);
    }

    @Override
    public int hashCode() {
        // Combines the same three fields that equals checks; each double is folded from its 64
        // bits into an int by xoring the high and low halves, so equal objects hash alike.
        int result = poiId != null ? poiId.hashCode() : 0;
        long temp;
        temp = Double.doubleToLongBits(lat);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(lng);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    /**
     * 途经点构造器
     */
    public static class Builder {

        /**
         * There is only one target object: build returns this same instance every time, so setter
         * calls on the builder after build still change the waypoint already returned.
         */
        private final TLSDWayPointInfo mWayPointInfo = new TLSDWayPointInfo();

        public TLSDWayPointInfo build() {
            return mWayPointInfo;
        }

        /**
         * 设置子订单ID
         */
        public Builder order(String pOrderId) {
            mWayPointInfo.setpOrderId(pOrderId);
            return this;
        }

        /**
         * 设置途经点类型
         */
        public Builder type(int wayPointType) {
            mWayPointInfo.setWayPointType(wayPointType);
            return this;
        }

        /**
         * 设置途经点ID
         */
        public Builder poi(String poiId) {
            mWayPointInfo.setPoiId(poiId);
            return this;
        }

        /**
         * 设置途经点坐标
         */
        public Builder latLng(double lat, double lng) {
            // The values are stored exactly as given; unlike TLSLatlng, no clamping or wrapping is
            // applied here.
            mWayPointInfo.setLat(lat);
            mWayPointInfo.setLng(lng);
            return this;
        }

        /**
         * 设置途经点图标bitmap
         */

        public Builder image(Bitmap image){
            mWayPointInfo.setImage(image);
            return this;
        }

        /**
         * Copies coordinates that TLSLatlng's setters have already normalised; the argument's
         * altitude and POI fields are not carried over.
         */
        public Builder latLng(TLSLatlng latlng) {
            mWayPointInfo.setLat(latlng.getLatitude());
            mWayPointInfo.setLng(latlng.getLongitude());
            return this;
        }

        public Builder latLng(LatLng latlng) {
            mWayPointInfo.setLat(latlng.getLatitude());
            mWayPointInfo.setLng(latlng.getLongitude());
            return this;
        }


    }

    /**
     * 获取图标的Bitmap
     */
    public Bitmap getImage() {
        return image;
    }

    /**
     * 获取子订单ID
     */
    public String getpOrderId() {
        return pOrderId;
    }

    /**
     * 获取途经点类型
     */
    public int getWayPointType() {
        return wayPointType;
    }

    /**
     * 获取途经点纬度
     */
    public double getLat() {
        return lat;
    }

    /**
     * 获取途经点经度
     */
    public double getLng() {
        return lng;
    }

    /***
     * 设置图标的bitmap
     **/
    public void setImage(Bitmap image) {
        this.image = image;
    }

    /**
     * 设置子订单ID
     */
    public void setpOrderId(String pOrderId) {
        this.pOrderId = pOrderId;
    }

    /**
     * 设置途经点类型
     */
    public void setWayPointType(int wayPointType) {
        this.wayPointType = wayPointType;
    }

    /**
     * 设置途经点纬度
     */
    public void setLat(double lat) {
        this.lat = lat;
    }

    /**
     * 设置途经点经度
     */
    public void setLng(double lng) {
        this.lng = lng;
    }

    /**
     * 获取途经点ID
     */
    public String getPoiId() {
        return poiId;
    }

    /**
     * 设置途经点ID
     */
    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }
}
