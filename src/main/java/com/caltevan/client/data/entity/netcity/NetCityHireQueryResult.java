/*
 * Holds a list of CarInfo vehicle offers, each a flat set of string fields plus an int
 * choiceCount, with getters, setters and a few converters. Numeric getters parse their strings on
 * demand and fall back to 0 or "0" when the string is empty. clone builds a copy through those
 * getters. isSame compares two offers by five identifiers: capacity, line, provider, supplier and
 * product.
 */
package com.caltevan.client.data.entity.netcity;

import androidx.annotation.NonNull;

import com.caltevan.lib.util.TextUtil;

import java.util.List;

public class NetCityHireQueryResult {

    /**
     * getData returns the field as is, so it is null unless something outside the class fills it.
     */
    private List<CarInfo> data;

    public List<CarInfo> getData() {
        return data;
    }

    /**
     * Keeps almost every value as a String, including counts, prices and times; the int converters
     * below parse on each call and throw NumberFormatException on non-numeric text.
     */
    public static class CarInfo {

        private String bookClose;
        private String departureDate;
        private String lineNo;
        private String providerPrice;
        private String sold;
        private String stock;
        private String tripTime;
        private String vehicleLevel;
        private String vehicleModel;
        private String vehicleSeat;
        private String vehiclePicUrl;
        private String capacityNo;
        private String delPrice;
        private String providerNo;
        private String supplierNo;
        private String lineName;
        private String productNo;
        private String refundTime;
        /**
         * The only primitive field, so a fresh CarInfo reports 0 here instead of null.
         */
        private int choiceCount;
        private String noticeCode;
        private String lock;
        private String supplierName;
        private String showPrice;
        private String canSale;
        private String providerName;

        /**
         * Builds a new CarInfo and copies every field through its getter and setter rather than
         * directly. Because of that, an empty tripTime arrives in the copy as "0", and providerNo
         * arrives as "" whenever productNo is empty. All fields are strings or an int, so the copy
         * holds no list or other mutable object shared with the source.
         */
        @Override
        @NonNull
        public CarInfo clone() {
            CarInfo carInfo = new CarInfo();
            carInfo.setBookClose(getBookClose());
            carInfo.setDepartureDate(getDepartureDate());
            carInfo.setLineNo(getLineNo());
            carInfo.setProviderPrice(getProviderPrice());
            carInfo.setSold(getSold());
            carInfo.setStock(getStock());
            carInfo.setTripTime(getTripTime());
            carInfo.setVehicleLevel(getVehicleLevel());
            carInfo.setVehicleModel(getVehicleModel());
            carInfo.setVehicleSeat(getVehicleSeat());
            carInfo.setVehiclePicUrl(getVehiclePicUrl());
            carInfo.setCapacityNo(getCapacityNo());
            carInfo.setChoiceCount(getChoiceCount());
            carInfo.setDelPrice(getDelPrice());
            carInfo.setSupplierName(getSupplierName());
            carInfo.setRefundTime(getRefundTime());
            carInfo.setProviderNo(getProviderNo());
            carInfo.setSupplierNo(getSupplierNo());
            carInfo.setNoticeCode(getNoticeCode());
            carInfo.setLock(getLock());
            carInfo.setProductNo(getProductNo());
            carInfo.setProviderName(getProviderName());
            carInfo.setCanSale(getCanSale());
            carInfo.setShowPrice(getShowPrice());
            carInfo.setLineName(getLineName());
            return carInfo;
        }

        public String getBookClose() {
            return bookClose;
        }

        public String getCanSale() {
            return canSale;
        }

        public String getCapacityNo() {
            return capacityNo;
        }

        public int getChoiceCount() {
            return choiceCount;
        }

        public String getDelPrice() {
            return delPrice;
        }

        public String getDepartureDate() {
            return departureDate;
        }

        public String getLineName() {
            return lineName;
        }

        public String getLineNo() {
            return lineNo;
        }

        public String getLock() {
            return lock;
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

        /**
         * Returns "" when productNo, not providerNo, is empty; otherwise returns providerNo
         * unchanged, which may itself be null.
         */
        public String getProviderNo() {
            if (TextUtil.isEmptyString(productNo)) {
                return "";
            }
            return providerNo;
        }

        public String getProviderPrice() {
            return providerPrice;
        }

        public String getRefundTime() {
            return refundTime;
        }

        public String getShowPrice() {
            return showPrice;
        }

        public String getSold() {
            return sold;
        }

        public String getStock() {
            return stock;
        }

        /**
         * Parses stock, treating an empty string as 0; "12" gives 12.
         */
        public int getStockInt() {
            if (TextUtil.isEmptyString(stock)) {
                return 0;
            }
            return Integer.parseInt(stock);
        }

        public String getSupplierName() {
            return supplierName;
        }

        public String getSupplierNo() {
            return supplierNo;
        }

        /**
         * Substitutes "0" for an empty tripTime so callers get a non-empty string; any other value
         * is returned unparsed.
         */
        public String getTripTime() {
            if (TextUtil.isEmptyString(tripTime)) {
                return "0";
            }
            return tripTime;
        }

        /**
         * Numeric form of tripTime with the same empty-to-0 rule as getTripTime; "45" gives 45,
         * while "1.5" throws NumberFormatException.
         */
        public int getTripTimeInt() {
            if (TextUtil.isEmptyString(tripTime)) {
                return 0;
            }
            return Integer.parseInt(tripTime);
        }

        public String getVehicleLevel() {
            return vehicleLevel;
        }

        public String getVehicleModel() {
            return vehicleModel;
        }

        public String getVehiclePicUrl() {
            return vehiclePicUrl;
        }

        public String getVehicleSeat() {
            return vehicleSeat;
        }

        /**
         * Parses vehicleSeat and caps it at 10: "7" gives 7, "14" gives 10, empty gives 0.
         */
        public int getVehicleSeatMin() {
            if (TextUtil.isEmptyString(vehicleSeat)) {
                return 0;
            }
            return Math.min(Integer.parseInt(vehicleSeat), 10);
        }

        /**
         * Compares capacityNo, lineNo, providerNo, supplierNo and productNo in that order and
         * returns false at the first mismatch. Price, stock, choiceCount and the other fields are
         * ignored, so an updated copy with new prices still counts as the same offer. providerNo
         * is read through getProviderNo, so two offers with empty productNo both yield "" there
         * whatever providerNo they store.
         */
        public boolean isSame(CarInfo carInfo) {
            if (!carInfo.getCapacityNo().equals(getCapacityNo())) {
                return false ;
            }
            if (!carInfo.getLineNo().equals(getLineNo())) {
                return false ;
            }
            if (!carInfo.getProviderNo().equals(getProviderNo())) {
                return false ;
            }
            if (!carInfo.getSupplierNo().equals(getSupplierNo())) {
                return false ;
            }
            if (!carInfo.getProductNo().equals(getProductNo())) {
                return false ;
            }
            return true;
        }

        public void setBookClose(String bookClose) {
            this.bookClose = bookClose;
        }

        public void setCanSale(String canSale) {
            this.canSale = canSale;
        }

        public void setCapacityNo(String capacityNo) {
            this.capacityNo = capacityNo;
        }

        public void setChoiceCount(int choiceCount) {
            this.choiceCount = choiceCount;
        }

        public void setDelPrice(String delPrice) {
            this.delPrice = delPrice;
        }

        public void setDepartureDate(String departureDate) {
            this.departureDate = departureDate;
        }

        public void setLineName(String lineName) {
            this.lineName = lineName;
        }

        public void setLineNo(String lineNo) {
            this.lineNo = lineNo;
        }

        public void setLock(String lock) {
            this.lock = lock;
        }

        public void setNoticeCode(String noticeCode) {
            this.noticeCode = noticeCode;
        }

        /**
         * Also changes what getProviderNo returns: while productNo is empty that getter yields ""
         * no matter what setProviderNo stored.
         */
        public void setProductNo(String productNo) {
            this.productNo = productNo;
        }

        public void setProviderName(String providerName) {
            this.providerName = providerName;
        }

        public void setProviderNo(String providerNo) {
            this.providerNo = providerNo;
        }

        public void setProviderPrice(String providerPrice) {
            this.providerPrice = providerPrice;
        }

        public void setRefundTime(String refundTime) {
            this.refundTime = refundTime;
        }

        public void setShowPrice(String showPrice) {
            this.showPrice = showPrice;
        }

        public void setSold(String sold) {
            this.sold = sold;
        }

        /**
         * Stored as given; getStockInt parses it only when called, so bad text fails there, not
         * here.
         */
        public void setStock(String stock) {
            this.stock = stock;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public void setSupplierNo(String supplierNo) {
            this.supplierNo = supplierNo;
        }

        /**
         * An empty value is later reported as "0" by getTripTime and 0 by getTripTimeInt.
         */
        public void setTripTime(String tripTime) {
            this.tripTime = tripTime;
        }

        public void setVehicleLevel(String vehicleLevel) {
            this.vehicleLevel = vehicleLevel;
        }

        public void setVehicleModel(String vehicleModel) {
            this.vehicleModel = vehicleModel;
        }

        public void setVehiclePicUrl(String vehiclePicUrl) {
            this.vehiclePicUrl = vehiclePicUrl;
        }

        /**
         * Kept as raw text; getVehicleSeatMin parses it and caps it at 10 when read.
         */
        public void setVehicleSeat(String vehicleSeat) {
            this.vehicleSeat = vehicleSeat;
        }
    }
}
