/*
 * Holds one page of ticket orders with paging metadata kept as strings, and is Parcelable so a
 * page can be passed between components. The parcel holds the list first, then pageNum, pageSize,
 * startRow, endRow, total and pages, and the parcel constructor reads them in that order.
 * TicketOrderInfo.writeToParcel writes each order in the list, so only the fields that class
 * writes survive the trip.
 */
package com.caltevan.ticket.data.entity.bus;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.lib.util.TextUtil;

import java.util.List;

public class TicketOrderResult implements Parcelable {

    private List<TicketOrderInfo> data;
    private String pageNum;
    private String pageSize;
    private String startRow;
    private String endRow;
    private String total;
    private String pages;

    public TicketOrderResult() {
    }

    /**
     * Stores the given list reference as is, so later changes to that list show through getData.
     */
    public TicketOrderResult(List<TicketOrderInfo> data, String pageNum, String pageSize, String startRow, String endRow, String total, String pages) {
        this.data = data;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.startRow = startRow;
        this.endRow = endRow;
        this.total = total;
        this.pages = pages;
    }

    /**
     * createTypedArrayList rebuilds each order with TicketOrderInfo.CREATOR; the reads must follow
     * writeToParcel's order.
     */
    protected TicketOrderResult(Parcel in) {
        data = in.createTypedArrayList(TicketOrderInfo.CREATOR);
        pageNum = in.readString();
        pageSize = in.readString();
        startRow = in.readString();
        endRow = in.readString();
        total = in.readString();
        pages = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(data);
        dest.writeString(pageNum);
        dest.writeString(pageSize);
        dest.writeString(startRow);
        dest.writeString(endRow);
        dest.writeString(total);
        dest.writeString(pages);
    }

    public static final Creator<TicketOrderResult> CREATOR = new Creator<TicketOrderResult>() {
        @Override
        public TicketOrderResult createFromParcel(Parcel in) {
            return new TicketOrderResult(in);
        }

        @Override
        public TicketOrderResult[] newArray(int size) {
            return new TicketOrderResult[size];
        }
    };

    public List<TicketOrderInfo> getData() {
        return data;
    }

    public String getEndRow() {
        return endRow;
    }

    public String getPageNum() {
        return pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getPages() {
        return pages;
    }

    /**
     * Empty gives 0; otherwise Integer.parseInt runs, so text like "2.0" throws
     * NumberFormatException.
     */
    public int getPagesInt(){
        if (TextUtil.isEmptyString(pages))
            return 0;
        return Integer.parseInt(pages);
    }

    public String getStartRow() {
        return startRow;
    }

    public String getTotal() {
        return total;
    }

    /**
     * Each setter changes only its own field; nothing here keeps data, total, pages and the row
     * bounds consistent with each other.
     */
    public void setData(List<TicketOrderInfo> data) {
        this.data = data;
    }

    public void setEndRow(String endRow) {
        this.endRow = endRow;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public void setStartRow(String startRow) {
        this.startRow = startRow;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
