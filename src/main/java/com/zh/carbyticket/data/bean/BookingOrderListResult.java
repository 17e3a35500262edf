/*
 * Models one page of booking orders: the outer class carries the order list plus paging counters
 * kept as strings, and each ShuttleOrder holds one order's addresses, coordinates, contact, state
 * and type. Values are exposed through getters, and the only mutator is ShuttleOrder.setTime.
 * ShuttleOrder is a non-static inner class, so each instance is tied to an enclosing
 * BookingOrderListResult. getTypeIcon is the one derived value: it turns orderType and productType
 * into an icon resource id.
 */
package com.zh.carbyticket.data.bean;

import com.zh.carbyticket.R;
import com.zh.carbyticket.data.enums.OrderCreateType;
import com.zh.carbyticket.data.enums.ShuttleOrderState;

import java.io.Serializable;
import java.util.List;

public class BookingOrderListResult {
    /**
     * Exposed as getOrderList. endRow, pageSize and startRow below have no getters, so nothing in
     * this class reads them.
     */
    private List<ShuttleOrder> list;
    private String endRow;
    private String pageNum;
    private String pageSize;
    /**
     * Page count kept as text, so callers parse it themselves before comparing it with pageNum.
     */
    private String pages;
    private String startRow;
    private String total;

    public List<ShuttleOrder> getOrderList() {
        return list;
    }

    public String getPageNum() {
        return pageNum;
    }

    public String getPages() {
        return pages;
    }

    public String getTotal() {
        return total;
    }

    public class ShuttleOrder implements Serializable {
        private String activityDto;
        private String carpool;
        private String channelCode;
        private String contactPerson;
        private String driverIncome;
        private String endAddr;
        private String numbers;
        private String offLatitude;
        private String offLongitude;
        private String onLatitude;
        private String onLongitude;
        /**
         * Typed as the OrderDto nested in BookingOrderDetail, so list entries reuse the order
         * structure declared there.
         */
        private BookingOrderDetail.OrderDto orderDto;
        private String orderNum;
        private OrderCreateType orderType;
        private String phone;
        private String productNum;
        private String productType;
        private String refundOrderDto;
        private String schType;
        private String startAddr;
        /**
         * Enum-typed, unlike most fields here, so getState can be compared with ShuttleOrderState
         * constants directly.
         */
        private ShuttleOrderState state;
        private String time;
        private String tradeType;
        private String userCode;

        public String getActivityDto() {
            return activityDto;
        }

        public String getCarpool() {
            return carpool;
        }

        public String getChannelCode() {
            return channelCode;
        }

        public String getContactPerson() {
            return contactPerson;
        }

        public String getDriverIncome() {
            return driverIncome;
        }

        public String getEndAddr() {
            return endAddr;
        }

        public String getNumbers() {
            return numbers;
        }

        public String getOffLatitude() {
            return offLatitude;
        }

        public String getOffLongitude() {
            return offLongitude;
        }

        public String getOnLatitude() {
            return onLatitude;
        }

        public String getOnLongitude() {
            return onLongitude;
        }

        public BookingOrderDetail.OrderDto getOrderDto() {
            return orderDto;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public OrderCreateType getOrderType() {
            return orderType;
        }

        public String getPhone() {
            return phone;
        }

        public String getProductNum() {
            return productNum;
        }

        public String getProductType() {
            return productType;
        }

        public String getRefundOrderDto() {
            return refundOrderDto;
        }

        public String getSchType() {
            return schType;
        }

        public String getStartAddr() {
            return startAddr;
        }

        public ShuttleOrderState getState() {
            return state;
        }

        public String getTime() {
            return time;
        }

        public String getTradeType() {
            return tradeType;
        }

        /**
         * Starts from the shuttle icon and overrides it only for TICKET orders whose productType
         * is "2" (pick icon) or "1" (take icon); productType is read only in those TICKET
         * branches. Traces: SHUTTLE gives type_shuttle, and TICKET with "2" gives
         * type_ticket_pick. TICKET with "3", or any other orderType including null, falls back to
         * type_shuttle.
         */
        public int getTypeIcon() {
            int ret = R.mipmap.type_shuttle;
            if (orderType != OrderCreateType.SHUTTLE) {
                if (orderType == OrderCreateType.TICKET && productType.equals("2")) {
                    ret = R.mipmap.type_ticket_pick;
                } else if (orderType == OrderCreateType.TICKET && productType.equals("1")) {
                    ret = R.mipmap.type_ticket_take;
                }
            }
            return ret;
        }

        public String getUserCode() {
            return userCode;
        }

        /**
         * The only setter in ShuttleOrder, so time is the one field ShuttleOrder lets callers
         * replace.
         */
        public void setTime(String time) {
            this.time = time;
        }
    }
}
