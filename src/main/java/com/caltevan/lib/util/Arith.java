/*
 * Adds, subtracts and multiplies doubles exactly by going through BigDecimal, then rounds once
 * back to double.
 */
package com.caltevan.lib.util;

import java.math.BigDecimal;

/**
 * 精确的加减乘运算，避免double直接运算的精度误差（如0.1+0.2）
 */
public class Arith {

    private Arith() {
    }

    public static double add(double v1, double v2) {
        // Double.toString keeps the short decimal form, so add(0.1, 0.2) gives 0.3, not
        // 0.30000000000000004.
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }
}
