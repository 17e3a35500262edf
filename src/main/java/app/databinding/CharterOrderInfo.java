/*
 * Mutable holder for one charter order entry: a name, status, total, count, limit, selection flag
 * and a list of CarPriceOption items. They are exposed through getters and setters with no checks
 * or derived values.
 */
package app.databinding;

import java.util.List;

public class CharterOrderInfo {

    private String name;
    private int status;
    private int total;
    private int count;
    private int limit;
    private boolean selected;
    /**
     * Kept by reference as passed to setItems and returned as is, so edits made through either
     * side show on the other. It stays null until set.
     */
    private List<CarPriceOption> items;

    public int getLimit() {
        return limit;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setItems(List<CarPriceOption> items) {
        this.items = items;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getCount() {
        return count;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<CarPriceOption> getItems() {
        return items;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTotal() {
        return total;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public boolean isSelected() {
        return selected;
    }
}
