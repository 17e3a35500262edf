/*
 * Chooses between two passenger verification codes and maps the chosen one to a CheckType; the
 * class cannot be instantiated.
 */
package com.caltevan.base.data.enums;

import com.caltevan.lib.util.TextUtil;

/**
 * 乘客核验状态
 */
public class CheckState {

    private CheckState() {
    }

    /**
     * 核验状态：有实名制状态（verifyStatus，火车票乘客）时以它为准，否则以证件核验状态（isCheck）为准；
     * 编码同CheckType，未知编码为NOT_CHECK
     */
    public static CheckType changeType(String isCheck, String verifyStatus) {
        return CheckType.valuesOf(TextUtil.isEmptyString(verifyStatus) ? isCheck : verifyStatus);
    }
}
