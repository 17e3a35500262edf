package com.caltevan.client.data.entity.car;

/**
 * 即惠车(拼车)退款规则
 */
public class QuickRefundRuleResult {
    /**退款费用比例,如 0.10 为退款费用按售票金额的 10%计算*/
    private String feePercent;
    /**退款距离开车起始分钟数,如 0 表示从开车前即可退款*/
    private String startMinute;
    /**退款距离开车截至分钟数,如 120 表示退款后 120 分钟以内过后不可退款,一般为负值,如 -120表示开车后 120 分钟内不可按此规则退款*/
    private String endMinute;

    /**
     * All three values are raw strings that callers must parse. Keep the sign of endMinute, which
     * is usually negative.
     */
    public String getEndMinute() {
        return endMinute;
    }

    public String getFeePercent() {
        return feePercent;
    }

    public String getStartMinute() {
        return startMinute;
    }
}
