/*
 * Maps each app page to the activity class that shows it and to an integer page code, and turns a
 * code back into a page, falling back to the home page. Several pages share one activity:
 * MAIN_HOME, MAIN_OWN, OWN_MEMBER, COUPON_TO_USED and OWN_INVOICE all use MainActivity, so the
 * code, not the class, tells which of them is meant.
 */
package com.caltevan.app.data;

import com.caltevan.app.main.AboutActivity;
import com.caltevan.app.main.ChangeToActivity;
import com.caltevan.app.main.CommonActivity;
import com.caltevan.app.main.MainActivity;
import com.caltevan.app.main.PersonalActivity;
import com.caltevan.app.main.SecurityActivity;
import com.caltevan.app.main.feedback.FeedbackActivity;
import com.caltevan.base.passenger.PassengerActivity;
import com.caltevan.client.car.online.search.CommonAddress;
import com.caltevan.client.car.online.OnlineSafe;
import com.caltevan.ticket.expand.coupon.TicketCouponActivity;

/**
 * 定义页面
 */
public enum PageType {
    /**
     * 主界面
     */
    MAIN_HOME(MainActivity.class, 300),
    /**
     * 主订单界面
     */
    MAIN_ORDER(ChangeToActivity.class, 301),
    /**
     * 个人中心界面
     */
    MAIN_OWN(MainActivity.class, 302),
    /**
     * 意见反馈
     */
    FEED_BACK(FeedbackActivity.class, 303),
    /**
     * 较验会员
     */
    OWN_MEMBER(MainActivity.class, 304),
    /**
     * 优惠券
     */
    OWN_COUPON(TicketCouponActivity.class, 305),
    /**
     * 关于我们
     */
    OWN_ABOUT(AboutActivity.class, 307),
    /**
     * 设置
     */
    SET_SECURITY(SecurityActivity.class, 308),
    /**
     * 常用乘车人
     */
    OWN_PASSENGER(PassengerActivity.class, 309),
    /**
     * 个人信息
     */
    OWN_PERSONAL(PersonalActivity.class, 310),
    /**
     * 优惠券
     */
    COUPON_TO_USED(MainActivity.class, 311),
    /**
     * 发票中心
     */
    OWN_INVOICE(MainActivity.class, 312),
    /**
     * 网约车安全中心
     */
    OWN_SAFE(OnlineSafe.class, 313),
    /**
     * 常用地址
     */
    OWN_ADDRESS(CommonAddress.class, 314),
    /**
     * 设置 常用管理
     */
    OWN_COMMON(CommonActivity.class, 315),
    /**
     * 取消账号
     */
    OWN_PERSONAL_CANCEL_ACCOUNT(PersonalActivity.class, 316),
    /**
     * 修改登录密码
     */
    SET_CHANGE_PASSWORD(SecurityActivity.class, 317),
    /**
     * 修改手机号
     */
    SET_CHANGE_PHONE(SecurityActivity.class, 318),
    /**
     * 解绑更换手机号
     */
    OWN_CHANGE_PHONE(SecurityActivity.class, 319);


    /**
     * 界面
     */
    private final int type;
    /**
     * 类
     */
    private final Class<?> toCls;

    /**
     * Arguments are the class first, then the code. The codes run from 300 to 319, skip 306 and
     * are all distinct, so typeOf finds at most one match.
     */
    PageType(Class<?> cls, int type) {
        this.type = type;
        this.toCls = cls;
    }

    /**
     * PushCustomType copies this code into its jumpPage for the pages it takes from PageType.
     */
    public int getType() {
        return type;
    }

    public Class<?> getToCls() {
        return toCls;
    }

    /**
     * 根据类型值获取页面 默认主界面
     */
    public static PageType typeOf(int type) {
        for (PageType pt : values()) {
            if (pt.type == type) {
                return pt;
            }
        }
        // Reached for any code no constant holds, such as 306 or 0, so callers always get a page
        // and never null.
        return MAIN_HOME;
    }
}
