/*
 * A Parcelable order description sent for coupon lookup, carrying AttachArgs and a list of
 * CouponCardInfo. writeToParcel writes fields in a fixed order, and the Parcel constructor must
 * read the same types in the same order. If one side is reordered or a field is added to only one
 * side, every later read is shifted and the values come back wrong. Fields are public and also
 * have getters and setters, so either style of access sets the same state.
 */
package com.caltevan.base.data.global;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CouponRequest implements Parcelable {

    public String orderTime;
    public String userNo;
    public String channelCode;
    /**
     * The amount is kept as text, so arithmetic on it needs parsing first.
     */
    public String orderAmount;
    public String tradeType;
    /**
     * May be null. Parcel.writeParcelable records null, and readParcelable then returns null.
     */
    public AttachArgs attachArgs;
    /**
     * May be null. writeTypedList writes a -1 length for null, and createTypedArrayList turns that
     * back into null.
     */
    public List<CouponCardInfo> cardList;
    /**
     * A primitive that defaults to 0 when never set, and 0 is parcelled like any other value.
     */
    public int ticketCount;
    public String ticketPrice;

    /**
     * Lets callers build a request step by step through setters or public fields before parcelling
     * it.
     */
    public CouponRequest() {
    }

    /**
     * Reads orderTime, userNo, channelCode, orderAmount, tradeType, attachArgs, cardList,
     * ticketCount and ticketPrice, mirroring writeToParcel one for one.
     */
    protected CouponRequest(Parcel in) {
        orderTime = in.readString();
        userNo = in.readString();
        channelCode = in.readString();
        orderAmount = in.readString();
        tradeType = in.readString();
        // Passes AttachArgs' class loader so the Parcel can resolve the class name written by
        // writeParcelable.
        attachArgs = in.readParcelable(AttachArgs.class.getClassLoader());
        // Uses CouponCardInfo.CREATOR directly because writeTypedList stores no class name per
        // element, so every element is rebuilt as CouponCardInfo.
        cardList = in.createTypedArrayList(CouponCardInfo.CREATOR);
        ticketCount = in.readInt();
        ticketPrice = in.readString();
    }

    /**
     * Android finds this public static final field named CREATOR reflectively when unparcelling,
     * so its name and modifiers must stay as they are.
     */
    public static final Creator<CouponRequest> CREATOR = new Creator<CouponRequest>() {
        @Override
        public CouponRequest createFromParcel(Parcel in) {
            return new CouponRequest(in);
        }

        @Override
        public CouponRequest[] newArray(int size) {
            return new CouponRequest[size];
        }
    };

    public AttachArgs getAttachArgs() {
        return attachArgs;
    }

    public List<CouponCardInfo> getCardList() {
        return cardList;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public int getTicketCount() {
        return ticketCount;
    }

    public String getTicketPrice() {
        return ticketPrice;
    }

    public String getTradeType() {
        return tradeType;
    }

    public String getUserNo() {
        return userNo;
    }


    public void setAttachArgs(AttachArgs attachArgs) {
        this.attachArgs = attachArgs;
    }

    public void setCardList(List<CouponCardInfo> cardList) {
        this.cardList = cardList;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }


    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setTicketCount(int ticketCount) {
        this.ticketCount = ticketCount;
    }

    public void setTicketPrice(String ticketPrice) {
        this.ticketPrice = ticketPrice;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderTime);
        dest.writeString(userNo);
        dest.writeString(channelCode);
        dest.writeString(orderAmount);
        dest.writeString(tradeType);
        // Writes the class name before the contents, which pairs with readParcelable in the
        // constructor.
        dest.writeParcelable(attachArgs, flags);
        // Writes the element count followed by each element's fields, which pairs with
        // createTypedArrayList.
        dest.writeTypedList(cardList);
        // Written as an int, so the reading side must use readInt at the same position.
        dest.writeInt(ticketCount);
        dest.writeString(ticketPrice);
    }

    /**
     * Extra route information made of three strings. It is parcelled in the order start region,
     * end region, line.
     */
    public static class AttachArgs implements Parcelable {
        public String couponRegionStart;
        public String couponRegionEnd;
        public String couponLine;

        public AttachArgs() {
        }

        /**
         * Read order must match writeToParcel below: couponRegionStart, couponRegionEnd,
         * couponLine.
         */
        protected AttachArgs(Parcel in) {
            couponRegionStart = in.readString();
            couponRegionEnd = in.readString();
            couponLine = in.readString();
        }

        public static final Creator<AttachArgs> CREATOR = new Creator<AttachArgs>() {
            @Override
            public AttachArgs createFromParcel(Parcel in) {
                return new AttachArgs(in);
            }

            @Override
            public AttachArgs[] newArray(int size) {
                return new AttachArgs[size];
            }
        };

        public String getCouponLine() {
            return couponLine;
        }

        public String getCouponRegionEnd() {
            return couponRegionEnd;
        }

        public String getCouponRegionStart() {
            return couponRegionStart;
        }

        public void setCouponLine(String couponLine) {
            this.couponLine = couponLine;
        }

        public void setCouponRegionEnd(String couponRegionEnd) {
            this.couponRegionEnd = couponRegionEnd;
        }

        public void setCouponRegionStart(String couponRegionStart) {
            this.couponRegionStart = couponRegionStart;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Any field added here must also be read at the same position in the Parcel constructor
         * above.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(couponRegionStart);
            dest.writeString(couponRegionEnd);
            dest.writeString(couponLine);
        }
    }

    /**
     * One card entry with five string fields. Its ticketPrice is separate from the outer request's
     * ticketPrice.
     */
    public static class CouponCardInfo implements Parcelable {
        public String cardType;
        public String cardNumber;
        public String cardName;
        public String servicePrice;
        public String ticketPrice;


        public CouponCardInfo() {
        }

        /**
         * Reads cardType, cardNumber, cardName, servicePrice and ticketPrice, the same order
         * writeToParcel uses.
         */
        protected CouponCardInfo(Parcel in) {
            cardType = in.readString();
            cardNumber = in.readString();
            cardName = in.readString();
            servicePrice = in.readString();
            ticketPrice = in.readString();
        }

        public static final Creator<CouponCardInfo> CREATOR = new Creator<CouponCardInfo>() {
            @Override
            public CouponCardInfo createFromParcel(Parcel in) {
                return new CouponCardInfo(in);
            }

            @Override
            public CouponCardInfo[] newArray(int size) {
                return new CouponCardInfo[size];
            }
        };

        public String getCardName() {
            return cardName;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public String getCardType() {
            return cardType;
        }

        public String getServicePrice() {
            return servicePrice;
        }

        public String getTicketPrice() {
            return ticketPrice;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public void setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public void setServicePrice(String servicePrice) {
            this.servicePrice = servicePrice;
        }

        public void setTicketPrice(String ticketPrice) {
            this.ticketPrice = ticketPrice;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Element fields only. The class name is not written because writeTypedList relies on
         * CREATOR when reading.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(cardType);
            dest.writeString(cardNumber);
            dest.writeString(cardName);
            dest.writeString(servicePrice);
            dest.writeString(ticketPrice);
        }
    }

}
