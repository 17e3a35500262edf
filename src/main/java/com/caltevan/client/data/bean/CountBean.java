/*
 * Holds a name, a total count and a chosen count. Only the chosen count can change after
 * construction, because name and count have no setters.
 */
package com.caltevan.client.data.bean;

public class CountBean {
    private String name;
    private int count;
    private int countChoice;

    public CountBean(String name, int count, int countChoice) {
        this.name = name;
        this.count = count;
        this.countChoice = countChoice;
    }

    public int getCount() {
        return count;
    }

    public int getCountChoice() {
        return countChoice;
    }

    public String getName() {
        return name;
    }

    /**
     * No bound against count is checked here, so callers must keep the value in range.
     */
    public void setCountChoice(int countChoice) {
        this.countChoice = countChoice;
    }
}
