/*
 * Collects the string keys that screens use to put values into Intent extras and read them back,
 * so both sides use one spelling. The class holds constants only, and the private constructor
 * stops instances from being made.
 */
package com.caltevan.base.data;

/**
 * 页面间传值的键（Intent extras）
 */
public class BaseHelper {

    /**
     * Each value is the literal extra name. Changing one means every put and get of that key must
     * change with it, or the receiver reads null or a default.
     */
    public static final String KEY_TITLE = "title";//标题
    public static final String KEY_URL = "url";//网页地址
    public static final String KEY_HTML = "html";//富文本内容
    public static final String KEY_HEAD = "head";//网页自带标题栏时不为空
    public static final String KEY_TYPE = "type";
    public static final String KEY_BIZ_TYPE = "bizType";//业务类型
    public static final String KEY_BIZ_NO = "bizNo";//业务编号
    public static final String KEY_BRAND = "brand";//品牌
    public static final String KEY_PARAMS = "params";//协议模板参数
    public static final String KEY_PROTOCOL_CODE = "protocolCode";//协议编码
    public static final String KEY_PROTOCOL_CODES = "protocolCodes";//协议列表
    public static final String KEY_PAGE_TYPE = "pageType";//页面类型
    public static final String KEY_PHONE = "phone";//手机号
    public static final String KEY_IS_SECRET = "isSecret";//加密显示
    public static final String KEY_NEED_BACK = "needBack";//完成后返回
    public static final String KEY_CONTACT_INFO = "contactInfo";//乘车人信息
    public static final String KEY_CONTACT_TYPE = "contactType";//乘车人类型
    public static final String KEY_UPDATE_SELF_TOKEN = "updateSelfToken";//修改本人信息凭证
    public static final String KEY_COUPON_REQUEST = "couponRequest";//优惠券查询条件
    public static final String KEY_CHOICE_ID = "choiceId";//已选优惠券

    private BaseHelper() {
    }
}
