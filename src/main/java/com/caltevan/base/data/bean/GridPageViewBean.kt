/*
 * Groups an optional list of grid pages with a mark string.
 */
package com.caltevan.base.data.bean

class GridPageViewBean<T>(
    var list: List<GridPageBean<T>> ?= null,
    var mark: String
)
