/*
 * Static helpers that turn numbers into display text, parse strings into numbers with a fallback
 * of zero, mask and validate user input with regular expressions, and build colored or clickable
 * spans over a string. The static methods share no state, and those that use a regular expression
 * compile their Pattern on each call. Number formatting funnels through subZeroAndDot, which
 * strips trailing zeros only after a decimal point. The span builders and getLetterCount reuse
 * isEmptyString and isEnglish from this class. TextSizeSpan is a separate ReplacementSpan that
 * draws a run at its own size and color, centered in the line.
 */
package com.caltevan.lib.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;
import android.util.Log;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.caltevan.lib.inter.OnChoiceListener;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextUtil {

    /** * 保留两位小数 */
    public static String subDoubleText(double value) {
        // Locale.US keeps a dot as the separator so the trim can find it; e.g. 3.1 gives "3.10"
        // then "3.1", and 3.0 gives "3.00" then "3".
        return subZeroAndDot(String.format(Locale.US, "%.2f", value));
    }

    /**
     * 修剪小数点后面的零
     * */
    public static String subZeroAndDot(double number) {
        // Rounds to two places as subDoubleText does; that result is already trimmed, so the outer
        // trim leaves it as is, e.g. 2.456 gives "2.46".
        return subZeroAndDot(subDoubleText(number));
    }

    /**
     * 使用java正则表达式去掉多余的.与0
     */
    public static String subZeroAndDot(String num) {
        if (num == null)
            return "";
        // Only strings with a dot past the first character are trimmed, so "100" keeps its zeros
        // and ".50" is returned unchanged; otherwise trailing zeros go first and then a bare
        // trailing dot, so "12.500" becomes "12.5" and "12.00" becomes "12". Null gives "".
        return num.indexOf(".") > 0 ? num.replaceAll("0+?$", "").replaceAll("[.]$", "") : num;
    }

    //计算距离
    public static String caluaDistance(double distance){
        // Distances above 1000 are shown in kilometers with the "公里" suffix, the rest in meters
        // with "米"; exactly 1000 stays in meters.
        if(distance>1000){
            double km = distance * 0.001;
            // The BigDecimal is rounded half-up to two places before trimming, e.g. 1234 gives
            // 1.234, then "1.23", then "1.23公里"; 1500 gives "1.50" and then "1.5公里".
            return subZeroAndDot(new BigDecimal(km).setScale(2, BigDecimal.ROUND_HALF_UP)+"")+"公里";
        }
        // A double concatenates as e.g. "250.0", which the trim turns into "250米".
        return subZeroAndDot(distance+"")+"米";
    }

    /**
     * 转换经纬度保留6位
     * */
    public static double changeLatLng(double b){
        // Rounds to six decimals through text; Locale.US makes the formatted string use a dot so
        // parseDouble can read it back, e.g. 31.2345678 becomes 31.234568.
        return Double.parseDouble(String.format(Locale.US, "%.6f", b));
    }

    /**
     * 格式化价格变为 这种##00.00
     * */
    public static String formatZero(double price) {
        // "#0.00" always gives two decimals and at least one integer digit, e.g. 0.5 becomes
        // "0.50"; the separator follows the default locale's symbols.
        DecimalFormat df = new DecimalFormat("#0.00");
        return df.format(price);
    }

    /**
     * 格式化字符串变为 这种##00
     * */
    public static String firstZero(String b,int length) {
        // Left-pads with zeros up to length, e.g. ("7", 3) gives "007"; strings already that long
        // or longer come back unchanged. b must not be null.
        if(b.length()<length){
            StringBuilder sb = new StringBuilder();
            for(int i = 0;i<length-b.length();i++){
                sb.append("0");
            }
            sb.append(b);
            b = sb.toString();
        }
        return b;
    }

    /**
     * 描述：获取文件夹大小（格式为：B/KB/MB/GB）.
     */
    public static String getFolderSize(long size) {
        // "#.00" always prints two decimals but forces no leading zero; it is shared by every
        // branch below.
        final NumberFormat format = new DecimalFormat("#.00");
        // Zero and negative sizes both print "0B".
        if (size <= 0) {
            return "0B";
        } else if (0 < size && size < 1024) {
            return format.format((double) size) + "B";
        } else if (1024 <= size && size < 1048576) {
            // Units step by powers of 1024: 1536 bytes is 1.5 KB and prints "1.50KB"; 1048576 is
            // 1024*1024 and 1073741824 is 1024*1024*1024.
            return format.format(size / 1024D) + "KB";
        } else if (1048576 <= size && size < 1073741824) {
            return format.format(size / 1048576D) + "MB";
        } else {
            // Everything from one gigabyte up stays in GB, so very large sizes give large GB
            // numbers rather than a bigger unit.
            return format.format(size / 1073741824D) + "GB";
        }
    }


    /**
     * 格式化<单>价格
     * */
    public static String priceFormat(String price,String format){
        // The string must parse as a double; null or non-numeric input throws instead of falling
        // back.
        return priceFormat(Double.valueOf(price).doubleValue(),format);
    }

    /**
     * 格式化<单>价格
     * */
    public static String priceFormat(double price,String format){
        // format is a DecimalFormat pattern such as "#0.00"; a fresh formatter is built each call.
        return new DecimalFormat(format).format(price);
    }

    /**
     * 字符形式的数字变成long类型
     *
     * @param str
     *            需要转换的字符串
     * @return long数据类型的数据
     */
    public static long strToLong(String str) {
        // Returns 0 both for null and for text Long.parseLong rejects, such as "12.5" or " 5",
        // logging the parse error; a real 0 and a failure look the same to the caller.
        long temp = 0;
        if (str != null)
            try {
                temp = Long.parseLong(str);
            } catch (Exception e) {
                Log.e("Error", e + "");
            }
        return temp;
    }

    /**
     * 字符形式的数字变成double类型
     *
     * @param str
     *            需要转换的字符串
     * @return double数据类型的数据
     */
    public static double strToDouble(String str) {
        // Double.parseDouble tolerates surrounding whitespace and accepts forms like "1e3"; null
        // or bad input returns 0 after logging.
        double temp = 0;
        if (str != null)
            try {
                temp = Double.parseDouble(str);
            } catch (Exception e) {
                Log.e("Error", e + "");
            }
        return temp;
    }

    /**
     * 字符形式的数字变成int类型
     *
     * @param str
     *            需要转换的字符串
     * @return int数据类型的数据
     */
    public static int strToInt(String str) {
        // Integer.parseInt rejects spaces, decimals and values outside int range such as
        // "3000000000", all of which give 0.
        int temp = 0;
        if (str != null)
            try {
                temp = Integer.parseInt(str);
            } catch (Exception e) {
                Log.e("Error", e + "");
            }
        return temp;
    }
    /**
     * 字符形式的数字变成float类型
     *
     * @param str
     *            需要转换的字符串
     * @return float数据类型的数据
     */
    public static float strToFloat(String str) {
        // Same fallback as strToDouble, returning 0 for null or unparsable text.
        float temp = 0;
        if (str != null)
            try {
                temp = Float.parseFloat(str);
            } catch (Exception e) {
                Log.e("Error", e + "");
            }
        return temp;
    }
    /**
     * 判断是否为空（“null”也视为空）
     */
    public static boolean isEmptyString(String value) {
        // True for null, "", the literal text "null", or text made only of whitespace such as "
        // \t"; " a " is false.
        boolean flag;
        if (value == null) {
            flag = true;
        } else if ("".equals(value)) {
            flag = true;
        } else if ("null".equals(value)) {
            flag = true;
        } else {
            // \s+ must match the whole string, so any non-whitespace character makes the value
            // non-empty; "" is handled earlier since \s+ needs at least one character.
            Pattern mPattern = Pattern.compile("\\s+");
            Matcher mMatcher = mPattern.matcher(value);
            if (mMatcher.matches()) {
                flag = true;
            } else {
                flag = false;
            }
        }
        return flag;
    }
    /**
     * 判断一个string当中包含另外一个字符串，则该字符串采用其他颜色显示
     * @param colorText 完整的文字
     * @param colorTexts 需要高亮的字体
     * @param textColor 高亮的颜色
     * @return 返回当前的SpannableString
     */
    public static SpannableString getSpannableStrings(Context context,
                                                      String colorText, List<String> colorTexts, int textColor) {
        // textColor is a color resource id, resolved again for every match; each keyword in list
        // order adds its spans over the same text.
        SpannableString styleYourText = new SpannableString(colorText);
        if (colorTexts != null && colorTexts.size() > 0) {
            for(int i=0;i<colorTexts.size();i++){
                // Skipping empty keywords keeps the loop below from running forever, since
                // indexOf("") keeps returning the same index and the step would be zero; the text
                // "null" and whitespace-only keywords are skipped too.
                if (!isEmptyString(colorTexts.get(i))) {
                    int indexColorText = 0;
                    while ((indexColorText = colorText.indexOf(colorTexts.get(i),
                            indexColorText)) >= 0) {
                        // 修改需要改变的文字颜色
                        styleYourText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,textColor)),
                                indexColorText,
                                indexColorText + colorTexts.get(i).length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // Moving past the whole match means overlapping occurrences are not
                        // colored: "aaa" with keyword "aa" colors only the first two characters.
                        indexColorText += colorTexts.get(i).length();
                    }
                }
            }
        }
        return styleYourText;
    }

    /**
     * 判断一个string当中包含另外一个字符串，则该字符串采用其他颜色显示
     * @param colorText 完整的文字
     * @param colorTexts 需要高亮的字体(一个铭感词一种颜色)
     * @param textColor 高亮的颜色
     * @param onChoiceListener 回调
     * @return 返回当前的SpannableString
     */
    public static SpannableString getSpannableStrings(Context context,
                                                      String colorText, List<String> colorTexts, @ColorRes int textColor, OnChoiceListener onChoiceListener) {
        SpannableString styleYourText = new SpannableString(colorText);
        // The color is resolved once and shared by both spans of every match.
        int color = ContextCompat.getColor(context,textColor);
        if (colorTexts != null && colorTexts.size() > 0) {
            for(int i=0;i<colorTexts.size();i++){
                if (!isEmptyString(colorTexts.get(i))) {
                    // i is copied into an effectively final local so the click span can capture
                    // it; every occurrence of keyword i reports i.
                    int index = i;
                    int indexColorText = 0;
                    while ((indexColorText = colorText.indexOf(colorTexts.get(i),
                            indexColorText)) >= 0) {
                        // 修改需要改变的文字颜色
                        styleYourText.setSpan(new ForegroundColorSpan(color),
                                indexColorText,
                                indexColorText + colorTexts.get(i).length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        styleYourText.setSpan(new ClickableSpan() {
                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                // Replaces ClickableSpan's default link look: keeps the highlight
                                // color and removes the underline.
                                ds.setColor(color);
                                ds.setUnderlineText(false);
                            }

                            @Override
                            public void onClick(@NonNull View widget) {
                                // Clicks only arrive when the TextView showing this text has a
                                // movement method such as LinkMovementMethod; onChoiceListener
                                // must be non-null by then.
                                onChoiceListener.onChoice(index);
                            }
                        }, indexColorText,
                                indexColorText + colorTexts.get(i).length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        indexColorText += colorTexts.get(i).length();
                    }
                }
            }
        }
        return styleYourText;
    }
    /**
     * 判断一个string当中包含另外一个字符串，则该字符串采用其他颜色显示
     * @param colorText 完整的文字
     * @param colorTexts 需要高亮的字体
     * @param cl 高亮的字体颜色
     * @param textRatio 高亮的字体大小
     * @return 返回当前的SpannableStringBuilder
     */
    public static SpannableStringBuilder getSpannableString(Context context,
                                                            String colorText, String colorTexts,int cl,
                                                            int textRatio) {
        SpannableStringBuilder styleYourText = new SpannableStringBuilder(colorText);
        // Only the first occurrence is styled; if colorTexts is absent, indexOf returns -1 and
        // setSpan throws, so the caller must pass text that contains it.
        int indexColorText =colorText.indexOf(colorTexts);
        // 修改需要改变的文字颜色
        styleYourText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,cl)),
                indexColorText,
                indexColorText + colorTexts.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // AbsoluteSizeSpan with one argument takes pixels. Its INCLUSIVE_INCLUSIVE flags let text
        // later inserted at either edge of the run take the size, whereas the exclusive color span
        // does not spread.
        styleYourText.setSpan(new AbsoluteSizeSpan(textRatio), indexColorText, indexColorText + colorTexts.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return styleYourText;
    }
    /**
     * 判断一个string当中包含另外一个字符串，则该字符串采用其他颜色显示
     * @param colorText 完整的文字
     * @param colorTexts 需要高亮的字体
     * @param cl 高亮的字体颜色
     * @return 返回当前的SpannableString
     */
    public static SpannableString getSpannableString(Context context,
                                                      String colorText, String colorTexts, int cl) {
        SpannableString styleYourText = new SpannableString(colorText);
        // Same first-occurrence rule and -1 failure as the sized variant above.
        int indexColorText =colorText.indexOf(colorTexts);
        // 修改需要改变的文字颜色
        styleYourText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,cl)),
                indexColorText,
                indexColorText + colorTexts.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return styleYourText;
    }

    /**
     * 文字排列居中的样式
     */
    public static class TextSizeSpan extends ReplacementSpan {
        /**
         * Text size in pixels applied to the run, or -1 to keep the size of the paint passed in by
         * the layout.
         */
        private int fontSize;
        /**
         * Color int for the run, not a resource id, or -1 to keep the paint's color.
         */
        private int color;

        /**
         * @param color 需要的颜色值（没有传递-1）
         * @param fontSize 需要的文字大小（没有传递-1）
         */
        public TextSizeSpan(int fontSize, int color){
            this.fontSize = fontSize;
            this.color   = color;
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                         int bottom, @NonNull Paint paint) {
            // Drawing and measuring both go through the same adjusted copy, so the drawn width
            // matches the width reported by getSize.
            Paint textPaint = getCustomTextPaint(paint);
            if (color != -1){
                textPaint.setColor(color);
            }
            // y+(ascent+descent)/2 is where the text's middle would sit on the original baseline
            // and (top+bottom)/2 is the line's middle; the baseline moves by their difference.
            // E.g. top 0, bottom 60, y 45, ascent -30, descent 8: (-30+45+45+8)/2 = 34, the line
            // middle is 30, so the baseline becomes 41 and the text spans 11 to 49 around 30.
            Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
            // 将文字在行内垂直居中
            canvas.drawText(text, start, end, x, y - ((fm.ascent + y + y + fm.descent) / 2 - (top + bottom) / 2), textPaint);
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
            Paint textPaint = getCustomTextPaint(paint);
            // fm is left untouched, so this span does not change the line's height.
            return (int) textPaint.measureText(text,start,end);
        }

        /**
         * 设置画笔
         */
        private TextPaint getCustomTextPaint(Paint srcPaint) {
            // Works on a copy because the layout reuses the paint it passes; changing it in place
            // would carry this size and color into text drawn after the span.
            TextPaint textPaint = new TextPaint(srcPaint);
            if (fontSize != -1) textPaint.setTextSize(fontSize);
            return textPaint;
        }
    }

    /**
     *计算长度的算法,区别中英文
     */
    public static int getLetterCount(String strName) {
        // Counts ASCII letters, digits (Character.isDigit also accepts non-ASCII digits) and space
        // characters; strName must not be null.
        char[] c = strName.toCharArray();
        int count = 0;
        for (char b : c) {
            if (isEnglish(b) || Character.isDigit(b) || Character.isSpaceChar(b)) {
                count++;
            }
        }
        return count;
    }

    public static double getSbcCaseCout(String s) {
        int count = getLetterCount(s);
        // The int arithmetic halves the half-width count before widening, so "ab中" gives 1 + 1 =
        // 2.0 and "abc" gives 0 + 1 = 1.0, the odd one dropped.
        return  (s.length() - count) + count / 2;
    }

    /**
     * 判断字符串是否包含汉字
     * */
    public static boolean isContainChinese(String str) {
        // The class covers U+4E00 to U+9FA5 only; find() succeeds on one such character anywhere
        // in the string.
        String regEx = "[\\u4e00-\\u9fa5]"; // 汉字的正则表达式
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.find();
    }
    // 验证邮箱
    public static boolean isEmail(String strEmail) {
        String strPattern = "[\\w\\.\\-]+@([\\w\\-]+\\.)+[\\w\\-]+";
        Pattern p = Pattern.compile(strPattern, Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(strEmail);
        return m.matches();
    }

    public static String getSecretPhone(String phoneNumber) {
        // Only exactly 11 characters get masked, e.g. "12345678901" becomes "123****8901"; null
        // and other lengths come back unchanged.
        if (phoneNumber == null || phoneNumber.length() != 11) {
            return phoneNumber;
        }
        return phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(phoneNumber.length() - 4, phoneNumber.length());
    }

    public static String getSecretCardNo(String idNum) {
        if (idNum == null || idNum.length() < 8){
            return idNum;
        }
        int len = idNum.length();
        //根据身份证的长度显示加密的位数
        int count = len - 4 - 3;
        StringBuilder stringBuilder=new StringBuilder();
        for (int i = 0; i < count; i++) {
            stringBuilder.append("*");
        }
        return idNum.substring(0, 4) + stringBuilder + idNum.substring(len - 3);
    }

    /**
     *
     * 检测英文和数字，并且字符长度在1-30之间
     */
    public static boolean isCardNumber(String number){
        // Whole-string match of 1 to 30 ASCII letters or digits; "" fails.
        String REGEX_ENGLISH_NUMBER="[a-zA-Z0-9]{1,30}";
        Pattern mPattern = Pattern.compile(REGEX_ENGLISH_NUMBER);
        Matcher mMatcher = mPattern.matcher(number);
        return mMatcher.matches();
    }

    /**
     * 密码最小长度
     * @param min 密码控制最小的长度
     */
    public static boolean isPassword(String password,int min) {
        //要求字母、数字等
        //密码长度min-18
        int length = password.length();
        // The length window is min to 18 inclusive, checked before the character rule; a null
        // password throws.
        if(length<min||length>18){
            return false;
        }
        // The bracket class must cover every character, so one character outside it, such as a
        // space, fails the whole password.
        String regex = "^[0-9a-zA-Z" +
                "~!@#¥%……&*()_+-='{}|\\<>,.?/\\[\\]" +
                "]+$" ;
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(password);
        return m.matches();
    }

    /**
     * 判断是否是单个字母或数字
     * @return boolean
     */
    public static  boolean  isEnglishOrNumber(String str){
        // matches() makes this true only for a single ASCII letter or digit; "ab" is false.
        Pattern p = Pattern.compile("[a-zA-Z0-9]");
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * 判断是否是单个字母
     * @return boolean
     */
    public static  boolean  isEnglish(String str){
        Pattern p = Pattern.compile("[a-zA-Z]");
        Matcher m = p.matcher(str);
        return m.matches();
    }
    /**
     * Same test for one char; getLetterCount calls this for each character.
     */
    public static  boolean  isEnglish(char str){
        Pattern p = Pattern.compile("[a-zA-Z]");
        Matcher m = p.matcher(String.valueOf(str));
        return m.matches();
    }
    /**
     * 判断是否是单个汉字
     * @return boolean
     */
    public static  boolean  isChinese(String str){
        // True only for exactly one character in U+4E00 to U+9FA5.
        Pattern p = Pattern.compile("[\\u4e00-\\u9fa5]");
        Matcher m = p.matcher(str);
        return m.matches();
    }
    /**
     * 判断是否是姓名
     * @return boolean
     */
    public static boolean isName(String str){
        if(str!=null){
            // One or more CJK characters, whitespace, underscores, middle dots, commas or ASCII
            // letters; any digit makes it false.
            Pattern p = Pattern.compile("^[\\u4e00-\\u9fa5\\s_·,a-zA-Z]+$");
            Matcher m = p.matcher(str);
            return m.matches();
        }else return false;
    }

    /**
     * 判断是否只由数字组成
     * @param str 传入的字符串
     * @return 只由数字组成返回true,否则返回false
     */
    public static boolean isNumeric(String str){
        // The * quantifier lets the empty string count as numeric, and only ASCII digits are
        // accepted; a null string throws.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }

    //验证手机号是否合理
    public static boolean isMobileNum(String mobiles) {
        // Null or any length other than 11 is false before the pattern runs.
        if (mobiles != null && mobiles.length() == 11) {
            Pattern p = Pattern.compile("^1[0-9]+${9}");
            Matcher m = p.matcher(mobiles);
            return m.matches();
        } else {
            return false;
        }
    }

    //验证6位短信验证码
    public static boolean isVerificationCode(String verificationCode) {
        // Exactly six ASCII digits; null throws.
        Pattern p = Pattern.compile("[0-9]{6}");
        Matcher m = p.matcher(verificationCode);
        return m.matches();
    }

}
