/*
 * Carries one coupon rule as plain string fields, including audit times and users, plus a
 * selection flag. Apart from isCheck, no field is assigned anywhere in this class, so each getter
 * returns null until the object is filled from outside. isCheck is the only state that can change
 * through this class.
 */
package com.caltevan.base.data.global;

public class CouponRuleResultG {
    private String accessCupGoUsePicture;
    private String createBy;
    private String createTime;
    private String cupGoUsePicture;
    private String cupName;
    private String cupPerOrder;
    private String cupPerPerson;
    private String cupSelect;
    private String cupUseRule;
    private String id;
    private String tradeType;
    private String updateBy;
    private String updateTime;
    /**
     * Selection flag, false by default. Unlike the other fields it can be changed through setCheck
     * and read back through isCheck.
     */
    private boolean isCheck=false;

    public String getAccessCupGoUsePicture() {
        return accessCupGoUsePicture;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCupGoUsePicture() {
        return cupGoUsePicture;
    }

    public String getCupName() {
        return cupName;
    }

    public String getCupPerOrder() {
        return cupPerOrder;
    }

    public String getCupPerPerson() {
        return cupPerPerson;
    }

    public String getCupSelect() {
        return cupSelect;
    }

    public String getCupUseRule() {
        return cupUseRule;
    }

    public String getId() {
        return id;
    }

    public String getTradeType() {
        return tradeType;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
