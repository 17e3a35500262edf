/*
 * Maps numeric page codes to the screen class that should be opened for each code. A caller turns
 * a code into a PageType with typeOf, then reads the target from getToCls and the code back from
 * getType. Each code in the list is unique, and any unknown code falls back to ONLINE_MAP.
 */
package com.caltevan.client.data.enums;

import com.caltevan.base.BaseApplication;
import com.caltevan.client.car.charter.CharterLineCity;
import com.caltevan.client.car.charter.CharterLineCreate;
import com.caltevan.client.car.charter.CharterOrderList;
import com.caltevan.client.car.charter.CharterSearch;
import com.caltevan.client.car.helpold.HelpOldHome;
import com.caltevan.client.car.intercity.CreateQuickActivity;
import com.caltevan.client.car.hire.HireOrderDetail;
import com.caltevan.client.car.hire.HireOrderList;
import com.caltevan.client.car.intercity.IntercityShiftActivity;
import com.caltevan.client.car.intercity.QuickOrderList;
import com.caltevan.client.car.online.OnlineCancelReason;
import com.caltevan.client.car.online.OnlineOrderDetail;
import com.caltevan.client.car.online.OnlineOrderList;
import com.caltevan.client.car.online.OnlinePayFinish;
import com.caltevan.client.main.PayActivity;

/**
 * 页面枚举
 */
public enum PageType {

    CREATE_QUICK(CreateQuickActivity.class, 203),
    INTERCITY_QUICK_SHIFT(IntercityShiftActivity.class, 204),//城际快车
    INTERCITY_ORDER_DETAIL(HireOrderDetail.class, 205),//城际订单
    INTERCITY_QUICK_ORDER_LIST(QuickOrderList.class, 206),
    /**
     * The target is read from BaseApplication once, when the enum class is first initialised. The
     * application instance must therefore exist before PageType is first used. A later change of
     * main activity is not reflected.
     */
    ONLINE_MAP(BaseApplication.getInstance().getMainActivity(), 208),
    INTERCITY_HIRE_SHIFT(IntercityShiftActivity.class, 209),
    PAGE_PAY(PayActivity.class, 210),
    INTERCITY_HIRE_ORDER_LIST(HireOrderList.class, 211),//城际包车-订单列表
    PAGE_PAY_FINISH(OnlinePayFinish.class, 213),
    ONLINE_ORDER_DETAIL(OnlineOrderDetail.class, 214),
    ONLINE_ORDER_LIST(OnlineOrderList.class, 215),
    /**
     * Several entries share a target class, such as CreateQuickActivity and IntercityShiftActivity. Only
     * the type number tells them apart.
     */
    INTERCITY_PASSENGER(CreateQuickActivity.class, 216),
    /**
     * Opens the same detail screen as ONLINE_ORDER_DETAIL under a different code.
     */
    ONLINE_RUN(OnlineOrderDetail.class, 218),
    NET_CITY_MAIN(BaseApplication.getInstance().getMainActivity(), 219),
    CHARTER_MAIN(BaseApplication.getInstance().getMainActivity(), 220),//包车
    CHARTER_PASSENGER(CharterLineCreate.class, 221),
    CHARTER_LINE(CharterLineCity.class, 222), //包车的线路页面
    CHARTER_DAY(CharterSearch.class, 223), //包车包日页面
    ONLINE_CANCEL(OnlineCancelReason.class, 228),//在线订单详情取消界面
    CHARTER_ORDER_LIST(CharterOrderList.class, 229),//微包日的订单列表
    HELP_HOME(HelpOldHome.class, 230),

    ADVERTISEMENT_PAGE(BaseApplication.getInstance().getMainActivity(), 1001),//广告页面
    ;

    private final int type;

    /**
     * Scans the constants in order and returns the first one with an equal code. For example,
     * typeOf(214) gives ONLINE_ORDER_DETAIL. typeOf(207) matches nothing and gives ONLINE_MAP.
     */
    public static PageType typeOf(int type) {
        PageType[] pageTypes = PageType.values();
        for (PageType pageType : pageTypes) {
            if (pageType.type == type) {
                return pageType;
            }
        }
        return ONLINE_MAP;
    }

    private final Class<?> toCls;

    PageType(Class<?> cls, int type) {
        this.type = type;
        this.toCls = cls;
    }

    public Class<?> getToCls() {
        return toCls;
    }

    public int getType() {
        return type;
    }
}
