/*
 * Wraps a list of RecommendInfo entries, returned by getRcommends as stored, with no setters.
 */
package com.caltevan.ticket.data.entity.pay;

import java.util.List;

public class RecommendResult {

    private List<RecommendInfo> rcommends;
    private String wapurl;

    public List<RecommendInfo> getRcommends() {
        return this.rcommends;
    }

}
