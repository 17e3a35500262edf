// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base), not served in that
// version: own code written from this app's callers.
package com.chad.library.adapter.base.entity

/** A row of BaseMultiItemQuickAdapter: [itemType] picks the layout registered with addItemType. */
interface MultiItemEntity {
    val itemType: Int
}
