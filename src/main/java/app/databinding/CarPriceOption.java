/*
 * Mutable holder for one pricing option: a code, label, description, count, price and selection
 * flag, read and written through plain getters and setters. CharterOrderInfo keeps a list of
 * these.
 */
package app.databinding;

/**
 * <pre>
 *    desc: 计价项
 * </pre>
 */
public class CarPriceOption {

    private int code;
    private String label;
    private String desc;
    private int count;
    /**
     * Stored exactly as given; nothing here enforces a unit or a range, or multiplies it by count.
     */
    private int price;
    private boolean selected;

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getLabel() {
        return label;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getDesc() {
        return desc;
    }

    public int getCount() {
        return count;
    }

    public boolean isSelected() {
        return selected;
    }
}
