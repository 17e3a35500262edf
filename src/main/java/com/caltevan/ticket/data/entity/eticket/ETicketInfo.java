/*
 * Extends the e-ticket record with a list of ETicketPassenger entries and keeps the record
 * parcelable by appending that list after the parent's 21 strings. Reading and writing both run
 * the parent step first, so that order must be kept.
 */
package com.caltevan.ticket.data.entity.eticket;

import android.os.Parcel;

import java.util.List;

public class ETicketInfo extends ETicket {

    private List<ETicketPassenger> passengerDetails;

    public ETicketInfo() {
    }

    protected ETicketInfo(Parcel in) {
        super(in);
        // Must come after super(in), since the list sits after the parent's strings. A null list
        // written by writeTypedList is read back here as null.
        passengerDetails = in.createTypedArrayList(ETicketPassenger.CREATOR);
    }

    /**
     * This field hides ETicket.CREATOR, so unparceling through ETicketInfo.CREATOR yields the
     * subclass together with its passenger list.
     */
    public static final Creator<ETicketInfo> CREATOR = new Creator<ETicketInfo>() {
        @Override
        public ETicketInfo createFromParcel(Parcel in) {
            return new ETicketInfo(in);
        }

        @Override
        public ETicketInfo[] newArray(int size) {
            return new ETicketInfo[size];
        }
    };

    public List<ETicketPassenger> getPassengerDetails() {
        return passengerDetails;
    }

    public void setPassengerDetails(List<ETicketPassenger> passengerDetails) {
        this.passengerDetails = passengerDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(passengerDetails);
    }

}
