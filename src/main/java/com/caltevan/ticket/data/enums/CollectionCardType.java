/*
 * Card-collection choice keyed by the codes "1" and "2", falling back to NO_CARD on lookup.
 */
package com.caltevan.ticket.data.enums;

/**
 * @Description 是否取卡
 */
public enum CollectionCardType {

    NO_CARD("1"),
    TAKE_CARD("2");

    private final String type;

    CollectionCardType(String type) {
        this.type = type;
    }

    /**
     * Exact match on the code. Null or any other value falls back to NO_CARD, because equals(null)
     * returns false rather than throwing.
     */
    public static CollectionCardType typeOf(String type) {
        for (CollectionCardType cardType : CollectionCardType.values()) {
            if (cardType.type.equals(type)) {
                return cardType;
            }
        }
        return NO_CARD;
    }

    public String getType() {
        return type;
    }
}
