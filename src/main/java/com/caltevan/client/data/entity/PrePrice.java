/*
 * Holds a fare estimate for one booking: a minimum and maximum amount, a business number and
 * description, and a list of PrePriceDetail entries. Each entry carries one option's amounts,
 * mileage, time, surcharges, carpool figures and provider info as strings. Both classes travel
 * through Android parcels, where each reading constructor must read fields in exactly the order
 * its writeToParcel writes them. getBizPrice turns the whole estimate into one display string. The
 * detail's Double getters turn empty text into 0 and parse the rest. The selection flags on each
 * detail can be changed by callers.
 */
package com.caltevan.client.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.client.data.entity.online.ProviderInfoResult;
import com.caltevan.lib.util.TextUtil;

import java.util.List;

public class PrePrice implements Parcelable {
    /**
     * Amounts are kept as text and compared by string equality in getBizPrice, so "30" and "30.0"
     * count as different values.
     */
    private final String minAmount;
    private final String maxAmount;
    private final String bizNo;
    private final String bizDes;
    private final List<PrePriceDetail> details;
    /**
     * This field is not part of the parcel, so an instance rebuilt from a parcel starts as true.
     */
    private boolean isTitle = true;
    private String getBizPrice;

    protected PrePrice(Parcel in) {
        // The read order here (details, bizNo, minAmount, maxAmount, bizDes) must mirror
        // writeToParcel, or fields end up swapped without any error.
        details = in.createTypedArrayList(PrePriceDetail.CREATOR);
        bizNo = in.readString();
        minAmount = in.readString();
        maxAmount = in.readString();
        bizDes = in.readString();
    }

    public String getBizDes() {
        return bizDes;
    }

    public String getBizNo() {
        return bizNo;
    }

    public String getBizPrice() {
        // The flag stays true only when every detail's preDisplayed equals BooleanType.TRUE's
        // value. An empty detail list also leaves it true.
        boolean isHava = true;
        for (int i = 0; i < details.size(); i++) {
            // equals is called on the detail's value, so every detail reached by this loop needs a
            // non-null preDisplayed.
            if (!details.get(i).getPreDisplayed().equals(BooleanType.TRUE.getValue())) {
                isHava = false;
                break;
            }
        }
        if (!isHava) {
            // A single detail that fails the check makes the whole estimate read as metered
            // (计价器计价), and the amounts are not looked at.
            return "计价器计价";
        } else {
            // Equal bounds give a single figure, so min "30" and max "30" yield "30元". Otherwise
            // min "30" and max "45" yield "30~45元".
            return (minAmount.equals(maxAmount) ? minAmount : (minAmount + "~" + maxAmount)) + "元";
        }
    }

    public List<PrePriceDetail> getDetail() {
        return details;
    }

    public String getMaxAmount() {
        return maxAmount;
    }

    public String getMinAmount() {
        return minAmount;
    }

    /**
     * A flag kept for callers; nothing in this class reads it.
     */
    public boolean isTitle() {
        return isTitle;
    }

    public void setTitle(boolean title) {
        isTitle = title;
    }

    /**
     * createFromParcel hands the parcel to the reading constructor.
     */
    public static final Creator<PrePrice> CREATOR = new Creator<PrePrice>() {
        @Override
        public PrePrice createFromParcel(Parcel in) {
            return new PrePrice(in);
        }

        @Override
        public PrePrice[] newArray(int size) {
            // Only allocates an array of the requested size, with every slot null.
            return new PrePrice[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents flag is reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list goes first and each element writes itself. This matches createTypedArrayList
        // with PrePriceDetail.CREATOR on the reading side.
        dest.writeTypedList(details);
        dest.writeString(bizNo);
        dest.writeString(minAmount);
        dest.writeString(maxAmount);
        dest.writeString(bizDes);
    }

    /**
     * One priced option within the estimate. Callers read either the raw text through a getX
     * method or the parsed number through getXDouble.
     */
    public static class PrePriceDetail implements Parcelable {
        private final String bizNo;
        private final String amount;
        private String realAmount;
        private final String mileage;
        private final String mileageAmount;
        private final String useTimeAmount;
        private final String extraLongMileageAmount;
        private String disDes;
        private String disAmount;
        private final String basicAmount;
        private final String invoiceFee;
        private final String useTime;
        /**
         * Kept as text and independent of the boolean isCheck, which setCheck changes.
         */
        private final String checked;
        private String serviceTime;
        private final ProviderInfoResult providerInfo;
        private final String vehicleLevelNo;
        private final String vehicleLevelName;
        private final String calcWay;
        private final String calcWayDes;
        /**
         * getBizPrice compares this value with BooleanType.TRUE's value to choose between a price
         * range and metered pricing.
         */
        private final String preDisplayed;
        private final String carpoolAmount;
        private final String carpoolRealAmount;
        private final String carpoolCouponAmount;
        private final String carpoolCouponDes;
        private final String carpoolDisAmount;
        private String bizDes;
        private final String carpooled;
        private final String carpoolCalcWay;

        /**
         * 计费方式
         */
        private final String chargeWay;
        private final String fixUpDes;
        /**
         * 固定加价
         */
        private final String fixUpAmount;
        private final String prepayUpDes;
        private final String prepayUpAmount;
        /**
         * 超长程里程
         */
        private final String extraLongMileage;

        private final String fromOutsideUpAmount;
        private final String toOutsideUpAmount;
        private final String bizName;

        /**
         * 拼车折扣
         */
        private final String carpoolDiscountRate;
        /**
         * 是否选中
         */
        private boolean isCheck = true;

        /**
         * 是否选中(拼车)
         */
        private boolean isCheckCarpool = false;

        /**
         * The field order must match writeToParcel line by line. providerInfo sits between
         * serviceTime and vehicleLevelNo, and isCheck is a single byte after preDisplayed.
         */
        protected PrePriceDetail(Parcel in) {
            amount = in.readString();
            realAmount = in.readString();
            mileage = in.readString();
            mileageAmount = in.readString();
            useTimeAmount = in.readString();
            extraLongMileageAmount = in.readString();
            disDes = in.readString();
            disAmount = in.readString();
            basicAmount = in.readString();
            invoiceFee = in.readString();
            bizNo = in.readString();
            useTime = in.readString();
            checked = in.readString();
            serviceTime = in.readString();
            // Uses ProviderInfoResult's class loader so the nested Parcelable's creator can be
            // found.
            providerInfo = in.readParcelable(ProviderInfoResult.class.getClassLoader());
            vehicleLevelNo = in.readString();
            vehicleLevelName = in.readString();
            calcWay = in.readString();
            calcWayDes = in.readString();
            preDisplayed = in.readString();
            // Any non-zero byte counts as checked, and writeToParcel writes only 1 or 0.
            // isCheckCarpool is not in the parcel and comes back false.
            isCheck = in.readByte() != 0;
            chargeWay = in.readString();
            fixUpDes = in.readString();
            fixUpAmount = in.readString();
            prepayUpDes = in.readString();
            prepayUpAmount = in.readString();
            extraLongMileage = in.readString();
            carpoolDiscountRate = in.readString();
            carpoolCalcWay = in.readString();
            carpooled = in.readString();
            bizDes = in.readString();
            carpoolAmount = in.readString();
            carpoolCouponAmount = in.readString();
            carpoolCouponDes = in.readString();
            carpoolRealAmount = in.readString();
            carpoolDisAmount = in.readString();
            fromOutsideUpAmount = in.readString();
            toOutsideUpAmount = in.readString();
            bizName = in.readString();
        }

        public String getAmount() {
            return amount;
        }

        public double getAmountDouble() {
            // Empty text reads as 0. Anything else must be text that Double.parseDouble accepts,
            // or a NumberFormatException is thrown. The other Double getters in this class follow
            // the same rule.
            if (TextUtil.isEmptyString(amount)) {
                return 0;
            }
            return Double.parseDouble(amount);
        }

        public String getBasicAmount() {
            return basicAmount;
        }

        public double getBasicAmountDouble() {
            if (TextUtil.isEmptyString(basicAmount)) {
                return 0;
            }
            return Double.parseDouble(basicAmount);
        }

        public String getBizDes() {
            return bizDes;
        }

        public String getBizName() {
            return bizName;
        }

        public String getBizNo() {
            return bizNo;
        }

        public String getCalcWay() {
            return calcWay;
        }

        public String getCalcWayDes() {
            return calcWayDes;
        }

        public String getCarpoolAmount() {
            return carpoolAmount;
        }

        public String getCarpoolCalcWay() {
            // Empty text is returned as "", which getFixUpDes does as well.
            if (TextUtil.isEmptyString(carpoolCalcWay)) {
                return "";
            }
            return carpoolCalcWay;
        }

        public double getCarpoolCouponAmountDouble() {
            if (TextUtil.isEmptyString(carpoolCouponAmount)) {
                // The long literal 0L widens to 0.0, the same result the other getters give with
                // 0.
                return 0L;
            }
            return Double.parseDouble(carpoolCouponAmount);
        }

        public String getCarpoolCouponDes() {
            return carpoolCouponDes;
        }

        public double getCarpoolDisAmountDouble() {
            if (TextUtil.isEmptyString(carpoolDisAmount)) {
                return 0;
            }
            return Double.parseDouble(carpoolDisAmount);
        }

        public String getCarpoolDiscountRate() {
            return carpoolDiscountRate;
        }

        public String getCarpoolRealAmount() {
            return carpoolRealAmount;
        }

        public double getCarpoolRealAmountDouble() {
            if (TextUtil.isEmptyString(carpoolRealAmount)) {
                return 0L;
            }
            return Double.parseDouble(carpoolRealAmount);
        }

        public String getCarpooled() {
            if (TextUtil.isEmptyString(carpooled)) {
                // Empty text defaults to "0".
                return "0";
            }
            return carpooled;
        }

        public String getChargeWay() {
            return chargeWay;
        }

        public String getChecked() {
            return checked;
        }

        public String getDisAmount() {
            return disAmount;
        }

        public double getDisAmountDouble() {
            if (TextUtil.isEmptyString(disAmount)) {
                return 0;
            }
            // The sign is dropped, so a discount stored as "-5" or as "5" gives 5.0 either way.
            return Math.abs(Double.parseDouble(disAmount));
        }

        public String getDisDes() {
            return disDes;
        }

        public String getExtraLongMileage() {
            return extraLongMileage;
        }

        public String getExtraLongMileageAmount() {
            return extraLongMileageAmount;
        }

        public double getExtraLongMileageAmountDouble() {
            if (TextUtil.isEmptyString(extraLongMileageAmount)) {
                return 0;
            }
            return Double.parseDouble(extraLongMileageAmount);
        }

        public double getExtraLongMileageDouble() {
            if (TextUtil.isEmptyString(extraLongMileage)) {
                return 0;
            }
            return Double.parseDouble(extraLongMileage);
        }

        public String getFixUpAmount() {
            return fixUpAmount;
        }

        public double getFixUpAmountDouble() {
            if (TextUtil.isEmptyString(fixUpAmount)) {
                return 0L;
            }
            return Double.parseDouble(fixUpAmount);
        }

        public String getFixUpDes() {
            if (TextUtil.isEmptyString(fixUpDes)) {
                return "";
            }
            return fixUpDes;
        }

        public double getFromOutsideUpAmountDouble() {
            // Same rule as the other Double getters with the test turned around: non-empty text is
            // parsed, and anything else gives 0.
            if (!TextUtil.isEmptyString(this.fromOutsideUpAmount)) {
                return Double.parseDouble(this.fromOutsideUpAmount);
            }
            return 0;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getInvoiceFee() {
            return invoiceFee;
        }

        public double getInvoiceFeeDouble() {
            if (TextUtil.isEmptyString(invoiceFee)) {
                return 0;
            }
            return Double.parseDouble(invoiceFee);
        }

        public String getMileage() {
            return mileage;
        }

        public String getMileageAmount() {
            return mileageAmount;
        }

        public double getMileageAmountDouble() {
            if (TextUtil.isEmptyString(mileageAmount)) {
                return 0;
            }
            return Double.parseDouble(mileageAmount);
        }

        public double getMileageDouble() {
            if (TextUtil.isEmptyString(mileage)) {
                return 0;
            }
            return Double.parseDouble(mileage);
        }

        public String getPreDisplayed() {
            return preDisplayed;
        }

        public String getPrepayUpAmount() {
            return prepayUpAmount;
        }

        public String getPrepayUpDes() {
            return prepayUpDes;
        }

        public ProviderInfoResult getProviderInfo() {
            return providerInfo;
        }

        public String getRealAmount() {
            return realAmount;
        }

        public double getRealAmountDouble() {
            if (TextUtil.isEmptyString(realAmount)) {
                return 0;
            }
            return Double.parseDouble(realAmount);
        }

        public String getServiceTime() {
            return serviceTime;
        }

        public double getToOutsideUpAmountDouble() {
            if (!TextUtil.isEmptyString(this.toOutsideUpAmount)) {
                return Double.parseDouble(this.toOutsideUpAmount);
            }
            return 0;
        }

        public String getUseTime() {
            return useTime;
        }

        public String getUseTimeAmount() {
            return useTimeAmount;
        }

        public double getUseTimeAmountDouble() {
            if (TextUtil.isEmptyString(useTimeAmount)) {
                return 0L;
            }
            return Double.parseDouble(useTimeAmount);
        }

        public long getUseTimeLong() {
            if (TextUtil.isEmptyString(useTime)) {
                return 0;
            }
            // Unlike the amount getters, this uses Long.parseLong, so useTime must be whole-number
            // text. "12.5" throws a NumberFormatException.
            return Long.parseLong(useTime);
        }

        public String getVehicleLevelName() {
            return vehicleLevelName;
        }

        public String getVehicleLevelNo() {
            return vehicleLevelNo;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public boolean isCheckCarpool() {
            return isCheckCarpool;
        }

        public void setBizDes(String bizDes) {
            this.bizDes = bizDes;
        }

        /**
         * Local selection state. It travels in the parcel as a byte, while the flag set by
         * setCheckCarpool does not.
         */
        public void setCheck(boolean isCheck) {
            this.isCheck = isCheck;
        }

        public void setCheckCarpool(boolean isCheckCarpool) {
            this.isCheckCarpool = isCheckCarpool;
        }

        /**
         * disAmount and disDes can be replaced after parsing. getDisAmountDouble still returns the
         * absolute value of the new text.
         */
        public void setDisAmount(String disAmount) {
            this.disAmount = disAmount;
        }

        public void setDisDes(String disDes) {
            this.disDes = disDes;
        }

        public void setServiceTime(String serviceTime) {
            this.serviceTime = serviceTime;
        }

        /**
         * createFromParcel hands the parcel to the reading constructor. PrePrice uses this creator
         * to rebuild its details list.
         */
        public static final Creator<PrePriceDetail> CREATOR = new Creator<PrePriceDetail>() {
            @Override
            public PrePriceDetail createFromParcel(Parcel in) {
                return new PrePriceDetail(in);
            }

            @Override
            public PrePriceDetail[] newArray(int size) {
                return new PrePriceDetail[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order mirrors the constructor, from amount first to bizName last. A new
            // field must be added at the same position in both places.
            dest.writeString(amount);
            dest.writeString(realAmount);
            dest.writeString(mileage);
            dest.writeString(mileageAmount);
            dest.writeString(useTimeAmount);
            dest.writeString(extraLongMileageAmount);
            dest.writeString(disDes);
            dest.writeString(disAmount);
            dest.writeString(basicAmount);
            dest.writeString(invoiceFee);
            dest.writeString(bizNo);
            dest.writeString(useTime);
            dest.writeString(checked);
            dest.writeString(serviceTime);
            // Written with the same flags at the position where the constructor reads it back with
            // readParcelable.
            dest.writeParcelable(providerInfo, flags);
            dest.writeString(vehicleLevelNo);
            dest.writeString(vehicleLevelName);
            dest.writeString(calcWay);
            dest.writeString(calcWayDes);
            dest.writeString(preDisplayed);
            // The boolean is stored as one byte, 1 or 0, which the constructor reads back as
            // non-zero or zero.
            dest.writeByte((byte) (isCheck ? 1 : 0));
            dest.writeString(chargeWay);
            dest.writeString(fixUpDes);
            dest.writeString(fixUpAmount);
            dest.writeString(prepayUpDes);
            dest.writeString(prepayUpAmount);
            dest.writeString(extraLongMileage);
            dest.writeString(carpoolDiscountRate);
            dest.writeString(carpoolCalcWay);
            dest.writeString(carpooled);
            dest.writeString(bizDes);
            dest.writeString(carpoolAmount);
            dest.writeString(carpoolCouponAmount);
            dest.writeString(carpoolCouponDes);
            dest.writeString(carpoolRealAmount);
            dest.writeString(carpoolDisAmount);
            dest.writeString(fromOutsideUpAmount);
            dest.writeString(toOutsideUpAmount);
            dest.writeString(bizName);
        }

        /**
         * Neither written to nor read from the parcel; getIconUrl returns whatever this instance
         * holds.
         */
        private String iconUrl;
    }
}
