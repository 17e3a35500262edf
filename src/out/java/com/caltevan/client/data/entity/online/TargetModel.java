/*
 * Models a city and its online business data, and lets it travel between Android components as a
 * Parcelable, together with its nested business, vehicle level, service area and boundary point
 * types. Each type writes its fields to a Parcel in a fixed order in writeToParcel and reads them
 * back in the same order in a protected Parcel constructor, which its CREATOR calls. The outer
 * type nests its business and service area lists with writeTypedList and rebuilds them through the
 * nested CREATORs. Name getters upper-case their values and turn empty ones into "", and getFirst
 * and isSameLetter compare cities by the first letter of the short name.
 */
package com.caltevan.client.data.entity.online;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.client.data.enums.OnlineBizType;
import com.caltevan.lib.util.TextUtil;

import java.util.List;

public class TargetModel implements Parcelable {

    private String cityName;
    private String cityNo;
    private String fullName;
    private String level;//城市等级
    private String shortName;//简称
    private String centreLnglat;//地图中心点,经度+","+纬度
    private String realnameVerified;//是否需要实名(否不需要;1需要)
    private String intercityed;// '是否有城际业务(否0;是1)',

    /**
     * Sent through a Parcel as its enum ordinal, with -1 standing for null.
     */
    private BooleanType reserved;

    private List<BizModelBusiness> businesses;
    private List<ServiceArea> serviceAreas;

    /**
     * True for an item shown as a first-letter heading; only setIsLetter changes it after
     * construction.
     */
    private boolean isLetter = false;//是否字母

    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering, adding or removing
     * a read on one side without the other shifts every later value.
     */
    protected TargetModel(Parcel in) {
        cityName = in.readString();
        cityNo = in.readString();
        fullName = in.readString();
        level = in.readString();
        shortName = in.readString();
        businesses = in.createTypedArrayList(BizModelBusiness.CREATOR);
        serviceAreas = in.createTypedArrayList(ServiceArea.CREATOR);
        isLetter = in.readByte() != 0;
        int tmpReserved = in.readInt();
        // -1 restores null; any other int indexes BooleanType.values(), so it only works while the
        // enum constant order matches the writer's.
        this.reserved = tmpReserved == -1 ? null : BooleanType.values()[tmpReserved];
        intercityed = in.readString();
    }

    /**
     * Android calls this to rebuild a TargetModel from a Parcel, and newArray to allocate typed
     * arrays of it.
     */
    public static final Creator<TargetModel> CREATOR = new Creator<TargetModel>() {
        @Override
        public TargetModel createFromParcel(Parcel in) {
            return new TargetModel(in);
        }

        @Override
        public TargetModel[] newArray(int size) {
            return new TargetModel[size];
        }
    };

    /**
     * Sets only the three given names; every other field stays null, including both lists.
     */
    public TargetModel(String name, String no, String shortName) {
        this.cityName = name;
        this.cityNo = no;
        this.shortName = shortName;
    }

    public TargetModel(String name, String no) {
        this.cityName = name;
        this.cityNo = no;
    }

    public TargetModel() {
    }

    /**
     * 获取业务列表
     */
    public List<BizModelBusiness> getBusinesses() {
        return businesses;
    }

    /**
     * 获取地图中心点,经度+","+纬度
     */
    public String getCentreLnglat() {
        return centreLnglat;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityNo() {
        return cityNo;
    }

    /**
     * Upper-cased first character of shortName, e.g. "bj" gives "B"; an empty or null shortName
     * gives "".
     */
    public String getFirst() {
        if (TextUtil.isEmptyString(shortName)) {
            return "";
        }
        return String.valueOf(shortName.charAt(0)).toUpperCase();
    }

    /**
     * 获取城市全名
     */
    public String getFullName() {
        // Returns fullName upper-cased, or "" when it is empty or null, so callers never receive
        // null here.
        if (TextUtil.isEmptyString(fullName)) {
            return "";
        }
        return fullName.toUpperCase();
    }

    public String getIntercityed() {
        return intercityed;
    }

    /**
     * 获取城市等级
     */
    public String getLevel() {
        return level;
    }

    public BooleanType getReserved() {
        return reserved;
    }

    public List<ServiceArea> getServiceAreas() {
        return serviceAreas;
    }

    /**
     * 获取城市简称
     */
    public String getShortName() {
        // Returns shortName upper-cased, or "" when it is empty or null.
        if (TextUtil.isEmptyString(shortName)) {
            return "";
        }
        return shortName.toUpperCase();
    }

    /**
     * 是否首字母展示项
     */
    public boolean isLetter() {
        return isLetter;
    }

    /**
     * False when either short name is empty. Otherwise it compares the first upper-cased
     * characters, so "bj" and "BS" match. A null argument throws NullPointerException.
     */
    public boolean isSameLetter(TargetModel targetModel) {
        if (TextUtil.isEmptyString(this.getShortName())
                || TextUtil.isEmptyString(targetModel.getShortName())) {
            return false;
        }
        return getShortName().toUpperCase().charAt(0) == targetModel.getShortName().toUpperCase().charAt(0);
    }

    public void setBusinesses(List<BizModelBusiness> businesses) {
        this.businesses = businesses;
    }

    public void setCityNo(String cityNo) {
        this.cityNo = cityNo;
    }

    /**
     * 设置为首字母展示项
     */
    public void setIsLetter(boolean isLetter) {
        this.isLetter = isLetter;
    }

    /**
     * A business offered in the city. It is parceled in the order viewName, vehicleLevels,
     * carpooled, then bizNo as an ordinal, with -1 standing for null.
     */
    public static class BizModelBusiness implements Parcelable {

        private OnlineBizType bizNo;
        private String carpooled;//是否城市拼车城市 0:否 1:是
        private List<VehicleLevelInfo> vehicleLevels;
        private String viewName;

        protected BizModelBusiness(Parcel in) {
            viewName = in.readString();
            vehicleLevels = in.createTypedArrayList(VehicleLevelInfo.CREATOR);
            carpooled = in.readString();
            int tmpBizNo = in.readInt();
            // Indexes OnlineBizType.values(), so the enum constant order must be the same on both
            // sides.
            bizNo = tmpBizNo == -1 ? null : OnlineBizType.values()[tmpBizNo];
        }

        public static final Creator<BizModelBusiness> CREATOR = new Creator<BizModelBusiness>() {
            @Override
            public BizModelBusiness createFromParcel(Parcel in) {
                return new BizModelBusiness(in);
            }

            @Override
            public BizModelBusiness[] newArray(int size) {
                return new BizModelBusiness[size];
            }
        };


        /**
         * Takes the display name from the business type, so a null argument throws
         * NullPointerException; carpooled and vehicleLevels stay null.
         */
        public BizModelBusiness(OnlineBizType onlineBizType) {
            this.bizNo = onlineBizType;
            this.viewName = bizNo.getName();
        }

        public OnlineBizType getBizNo() {
            return bizNo;
        }

        /**
         * 是否拼车
         */
        public String getCarpooled() {
            return carpooled;
        }

        public List<VehicleLevelInfo> getVehicleLevels() {
            return vehicleLevels;
        }

        public String getViewName() {
            return viewName;
        }

        public void setBizNo(OnlineBizType bizNo) {
            this.bizNo = bizNo;
        }

        public void setViewName(String name) {
            this.viewName = name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(viewName);
            parcel.writeTypedList(vehicleLevels);
            parcel.writeString(carpooled);
            parcel.writeInt(bizNo == null ? -1 : bizNo.ordinal());
        }
    }

    /**
     * A vehicle level offered under a business, parceled as three strings in field order.
     */
    public static class VehicleLevelInfo implements Parcelable {

        private String bizNo;
        private String vehicleLevelNo;
        private String vehicleLevelName;

        protected VehicleLevelInfo(Parcel in) {
            bizNo = in.readString();
            vehicleLevelNo = in.readString();
            vehicleLevelName = in.readString();
        }

        public static final Creator<VehicleLevelInfo> CREATOR = new Creator<VehicleLevelInfo>() {
            @Override
            public VehicleLevelInfo createFromParcel(Parcel in) {
                return new VehicleLevelInfo(in);
            }

            @Override
            public VehicleLevelInfo[] newArray(int size) {
                return new VehicleLevelInfo[size];
            }
        };

        public String getBizNo() {
            return bizNo;
        }

        public String getVehicleLevelName() {
            return vehicleLevelName;
        }

        public String getVehicleLevelNo() {
            return vehicleLevelNo;
        }



        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(bizNo);
            parcel.writeString(vehicleLevelNo);
            parcel.writeString(vehicleLevelName);
        }
    }

    /**
     * A service area with its centre point and boundary points. The points list is written with
     * writeTypedList and rebuilt through PointInfo.CREATOR.
     */
    public static class ServiceArea implements Parcelable{

        private String serviceAreaNo;
        private String centreLnglat;
        private List<PointInfo> points;

        protected ServiceArea(Parcel in) {
            serviceAreaNo = in.readString();
            centreLnglat = in.readString();
            points = in.createTypedArrayList(PointInfo.CREATOR);
        }

        public static final Creator<ServiceArea> CREATOR = new Creator<ServiceArea>() {
            @Override
            public ServiceArea createFromParcel(Parcel in) {
                return new ServiceArea(in);
            }

            @Override
            public ServiceArea[] newArray(int size) {
                return new ServiceArea[size];
            }
        };

        public String getCentreLnglat() {
            return centreLnglat;
        }

        public List<PointInfo> getPoints() {
            return points;
        }

        public String getServiceAreaNo() {
            return serviceAreaNo;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(serviceAreaNo);
            parcel.writeString(centreLnglat);
            parcel.writeTypedList(points);
        }
    }

    /**
     * Stores coordinates as strings and parses them on every getter call.
     */
    public static class PointInfo implements Parcelable{
        private String longitude;
        private String latitude;

        protected PointInfo(Parcel in) {
            longitude = in.readString();
            latitude = in.readString();
        }

        public static final Creator<PointInfo> CREATOR = new Creator<PointInfo>() {
            @Override
            public PointInfo createFromParcel(Parcel in) {
                return new PointInfo(in);
            }

            @Override
            public PointInfo[] newArray(int size) {
                return new PointInfo[size];
            }
        };

        /**
         * An empty or null latitude gives 0; a non-numeric string throws NumberFormatException.
         */
        public double getLatitude() {
            if(TextUtil.isEmptyString(latitude)){
                return 0;
            }
            return Double.parseDouble(latitude);
        }

        /**
         * Same rule as getLatitude: empty gives 0, and anything else is parsed each time it is
         * called.
         */
        public double getLongitude() {
            if(TextUtil.isEmptyString(longitude)){
                return 0;
            }
            return Double.parseDouble(longitude);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(longitude);
            parcel.writeString(latitude);
        }
    }

    /**
     * 0 means the parceled data carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here defines the layout that the Parcel constructor reads, so the two must
     * change together.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(cityName);
        parcel.writeString(cityNo);
        parcel.writeString(fullName);
        parcel.writeString(level);
        parcel.writeString(shortName);
        parcel.writeTypedList(businesses);
        parcel.writeTypedList(serviceAreas);
        // Booleans go through as a single byte, 1 or 0, and are read back as "not 0".
        parcel.writeByte((byte) (isLetter ? 1 : 0));
        parcel.writeInt(reserved == null ? -1 : reserved.ordinal());
        parcel.writeString(intercityed);
    }
}
