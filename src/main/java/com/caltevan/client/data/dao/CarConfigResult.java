/*
 * Holds a city's business configuration: an optional id, a list of business entries and a
 * maxPerSold string, where each entry carries a type, a label and a sort order. The outer class
 * and CarBizInfo are both Parcelable, and the outer class parcels its entries through
 * CarBizInfo.CREATOR, so each writer and reader pair must keep its field order matched.
 */
package com.caltevan.client.data.dao;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.lib.util.TextUtil;

import java.util.List;

/***
 * 城市业务配置表
 ***/
public class CarConfigResult implements Parcelable {
  private Long id;
  private List<CarBizInfo> bizs;
  private String maxPerSold;
  public CarConfigResult(Long id, List<CarBizInfo> bizs, String maxPerSold) {
      this.id = id;
      this.bizs = bizs;
      this.maxPerSold = maxPerSold;
  }
  public CarConfigResult() {
  }
  protected CarConfigResult(Parcel in) {
    // A leading byte marks whether id follows, because a nullable Long cannot be written as a
    // plain long.
    if (in.readByte() == 0) {
      id = null;
    } else {
      id = in.readLong();
    }
    // Entries are rebuilt with CarBizInfo.CREATOR, mirroring writeTypedList in writeToParcel.
    bizs = in.createTypedArrayList(CarBizInfo.CREATOR);
    maxPerSold = in.readString();
  }
  @Override
  public int describeContents() {
    return 0;
  }
  
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    if (id == null) {
      dest.writeByte((byte) 0);
    } else {
      dest.writeByte((byte) 1);
      dest.writeLong(id);
    }
    dest.writeTypedList(bizs);
    dest.writeString(maxPerSold);
  }

  public static final Creator<CarConfigResult> CREATOR = new Creator<CarConfigResult>() {
    @Override
    public CarConfigResult createFromParcel(Parcel in) {
      return new CarConfigResult(in);
    }

    @Override
    public CarConfigResult[] newArray(int size) {
      return new CarConfigResult[size];
    }
  };

  public List<CarBizInfo> getBizs() {
      return bizs;
  }

  public void setBizs(List<CarBizInfo> bizs) {
      this.bizs = bizs;
  }

  public String getMaxPerSold() {
      return maxPerSold;
  }

  public void setMaxPerSold(String maxPerSold) {
      this.maxPerSold = maxPerSold;
  }
  public Long getId() {
      return this.id;
  }
  public void setId(Long id) {
      this.id = id;
  }




  /**
   * One business entry; sort is kept as a string and read as a number through getSortInt.
   */
  public static class CarBizInfo implements Parcelable {
    private String bizType;
    private String label;
    private String sort;
    public CarBizInfo(String bizType, String label, String sort) {
      this.bizType = bizType;
      this.label = label;
      this.sort = sort;
    }

    /**
     * Reads the three strings in the same order writeToParcel writes them.
     */
    protected CarBizInfo(Parcel in) {
      bizType = in.readString();
      label = in.readString();
      sort = in.readString();
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(bizType);
      dest.writeString(label);
      dest.writeString(sort);
    }

    public static final Creator<CarBizInfo> CREATOR = new Creator<CarBizInfo>() {
      @Override
      public CarBizInfo createFromParcel(Parcel in) {
        return new CarBizInfo(in);
      }

      @Override
      public CarBizInfo[] newArray(int size) {
        return new CarBizInfo[size];
      }
    };

    public String getBizType() {
      return bizType;
    }

    public void setBizType(String bizType) {
      this.bizType = bizType;
    }

    public String getLabel() {
      return label;
    }

    public void setLabel(String label) {
      this.label = label;
    }

    public String getSort() {
      return sort;
    }

    /**
     * Turns sort into an int, giving 0 for an empty value; for example "3" gives 3. A non-numeric
     * value such as "a" makes Integer.parseInt throw NumberFormatException, which this method does
     * not catch.
     */
    public int getSortInt() {
      if(TextUtil.isEmptyString(sort)){
        return 0;
      }else{
        return Integer.parseInt(sort);
      }
    }

    public void setSort(String sort) {
      this.sort = sort;
    }
  }



}
