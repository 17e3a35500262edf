/*
 * Holds one train order: stations, times, price, train number, order type and state, and a nested
 * list of tickets, one per passenger. Every value is read-only through getters and nothing is
 * derived or checked. Times, prices and station numbers stay strings, and yes/no flags use
 * BooleanType instead of boolean. Ticket details live in the inner TrainTicketInfo class.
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

public class BookTrainTicketResult {
    private String arriveTime;
    private String bookFailedReason;
    private String bookSiteTime;
    private String contactPhone;
    /**
     * currentTime and expireTime are kept as strings; this class does no time arithmetic on them.
     */
    private String currentTime;
    private String drvTime;
    private String expireTime;
    /**
     * fromPassType, ticketModel and toPassType are primitive ints, so they read 0 rather than null
     * when never assigned.
     */
    private int fromPassType;
    private String fromStation;
    private String fromStationNo;
    /**
     * A BooleanType field rather than a boolean, so it can be null as well as TRUE or FALSE.
     */
    private BooleanType isCanDelete;
    private String issueFailedReason;
    private String issueTime;
    private String orderNo;
    private TrainOrderType orderType;
    private String outTicketNo;
    private String runTimeSpan;
    private TrainOrderState state;
    private int ticketModel;
    private int toPassType;
    private String toStation;
    private String toStationNo;
    /**
     * The order price stays a string; nothing here parses it or sums the tickets' ticketTradePrice
     * values.
     */
    private String tradePrice;
    private String trainNo;
    private List<TrainTicketInfo> trainTickets;

    public String getArriveTime() {
        return this.arriveTime;
    }

    public String getBookFailedReason() {
        return this.bookFailedReason;
    }

    public String getBookSiteTime() {
        return this.bookSiteTime;
    }

    public String getContactPhone() {
        return this.contactPhone;
    }

    public String getCurrentTime() {
        return this.currentTime;
    }

    public String getDrvTime() {
        return this.drvTime;
    }

    public String getExpireTime() {
        return this.expireTime;
    }

    public int getFromPassType() {
        return this.fromPassType;
    }

    public String getFromStation() {
        return this.fromStation;
    }

    public String getFromStationNo() {
        return this.fromStationNo;
    }

    public BooleanType getIsCanDelete() {
        return this.isCanDelete;
    }

    public String getIssueFailedReason() {
        return this.issueFailedReason;
    }

    public String getIssueTime() {
        return this.issueTime;
    }

    public String getOrderNo() {
        return this.orderNo;
    }

    public TrainOrderType getOrderType() {
        return this.orderType;
    }

    public String getOutTicketNo() {
        return this.outTicketNo;
    }

    public String getRunTimeSpan() {
        return this.runTimeSpan;
    }

    public TrainOrderState getState() {
        return this.state;
    }

    public int getTicketModel() {
        return this.ticketModel;
    }

    public int getToPassType() {
        return this.toPassType;
    }

    public String getToStation() {
        return this.toStation;
    }

    public String getToStationNo() {
        return this.toStationNo;
    }

    public String getTradePrice() {
        return this.tradePrice;
    }

    public String getTrainNo() {
        return this.trainNo;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes to the list show up in
     * this object.
     */
    public List<TrainTicketInfo> getTrainTickets() {
        return this.trainTickets;
    }

    /**
     * A non-static inner class, so each TrainTicketInfo carries an implicit reference to its
     * enclosing BookTrainTicketResult and can only be created through such an instance. It holds
     * per-passenger data: seat class and number, ticket state, card type and number, passenger
     * type, insurance and refund flags, and ticket price.
     */
    public class TrainTicketInfo {
        private String adultPassengerName;
        private String birthday;
        private String cardNo;
        private IdType cardType;
        private BooleanType isInsurance;
        private BooleanType isShowRefundSch;
        private String passengerName;
        private PassengerType passengerType;
        private TrainClassType seatClass;
        private String seatNo;
        private TrainTicketState state;
        private String ticketNo;
        private String ticketTradePrice;
        /**
         * Its getter keeps the field's lowercase p after get, as getpTicketNo.
         */
        private String pTicketNo;

        public String getAdultPassengerName() {
            return this.adultPassengerName;
        }

        public String getBirthday() {
            return this.birthday;
        }

        public String getCardNo() {
            return this.cardNo;
        }

        public IdType getCardType() {
            return this.cardType;
        }

        public BooleanType getIsInsurance() {
            return this.isInsurance;
        }

        public BooleanType getIsShowRefundSch() {
            return this.isShowRefundSch;
        }

        public String getPassengerName() {
            return this.passengerName;
        }

        public PassengerType getPassengerType() {
            return this.passengerType;
        }

        public TrainClassType getSeatClass() {
            return this.seatClass;
        }

        public String getSeatNo() {
            return this.seatNo;
        }

        public TrainTicketState getState() {
            return this.state;
        }

        public String getTicketNo() {
            return this.ticketNo;
        }

        public String getTicketTradePrice() {
            return this.ticketTradePrice;
        }

        public String getpTicketNo() {
            return this.pTicketNo;
        }
    }
}
