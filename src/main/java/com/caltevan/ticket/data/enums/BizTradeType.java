/*
 * Maps a business-type string to one of five order categories plus a fallback, each carrying a
 * trade-type code, a display label and the order-list screen class to open. toBizType resolves the
 * string through BizType.valuesOf, then folds several BizType values into one constant, and
 * anything it does not map ends as OTHER.
 */
package com.caltevan.ticket.data.enums;

import com.caltevan.base.data.enums.BizType;
import com.caltevan.client.car.charter.CharterOrderList;
import com.caltevan.client.car.hire.HireOrderList;
import com.caltevan.client.car.online.OnlineOrderList;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.expand.bus.BusOrderListActivity;
import com.caltevan.ticket.expand.train.TrainOrderListActivity;

public enum BizTradeType {

    TICKET("TICKET", "汽车票", BusOrderListActivity.class),
    TRAIN("TRAIN", "火车票", TrainOrderListActivity.class),
    CAR_INTERCITY("CAR_INTERCITY", "城际" , HireOrderList.class),
    /**
     * The trade-type code here is "CAR_HAILING", not the constant's name, and three BizType values
     * map to this one constant.
     */
    CAR_HAILING_SPECIAL("CAR_HAILING", "打车" , OnlineOrderList.class),
    CAR_CHARTER("CAR_CHARTER" , "新包车" , CharterOrderList.class),
    /**
     * Fallback constant with an empty trade-type code that still points at HireOrderList.
     */
    OTHER("", "未知", HireOrderList.class);

    private final String tradeType;

    private final Class<?> orderCls;

    private final String name;

    BizTradeType(String tradeType, String name,Class<?> cls) {
        this.tradeType = tradeType;
        this.orderCls = cls;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Class<?> getOrderCls() {
        return orderCls;
    }

    public String getTradeType() {
        return tradeType;
    }

    public static BizTradeType toBizType(String type) {
        BizType bizType = BizType.valuesOf(type);
        BizTradeType tradeType = OTHER;
        // Only non-empty strings that BizType.valuesOf did not resolve reach this check. A
        // comma-separated value containing the CAR_HIRE or CAR_INTERCITY type code returns
        // CAR_INTERCITY at once and skips the chain below.
        if (null == bizType && !TextUtil.isEmptyString(type)) {
            boolean isAir = type.contains(",");
            if (isAir && (type.contains(BizType.CAR_HIRE.getType()) ||
                    type.contains(BizType.CAR_INTERCITY.getType()))) {
                return CAR_INTERCITY;
            }
        }
        // A null or unlisted bizType matches no branch, so tradeType keeps its OTHER default.
        if (bizType == BizType.TICKET) {
            tradeType = TICKET;
        } else if (bizType == BizType.TRAIN) {
            tradeType = TRAIN;
        } else if (bizType == BizType.CAR_HIRE || bizType == BizType.CAR_INTERCITY) {
            tradeType = CAR_INTERCITY;
        } else if (bizType == BizType.CAR_HAILING
                || bizType == BizType.CAR_HAILING_QUICK
                || bizType == BizType.CAR_HAILING_MULTIPLE) {
            tradeType = CAR_HAILING_SPECIAL;
        }else if (bizType == BizType.CAR_CHARTER) {
            tradeType = CAR_CHARTER;
        }
        return tradeType;
    }
}
