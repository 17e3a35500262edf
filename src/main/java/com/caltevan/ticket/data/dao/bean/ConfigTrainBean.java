/*
 * Plain data holder with no logic of its own; ConfigTrainBeanDao reads and writes it through these
 * accessors and the three-argument constructor.
 */
package com.caltevan.ticket.data.dao.bean;

/**
 * 火车票系统配置项：getTrainConfig 返回的 name/value，按 name 缓存在 CONFIG_TRAIN_BEAN 表中。
 */
public class ConfigTrainBean {

    /**
     * Left null on a new item so SQLite assigns the row id, which the DAO then stores back here.
     */
    private Long id;
    private String name;//配置名
    private String value;//配置值

    public ConfigTrainBean() {
    }

    public ConfigTrainBean(Long id, String name, String value) {
        this.id = id;
        this.name = name;
        this.value = value;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
