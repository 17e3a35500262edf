/*
 * Holds static values shared by seller registration code: one int result code and eight string
 * keys, each of whose text equals the field name it is named after, such as "auditState". The
 * fields are static but not final.
 */
package com.caltevan.app.sellers.presenter;

public class SellersHelper {


    /**
     * 商家注册相关参数
     */
    public static int RESULT_FINISH_BUSINESS = 3;//跳转企业信息
    /**
     * The key strings are compared by value wherever they are used, so changing one of them
     * changes which entry the other side reads.
     */
    public static String KEY_AUDIT_STATE  ="auditState";
    public static String KEY_AUDIT_REASON  ="auditReason";
    public static String KEY_AUDIT_TIME  ="auditTime";
    public static String KEY_CHARGE_NAME  ="chargeName";
    public static String KEY_CHARGE_PHONE  ="chargePhone";
    public static String KEY_LICENSE  ="license";
    public static String KEY_MANAGER_NAME  ="managerName";
    public static String KEY_MANAGER_EMAIL ="managerEmail";
}
