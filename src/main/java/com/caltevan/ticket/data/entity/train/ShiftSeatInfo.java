/*
 * Holds one seat class on a train shift: name, price, state, remaining seats as text, an outside
 * class code, a SeatType and a selection flag. It travels between components as a Parcelable,
 * written and read in one fixed order, with SeatType sent as an ordinal or -1 for null. The
 * numeric getters parse the string fields each time they are called. equals and hashCode use only
 * the seat name, so two entries with the same name count as one seat in lists and hash sets.
 */
package com.caltevan.ticket.data.entity.train;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.enums.SeatType;

/**
 * 功能说明：列车班次座位信息
 */
public class ShiftSeatInfo implements Parcelable {
    private String seatName, price, seatState, seats,outSeatClass;
    private boolean isCheck;
    private SeatType seatClass;

    public int getIntSeat() {
        // An empty count gives 0; other non-integer text throws NumberFormatException from
        // parseInt.
        return TextUtil.isEmptyString(seats) ? 0 : Integer.parseInt(seats);
    }

    public String getOutSeatClass() {
        return outSeatClass;
    }

    public String getPrice() {
        return price;
    }
    public double getPriceInt(){
        // Returns a double, so "12.5" gives 12.5; an empty price gives 0.
        return TextUtil.isEmptyString(price) ?0:Double.parseDouble(price);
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

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setOutSeatClass(String outSeatClass) {
        this.outSeatClass = outSeatClass;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSeatClass(SeatType seatClass) {
        this.seatClass = seatClass;
    }

    public void setSeatName(String seatName) {
        this.seatName = seatName;
    }

    public void setSeatState(String seatState) {
        this.seatState = seatState;
    }

    public void setSeats(String seats) {
        this.seats = seats;
    }


    public static final Parcelable.Creator<ShiftSeatInfo> CREATOR = new Parcelable.Creator<ShiftSeatInfo>() {

        /**
         * 将Parcel对象反序列化为ShiftSeatInfo
         * @param source
         * @return
         */
        @Override
        public ShiftSeatInfo createFromParcel(Parcel source) {
            return new ShiftSeatInfo(source);
        }

        @Override
        public ShiftSeatInfo[] newArray(int size) {
            return new ShiftSeatInfo[size];
        }
    };

    /**
     * 此方法必须实现，返回0，一般都返回0
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 最重要的方法，将ShiftSeatInfo类的变量写入外部提供的Parcel中， 即实现ShiftSeatInfo类的序列化(编组)
     * @param dest
     * @param i
     */
    @Override
    public void writeToParcel(Parcel dest, int i) {
        // isCheck is not written, so an instance rebuilt from a parcel always starts unselected,
        // while clone keeps the flag.
        dest.writeString(this.seatName);
        dest.writeString(this.price);
        dest.writeString(this.seatState);
        dest.writeString(this.seats);
        dest.writeInt(this.seatClass == null ? -1 : seatClass.ordinal());
        dest.writeString(this.outSeatClass);
    }

    /**
     * Parcel的读取顺序必须与写入的顺序一致
     * @param source
     */
    protected ShiftSeatInfo(Parcel source) {
        this.seatName = source.readString();
        this.price = source.readString();
        this.seatState = source.readString();
        this.seats = source.readString();
        int tmpSeatType = source.readInt();
        // SeatType is restored by ordinal, so the enum's constant order must match the writer's;
        // -1 comes back as null.
        this.seatClass = tmpSeatType == -1 ? null : SeatType.values()[tmpSeatType];
        this.outSeatClass=source.readString();
    }

    /**
     * 必须有有一个空的构造函数
     */
    public ShiftSeatInfo() {
    }

    public ShiftSeatInfo clone() {
        // Field-by-field copy that includes isCheck; the strings and the SeatType are shared
        // references.
        ShiftSeatInfo se = new ShiftSeatInfo();
        se.setCheck(isCheck);
        se.setOutSeatClass(this.getOutSeatClass());
        se.setPrice(this.getPrice());
        se.setSeatClass(this.getSeatClass());
        se.setSeatName(this.getSeatName());
        se.setSeats(this.getSeats());
        se.setSeatState(this.getSeatState());
        return se;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares seat names only. The argument is cast directly, so it must be a ShiftSeatInfo
        // whose getSeatName() is non-null.
        return ((ShiftSeatInfo) obj).getSeatName().equals(seatName);
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing seatName alone, which must be non-null here.
        return seatName.hashCode();
    }
}
