/*
 * An integer rectangle defined by its four edges, with helpers for area, overlap test, overlap
 * rectangle and overlap area. width and height are fixed in init from the constructor edges;
 * assigning edges later does not update them. Equality and hashing use only the four edges.
 */
package com.caltevan.client.data.bean

data class RectangleBean(
    var left: Int,
    var top: Int,
    var right: Int,
    var bottom: Int) {
    var direction = 0
    var position  = 0
    var width = 0
    var height = 0

    init {
        // For example, left 10 and right 40 give width 30; inverted edges give negative sizes.
        this.width = right - left
        this.height = bottom - top
    }

    /**
     * 区域面積
     */
    fun area(): Int {
        return width * height
    }

    /**
     * 两矩形是否相交
     */
    fun isIntersect(other: RectangleBean): Boolean {
        // The comparisons are strict, so rectangles that only share an edge (right == other.left)
        // do not intersect.
        return left < other.right && right > other.left && top < other.bottom && bottom > other.top
    }

    /**
     * 两矩形相交部分
     */
    fun intersectRect(other: RectangleBean): RectangleBean? {

        // startRight holds the overlap's left edge, startBottom its top, endLeft its right and
        // endTop its bottom.
        val startRight = Math.max(left, other.left)
        val startBottom = Math.max(top, other.top)
        val endLeft = Math.min(right, other.right)
        val endTop = Math.min(bottom, other.bottom)
        val width = Math.max(0,endLeft - startRight)
        val height = Math.max(0, endTop - startBottom)
        // For example, (0,0,10,10) and (5,5,20,20) give (5,5,10,10), while rectangles that only
        // touch give zero width and null.
        return if (width > 0 && height > 0){
            RectangleBean(startRight, startBottom, endLeft, endTop)
        }else{
            null
        }
    }

    /**
     * 两矩形相交的面積
     */
    fun intersectSize(other: RectangleBean): Int {
        // Same overlap arithmetic without building a rectangle; separate rectangles give 0.
        val width = Math.max(0, Math.min(right, other.right) - Math.max(left, other.left))
        val height = Math.max(0, Math.min(bottom, other.bottom) - Math.max(top, other.top))
        return width * height
    }

    /**
     * direction, position, width and height are ignored, matching hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RectangleBean) return false
        if (left != other.left) return false
        if (top != other.top) return false
        if (right != other.right) return false
        if (bottom != other.bottom) return false
        return true
    }

    override fun hashCode(): Int {
        var result = left
        result = 31 * result + top
        result = 31 * result + right
        result = 31 * result + bottom
        return result
    }
}
