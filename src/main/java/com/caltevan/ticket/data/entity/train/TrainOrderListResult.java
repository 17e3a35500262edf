/*
 * Holds one page of the train order list: paging counters stored as text, and a list of OrderInfo
 * summaries. Only the page count is parsed, into an int, and an empty value counts as 0. OrderInfo
 * getters reformat departure, arrival and grab-close times into a short "MM-dd HH:mm" display
 * form, and format the price. The input time patterns here leave out seconds for departure and
 * arrival, unlike TrainOrderDetail.
 */
package com.caltevan.ticket.data.entity.train;

import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.enums.TrainBuyModel;
import com.caltevan.ticket.data.enums.TrainClassType;
import com.caltevan.ticket.data.enums.TrainOrderState;
import com.caltevan.ticket.data.enums.TrainOrderType;
import com.caltevan.ticket.data.enums.TrainPassModel;
import com.caltevan.ticket.data.enums.TrainTicketState;

import java.util.List;

public class TrainOrderListResult {
    private String endRow;
    private List<OrderInfo> list;
    private String pageNum;
    private String pageSize;
    private String pages;
    private String startRow;
    private String total;

    public String getEndRow() {
        return endRow;
    }

    public List<OrderInfo> getList() {
        return list;
    }

    public String getPageNum() {
        return pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public int getPages() {
        // Integer.parseInt accepts only whole-number text, so a value such as "3.0" throws
        // NumberFormatException.
        return TextUtil.isEmptyString(pages) ? 0 : Integer.parseInt(pages);
    }

    public String getStartRow() {
        return startRow;
    }

    public String getTotal() {
        return total;
    }

    /**
     * An inner non-static class: each OrderInfo is created with, and keeps a reference to, an
     * enclosing TrainOrderListResult instance.
     */
    public class OrderInfo {
        private String arriveTime;
        private String contactPhone;
        private String drvTime;
        private String expireTime;
        private TrainPassModel fromPassType;
        private String fromStation;
        private String fromStationNo;
        private String grabCloseTime;

        private BooleanType isCanDelete;

        private String orderNo;
        private TrainOrderType orderType;
        private String outTicketNo;
        private String runTimeSpan;
        private TrainPassModel toPassType;
        private String toStation;
        private String toStationNo;
        private String tradePrice;
        /**
         * Stored as an enum here, while TrainOrderDetail keeps trainClass as plain text.
         */
        private TrainClassType trainClass;
        private String trainClassName;
        private String trainNo;
        private TrainOrderState state;

        private TrainBuyModel ticketModel;
        private TrainTicketState stateEx;

        public String getArriveTime() {
            // Input text is expected as "yyyy-MM-dd HH:mm" without seconds, and the year is
            // dropped in the output; empty input gives "" and skips DateUtil.
            return TextUtil.isEmptyString(arriveTime) ? "" : DateUtil.getDateTime(arriveTime, "yyyy-MM-dd HH:mm", "MM-dd HH:mm");
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public String getDrvTime() {
            return TextUtil.isEmptyString(drvTime) ? "" : DateUtil.getDateTime(drvTime, "yyyy-MM-dd HH:mm", "MM-dd HH:mm");
        }

        public String getExpireTime() {
            return expireTime;
        }

        public TrainPassModel getFromPassType() {
            return fromPassType;
        }

        public String getFromStation() {
            return fromStation;
        }

        public String getFromStationNo() {
            return fromStationNo;
        }

        public String getGrabCloseTime() {
            // Unlike the departure and arrival times, this field is read with a seconds pattern,
            // so it uses a different input format from those two fields in the same record.
            return TextUtil.isEmptyString(grabCloseTime) ? "" : DateUtil.getDateTime(grabCloseTime, "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm");
        }

        public BooleanType getIsCanDelete() {
            return isCanDelete;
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

        public TrainTicketState getStateEx() {
            return stateEx;
        }

        public TrainBuyModel getTicketModel() {
            return ticketModel;
        }

        public TrainPassModel getToPassType() {
            return toPassType;
        }

        public String getToStation() {
            return toStation;
        }

        public String getToStationNo() {
            return toStationNo;
        }

        public String getTradePrice() {
            // Parses before formatting, so non-numeric text throws NumberFormatException; empty
            // text gives the literal "0.0" instead.
            return TextUtil.isEmptyString(tradePrice) ? "0.0" : TextUtil.subZeroAndDot(Double.parseDouble(tradePrice));
        }

        public TrainClassType getTrainClass() {
            return trainClass;
        }

        public String getTrainClassName() {
            return trainClassName;
        }

        public String getTrainNo() {
            return trainNo;
        }
    }
}
