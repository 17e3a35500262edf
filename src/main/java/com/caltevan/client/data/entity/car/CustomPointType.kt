/*
 * Maps custom point type strings to enum constants, with typeOf doing an exact, case-sensitive
 * lookup.
 */
package com.caltevan.client.data.entity.car

enum class CustomPointType(val type: String) {
    //城市内自定义点
    CITY("city"),

    //车站区域
    STATION("station"),

    //区域
    AREA("area"),

    //点位
    SITE("site");

    companion object {
        // 未匹配到时默认返回 CITY
        @JvmStatic
        fun typeOf(type: String?): CustomPointType {
            if (type != null) {
                for (type1 in entries) {
                    if (type1.type == type) {
                        return type1
                    }
                }
            }
            // Null or unmatched strings, such as "City", fall back to CITY.
            return CITY
        }
    }
}
