package com.caltevan.base.data.dao;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Parcelable holder for a nullable id and a list of BizTabs.
 */
public class TabConfigResultG implements Parcelable {
  private Long id;
  private List<BizTabs> bizTabs;

  public TabConfigResultG() {
  }


  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // A nullable Long cannot be written directly: 0 marks null, 1 is followed by the long. The
    // Parcel constructor reads the same order, so change both together.
    if (this.id == null) {
      dest.writeByte((byte) (0));
    } else {
      dest.writeByte((byte) (1));
      dest.writeLong(this.id);
    }
    // A null list is written as a marker that createTypedArrayList reads back as null.
    dest.writeTypedList(this.bizTabs);
  }

  public TabConfigResultG(Long id, List<BizTabs> bizTabs) {
    this.id = id;
    this.bizTabs = bizTabs;
  }

  public TabConfigResultG(Parcel in) {
    // Any marker other than 0 means a long follows.
    this.id = in.readByte() == 0 ? null : in.readLong();
    this.bizTabs = in.createTypedArrayList(BizTabs.CREATOR);
  }

  public static final Parcelable.Creator<TabConfigResultG> CREATOR = new Parcelable.Creator<TabConfigResultG>() {
    @Override
    public TabConfigResultG createFromParcel(Parcel source) {
      return new TabConfigResultG(source);
    }

    @Override
    public TabConfigResultG[] newArray(int size) {
      return new TabConfigResultG[size];
    }
  };


  public List<BizTabs> getBizTabs() {
    return bizTabs;
  }

  public void setBizTabs(List<BizTabs> bizTabs) {
    this.bizTabs = bizTabs;
  }


  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }
}
