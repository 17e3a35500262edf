/*
 * Carries one train order: route, times, state, price, delete permission and a list of
 * per-passenger TrainTicketInfo entries. Times and prices are kept as strings, so callers must
 * parse them, while order state, order type and ticket state are held as enums. Only getters
 * exist, so no method of this class can change an order once it is built.
 */
package com.caltevan.ticket.data.entity.train;

import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.enums.IdType;
import com.caltevan.ticket.data.enums.TrainClassType;
import com.caltevan.ticket.data.enums.TrainOrderState;
import com.caltevan.ticket.data.enums.TrainOrderType;
import com.caltevan.base.data.enums.PassengerType;
import com.caltevan.ticket.data.enums.TrainTicketState;

import java.util.List;

/**
 * 订单信息
 */

public class TrainBookTrainResult {

    /**
     * Times in this class are strings documented as yyyy-MM-dd HH:mm:ss. Because that layout is
     * fixed-width, two strings that both follow it sort the same way as the moments they name, as
     * when comparing expireTime with currentTime.
     */
    private String arriveTime;//到达日期+到达时间(yyyy-MM-dd HH:mm:ss)
    private String bookFailedReason;//订座失败原因
    private String bookSiteTime;//订座成功时间(yyyy-MM-dd HH:mm:ss)
    private String contactPhone;//联系人手机号
    private String currentTime;//当前时间(yyyy-MM-dd HH:mm:ss)
    private String drvTime;//出发日期+出发时间(yyyy-MM-dd HH:mm:ss)
    private String expireTime;//过期时间(yyyy-MM-dd HH:mm:ss)
    /**
     * This is a raw integer pass type with no enum applied, unlike state and orderType; toPassType
     * works the same way.
     */
    private int fromPassType;//出发站过站类型
    private String fromStation;//出发站点
    private String fromStationNo;//出发站点编码
    private BooleanType isCanDelete;//是否可以删除
    private String issueFailedReason;//出票失败原因
    private String issueTime;//出票时间(yyyy-MM-dd HH:mm:ss)
    private String orderNo;//订单号
    private String outTicketNo;//（12306）订单号
    private String runTimeSpan;//运行时长
    private TrainOrderState state;//订单状态
    private int ticketModel;//配送方式
    private int toPassType;//到达站过站类型
    private String toStation;//到达站点名称
    private String toStationNo;//到达站点编码
    /**
     * The total amount is kept as a string, so arithmetic needs parsing first; ticketTradePrice in
     * each ticket is stored the same way.
     */
    private String tradePrice;//订单总金额
    private String trainNo;//列车编号
    private TrainOrderType orderType;
    /**
     * This is null when no tickets were supplied, because the field has no initializer, so callers
     * that iterate it should check first.
     */
    private List<TrainTicketInfo> trainTickets;

    public String getArriveTime() {
        return arriveTime;
    }

    public String getBookFailedReason() {
        return bookFailedReason;
    }

    public String getBookSiteTime() {
        return bookSiteTime;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public String getDrvTime() {
        return drvTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public int getFromPassType() {
        return fromPassType;
    }

    public String getFromStation() {
        return fromStation;
    }

    public String getFromStationNo() {
        return fromStationNo;
    }

    public BooleanType getIsCanDelete() {
        return isCanDelete;
    }

    public String getIssueFailedReason() {
        return issueFailedReason;
    }

    public String getIssueTime() {
        return issueTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public TrainOrderType getOrderType() {
        return orderType;
    }

    public String getOutTicketNo() {
        return outTicketNo;
    }

    public String getRunTimeSpan() {
        return runTimeSpan;
    }

    public TrainOrderState getState() {
        return state;
    }

    public int getTicketModel() {
        return ticketModel;
    }

    public int getToPassType() {
        return toPassType;
    }

    public String getToStation() {
        return toStation;
    }

    public String getToStationNo() {
        return toStationNo;
    }

    public String getTradePrice() {
        return tradePrice;
    }

    public String getTrainNo() {
        return trainNo;
    }

    public List<TrainTicketInfo> getTrainTickets() {
        return trainTickets;
    }

    /**
     * Non-static inner class, so every ticket entry is bound to an enclosing TrainBookTrainResult
     * instance.
     */
    public class TrainTicketInfo {
        private String pTicketNo;//关联票号
        private String adultPassengerName;//成人乘客姓名
        private String birthday;//生日
        private String cardNo;//证件号码
        /**
         * Kept as the raw string; getCardTypeEnum converts it on demand instead of exposing it
         * directly.
         */
        private String cardType;//证件类型
        /**
         * Yes/no flags use the BooleanType enum rather than boolean, so an absent value stays null
         * instead of defaulting to false.
         */
        private BooleanType isInsurance;//是否有保险
        private BooleanType isShowRefundSch;//是否显示退款进度
        private String passengerName;//乘客姓名
        private PassengerType passengerType;//乘客类型
        private TrainClassType seatClass;//席位类型
        private String seatNo;//座位号
        private TrainTicketState state;//车票状态
        private String ticketNo;//票号
        private String ticketTradePrice;//票面额

        public String getAdultPassengerName() {
            return adultPassengerName;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getCardNo() {
            return cardNo;
        }

        /**
         * Maps the raw cardType string through IdType.typeOf on each call; the raw value itself
         * has no getter.
         */
        public IdType getCardTypeEnum() {
            return IdType.typeOf(cardType);
        }

        public BooleanType getIsInsurance() {
            return isInsurance;
        }

        public BooleanType getIsShowRefundSch() {
            return isShowRefundSch;
        }

        public String getPassengerName() {
            return passengerName;
        }

        public PassengerType getPassengerType() {
            return passengerType;
        }

        public TrainClassType getSeatClass() {
            return seatClass;
        }

        public String getSeatNo() {
            return seatNo;
        }

        public TrainTicketState getState() {
            return state;
        }

        public String getTicketNo() {
            return ticketNo;
        }

        public String getTicketTradePrice() {
            return ticketTradePrice;
        }

        public String getpTicketNo() {
            return pTicketNo;
        }
    }
}
