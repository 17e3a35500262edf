/*
 * Wraps the configuration response as a list of ConfigTrainBean entries, with a getter and a
 * setter for replacing it.
 */
package com.caltevan.ticket.data.entity.train;

import com.caltevan.ticket.data.dao.bean.ConfigTrainBean;

import java.util.List;

/**
 * 参数配置返回结果
 */

public class TrainConfigResult {

    private List<ConfigTrainBean> config;

    public List<ConfigTrainBean> getConfig() {
        return config;
    }

    public void setConfig(List<ConfigTrainBean> config) {
        this.config = config;
    }
}
