/*
 * Holds a title, a trade type, a wapurl string and an untyped list of items, and hands the items
 * out as JSON text rather than as a list. Callers that need the items must parse the string that
 * getItems returns.
 */
package com.caltevan.ticket.data.entity.pay;

import com.caltevan.ticket.data.enums.RecommendTradeType;

import java.util.ArrayList;

import org.json.JSONArray;

public class RecommendInfo {

    private ArrayList items;

    private String title;
    private RecommendTradeType tradeType;
    private String wapurl;

    /**
     * Each call builds a fresh org.json JSONArray from the list and returns its text. Any
     * exception in that step gives the literal "[]", so callers can't tell a failed conversion
     * from an empty list.
     */
    public String getItems() {
        try {
            return new JSONArray(this.items).toString();
        } catch (Exception e) {
            return "[]";
        }
    }

    public String getTitle() {
        return this.title;
    }

    public RecommendTradeType getTradeType() {
        return this.tradeType;
    }

    public String getWapurl() {
        return this.wapurl;
    }
}
