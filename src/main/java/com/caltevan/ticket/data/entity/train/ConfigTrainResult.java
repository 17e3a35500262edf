/*
 * Holds a list of ConfigTrainBean entries; the setter stores the given list as is and the getter
 * returns it unchanged.
 */
package com.caltevan.ticket.data.entity.train;

import com.caltevan.ticket.data.dao.bean.ConfigTrainBean;

import java.util.List;

public class ConfigTrainResult {
    
    private List<ConfigTrainBean> config;
    
    public List<ConfigTrainBean> getConfig() {
        return config;
    }
    
    public void setConfig(List<ConfigTrainBean> config) {
        this.config = config;
    }
}
