/*
 * Groups car-booking refund rules: a list of ordinary rules plus a single endorseRefundRule kept
 * apart from that list.
 */
package com.caltevan.client.data.entity.car;

import java.util.List;

/**
 * 约车退款规则
 */
public class CarRefundRuleResult {
    private List<CarRefundRuleInfo> refundRules;
    private CarRefundRuleInfo endorseRefundRule;

    public CarRefundRuleInfo getEndorseRefundRule() {
        return endorseRefundRule;
    }

    public List<CarRefundRuleInfo> getRefundRules() {
        return refundRules;
    }
}
