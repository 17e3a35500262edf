/*
 * Lists identity document kinds, each with a short label, a full label and a two-digit code, and
 * resolves a code back to its kind.
 */
package com.caltevan.base.data.enums

enum class IdType(var alias: String, var fullName: String, var type: String) {
  ID_CARD("身份证", "身份证", "01"),
  PASSPORT("护照", "护照", "02"),
  HKM("回乡证", "港澳居民来往内地通行证（回乡证）", "04"),
  MTP("台胞证", "台湾居民来往大陆通行证（台胞证）", "03"),
  OTHER("其他", "", "99"),
  STUDENT("学生证", "学生证", "05"),
  FOREIGNER_CARD("永居证", "外国人永久居留身份证（永居证）", "08"),
  HKP("港澳台居民居住证", "港澳台居民居住证", "09");


  companion object {
    @JvmStatic
    fun typeOf(value: String): IdType {
      // Codes are all distinct, so at most one entry matches; an unknown code such as "07" returns
      // OTHER.
      for (idType in values()) {
        if (idType.type == value) return idType
      }
      return OTHER
    }
  }
}
