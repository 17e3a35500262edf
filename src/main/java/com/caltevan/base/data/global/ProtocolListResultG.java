/*
 * Wraps one page of a paged protocol list: that page's ProtocolResultG entries plus the paging
 * counters, all kept as strings.
 */
package com.caltevan.base.data.global;

import java.util.List;

public class ProtocolListResultG {

    /**
     * "pageNum": 1,
     * "pageSize": 30,
     * "endRow": 3,
     * "total": 3,
     * "startRow": 1,
     * "pages": 1,
     * "list": []
     */


    private String endRow;
    /**
     * Never initialised here, so getList returns null rather than an empty list when nothing was
     * assigned.
     */
    private List<ProtocolResultG> list;
    private String pageNum;
    private String pageSize;
    private String pages;
    private String startRow;
    /**
     * Counters are strings and must be parsed before any arithmetic; in the sample, total 3 with
     * pageSize 30 gives pages 1.
     */
    private String total;

    public String getEndRow() {
        return endRow;
    }

    public List<ProtocolResultG> getList() {
        return list;
    }

    public String getPageNum() {
        return pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getPages() {
        return pages;
    }

    public String getStartRow() {
        return startRow;
    }

    public String getTotal() {
        return total;
    }


}
