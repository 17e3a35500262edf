/*
 * Represents one member card entry for a list that mixes two item layouts, and can be passed
 * between Android components as a Parcelable. The CREATOR rebuilds an instance through the
 * protected Parcel constructor, which reads fields in exactly the order writeToParcel writes them.
 * getItemType maps the isNormalShift flag to layout type 0 or 1 for the adapter. The isCheck and
 * isShowDown flags are view state that is not written to the parcel.
 */
package com.caltevan.base.data.global;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 班次列表的类
 */
public class MemberLineResultG implements Parcelable, MultiItemEntity {


    private String memberCardId;
    private String memberCardName;
    private String firstSave;
    private String upMoney;
    private String memberCardSellPrice;
    private List<String> bNames;
    private List<MemberCardResultG.BenefitsInfo> benefits;
    private String cardNameShort;
    private String rightDiscountShows;
    private String rightNumber;
    private boolean isNormalShift=false;
    /**
     * Defaults to true and, like isCheck, is kept out of the parcel.
     */
    private boolean isShowDown=true;
    private boolean isCheck=false;


    /**
     * Reads fields in the same sequence that writeToParcel writes them, so reordering either side
     * shifts every later value. isCheck and isShowDown are not read, so a rebuilt object has false
     * and true respectively.
     */
    protected MemberLineResultG(Parcel in) {
        memberCardId = in.readString();
        memberCardName = in.readString();
        firstSave = in.readString();
        upMoney = in.readString();
        memberCardSellPrice = in.readString();
        bNames = in.createStringArrayList();
        benefits = in.createTypedArrayList(MemberCardResultG.BenefitsInfo.CREATOR);
        cardNameShort = in.readString();
        rightDiscountShows = in.readString();
        // The boolean travels as an int, with 1 meaning true, matching the write side.
        isNormalShift = in.readInt() == 1;
        rightNumber = in.readString();
    }

    /**
     * Builds an entry that carries only the layout flag, so every string and list field stays
     * null.
     */
    public MemberLineResultG(boolean isNormalShift){
        this.isNormalShift=isNormalShift;
    }

    public static final Creator<MemberLineResultG> CREATOR = new Creator<MemberLineResultG>() {
        @Override
        public MemberLineResultG createFromParcel(Parcel in) {
            return new MemberLineResultG(in);
        }

        @Override
        public MemberLineResultG[] newArray(int size) {
            return new MemberLineResultG[size];
        }
    };

    // normal shifts use item type 0, all others 1
    @Override
    public int getItemType() {
        return isNormalShift() ? 0 : 1;
    }


    public List<MemberCardResultG.BenefitsInfo> getBenefits() {
        return benefits;
    }

    public String getCardNameShort() {
        return cardNameShort;
    }

    public String getFirstSave() {
        return firstSave;
    }

    public String getMemberCardId() {
        return memberCardId;
    }

    public String getMemberCardName() {
        return memberCardName;
    }

    public String getMemberCardSellPrice() {
        return memberCardSellPrice;
    }

    public String getRightDiscountShows() {
        return rightDiscountShows;
    }

    public String getRightNumber() {
        return rightNumber;
    }

    public String getUpMoney() {
        return upMoney;
    }

    public List<String> getbNames() {
        return bNames;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isNormalShift() {
        return isNormalShift;
    }
    public boolean isShowDown(){
        return isShowDown;
    }
    public void setCheck(boolean check) {
        isCheck = check;
    }
    public void setShowDown(boolean showDown){
        isShowDown=showDown;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(memberCardId);
        dest.writeString(memberCardName);
        dest.writeString(firstSave);
        dest.writeString(upMoney);
        dest.writeString(memberCardSellPrice);
        dest.writeStringList(bNames);
        dest.writeTypedList(benefits);
        dest.writeString(cardNameShort);
        dest.writeString(rightDiscountShows);
        // Written as 1 or 0 because the flag is parceled as an int.
        dest.writeInt(isNormalShift ? 1 : 0);
        dest.writeString(rightNumber);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }
}
