/*
 * Carries a user's member card details: whether the user has a card, the active card's name and
 * remaining days, and a recommended card with its id, name and amount. The outer class only wraps
 * one MemberCarInfo, and both levels expose getters only.
 */
package com.caltevan.base.data.global;

import com.caltevan.base.data.enums.BooleanType;

/**
 * 介绍：用户信息详情G
 */

public class UserInfoDetailResultG {

    /**
     * The field is named memberCardInfo while its type is MemberCarInfo. Nothing here assigns it,
     * so it stays null until something fills the field.
     */
    private MemberCarInfo memberCardInfo;

    public MemberCarInfo getMemberCardInfo() {
        return memberCardInfo;
    }

    public static class MemberCarInfo{
        private String activeMemberCardName;
        /**
         * A BooleanType reference rather than a primitive boolean, so it can be null when no value
         * was set.
         */
        private BooleanType haveMemberCard;
        private String recommendMemberCardId;
        private String recommendMemberCardName;
        private String recommendMemberCardUpMoney;
        private String residueActiveDay;

        public String getActiveMemberCardName() {
            return activeMemberCardName;
        }

        public BooleanType getHaveMemberCard() {
            return haveMemberCard;
        }

        public String getRecommendMemberCardId() {
            return recommendMemberCardId;
        }

        public String getRecommendMemberCardName() {
            return recommendMemberCardName;
        }

        public String getRecommendMemberCardUpMoney() {
            return recommendMemberCardUpMoney;
        }

        public String getResidueActiveDay() {
            return residueActiveDay;
        }
    }
}
