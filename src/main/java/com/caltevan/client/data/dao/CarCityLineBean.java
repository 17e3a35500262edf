/*
 * Holds one route pair of a start city and an end city, with an optional database id, a record
 * time string and a business type code, and carries it between Android components as a Parcelable.
 * The Parcel constructor reads the fields in exactly the order writeToParcel writes them, and both
 * cities nest as CarCityResult parcelables, so any new field must be added at the same position on
 * both sides.
 */
package com.caltevan.client.data.dao;

import android.os.Parcel;
import android.os.Parcelable;

public class CarCityLineBean implements Parcelable {
	private Long daoId;
	/**城市记录最后更新时间**/
	private String historyTime;
	/**起始城市*/
	private CarCityResult startCity;
	/**终点*/
	private CarCityResult endCity;
	/**业务类型code */
	private String bizTabCode;
	public CarCityLineBean(Long daoId, String historyTime,
			CarCityResult startCity, CarCityResult endCity, String bizTabCode) {
		this.daoId = daoId;
		this.historyTime = historyTime;
		this.startCity = startCity;
		this.endCity = endCity;
		this.bizTabCode = bizTabCode;
	}
	public CarCityLineBean() {
	}
	/**
	 * Builds a bare pair whose id, time and business code all stay null.
	 */
	public CarCityLineBean(CarCityResult startCity, CarCityResult endCity) {
		this.startCity = startCity;
		this.endCity = endCity;
	}
	protected CarCityLineBean(Parcel in) {
		// A leading flag byte records whether daoId was written, because a Parcel long cannot hold
		// null; 0 means null.
		if (in.readByte() == 0) {
			daoId = null;
		} else {
			daoId = in.readLong();
		}
		historyTime = in.readString();
		// Both cities are read with CarCityResult's class loader so the nested parcelables can be
		// created; a city written as null by writeParcelable reads back as null.
		startCity=in.readParcelable(CarCityResult.class.getClassLoader());
		endCity=in.readParcelable(CarCityResult.class.getClassLoader());
		bizTabCode = in.readString();
		
	}
	
	@Override public void writeToParcel(Parcel dest, int flags) {
		if (daoId == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeLong(daoId);
		}
		dest.writeString(historyTime);
		dest.writeParcelable(startCity, flags);
		dest.writeParcelable(endCity, flags);
		dest.writeString(bizTabCode);
	}
	
	@Override public int describeContents() {
		return 0;
	}
	
	public static final Creator<CarCityLineBean> CREATOR = new Creator<CarCityLineBean>() {
		@Override public CarCityLineBean createFromParcel(Parcel in) {
			return new CarCityLineBean(in);
		}
		
		@Override public CarCityLineBean[] newArray(int size) {
			return new CarCityLineBean[size];
		}
	};
	public String getBizTabCode() {
		return bizTabCode;
	}
	public Long getDaoId() {
		return daoId;
	}
	public CarCityResult getEndCity() {
		return endCity;
	}
	public String getHistoryTime() {
		return historyTime;
	}
	public CarCityResult getStartCity() {
		return startCity;
	}
	public void setBizTabCode(String bizTabCode) {
		this.bizTabCode = bizTabCode;
	}
	public void setDaoId(Long daoId) {
		this.daoId = daoId;
	}
	public void setEndCity(CarCityResult endCity) {
		this.endCity = endCity;
	}
	public void setHistoryTime(String historyTime) {
		this.historyTime = historyTime;
	}
	public void setStartCity(CarCityResult startCity) {
		this.startCity = startCity;
	}
	
	
}
