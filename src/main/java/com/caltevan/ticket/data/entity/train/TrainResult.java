/*
 * Holds a parsed train search reply: the run date, the from and to station names and numbers, the
 * candidate departure and arrival stations as StationModel lists, and the trains found as
 * TrainInfo entries. TrainInfo is the part that can move between Android components. It is
 * Parcelable and writes and reads its fields in one fixed order, and its getItemType sorts entries
 * into those with and without seats for a multi-type list adapter. StationModel and TrainInfo each
 * offer cloneInfo, which builds a fresh object with the same field values.
 */
package com.caltevan.ticket.data.entity.train;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.enums.TrainClassType;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TrainResult {

    private String drvDate;
    private String fromStation;
    private String fromStationNo;
    private String queryKey;
    private String toStation;
    private String toStationNo;
    private String canNotBookEndTime;
    private List<StationModel> fromList;
    private List<TrainInfo> scheduleList;
    private List<StationModel> toList;

    public String getCanNotBookEndTime() {
        return canNotBookEndTime;
    }

    public String getDrvDate() {
        return drvDate;
    }

    public List<StationModel> getFromList() {
        return fromList;
    }

    public String getFromStation() {
        return fromStation;
    }

    public String getFromStationNo() {
        return fromStationNo;
    }

    public String getQueryKey() {
        return queryKey;
    }

    public List<TrainInfo> getScheduleList() {
        return scheduleList;
    }

    public List<StationModel> getToList() {
        return toList;
    }

    public String getToStation() {
        return toStation;
    }

    public String getToStationNo() {
        return toStationNo;
    }

    /**
     * Inner (non-static) class, so each instance is tied to an enclosing TrainResult, and code
     * outside needs an outer instance to build one. TrainScreenResult reads isChecked and
     * stationNo of these entries to report selected stations and to merge station lists.
     */
    public class StationModel implements Serializable {
        private String location;
        private String stationName;
        private String stationNo;
        private boolean isChecked;

        public String getLocation() {
            return location;
        }

        public String getStationName() {
            return stationName;
        }

        public String getStationNo() {
            return stationNo;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }

        public void setStationNo(String stationNo) {
            this.stationNo = stationNo;
        }

        /**
         * Copies all four fields into a new instance. Because the class is inner, new
         * StationModel() here binds the copy to the same enclosing TrainResult as this one.
         * TrainScreenResult uses it to rebuild an entry that carries over an old checked flag.
         */
        public StationModel cloneInfo() {
            StationModel model = new StationModel();
            model.setChecked(isChecked);
            model.setLocation(location);
            model.setStationName(stationName);
            model.setStationNo(stationNo);
            return model;
        }
    }

    /**
     * Static nested, so it can be built and unparceled without a TrainResult. Numeric values such
     * as totalSeats are kept as strings and parsed on demand by the getters that need a number.
     */
    public static class TrainInfo implements MultiItemEntity, Parcelable {
        private String bookState;
        private String endTime;
        private String fromPassType;
        private String fromStation;
        private String fromStationNo;
        private String miles;
        private String minPrice;
        private BooleanType pullInByIdCard;
        private String queryKey;
        private String runTimeSpan;
        private List<TrainShiftSeatInfo> seatList;
        private String startTime;
        private String toStation;
        private String toStationNo;
        private String toPassType;
        private TrainClassType trainClass;
        private String trainNo;
        private String trainClassName;
        private String totalSeats;
        private int checkType;

        /**
         * Used by cloneInfo; every field starts null, or 0 for checkType.
         */
        public TrainInfo() {

        }

        /**
         * Reads fields in exactly the order writeToParcel writes them. Inserting, removing or
         * reordering a field on one side without the other shifts every later read onto the wrong
         * value.
         */
        protected TrainInfo(Parcel in) {
            bookState = in.readString();
            endTime = in.readString();
            fromPassType = in.readString();
            fromStation = in.readString();
            fromStationNo = in.readString();
            miles = in.readString();
            minPrice = in.readString();
            // Enums travel as their ordinal, with -1 standing for null, so an ordinal n maps back
            // to values()[n]. Reordering BooleanType constants changes which constant a stored
            // ordinal decodes to.
            int tmpPullInByIdCard = in.readInt();
            this.pullInByIdCard = tmpPullInByIdCard == -1 ? null : BooleanType.values()[tmpPullInByIdCard];
            queryKey = in.readString();
            runTimeSpan = in.readString();
            // The list is created before readList fills it, so seatList is non-null after
            // unparceling. Entries are rebuilt through TrainShiftSeatInfo's CREATOR, found with
            // that class's loader.
            seatList = new ArrayList<>();
            in.readList(seatList,TrainShiftSeatInfo.class.getClassLoader());
            startTime = in.readString();
            toStation = in.readString();
            toStationNo = in.readString();
            toPassType = in.readString();
            // Same ordinal encoding as pullInByIdCard, here for TrainClassType.
            int tmpTrainClass = in.readInt();
            this.trainClass = tmpTrainClass == -1 ? null : TrainClassType.values()[tmpTrainClass];
            trainNo = in.readString();
            trainClassName = in.readString();
            totalSeats = in.readString();
            checkType = in.readInt();
        }

        public String getBookState() {
            return bookState;
        }

        public int getCheckType() {
            return checkType;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getFromPassType() {
            return fromPassType;
        }

        public String getFromStation() {
            return fromStation;
        }

        public String getFromStationNo() {
            return fromStationNo;
        }

        /**
         * Parses totalSeats on demand. It gives 0 when TextUtil.isEmptyString reports the value
         * empty, otherwise Integer.parseInt, so "12" gives 12 and a non-numeric value such as
         * "abc" throws NumberFormatException.
         */
        public int getIntTotalSeats() {
            return TextUtil.isEmptyString(totalSeats) ? 0 : Integer.parseInt(totalSeats);
        }

        /**
         * View type for the multi-item adapter: 1 when at least one seat is left, else 0. For
         * example, totalSeats "3" gives 1 and "0" gives 0. A non-numeric count throws here too,
         * through getIntTotalSeats.
         */
        @Override
        public int getItemType() {
            return getIntTotalSeats() > 0 ? 1 : 0;
        }

        public String getMiles() {
            return miles;
        }

        public String getMinPrice() {
            return minPrice;
        }

        public BooleanType getPullInByIdCard() {
            return pullInByIdCard;
        }

        public String getQueryKey() {
            return queryKey;
        }

        public String getRunTimeSpan() {
            return runTimeSpan;
        }

        public List<TrainShiftSeatInfo> getSeatList() {
            return seatList;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getToPassType() {
            return toPassType;
        }

        public String getToStation() {
            return toStation;
        }

        public String getToStationNo() {
            return toStationNo;
        }

        public String getTotalSeats() {
            return totalSeats;
        }

        public TrainClassType getTrainClass() {
            return trainClass;
        }

        public String getTrainClassName() {
            return trainClassName;
        }

        public String getTrainNo() {
            return trainNo;
        }

        public void setBookState(String bookState) {
            this.bookState = bookState;
        }

        public void setCheckType(int checkType) {
            this.checkType = checkType;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setFromPassType(String fromPassType) {
            this.fromPassType = fromPassType;
        }

        public void setFromStation(String fromStation) {
            this.fromStation = fromStation;
        }

        public void setFromStationNo(String fromStationNo) {
            this.fromStationNo = fromStationNo;
        }

        public void setMiles(String miles) {
            this.miles = miles;
        }

        public void setMinPrice(String minPrice) {
            this.minPrice = minPrice;
        }

        public void setPullInByIdCard(BooleanType pullInByIdCard) {
            this.pullInByIdCard = pullInByIdCard;
        }

        public void setQueryKey(String queryKey) {
            this.queryKey = queryKey;
        }

        public void setRunTimeSpan(String runTimeSpan) {
            this.runTimeSpan = runTimeSpan;
        }

        public void setSeatList(List<TrainShiftSeatInfo> seatList) {
            this.seatList = seatList;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setToPassType(String toPassType) {
            this.toPassType = toPassType;
        }

        public void setToStation(String toStation) {
            this.toStation = toStation;
        }

        public void setToStationNo(String toStationNo) {
            this.toStationNo = toStationNo;
        }

        public void setTotalSeats(String totalSeats) {
            this.totalSeats = totalSeats;
        }

        public void setTrainClass(TrainClassType trainClass) {
            this.trainClass = trainClass;
        }

        public void setTrainClassName(String trainClassName) {
            this.trainClassName = trainClassName;
        }

        public void setTrainNo(String trainNo) {
            this.trainNo = trainNo;
        }

        /**
         * The platform uses this creator to rebuild a TrainInfo from a Parcel, through the
         * protected constructor, and to size arrays of it.
         */
        public static final Parcelable.Creator<TrainInfo> CREATOR = new Parcelable.Creator<TrainInfo>() {
            @Override
            public TrainInfo createFromParcel(Parcel source) {
                return new TrainInfo(source);
            }

            @Override
            public TrainInfo[] newArray(int size) {
                return new TrainInfo[size];
            }
        };

        /**
         * No file descriptors are written, so no content flags are reported.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Copies all twenty fields into a new instance. The seat list is passed by reference, so
         * the copy and the original share one list and the same TrainShiftSeatInfo entries.
         * Changing a seat's checked flag through either one shows in both.
         */
        public TrainInfo cloneInfo() {
            TrainInfo trainInfo = new TrainInfo();
            trainInfo.setCheckType(checkType);
            trainInfo.setToStationNo(toStationNo);
            trainInfo.setToStation(toStation);
            trainInfo.setToPassType(toPassType);
            trainInfo.setFromStationNo(fromStationNo);
            trainInfo.setFromStation(fromStation);
            trainInfo.setFromPassType(fromPassType);
            trainInfo.setBookState(bookState);
            trainInfo.setTrainNo(trainNo);
            trainInfo.setTrainClass(trainClass);
            trainInfo.setTotalSeats(totalSeats);
            trainInfo.setSeatList(seatList);
            trainInfo.setQueryKey(queryKey);
            trainInfo.setStartTime(startTime);
            trainInfo.setPullInByIdCard(pullInByIdCard);
            trainInfo.setRunTimeSpan(runTimeSpan);
            trainInfo.setTrainClassName(trainClassName);
            trainInfo.setMinPrice(minPrice);
            trainInfo.setMiles(miles);
            trainInfo.setEndTime(endTime);
            return trainInfo;
        }

        /**
         * Field order here is the contract with the Parcel constructor; both sides must change
         * together.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.bookState);
            dest.writeString(this.endTime);
            dest.writeString(this.fromPassType);
            dest.writeString(this.fromStation);
            dest.writeString(this.fromStationNo);
            dest.writeString(this.miles);
            dest.writeString(this.minPrice);
            // A null enum is written as -1, which the constructor turns back into null.
            dest.writeInt(this.pullInByIdCard == null ? -1 : this.pullInByIdCard.ordinal());
            dest.writeString(this.queryKey);
            dest.writeString(this.runTimeSpan);
            // Each seat entry is written as a Parcelable value, and the constructor's readList
            // reads it back.
            dest.writeList(this.seatList);
            dest.writeString(this.startTime);
            dest.writeString(this.toStation);
            dest.writeString(this.toStationNo);
            dest.writeString(this.toPassType);
            dest.writeInt(this.trainClass == null ? -1 : this.trainClass.ordinal());
            dest.writeString(this.trainNo);
            dest.writeString(this.trainClassName);
            dest.writeString(this.totalSeats);
            // checkType is written last and read last, as a plain int.
            dest.writeInt(this.checkType);
        }
    }

}
