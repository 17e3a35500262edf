/*
 * Extends a library text utility with price formatting, date-text conversion, a password check
 * with minimum length 6, and an 18-character ID number check that verifies a weighted checksum.
 */
package com.zh.carbyticket.util;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 文本工具：沿用com.caltevan.lib.util.TextUtil，另加这个版本用到的价格、时间和证件号方法
 */
public class TextUtil extends com.caltevan.lib.util.TextUtil {

    /**
     * One weight per digit of the first 17. ID_CHECKS gives the expected last character for each
     * value of the sum modulo 11.
     */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECKS = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 价格保留两位小数，如 12.5 → "12.50"
     */
    public static String getDoublePrice(double price) {
        // "0.00" always prints an integer digit and two decimals, so 3 gives "3.00".
        return new DecimalFormat("0.00").format(price);
    }

    /**
     * 时间文本换格式，解析失败时抛出ParseException，由调用方处理
     */
    public static String changeTimeText(String time, String sourceFormat, String targetFormat) throws ParseException {
        if (isEmptyString(time)) {
            return "";
        }
        // Example: "2018-03-08 14:30" from "yyyy-MM-dd HH:mm" to "HH:mm" gives "14:30". Parsing
        // need not consume the whole string, so trailing text is ignored.
        return new SimpleDateFormat(targetFormat, Locale.CHINA)
                .format(new SimpleDateFormat(sourceFormat, Locale.CHINA).parse(time));
    }

    /**
     * 密码6-18位
     */
    public static boolean isPassword(String password) {
        // Delegates to the parent class's check with minimum 6.
        return isPassword(password, 6);
    }

    /**
     * 18位身份证号：前17位数字，末位为按权重计算的校验码
     */
    public static boolean isIdCardNumber(String number) {
        // The regex fixes the length at 18 and allows a trailing X in either case. The case is
        // evened out at the comparison below.
        if (number == null || !number.matches("^\\d{17}[0-9Xx]$")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Each digit is multiplied by its weight. The last character must equal ID_CHECKS[sum
            // % 11].
            sum += (number.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return Character.toUpperCase(number.charAt(17)) == ID_CHECKS[sum % 11];
    }
}
