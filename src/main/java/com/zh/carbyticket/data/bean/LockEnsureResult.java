/*
 * Carries a lock confirmation: an order number, a pay order id, current and expiry times, a total
 * and a goods list. Both amount getters return "0.0" when empty; otherwise they parse the text as
 * a double and format it through TextUtil.getDoublePrice.
 */
package com.zh.carbyticket.data.bean;

import com.zh.carbyticket.util.TextUtil;

import java.util.List;

public class LockEnsureResult {
    private String currentTime;
    private String expireTime;
    private List<Goods> goods;
    private String orderNum;
    private String payOrderId;
    private String totalPence;

    public String getCurrentTime() {
        return this.currentTime;
    }

    public String getExpireTime() {
        return this.expireTime;
    }

    public List<Goods> getGoods() {
        return this.goods;
    }

    public String getOrderNum() {
        return this.orderNum;
    }

    public String getPayOrderId() {
        return this.payOrderId;
    }

    /**
     * Non-numeric text throws NumberFormatException from Double.parseDouble.
     */
    public String getTotalPence() {
        return TextUtil.isEmptyString(totalPence)?"0.0":TextUtil.getDoublePrice(Double.parseDouble(totalPence));
    }

    public class Goods {
        private String orderBusiness;
        private String price;
        private String webOrderId;

        public String getOrderBusiness() {
            return this.orderBusiness;
        }

        public String getPrice() {
            // Same conversion as getTotalPence, applied to each goods entry.
            return TextUtil.isEmptyString(price)?"0.0":TextUtil.getDoublePrice(Double.parseDouble(price));
        }

        public String getWebOrderId() {
            return this.webOrderId;
        }
    }
}
