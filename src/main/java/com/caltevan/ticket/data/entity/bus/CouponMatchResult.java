/*
 * Holds the coupons matched to a trade, with the cupPerPerson and useableCount counts and the
 * current CupSelect, and moves them between Android components as a Parcelable. The parcel holds
 * the coupon list, tradeType, useableCount, cupPerPerson and then the cupSelect ordinal, and the
 * parcel constructor reads them back in that order. Each Coupons entry follows the same
 * write-then-read rule for its own fields. Enums travel as ordinals, with -1 standing for null.
 */
package com.caltevan.ticket.data.entity.bus;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.enums.CouponType;
import com.caltevan.ticket.data.enums.CupSelect;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 车票优惠券
 */
public class CouponMatchResult implements Parcelable {

    private String cupPerPerson;
    private String tradeType;
    private String useableCount;
    private CupSelect cupSelect;

    private ArrayList<Coupons> coupons;

    /**
     * Leaves every field null, including coupons.
     */
    public CouponMatchResult() {

    }

    /**
     * Reads must stay in writeToParcel's order; swapping two string reads would silently put one
     * value into the other field.
     */
    protected CouponMatchResult(Parcel in) {
        coupons = new ArrayList<>();
        coupons = in.createTypedArrayList(Coupons.CREATOR);
        tradeType = in.readString();
        useableCount = in.readString();
        cupPerPerson = in.readString();
        // -1 restores null; any other value indexes CupSelect.values(), so ordinal 1 maps back to
        // the second declared constant.
        int tmpCupSelect = in.readInt();
        this.cupSelect = tmpCupSelect == -1 ? null : CupSelect.values()[tmpCupSelect];
    }

    public static final Creator<CouponMatchResult> CREATOR = new Creator<CouponMatchResult>() {
        @Override
        public CouponMatchResult createFromParcel(Parcel in) {
            return new CouponMatchResult(in);
        }

        @Override
        public CouponMatchResult[] newArray(int size) {
            return new CouponMatchResult[size];
        }
    };

    public List<Coupons> getCoupons() {
        return coupons;
    }

    public String getCupPerPerson() {
        return cupPerPerson;
    }

    /**
     * Empty or null gives 0; otherwise Integer.parseInt runs, so "3" gives 3 while "3.0" throws
     * NumberFormatException.
     */
    public int getCupPerPersonInt() {
        if (!TextUtil.isEmptyString(cupPerPerson))
            return Integer.parseInt(cupPerPerson);
        return 0;
    }

    public CupSelect getCupSelect() {
        return cupSelect;
    }

    public String getTradeType() {
        return tradeType;
    }

    public String getUseableCount() {
        return useableCount;
    }

    /**
     * Same rule as getCupPerPersonInt: empty gives 0 and non-integer text throws.
     */
    public int getUseableCountInt() {
        if (!TextUtil.isEmptyString(useableCount))
            return Integer.parseInt(useableCount);
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(coupons);
        dest.writeString(tradeType);
        dest.writeString(useableCount);
        dest.writeString(cupPerPerson);
        dest.writeInt(cupSelect==null?-1:cupSelect.ordinal());
    }

    /**
     * One coupon entry. All fields are final and only the parcel constructor assigns them, so an
     * entry does not change after it is read.
     */
    public static class Coupons implements Parcelable {

        private final String cpdDescAmount;
        private final String cpdExp;
        private final String cpdId;
        private final String cpdName;
        private final String cpdSate;
        private final String cpdStart;
        private final String id;
        private final String reduceAmount;
        private final String userId;

        private final CouponType cpdDescType;

        protected Coupons(Parcel in) {
            cpdDescAmount = in.readString();
            cpdExp = in.readString();
            cpdId = in.readString();
            cpdName = in.readString();
            cpdSate = in.readString();
            cpdStart = in.readString();
            id = in.readString();
            reduceAmount = in.readString();
            userId = in.readString();
            // -1 restores null; otherwise the value indexes CouponType.values().
            int tmpCpdDescType = in.readInt();
            this.cpdDescType = tmpCpdDescType == -1 ? null : CouponType.values()[tmpCpdDescType];

        }

        public static final Creator<Coupons> CREATOR = new Creator<Coupons>() {
            @Override
            public Coupons createFromParcel(Parcel in) {
                return new Coupons(in);
            }

            @Override
            public Coupons[] newArray(int size) {
                return new Coupons[size];
            }
        };

        /**
         * Empty gives ""; otherwise the text is parsed as a double and formatted by
         * TextUtil.subZeroAndDot, so non-numeric text throws NumberFormatException.
         */
        public String getCpdDescAmount() {
            if (TextUtil.isEmptyString(cpdDescAmount))
                return "";
            return TextUtil.subZeroAndDot(Double.parseDouble(cpdDescAmount));
        }

        public CouponType getCpdDescType() {
            return cpdDescType;
        }

        /**
         * Puts a fixed label before cpdExp, which DateUtil.getDateTime converts from the
         * "yyyy-MM-dd hh:mm:ss" pattern to "yyyy-MM-dd"; cpdExp is not checked for emptiness
         * first.
         */
        public String getCpdEndDate() {
            return "有效期至"+DateUtil.getDateTime(cpdExp,"yyyy-MM-dd hh:mm:ss","yyyy-MM-dd");
        }

        public String getCpdExp() {
            return cpdExp;
        }

        public String getCpdId() {
            return cpdId;
        }

        public String getCpdName() {
            return cpdName;
        }

        public String getCpdSate() {
            return cpdSate;
        }

        public String getCpdStart() {
            return cpdStart;
        }

        public String getId() {
            return id;
        }

        /**
         * Same handling as getCpdDescAmount: "" when empty, otherwise parsed and formatted,
         * throwing on non-numeric text.
         */
        public String getReduceAmount() {
            if (TextUtil.isEmptyString(reduceAmount))
                return "";
            return TextUtil.subZeroAndDot(Double.parseDouble(reduceAmount));
        }

        public String getUserId() {
            return userId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * This field order is the layout that Coupons(Parcel) reads, so change both together.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(cpdDescAmount);
            dest.writeString(cpdExp);
            dest.writeString(cpdId);
            dest.writeString(cpdName);
            dest.writeString(cpdSate);
            dest.writeString(cpdStart);
            dest.writeString(id);
            dest.writeString(reduceAmount);
            dest.writeString(userId);
            dest.writeInt(cpdDescType==null?-1:cpdDescType.ordinal());
        }
    }
}
