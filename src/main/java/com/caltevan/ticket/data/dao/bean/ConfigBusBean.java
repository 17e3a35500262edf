/*
 * Plain data holder with no logic of its own; ConfigBusBeanDao reads and writes it through these
 * accessors and the three-argument constructor.
 */
package com.caltevan.ticket.data.dao.bean;

/**
 * 汽车票系统配置项：getBatchSysConfig 返回的 key/value，按 key 缓存在 CONFIG_BUS_BEAN 表中。
 */
public class ConfigBusBean {

    /**
     * Left null on a new item so SQLite assigns the row id, which the DAO then stores back here.
     */
    private Long id;
    private String key;//配置名
    private String value;//配置值

    public ConfigBusBean() {
    }

    public ConfigBusBean(Long id, String key, String value) {
        this.id = id;
        this.key = key;
        this.value = value;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
