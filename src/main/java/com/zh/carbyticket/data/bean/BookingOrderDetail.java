/*
 * Models a booked-car order detail as a tree of nested read-only objects. The outer class holds
 * the order, the comment state and a list of comments. OrderInfo carries the trip, driver and car
 * fields and links to ActivityDto, OrderDto and ShuttleAddr. Every value is a string, including
 * counts, amounts and flags, so callers compare or parse them themselves. All nested classes are
 * non-static inner classes, so each instance is tied to an enclosing BookingOrderDetail.
 */
package com.zh.carbyticket.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 约车订单详情：订单信息、评价状态（BooleanType值）和评价内容
 */
public class BookingOrderDetail {
    private OrderInfo orderInfo;
    private String commentState;
    /**
     * Null when never set, so a caller should check it before iterating.
     */
    private List<CommentInfo> commentInfo;

    public OrderInfo getOrderInfo() { return orderInfo; }

    public String getCommentState() { return commentState; }

    public List<CommentInfo> getCommentInfo() { return commentInfo; }

    /**
     * 订单信息：state为ShuttleOrderState的服务器值，carpool、isCallPhone为BooleanType值
     */
    public class OrderInfo {
        private String state;
        private String useCarTime;
        /**
         * Passenger count is kept as text and is not parsed here.
         */
        private String numbers;
        private String carpool;
        private String payAmount;
        private String phone;
        private String servicePhone;
        private String driverName;
        private String driverPhone;
        private String carName;
        private String carNo;
        private String userImageUrl;
        private String isCallPhone;
        private String callPhoneTime;
        private ActivityDto activityDto;
        /**
         * Only the order id is exposed from this group.
         */
        private OrderDto orderDto;
        private ShuttleAddr shuttleAddr;

        public String getState() { return state; }

        public String getUseCarTime() { return useCarTime; }

        public String getNumbers() { return numbers; }

        public String getCarpool() { return carpool; }

        public String getPayAmount() { return payAmount; }

        public String getPhone() { return phone; }

        public String getServicePhone() { return servicePhone; }

        public String getDriverName() { return driverName; }

        public String getDriverPhone() { return driverPhone; }

        public String getCarName() { return carName; }

        public String getCarNo() { return carNo; }

        public String getUserImageUrl() { return userImageUrl; }

        public String getIsCallPhone() { return isCallPhone; }

        public String getCallPhoneTime() { return callPhoneTime; }

        public ActivityDto getActivityDto() { return activityDto; }

        public OrderDto getOrderDto() { return orderDto; }

        public ShuttleAddr getShuttleAddr() { return shuttleAddr; }
    }

    /**
     * 使用的优惠活动
     */
    public class ActivityDto {
        private String name;

        public String getName() { return name; }
    }

    /**
     * The only nested type here that implements Serializable; it holds just orderId.
     */
    public class OrderDto implements Serializable {
        private String orderId;

        public String getOrderId() { return orderId; }
    }

    /**
     * 上车地点和下车地点
     */
    public class ShuttleAddr {
        private String startPlace;
        private String endPlace;

        public String getStartPlace() { return startPlace; }

        public String getEndPlace() { return endPlace; }
    }

    /**
     * 评价：level为星级（1起），labels以"|"分隔
     */
    public class CommentInfo {
        private String level;
        private String content;
        /**
         * Stored as one string; splitting it on "|" is left to the caller.
         */
        private String labels;

        public String getLevel() { return level; }

        public String getContent() { return content; }

        public String getLabels() { return labels; }
    }
}
