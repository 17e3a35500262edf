/*
 * Routing table that pairs each jump target with an int code and the class to open. typeOf
 * resolves a code to its constant and getToCls supplies the destination. Several codes share one
 * class, such as the six TrainShiftDetailActivity entries, so the code, not the class, tells them
 * apart. Entries built from BaseApplication.getInstance().getMainActivity() make that call while
 * the enum class initialises, so the first use of any constant must come after the application
 * instance can answer it.
 */
package com.caltevan.ticket.data.enums;

import com.caltevan.base.BaseApplication;
import com.caltevan.ticket.expand.bus.BusOrderDetailActivity;
import com.caltevan.ticket.expand.bus.BusOrderListActivity;
import com.caltevan.ticket.expand.bus.BusShiftDetailActivity;
import com.caltevan.ticket.expand.eticket.ETicketActivity;
import com.caltevan.ticket.expand.grab.GrabOrderDetailActivity;
import com.caltevan.ticket.expand.grab.GrabTrainSubmitActivity;
import com.caltevan.ticket.expand.train.TrainOrderListActivity;
import com.caltevan.ticket.expand.train.TrainShiftDetailActivity;
import com.caltevan.ticket.main.WebActivity;

import app.ticket.binding.BusShiftListFragment;

/**
 *  路由表，所有跳转的地址
 */
public enum TicketPageType {

    // 汽车票起点
    MAIN_BUS_START(BaseApplication.getInstance().getMainActivity(), 103),
    // 汽车票终点
    MAIN_BUS_END(BaseApplication.getInstance().getMainActivity(),  104),
    // 火车票起点
    MAIN_TRAIN_START(BaseApplication.getInstance().getMainActivity(),   105),
    // 火车票终点
    MAIN_TRAIN_END(BaseApplication.getInstance().getMainActivity(),     106),
    // 汽车票日历
    MAIN_BUS_CALENDAR(BaseApplication.getInstance().getMainActivity(),  107),
    // 火车票日历
    MAIN_TRAIN_CALENDAR(BaseApplication.getInstance().getMainActivity(),108),
    // 汽车票搜索
    MAIN_BUS_SEARCH(BaseApplication.getInstance().getMainActivity(),    109),
    // 火车票搜索
    MAIN_TRAIN_SEARCH(BaseApplication.getInstance().getMainActivity(),  110),
    // 汽车票订单列表重新购票
    MAIN_BUS_ORDER_LIST_RE_BUY(BusOrderListActivity.class,       116),
    // 汽车票订单列表
    MAIN_BUS_ORDER_LIST(BusOrderListActivity.class,     118),
    // 汽车票班次详情
    BUS_SHIFT_DETAIL(BusOrderDetailActivity.class,           123),

    // H5 跳转
    WEB_VIEW(WebActivity.class,        127),

    // 火车票已登录乘车人
    TRAIN_PASSENGER_LOGIN_OTHER(TrainShiftDetailActivity.class, 129),
    // 火车票已登录自己
    TRAIN_PASSENGER_LOGIN(TrainShiftDetailActivity.class, 130),
    // 选择乘车人
    TRAIN_PASSENGER_CHOICE(TrainShiftDetailActivity.class, 131),
    // 选择无子票乘车人
    TRAIN_SHIFT_DETAIL_OTHER_CHILD(TrainShiftDetailActivity.class, 132),
    // 火车票班次选择子票
    TRAIN_SHIFT_DETAIL_CHILD(TrainShiftDetailActivity.class, 133),
    // 火车票订单重新购买
    MAIN_TRAIN_ORDER_RE_BUY(BaseApplication.getInstance().getMainActivity(), 134),
    // 汽车票 订单详情
    MAIN_BUS_ORDER_DETAIL(BusOrderDetailActivity.class,135),
    // 火车票 订单列表
    MAIN_TRAIN_ORDER_LIST(TrainOrderListActivity.class,136),
    // 火车票 订单详情
    MAIN_TRAIN_ORDER_DETAIL(BaseApplication.getInstance().getMainActivity(),137),
    // 汽车票选择乘车人
    BUS_PASSENGER_CHOICE(BusShiftDetailActivity.class, 138),
    // 汽车票 人工
    BUS_ARTIFICIAL(BusOrderDetailActivity.class, 139),
    // 汽车票
    MAIN_BUS(BaseApplication.getInstance().getMainActivity(), 140),
    // 火车票
    MAIN_TRAIN(BaseApplication.getInstance().getMainActivity(), 141),
    // 汽车票车站选择
    MAIN_BUS_STATION(BaseApplication.getInstance().getMainActivity(),142),
    // 火车票车站选择
    MAIN_TRAIN_STATION(BaseApplication.getInstance().getMainActivity(),143),
    // 抢票订单详情
    GRAB_ORDER_DETAIL(GrabOrderDetailActivity.class, 144),
    // 抢票提交订单
    GRAB_ORDER_SUBMIT(GrabTrainSubmitActivity.class, 145),
    // 汽车票班次列表
    BUS_SHIFT_LIST(BusShiftListFragment.class,          151),
    // 火车票 班次详情页
    TRAIN_SHIFT_DETAIL(TrainShiftDetailActivity.class, 153),
    // 电子票
    TICKET_ELECTRONIC(ETicketActivity.class, 154);

    // BTL 类型
    private final int type;
    // 目标类
    private final Class<?> toCls;

    /**
     * Codes are unique across all constants (103 to 154, with gaps), so typeOf never meets two
     * matches, and a new entry needs an unused code.
     */
    TicketPageType(Class<?> cls, int type) {
        this.type = type;
        this.toCls = cls;
    }

    /**
     * Linear scan by int code; for example, 144 returns GRAB_ORDER_DETAIL.
     */
    public static TicketPageType typeOf(int type) {
        for (TicketPageType handleType : values()) {
            if (handleType.type == type) {
                return handleType;
            }
        }
        // Any unlisted code, such as 111, falls back to MAIN_BUS_START rather than failing.
        return MAIN_BUS_START;
    }

    /**
     * For the main-activity entries this is whatever getMainActivity returned at class
     * initialisation, held in a final field for the rest of the process.
     */
    public Class<?> getToCls() {
        return toCls;
    }

    public int getType() {
        return type;
    }
}
