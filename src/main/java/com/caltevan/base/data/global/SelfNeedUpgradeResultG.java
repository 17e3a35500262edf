/*
 * Holds whether the app must upgrade, as the raw need string, plus selfUpdateToken; both are
 * read-only and left unparsed.
 */
package com.caltevan.base.data.global;

/**
 * 判断APP是否需要强制更新
 */
public class SelfNeedUpgradeResultG {


    /**
     * "need": "0",
     */
    private String need;

    /**
     * "selfUpdateToken": "aaaa",
     */
    private String selfUpdateToken;

    /**
     * Returns the raw text, such as "0" in the sample; callers decide what it means.
     */
    public String getNeed() {
        return need;
    }



    public String getSelfUpdateToken() {
        return selfUpdateToken;
    }



}
