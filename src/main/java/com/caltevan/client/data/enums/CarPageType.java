/*
 * Maps numeric page codes to the screen class that opens for them. Each constant pairs a code with
 * a target class: typeOf finds the constant for a code, and getToCls gives the class to launch.
 * Several constants share a target class, so only the code tells them apart.
 */
package com.caltevan.client.data.enums;

import com.caltevan.base.BaseApplication;
import com.caltevan.client.car.charter.CharterLineCity;
import com.caltevan.client.car.charter.CharterLineCreate;
import com.caltevan.client.car.charter.CharterOrderList;
import com.caltevan.client.car.charter.CharterSearch;
import com.caltevan.client.car.handy.HandySiteActivity;
import com.caltevan.client.car.helpold.HelpOldHome;
import com.caltevan.client.car.hire.HireOrderDetail;
import com.caltevan.client.car.hire.HireOrderList;
import com.caltevan.client.car.intercity.CreateQuickActivity;
import com.caltevan.client.car.intercity.IntercityNotesActivity;
import com.caltevan.client.car.intercity.IntercityShiftActivity;
import com.caltevan.client.car.intercity.QuickOrderDetail;
import com.caltevan.client.car.intercity.QuickOrderList;
import com.caltevan.client.car.online.OnlineCancelReason;
import com.caltevan.client.car.online.OnlineHomeActivity;
import com.caltevan.client.car.online.OnlineOrderDetail;
import com.caltevan.client.car.online.OnlineOrderList;
import com.caltevan.client.car.online.OnlinePayFinish;
import com.caltevan.client.car.online.search.HailingSearch;
import com.caltevan.client.car.online.search.SetAddress;
import com.caltevan.client.main.PayActivity;

/**
 * 专车跳转页面类型
 */
public enum CarPageType {
    /** 快车创建 */
    CREATE_QUICK(CreateQuickActivity.class,203),
    /** 城际快车站点 */
    INTERCITY_QUICK_SHIFT(IntercityShiftActivity.class,204),
    /** 城际包车订单详情 */
    INTERCITY_HIRE_ORDER_DETAIL(HireOrderDetail.class,205),
    /** 城际快车订单列表 */
    INTERCITY_QUICK_ORDER_LIST(QuickOrderList.class,206),
    /** 城际在线地图 */
    ONLINE_MAP(BaseApplication.getInstance().getMainActivity(),208),
    /** 城际包车班次 */
    INTERCITY_HIRE_SHIFT(IntercityShiftActivity.class,209),
    /** 付款页面 */
    PAGE_PAY(PayActivity.class,210),
    /** 城际包车订单列表 */
    INTERCITY_HIRE_ORDER_LIST(HireOrderList.class,211),
    /** 支付完成界面 */
    PAGE_PAY_FINISH(OnlinePayFinish.class,213),
    /** 城际拼车订单详情 */
    ONLINE_ORDER_DETAIL(OnlineOrderDetail.class,214),
    /** 城际拼车订单列表 */
    ONLINE_ORDER_LIST(OnlineOrderList.class,215),
    /** 创建快车订单 */
    INTERCITY_PASSENGER(CreateQuickActivity.class,216),
    /** 城际拼车订单详情 */
    ONLINE_RUN(OnlineOrderDetail.class,218),
    /** 落地首页 */
    NET_CITY_MAIN(BaseApplication.getInstance().getMainActivity(),219),
    /**
     * The main-screen entries call BaseApplication.getInstance().getMainActivity() while the enum
     * is being initialized, on first use of any constant. The application instance must therefore
     * be ready by then, and the class is fixed from that moment on.
     */
    CHARTER_MAIN(BaseApplication.getInstance().getMainActivity(),220),
    CHARTER_PASSENGER(CharterLineCreate.class,221),
    CHARTER_LINE(CharterLineCity.class,222),
    CHARTER_DAY(CharterSearch.class,223),
    ONLINE_CANCEL(OnlineCancelReason.class,228),
    CHARTER_ORDER_LIST(CharterOrderList.class,229),
    /** 助老首页 */
    HELP_HOME(HelpOldHome.class,230),
    /** 城际快车 */
    INTERCITY_MAIN(BaseApplication.getInstance().getMainActivity(),231),
    /**
     *  城际拼车搜索
     */
    ONLINE_SEARCH(HailingSearch.class,232),
    /**
     * Codes need not be contiguous or ordered: 207, 212, 217 and 224 to 227 are unused here, and
     * ADVERTISEMENT_PAGE sits at 1001 just before 236.
     */
    COMMON_SEARCH(SetAddress.class,233),
    INTERCITY_NOTE(IntercityNotesActivity.class,234),
    INTERCITY_QUICK_ORDER_DETAIL(QuickOrderDetail.class,235),
    /** 广告页 */
    ADVERTISEMENT_PAGE(BaseApplication.getInstance().getMainActivity(),1001),
    /** 新城际顺风车首页 */
    ONLINE_HOME_MAP(OnlineHomeActivity.class,236),
    /** 新城际首页 */
    INTERCITY_HOME(BaseApplication.getInstance().getMainActivity(),237),
    /** 新城际顺风车候车点 */
    INTERCITY_SITE(HandySiteActivity.class,238);


    /**
     * Every constant has a distinct code, so each code leads back to exactly one constant.
     */
    private final int type;
    private final Class<?> toCls;

    CarPageType(Class<?> toCls,int type){
        this.type = type;
        this.toCls = toCls;
    }

    /**
     * Linear scan over all constants; an unknown code falls back to ONLINE_MAP, which resolves to
     * the main-activity class instead of failing.
     */
    public static CarPageType typeOf(int type){
        for(CarPageType city: CarPageType.values()){
            if(city.type == type){
                return city;
            }
        }
        return ONLINE_MAP;
    }

    /**
     * Different constants can return the same class; for example, 203 and 216 both give
     * CreateQuickActivity.
     */
    public Class<?> getToCls() {
        return toCls;
    }

    public int getType() {
        return type;
    }
}
