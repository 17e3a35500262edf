/*
 * Models document types with three values each: a display name, a lowercase key in type2 and a
 * numeric code in type; Gson accepts either key or code through the SerializedName alternates, and
 * valuesOf resolves codes.
 */
package com.caltevan.base.data.enums;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 证件类型，01-身份证；02-护照；03-台胞证；04-港澳通行证；-1:儿童
 */
public enum IdType {
    /**
     * Gson also reads an empty string as ID_CARD.
     */
    @SerializedName(value = "01",alternate = {"01","id_card",""})
    ID_CARD("身份证","id_card","01"),//身份证
    @SerializedName(value = "02",alternate = {"02","passport"})
    PASSPORT("护照","passport","02"),//护照
    @SerializedName(value = "-1",alternate = {"-1","child"})
    CHILD("儿童","child","-1"),
    @SerializedName(value = "04",alternate = {"04","hkm"})
    HKM("港澳通行证","hkm","04"),//港澳通行证
    @SerializedName(value = "03",alternate = {"03","mtp"})
    MTP("台胞证","mtp","03"),//台胞证
    /**
     * Gson writes OTHER as "other" rather than its code "99", though it still reads "99".
     */
    @SerializedName(value = "other",alternate = {"99","other"})
    OTHER("其他","other","99"),//其他
    @SerializedName(value = "05",alternate = {"05","student"})
    STUDENT("学生证","student","05"),//学生证
    @SerializedName(value = "07",alternate = {"07","military_half_card"})
    MILITARY_HALF_CARD("军残证","military_half_card","07");

    private String name;
    private String type2;
    private String type;

    IdType(String name,String type2,String type){
        this.name = name;
        this.type2 = type2;
        this.type = type;
    }

    /**
     * 全部需要校验的证件类型
     */
    public static List<IdType> allOf(){
        // Builds a new list on each call, in the order ID_CARD, PASSPORT, HKM, MTP, so a caller
        // may modify it without affecting others; CHILD, OTHER, STUDENT and MILITARY_HALF_CARD are
        // left out.
        List<IdType> list = new ArrayList<>();
        list.add(ID_CARD);
        list.add(PASSPORT);
        list.add(HKM);
        list.add(MTP);
        return list;
    }

    /**
     * 按证件类型编码查找，未匹配时返回 OTHER
     */
    public static IdType valuesOf(String type){
        // Compares only the numeric code, never type2, so valuesOf("03") returns MTP but
        // valuesOf("passport") returns OTHER.
        for (IdType enums : IdType.values()) {
            if (enums.getType().equals(type)){
                return enums;
            }
        }
        return IdType.OTHER;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getType2() {
        return type2;
    }
}
