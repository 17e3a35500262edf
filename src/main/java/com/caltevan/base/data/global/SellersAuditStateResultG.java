/*
 * Holds a seller audit status reply with the raw status code, the refusal reason and the audit
 * time.
 */
package com.caltevan.base.data.global;

import com.caltevan.base.data.enums.AuditStateType;

/**
 * 商家资质审核状态
 */
public class SellersAuditStateResultG {

    private String auditStatus;//审核状态
    private String auditReason;//未通过原因
    private String auditTime;//审核时间

    public String getAuditStatus() {
        return auditStatus;
    }

    public AuditStateType getAuditStatusEnum() {
        // Converts the raw code on every call; a missing status gives NONE, never null.
        return AuditStateType.typeOf(auditStatus);
    }

    public String getAuditReason() {
        return auditReason;
    }

    public String getAuditTime() {
        return auditTime;
    }
}
