/*
 * Holds one page of a user's coupons: paging counters as strings and a list of CouponByUserInfo.
 * Each coupon carries its name, type, amounts, expiry, channel and trade details. It also carries
 * an isShowDetail flag that starts false and changes only through setShowDetail. CouponByUserInfo
 * is static and Serializable, so a single coupon can be built and serialised apart from its page.
 * Its money is read through getMoney for display text and through getMoneyDouble for arithmetic,
 * and both turn a blank value into a harmless default.
 */
package com.caltevan.base.data.global;

import com.caltevan.base.data.enums.CouponType;
import com.caltevan.lib.util.TextUtil;

import java.io.Serializable;
import java.util.List;

public class CouponByUserNoResultG {
    private String endRow;
    private List<CouponByUserInfo> list;
    private String pageNum;
    private String pageSize;
    private String pages;
    private String startRow;
    private String total;

    public String getEndRow() {
        return endRow;
    }

    public List<CouponByUserInfo> getList() {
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
     * 优惠券详细信息
     */
    public static class CouponByUserInfo implements Serializable {

        private String channel;
        private String channelDes;
        /** 优惠券类型参数 */
        private String cpdDescAmount;
        /** 优惠券类型 */
        private CouponType cpdDescType;
        /** 优惠说明 */
        private String cpdInf;
        /** 优惠券名称 */
        private String cpdName;
        /** 优惠失效日期 */
        private String cpdRdateEnd;
        private String id;
        /** 主要信息 */
        private String mainLimitInfo;
        /**
         * Kept as text; read it through getMoney or getMoneyDouble, which handle blank values.
         */
        private String money;
        private String sourceName;
        /** 交易类型 */
        private String tradeType;
        private String tradeTypeName;

        /**
         * View state, not coupon data. It does not come from any coupon field and starts false on
         * every new object.
         */
        private boolean isShowDetail = false;

        public String getChannel() {
            return channel;
        }

        public String getChannelDes() {
            return channelDes;
        }

        public String getCpdDescAmount() {
            return cpdDescAmount;
        }

        public CouponType getCpdDescType() {
            return cpdDescType;
        }

        public String getCpdInf() {
            return cpdInf;
        }

        public String getCpdName() {
            return cpdName;
        }

        public String getCpdRdateEnd() {
            return cpdRdateEnd;
        }

        public String getId() {
            return id;
        }

        public String getMainLimitInfo() {
            return mainLimitInfo;
        }

        /**
         * Returns "" in place of a value that TextUtil.isEmptyString treats as empty, so callers
         * can show the result without a null check. Any other text, such as "12.50", comes back
         * unchanged.
         */
        public String getMoney() {
            if(TextUtil.isEmptyString(money)){
                return "";
            }
            return money;
        }

        /**
         * A blank money value gives 0. Otherwise Double.parseDouble decides: "12.50" gives 12.5
         * and "1e2" gives 100.0, while text such as "abc" throws NumberFormatException. money must
         * therefore be blank or a valid decimal number before this is called.
         */
        public double getMoneyDouble() {
            if(TextUtil.isEmptyString(money)){
                return 0;
            }
            return Double.parseDouble(money);
        }

        public String getSourceName() {
            return sourceName;
        }

        public String getTradeType() {
            return tradeType;
        }

        public String getTradeTypeName() {
            return tradeTypeName;
        }

        public boolean isShowDetail() {
            return isShowDetail;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setChannelDes(String channelDes) {
            this.channelDes = channelDes;
        }

        public void setCpdDescAmount(String cpdDescAmount) {
            this.cpdDescAmount = cpdDescAmount;
        }

        public void setCpdDescType(CouponType cpdDescType) {
            this.cpdDescType = cpdDescType;
        }

        public void setCpdInf(String cpdInf) {
            this.cpdInf = cpdInf;
        }

        public void setCpdName(String cpdName) {
            this.cpdName = cpdName;
        }

        public void setCpdRdateEnd(String cpdRdateEnd) {
            this.cpdRdateEnd = cpdRdateEnd;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMainLimitInfo(String mainLimitInfo) {
            this.mainLimitInfo = mainLimitInfo;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        /**
         * The only way this class changes the flag, so toggling a coupon's detail view changes
         * local state only.
         */
        public void setShowDetail(boolean showDetail) {
            isShowDetail = showDetail;
        }

        public void setTradeType(String tradeType) {
            this.tradeType = tradeType;
        }

        public void setTradeTypeName(String tradeTypeName) {
            this.tradeTypeName = tradeTypeName;
        }
    }
}
