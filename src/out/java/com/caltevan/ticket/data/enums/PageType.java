/*
 * Assigns each navigable page an int code and the class that handles it. Many constants share one
 * class, for example MainActivity, so only the code tells pages apart. The codes run from 100 to
 * 154 with 119 unused, and each code is used by just one constant, so typeOf finds at most one
 * match. PushCustomType copies both the class and the code from these constants.
 */
package com.caltevan.ticket.data.enums;

import com.caltevan.base.passenger.PassengerActivity;
import com.caltevan.client.car.online.CommonAddress;
import com.caltevan.client.car.online.OnlineSafe;
import com.caltevan.ticket.expand.bus.BusOrderDetailActivity;
import com.caltevan.ticket.expand.bus.BusOrderListActivity;
import com.caltevan.ticket.expand.bus.BusShiftDetailActivity;
import com.caltevan.ticket.expand.bus.BusShiftFragment;
import com.caltevan.ticket.expand.coupon.TicketCouponActivity;
import com.caltevan.ticket.expand.grab.GrabOrderDetailActivity;
import com.caltevan.ticket.expand.grab.GrabTrainSubmitActivity;
import com.caltevan.ticket.expand.train.TrainOrderListActivity;
import com.caltevan.ticket.expand.train.TrainShiftDetailActivity;
import com.caltevan.ticket.main.AboutActivity;
import com.caltevan.app.main.CommonActivity;
import com.caltevan.app.main.feedback.FeedbackActivity;
import com.caltevan.ticket.main.MainActivity;
import com.caltevan.ticket.main.OrderActivity;
import com.caltevan.ticket.main.OwnActivity;
import com.caltevan.ticket.main.PersonalActivity;
import com.caltevan.ticket.main.SecurityActivity;
import com.caltevan.ticket.main.WebActivity;

public enum PageType {
    /**
     * The home-screen entries 103 to 112 all target MainActivity, so whatever handles them has to
     * branch on the code, not the class.
     */
    MAIN_HOME(MainActivity.class,100),
    MAIN_ORDER(OrderActivity.class,101),
    MAIN_OWN(OwnActivity.class,102),
    MAIN_BUS_START(MainActivity.class,103),
    MAIN_BUS_END(MainActivity.class,104),
    MAIN_TRAIN_START(MainActivity.class,105),
    MAIN_TRAIN_END(MainActivity.class,106),
    MAIN_BUS_CALENDAR(MainActivity.class,107),
    MAIN_TRAIN_CALENDAR(MainActivity.class,108),
    MAIN_BUS_SEARCH(MainActivity.class,109),
    MAIN_TRAIN_SEARCH(MainActivity.class,110),
    LOGIN_PROTOCOL_PRIVACY(MainActivity.class,111),
    LOGIN_PROTOCOL_SOFTWARE(MainActivity.class,112),

    /**
     * The codes 113, 114, 115 and 124 all open SecurityActivity and differ only in the code they
     * carry.
     */
    SET_CHANGE_PASSWORD(SecurityActivity.class,113),
    SET_CHANGE_PHONE(SecurityActivity.class,114),
    OWN_CHANGE_PHONE(SecurityActivity.class,115),

    MAIN_BUS_ORDER_LIST_RE_BUY(BusOrderListActivity.class,116),
    MAIN_BUS_ORDER_LIST_REFRESH(BusOrderListActivity.class,117),

    /**
     * The jump from 118 to 120 leaves 119 unassigned, so typeOf(119) falls back to MAIN_HOME.
     */
    MAIN_BUS_ORDER_LIST(BusOrderListActivity.class,118),
    BUS_SHIFT_DETAIL_PAY_BACK(BusOrderListActivity.class,120),

    OWN_PERSONAL(PersonalActivity.class,121),
    OWN_PASSENGER(PassengerActivity.class,122),
    /**
     * BUS_SHIFT_DETAIL targets the same class as the bus order list entries, not
     * BusShiftDetailActivity.
     */
    BUS_SHIFT_DETAIL(BusOrderListActivity.class,123),

    SET_SECURITY(SecurityActivity.class,124),

    OWN_ABOUT(AboutActivity.class,125),
    OWN_COUPON(TicketCouponActivity.class,126),

    WEB_VIEW(WebActivity.class,127),
    OWN_PERSONAL_CANCEL_ACCOUNT(PersonalActivity.class,128),
    TRAIN_PASSENGER_LOGIN_OTHER(TrainShiftDetailActivity.class,129),
    TRAIN_PASSENGER_LOGIN(TrainShiftDetailActivity.class,130),
    TRAIN_PASSENGER_CHOICE(TrainShiftDetailActivity.class,131),
    TRAIN_SHIFT_DETAIL_OTHER_CHILD(TrainShiftDetailActivity.class,132),
    TRAIN_SHIFT_DETAIL_CHILD(TrainShiftDetailActivity.class,133),
    MAIN_TRAIN_ORDER_RE_BUY(MainActivity.class,134),
    MAIN_BUS_ORDER_DETAIL(BusOrderDetailActivity.class,135),
    MAIN_TRAIN_ORDER_LIST(TrainOrderListActivity.class,136),
    MAIN_TRAIN_ORDER_DETAIL(MainActivity.class,137),

    BUS_PASSENGER_CHOICE(BusShiftDetailActivity.class,138),
    BUS_ARTIFICIAL(BusOrderDetailActivity.class,139),
    MAIN_BUS(MainActivity.class,140),
    MAIN_TRAIN(MainActivity.class,141),
    MAIN_BUS_STATION(MainActivity.class,142),
    MAIN_TRAIN_STATION(MainActivity.class,143),

    GRAB_ORDER_DETAIL(GrabOrderDetailActivity.class,144),
    GRAB_ORDER_SUBMIT(GrabTrainSubmitActivity.class,145),

    COUPON_TO_USED(MainActivity.class,146),
    OWN_MEMBER(OwnActivity.class,147),
    OWN_INVOICE(OwnActivity.class,148),
    OWN_SAFE(OnlineSafe.class,149),
    OWN_ADDRESS(CommonAddress.class,150),
    /**
     * Not every entry targets an activity class; this one stores BusShiftFragment as its target.
     */
    BUS_SHIFT_LIST(BusShiftFragment.class,151),
    OWN_COMMON(CommonActivity.class,152),
    TRAIN_SHIFT_DETAIL(TrainShiftDetailActivity.class,153),
    FEED_BACK(FeedbackActivity.class,154),
    ;

    /**
     * This int is the lookup key for typeOf and the value PushCustomType copies as its jump page.
     */
    private final int type;
    /**
     * The raw Class type lets activity and fragment classes sit in the same field.
     */
    private final Class toCls;

    /**
     * The class comes first here, but the int is stored in type.
     */
    PageType(Class cls,int value) {
        this.type = value;
        this.toCls = cls;
    }

    /**
     * Scans the constants in declaration order and returns the first whose code equals value. For
     * example, 135 gives MAIN_BUS_ORDER_DETAIL, while 99 or 119 give MAIN_HOME.
     */
    public static PageType typeOf(int value){
        for(PageType mType : values()) {
            if (mType.type == value) {
                return mType;
            }
        }
        return MAIN_HOME;
    }

    public Class getToCls(){
        return toCls;
    }

    public int getType(){
        return type;
    }
}
