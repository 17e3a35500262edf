/*
 * Mutable holder of three strings, type, page and param, each null until set; the empty
 * constructor and the setters let it be built field by field.
 */
package com.caltevan.app.data.entity;

public class CustomPushBean {
    private String type;

    private String page;

    private String param;

    public CustomPushBean() {
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
