/*
 * General list-row holder with a name plus an optional description, description color, icon
 * resource, icon URL, id and type. Nine constructors each fill a different subset, and fields they
 * skip stay at 0 or null; every field has a setter. Several overloads differ only in parameter
 * order or type, so the argument types at the call site decide which fields are filled.
 */
package com.caltevan.client.data.bean;

public class ItemBean {
    private int desColor;
    private String type;
    private String iconUrl;
    private int icon, id;
    private String name, des;

    public ItemBean(String name, String des) {
        this.name = name;
        this.des = des;
    }

    public ItemBean(int icon, String name) {
        this.name = name;
        this.icon = icon;
    }

    public ItemBean(String name, String des, String type) {
        this.name = name;
        this.des = des;
        this.type = type;
    }

    /**
     * Here the int is desColor, whereas in the (String, int, int) form below the first int is icon
     * and the second is desColor.
     */
    public ItemBean(String name, String des, int desColor) {
        this.name = name;
        this.des = des;
        this.desColor = desColor;
    }

    public ItemBean(String name, int icon, int desColor) {
        this.name = name;
        this.icon = icon;
        this.desColor = desColor;
    }

    /**
     * With two Strings first, the second String is des and the int is icon; the (String, int, int,
     * String) overload below instead reads its first int as desColor.
     */
    public ItemBean(String name, String des, int icon, String url) {
        this.name = name;
        this.icon = icon;
        this.des = des;
        this.iconUrl = url;
    }

    /**
     * The leading int is id, which is what separates this form from the (String, String, int,
     * String) one.
     */
    public ItemBean(int id, String name, int icon, String des) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.des = des;
    }

    public ItemBean(int id, String name, int icon, String des, int desColor) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.des = des;
        this.desColor = desColor;
    }

    public ItemBean(String name, int desColor, int icon, String url) {
        this.name = name;
        this.icon = icon;
        this.desColor = desColor;
        this.iconUrl = url;
    }

    public String getDes() {
        return des;
    }

    public int getDesColor() {
        return desColor;
    }

    public int getIcon() {
        return icon;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setDesColor(int desColor) {
        this.desColor = desColor;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }
}
