/*
 * Describes one seat class on a train: name, price, state, seat count and two class codes, plus a
 * checked flag. It is Parcelable so it can travel inside TrainInfo's seat list. Two entries count
 * as equal when their seat names match, so set and list lookups key on the name alone.
 */
package com.caltevan.ticket.data.entity.train;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.enums.SeatType;

public class TrainShiftSeatInfo implements Parcelable {
    private String seatName;
    private String price;
    private String seatState;
    private String seats;
    private SeatType seatClass;
    private String outSeatClass;
    private boolean isCheck;

    public TrainShiftSeatInfo() {

    }

    /**
     * Reads in the order writeToParcel writes. isCheck is not in the parcel, so a rebuilt entry
     * starts unchecked.
     */
    protected TrainShiftSeatInfo(Parcel in) {
        seatName = in.readString();
        price = in.readString();
        seatState = in.readString();
        seats = in.readString();
        int tmpSeatClass = in.readInt();
        seatClass = tmpSeatClass == -1 ? null : SeatType.values()[tmpSeatClass];
        outSeatClass = in.readString();
    }

    public static final Creator<TrainShiftSeatInfo> CREATOR = new Creator<TrainShiftSeatInfo>() {
        @Override
        public TrainShiftSeatInfo createFromParcel(Parcel in) {
            return new TrainShiftSeatInfo(in);
        }

        @Override
        public TrainShiftSeatInfo[] newArray(int size) {
            return new TrainShiftSeatInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Equality and hashCode both use only seatName, which keeps them consistent: entries with
     * equal names but different prices or counts compare equal. Requires a non-null
     * TrainShiftSeatInfo argument with a non-null seatName.
     */
    @Override
    public boolean equals(Object obj) {
        TrainShiftSeatInfo seatInfo = (TrainShiftSeatInfo) obj;
        return seatInfo.getSeatName().equals(seatName);
    }

    /**
     * Seat count as an int: 0 when empty, otherwise parsed, so "5" gives 5.
     */
    public int getIntSeat() {
        return TextUtil.isEmptyString(seats) ? 0 : Integer.parseInt(seats);
    }

    public boolean isCheck() {
        return isCheck;
    }

    public String getOutSeatClass() {
        return outSeatClass;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Returns a double: 0 when price is empty, otherwise Double.parseDouble, so "128.5" gives
     * 128.5.
     */
    public double getPriceInt() {
        return TextUtil.isEmptyString(price) ? 0 : Double.parseDouble(price);
    }

    public SeatType getSeatClass() {
        return seatClass;
    }

    public String getSeatName() {
        return seatName;
    }

    public String getSeatState() {
        return seatState;
    }

    public String getSeats() {
        return seats;
    }

    @Override
    public int hashCode() {
        return seatName.hashCode();
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setOutSeatClass(String string) {
        this.outSeatClass = string;
    }

    public void setPrice(String string) {
        this.price = string;
    }

    public void setSeatClass(SeatType type) {
        this.seatClass = type;
    }

    public void setSeatName(String string) {
        this.seatName = string;
    }

    public void setSeatState(String string) {
        this.seatState = string;
    }

    public void setSeats(String string) {
        this.seats = string;
    }

    /**
     * Copies all seven fields, including isCheck, into a new entry.
     */
    public TrainShiftSeatInfo cloneInfo() {
        TrainShiftSeatInfo shiftSeatInfo = new TrainShiftSeatInfo();
        shiftSeatInfo.setCheck(isCheck);
        shiftSeatInfo.setOutSeatClass(outSeatClass);
        shiftSeatInfo.setPrice(price);
        shiftSeatInfo.setSeatClass(seatClass);
        shiftSeatInfo.setSeatName(seatName);
        shiftSeatInfo.setSeats(seats);
        shiftSeatInfo.setSeatState(seatState);
        return shiftSeatInfo;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(seatName);
        parcel.writeString(price);
        parcel.writeString(seatState);
        parcel.writeString(seats);
        // A null seatClass is written as -1 and read back as null; other values go by ordinal.
        parcel.writeInt(seatClass == null ? -1 : seatClass.ordinal());
        parcel.writeString(outSeatClass);
    }

}
