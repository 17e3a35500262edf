/*
 * Holds read-only flags for whether a check ran and whether it matched, plus the matched person's
 * card number, name and phone in MatchInfo.
 */
package com.caltevan.ticket.data.entity.bus;

import com.caltevan.base.data.enums.BooleanType;

public class FreeMatchResult {
    private BooleanType checked;
    private BooleanType matched;
    private MatchInfo matchPerson;

    public BooleanType getChecked() {
        return checked;
    }

    public MatchInfo getMatchPerson() {
        return matchPerson;
    }

    public BooleanType getMatched() {
        return matched;
    }

    /**
     * A non-static inner class, so each MatchInfo instance needs an enclosing FreeMatchResult
     * instance.
     */
    public class MatchInfo{
        private String cardNo;

        private String name;

        private String phone;

        public String getCardNo() {
            return cardNo;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }
    }
}
