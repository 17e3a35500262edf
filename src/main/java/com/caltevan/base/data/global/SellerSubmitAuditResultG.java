package com.caltevan.base.data.global;

/**
 * 提交商家资质审核的结果（调用方只看是否成功）
 */
public class SellerSubmitAuditResultG {
}
