/*
 * Read-only stock snapshot: a remaining bookable count, a level and a sold figure, all as raw
 * strings.
 */
package com.caltevan.client.data.entity.car;

public class CandidateStockResult {

    private String stock;//还可预订数
    private String level;
    private String sold;

    public String getLevel() {
        return level;
    }

    public String getSold() {
        return sold;
    }

    public String getStock() {
        return stock;
    }
}
