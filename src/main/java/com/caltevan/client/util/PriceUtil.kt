package com.caltevan.client.util

import java.math.BigDecimal

/**
 * 价格处理工具类
 * 提供安全的金额处理方法
 */
object PriceUtil {
    
    /**
     * 安全地将字符串转换为BigDecimal并设置精度
     * @param amountStr 金额字符串
     * @param scale 保留的小数位数，默认为2
     * @return 处理后的BigDecimal
     */
    @JvmStatic
    fun toBigDecimalWithScale(amountStr: String?, scale: Int = 2): BigDecimal {
        // Null returns an unscaled ZERO, while a parse failure returns ZERO at the requested
        // scale. compareTo treats the two as equal; equals does not.
        if (amountStr == null) {
            return BigDecimal.ZERO
        }
        
        // Everything except digits, '.', '+' and '-' is stripped: "¥1,234.567" becomes "1234.567",
        // then 1234.56 after truncation. An empty result, or repeated signs or dots, makes the
        // constructor throw and yields zero.
        return try {
            // 先清理字符串，只保留数字、小数点和正负号
            val cleanStr = amountStr.replace("[^-+0-9.]".toRegex(), "")
            // 尝试创建BigDecimal
            val decimal = BigDecimal(cleanStr)
            // 设置精度和舍入模式
            decimal.setScale(scale, BigDecimal.ROUND_DOWN)
        } catch (e: Exception) {
            // 如果转换失败，返回0
            BigDecimal.ZERO.setScale(scale, BigDecimal.ROUND_DOWN)
        }
    }
    
    /**
     * 安全地将字符串转换为BigDecimal并设置精度和舍入模式
     * @param amountStr 金额字符串，为null时返回0
     * @param scale 保留的小数位数，默认为2
     * @param roundingMode 舍入模式，默认为向零舍入
     * @param defaultValue 转换失败时的默认值，默认为0
     * @return 处理后的BigDecimal
     */
    fun toBigDecimalWithScale(
        amountStr: String?, 
        scale: Int = 2, 
        roundingMode: Int = BigDecimal.ROUND_DOWN,
        defaultValue: BigDecimal = BigDecimal.ZERO
    ): BigDecimal {
        // Null returns BigDecimal.ZERO, not defaultValue, and without applying scale.
        if (amountStr == null) {
            return BigDecimal.ZERO
        }
        
        // The ROUND_DOWN default truncates toward zero: -1.239 becomes -1.23.
        return try {
            // 先清理字符串，只保留数字、小数点和正负号
            val cleanStr = amountStr.replace("[^-+0-9.]".toRegex(), "")
            // 尝试创建BigDecimal
            val decimal = BigDecimal(cleanStr)
            // 设置精度和舍入模式
            decimal.setScale(scale, roundingMode)
        } catch (e: Exception) {
            // 如果转换失败，返回默认值
            defaultValue.setScale(scale, roundingMode)
        }
    }
    
    /**
     * 安全地将字符串转换为double
     * @param amountStr 金额字符串
     * @param defaultValue 转换失败时的默认值，默认为0.0
     * @return 转换后的double值
     */
    @JvmStatic
    fun toDouble(amountStr: String, defaultValue: Double = 0.0): Double {
        return try {
            // 先清理字符串，只保留数字、小数点和正负号
            val cleanStr = amountStr.replace("[^-+0-9.]".toRegex(), "")
            // Parse errors, including an empty string after cleaning, return defaultValue.
            cleanStr.toDouble()
        } catch (e: Exception) {
            defaultValue
        }
    }
    
    /**
     * 安全地将字符串转换为BigDecimal
     * @param amountStr 金额字符串
     * @param defaultValue 转换失败时的默认值，默认为0
     * @return 转换后的BigDecimal值
     */
    @JvmStatic
    fun toSafeBigDecimal(amountStr: String, defaultValue: BigDecimal = BigDecimal.ZERO): BigDecimal {
        return try {
            // 先清理字符串，只保留数字、小数点和正负号
            val cleanStr = amountStr.replace("[^-+0-9.]".toRegex(), "")
            // No scale is applied, so the result keeps the input's scale: "1.50" stays 1.50.
            BigDecimal(cleanStr)
        } catch (e: Exception) {
            defaultValue
        }
    }
}
