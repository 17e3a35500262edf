/*
 * Passes the list through unchanged as an Iterable, so a list can feed flatMapIterable.
 */
package com.caltevan.client.car.online.report.presenter

import com.caltevan.client.data.bean.ReportImageBean

internal object ItemListToIterable : (List<ReportImageBean>) -> Iterable<ReportImageBean> {
    override fun invoke(items: List<ReportImageBean>): Iterable<ReportImageBean> {
        return items
    }
}
