/*
 * Price answer for a hire product: a headline price, product number, service-area price and
 * per-capacity prices, all as text.
 */
package com.caltevan.client.data.entity.hire;

import java.util.List;

public class HirePriceResult {

    private String price;
    private String productNo;
    private List<PriceCapacityInfo> capacites;
    private String serviceAreaPrice;

    public List<PriceCapacityInfo> getCapacites() {
        return capacites;
    }

    public String getPrice() {
        return price;
    }

    public String getProductNo() {
        return productNo;
    }

    public String getServiceAreaPrice() {
        return serviceAreaPrice;
    }

    /**
     * One price entry per capacity, keyed by capacityNo; non-static, so bound to an enclosing
     * HirePriceResult.
     */
    public class PriceCapacityInfo {
        private String block;
        private String capacityNo;
        private String delPrice;
        private String price;

        public String getBlock() {
            return block;
        }

        public String getCapacityNo() {
            return capacityNo;
        }

        public String getDelPrice() {
            return delPrice;
        }

        public String getPrice() {
            return price;
        }


        /**
         * The only setter in this file; it lets a caller replace delPrice after the result
         * arrives.
         */
        public void setDelPrice(String delPrice) {
            this.delPrice = delPrice;
        }
    }
}
