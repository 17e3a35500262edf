/*
 * Holds only string key constants for choosing contacts or passengers, so that code passing these
 * options shares the same spellings. The class has no state and no methods.
 */
package com.caltevan.base.passenger.widget;

/**
 * 选择联系人/乘客
 */
public class ContactHelper {

    public final static String KEY_IS_CHOICE_ONLY = "isChoiceOnly";
    public final static String KEY_CONTACT_LIST = "contactList";
    public final static String KEY_MIN_COUNT = "minCount";
    public final static String KEY_IS_SHOW_STUDENT = "isShowStudent";
    public final static String KEY_IS_CAN_BUY_CHILD = "isCanBuyChild";
    public final static String KEY_IS_MUST_PHONE = "isMustPhone";
    public final static String KEY_BLOCK = "block";
    public final static String KEY_BIZ_NO = "bizNo";

}
