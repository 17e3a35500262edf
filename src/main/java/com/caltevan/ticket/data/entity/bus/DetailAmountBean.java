/*
 * Holds one named amount line with a count that starts at 1 and can be matched against another
 * name and amount pair through isSame.
 */
package com.caltevan.ticket.data.entity.bus;

public class DetailAmountBean {

    private String name;

    private String amount;

    private int count = 1;

    public String getAmount() {
        return amount;
    }

    public int getCount() {
        return count;
    }

    public String getName() {
        return name;
    }

    /**
     * Both strings must match exactly, so "5" and "5.00" count as different amounts.
     */
    public boolean isSame(String name,String amount){
        return this.name.equals(name) && this.amount.equals(amount);
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setName(String name) {
        this.name = name;
    }
}
