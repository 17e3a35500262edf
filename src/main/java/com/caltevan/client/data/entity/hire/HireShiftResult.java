/*
 * Lists hire shifts, each a HireShiftInfo that can travel between Android components as a
 * Parcelable. A shift holds its start and end areas, booking flags, price, notice codes, provider
 * data and trip time as strings. Display getters choose the area name over the city name for
 * SINGLE-type areas, and numeric getters read empty text as zero. writeToParcel and the Parcel
 * constructor must handle the same 22 fields in the same order, or rebuilt objects get values in
 * the wrong fields.
 */
package com.caltevan.client.data.entity.hire;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.client.data.enums.CarAreaType;
import com.caltevan.lib.util.TextUtil;

import java.util.List;

/**
 * 包车班次集合
 */
public class HireShiftResult {

    /**
     * Shifts as returned by getList, the same list object held here.
     */
    private List<HireShiftInfo> list;

    public List<HireShiftInfo> getList() {
        return list;
    }


    /**
     * Static nested class, so unlike an inner class it can be created without an outer instance,
     * which the CREATOR and the no-arg constructor rely on.
     */
    public static class HireShiftInfo implements Parcelable {
        private String bookClose; //订车关闭：1订车关闭 0允许订车

        private String endAreaName;

        private String endAreaNo;

        /**
         * Area types are stored as text and become CarAreaType only in the getters, which decide
         * whether the area name replaces the city name.
         */
        private String endAreaType;

        private String hireable; //可包车时间 1-可包车，0-不可包车

        private String lineNo; //线路编号

        private String minPrice; //整车最低价格

        private String noticeCode; //通知编码|多个以","隔开

        private String productNo; //产品编码

        private String providerNo; //供应商编号

        private String startAreaName;

        private String startAreaNo;

        private String startAreaType;

        private String startCityName; //出发地名称

        private String supplierNo;

        private String takeTime; //提前预定时间  0表示可随时预定，大于0数字的表示至少提前几天预定

        private String targetCityName; //目的地名称

        private String tripTime; //行程时间

        private String supplierName; //供应商名称
        private String providerName; //提供车辆的运营商名称
        private String refundTime; //退票时间
        private String supportInvoice; //是否开发票

        public String getBookClose() {
            return bookClose;
        }

        public String getEndAreaName() {
            return endAreaName;
        }

        public String getEndAreaNo() {
            return endAreaNo;
        }

        /**
         * Converted on each call; getTargetCityName uses this result to choose its name.
         */
        public CarAreaType getEndAreaType() {
            return CarAreaType.typeOf(endAreaType);
        }

        /**
         * Performs the same conversion as getEndAreaType.
         */
        public CarAreaType getEndAreaTypeEnum() {
            return CarAreaType.typeOf(endAreaType);
        }

        /**
         * An empty flag comes back as "0", so a missing value reads as not hireable rather than
         * reaching the caller empty.
         */
        public String getHireable() {
            if (TextUtil.isEmptyString(hireable)) {
                return "0";
            }
            return hireable;
        }

        public String getLineNo() {
            return lineNo;
        }

        public String getMinPrice() {
            return minPrice;
        }

        /**
         * Empty price gives 0.0, "199.5" gives 199.5, and non-numeric text makes parseDouble throw
         * NumberFormatException.
         */
        public double getMinPriceDouble() {
            if (TextUtil.isEmptyString(minPrice)) {
                return 0d;
            } else {
                return Double.parseDouble(minPrice);
            }
        }

        public String getNoticeCode() {
            return noticeCode;
        }

        public String getProductNo() {
            return productNo;
        }

        public String getProviderName() {
            return providerName;
        }

        public String getProviderNo() {
            return providerNo;
        }

        public String getRefundTime() {
            return refundTime;
        }

        public String getStartAreaName() {
            return startAreaName;
        }

        public String getStartAreaNo() {
            return startAreaNo;
        }

        /**
         * Converted on each call; getStartCityName uses it to choose its name.
         */
        public CarAreaType getStartAreaType() {
            return CarAreaType.typeOf(startAreaType);
        }

        /**
         * Prefers the area name for a SINGLE start area: type SINGLE with startAreaName "A" gives
         * "A", while any other type, or an empty area name, gives startCityName. setStartCityName
         * has no visible effect while the first case holds.
         */
        public String getStartCityName() {
            if (getStartAreaType() == CarAreaType.SINGLE
                    && !TextUtil.isEmptyString(startAreaName)) {
                return startAreaName;
            }
            return startCityName;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public String getSupplierNo() {
            return supplierNo;
        }

        /**
         * Maps an empty invoice flag to "" so callers get one empty form.
         */
        public String getSupportInvoice() {
            if (TextUtil.isEmptyString(supportInvoice)) {
                return "";
            } else {
                return supportInvoice;
            }
        }

        public String getTakeTime() {
            return takeTime;
        }

        /**
         * Same rule for the destination: a SINGLE end type with a non-empty endAreaName returns
         * endAreaName; any other type gives targetCityName even when endAreaName is set.
         */
        public String getTargetCityName() {
            if (getEndAreaType() == CarAreaType.SINGLE
                    && !TextUtil.isEmptyString(endAreaName)) {
                return endAreaName;
            }
            return targetCityName;
        }

        public String getTripTime() {
            return tripTime;
        }

        /**
         * Empty gives 0 and "3" gives 3; a decimal like "2.5" or other non-integer text makes
         * parseInt throw NumberFormatException.
         */
        public int getTripTimeInt() {
            if (TextUtil.isEmptyString(tripTime)) {
                return 0;
            } else {
                return Integer.parseInt(tripTime);
            }
        }

        /**
         * Setters store raw strings with no checks, so a value set here is what the getters and
         * writeToParcel see next.
         */
        public void setBookClose(String bookClose) {
            this.bookClose = bookClose;
        }

        public void setEndAreaName(String endAreaName) {
            this.endAreaName = endAreaName;
        }

        public void setEndAreaNo(String endAreaNo) {
            this.endAreaNo = endAreaNo;
        }

        /**
         * Takes the raw type text; a value that typeOf does not map to SINGLE makes
         * getTargetCityName return targetCityName.
         */
        public void setEndAreaType(String endAreaType) {
            this.endAreaType = endAreaType;
        }

        public void setHireable(String hireable) {
            this.hireable = hireable;
        }

        public void setLineNo(String lineNo) {
            this.lineNo = lineNo;
        }

        public void setMinPrice(String minPrice) {
            this.minPrice = minPrice;
        }

        public void setNoticeCode(String noticeCode) {
            this.noticeCode = noticeCode;
        }

        public void setProductNo(String productNo) {
            this.productNo = productNo;
        }

        public void setProviderName(String providerName) {
            this.providerName = providerName;
        }

        public void setProviderNo(String providerNo) {
            this.providerNo = providerNo;
        }

        public void setRefundTime(String refundTime) {
            this.refundTime = refundTime;
        }

        public void setStartAreaName(String startAreaName) {
            this.startAreaName = startAreaName;
        }

        public void setStartAreaNo(String startAreaNo) {
            this.startAreaNo = startAreaNo;
        }

        public void setStartAreaType(String startAreaType) {
            this.startAreaType = startAreaType;
        }

        public void setStartCityName(String startCityName) {
            this.startCityName = startCityName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public void setSupplierNo(String supplierNo) {
            this.supplierNo = supplierNo;
        }

        public void setSupportInvoice(String supportInvoice) {
            this.supportInvoice = supportInvoice;
        }

        public void setTakeTime(String takeTime) {
            this.takeTime = takeTime;
        }

        public void setTargetCityName(String targetCityName) {
            this.targetCityName = targetCityName;
        }

        public void setTripTime(String tripTime) {
            this.tripTime = tripTime;
        }

        /**
         * No-arg constructor leaves every field null until setters run.
         */
        public HireShiftInfo() {
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them; readString gives back null
         * where null was written, so unset fields survive the round trip.
         */
        protected HireShiftInfo(Parcel in) {
            bookClose = in.readString();
            endAreaName = in.readString();
            endAreaNo = in.readString();
            endAreaType = in.readString();
            hireable = in.readString();
            lineNo = in.readString();
            minPrice = in.readString();
            noticeCode = in.readString();
            productNo = in.readString();
            providerNo = in.readString();
            startAreaName = in.readString();
            startAreaNo = in.readString();
            startAreaType = in.readString();
            startCityName = in.readString();
            supplierNo = in.readString();
            takeTime = in.readString();
            targetCityName = in.readString();
            tripTime = in.readString();
            supplierName = in.readString();
            providerName = in.readString();
            refundTime = in.readString();
            supportInvoice = in.readString();
        }

        /**
         * 0 means the parcel holds no special contents such as file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes all 22 fields in a fixed order; any field added, removed or reordered must change
         * the Parcel constructor the same way.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(bookClose);
            dest.writeString(endAreaName);
            dest.writeString(endAreaNo);
            dest.writeString(endAreaType);
            dest.writeString(hireable);
            dest.writeString(lineNo);
            dest.writeString(minPrice);
            dest.writeString(noticeCode);
            dest.writeString(productNo);
            dest.writeString(providerNo);
            dest.writeString(startAreaName);
            dest.writeString(startAreaNo);
            dest.writeString(startAreaType);
            dest.writeString(startCityName);
            dest.writeString(supplierNo);
            dest.writeString(takeTime);
            dest.writeString(targetCityName);
            dest.writeString(tripTime);
            dest.writeString(supplierName);
            dest.writeString(providerName);
            dest.writeString(refundTime);
            dest.writeString(supportInvoice);
        }

        /**
         * Static CREATOR that Android requires to rebuild HireShiftInfo objects and arrays from a
         * Parcel.
         */
        public static final Parcelable.Creator<HireShiftInfo> CREATOR = new Parcelable.Creator<HireShiftInfo>() {
            @Override
            public HireShiftInfo createFromParcel(Parcel in) {
                return new HireShiftInfo(in);
            }

            @Override
            public HireShiftInfo[] newArray(int size) {
                // Returns an array of the requested size with every slot null.
                return new HireShiftInfo[size];
            }
        };
    }
}
