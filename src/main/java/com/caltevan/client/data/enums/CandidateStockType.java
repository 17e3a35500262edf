/*
 * Two waitlist-size levels, each with a code and a display text; only the text has a getter.
 */
package com.caltevan.client.data.enums;

public enum CandidateStockType {
    LOW("LOW","候补人数较少"),
    HIGH("HIGH","候补人数较多");

    private final String type;
    private final String dec;

    CandidateStockType(String type,String dec){
        this.type = type;
        this.dec = dec;
    }

    /**
     * A null or unknown code gives LOW; the code field has no getter, so this lookup is its only
     * reader.
     */
    public static CandidateStockType typeOf(String type) {
        for (CandidateStockType carType : CandidateStockType.values()) {
            if (carType.type.equals(type)) {
                return carType;
            }
        }
        return LOW;
    }

    public String getDec() {
        return dec;
    }
}
