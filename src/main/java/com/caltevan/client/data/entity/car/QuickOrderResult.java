/*
 * Holds one page of quick orders, with the paging fields kept as the raw strings returned from the
 * server. Each OrderInfo is one order. Its getters turn empty names into "", flag strings into
 * booleans, and the state code into a QuickOrderState. getCustomTime builds the shown time text
 * from the boarding time and the shift mode.
 */
package com.caltevan.client.data.entity.car;

import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.client.data.enums.QuickOrderState;
import com.caltevan.client.data.enums.ShiftModeType;
import com.caltevan.lib.util.TextUtil;

import java.util.List;

public class QuickOrderResult {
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

    public String getPages() {
        return pages;
    }

    public String getStartRow() {
        return startRow;
    }

    public String getTotal() {
        return total;
    }

    /**
     * Declared as a non-static inner class, so each instance is tied to an enclosing
     * QuickOrderResult.
     */
    public class OrderInfo {
        private String bizTabCode;
        private String bizTypeCode;
        //上车时间
        private String boardingTime;
        //是否有候补
        private String candidate;
        //出发日期
        private String departDate;
        //出发时间
        private String departTime;
        private String driverNo;
        private String expireTime;
        private String fromAreaName;
        private String fromCityName;
        //是否多程  1是
        private String multiTrip;
        private String oneEndorse;
        private String orderNo;
        private String passengerNum;
        private String phone;
        private String realAmount;
        private String shiftDispatchBillNo;
        //发班模式 FLOW:滚动发班
        private String shiftMode;
        private String state;
        private String toAreaName;
        private String toCityName;


        public String getBizTabCode() {
            return bizTabCode;
        }

        public String getBizTypeCode() {
            return bizTypeCode;
        }

        /**
         * Null becomes "", so getCustomTime can append the result without ever printing "null".
         */
        public String getBoardingTime() {
            return boardingTime == null ? "" : boardingTime;
        }

        public String getCandidate() {
            return candidate;
        }

        /**
         * Example: a boarding time of "08:30" with shift mode FLOW gives "08:30 滚动发车". Any other
         * mode gives "08:30" alone, and a null boarding time with FLOW gives " 滚动发车".
         */
        public String getCustomTime() {
            StringBuilder builder = new StringBuilder();
            builder.append(getBoardingTime());
            if (ShiftModeType.typeOf(shiftMode) == ShiftModeType.FLOW) {
                builder.append(" 滚动发车");
            }
            return builder.toString();
        }

        public String getDepartDate() {
            return departDate;
        }

        public String getDepartTime() {
            return departTime;
        }

        public String getDriverNo() {
            return driverNo;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public String getFromAreaName() {
            if (TextUtil.isEmptyString(fromAreaName)) {
                return "";
            }
            return fromAreaName;
        }

        public String getFromCityName() {
            return fromCityName;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getPassengerNum() {
            return passengerNum;
        }

        public String getPhone() {
            return phone;
        }

        public String getRealAmount() {
            return realAmount;
        }

        public String getShiftDispatchBillNo() {
            return shiftDispatchBillNo;
        }

        public QuickOrderState getState() {
            return QuickOrderState.typeOf(state);
        }

        public String getToAreaName() {
            if (TextUtil.isEmptyString(toAreaName)) {
                return "";
            }
            return toAreaName;
        }

        public String getToCityName() {
            return toCityName;
        }

        /**
         * Empty values give false first, because equals is called on the field itself. Otherwise
         * the flag is compared to BooleanType.TRUE's value, not to a literal.
         */
        public boolean isCandidate() {
            if (TextUtil.isEmptyString(this.candidate)) {
                return false;
            }

            return candidate.equals(BooleanType.TRUE.getValue());
        }

        /**
         * Only the exact string "1" counts as true. isOneEndorse follows the same rule.
         */
        public boolean isMultiTrip() {
            if (TextUtil.isEmptyString(multiTrip)) {
                return false;
            }

            return multiTrip.equals("1");
        }

        public boolean isOneEndorse() {
            if (TextUtil.isEmptyString(oneEndorse)) {
                return false;
            }

            return oneEndorse.equals("1");
        }
    }
}
