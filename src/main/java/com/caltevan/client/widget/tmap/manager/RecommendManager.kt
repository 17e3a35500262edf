/*
 * Lays out recommended pickup points as text markers on a Tencent map so that their labels collide
 * as little as possible. showRecommendList copies the input and sorts it by screen Y. Beans whose
 * vertical gap is within a marker height go into primaryBeans, and the rest go into otherBeans.
 * assignDirections then alternates left and right labels and moves one bean of each colliding pair
 * into overlappedBeans until the collisions clear. dispatchRecommendList draws the other beans by
 * screen side, picks a top or down layout for each overlapped bean (which may also flip a primary
 * bean), then draws the rest and reports the beans to the listener.
 */
package com.caltevan.client.widget.tmap.manager

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.databinding.MapCameraHelper
import app.databinding.ScreenYComparator
import app.databinding.SearchBeanScreenXComparator
import com.caltevan.base.util.log.LogF
import com.caltevan.car.client.R
import com.caltevan.client.data.bean.OverBean
import com.caltevan.client.data.dao.SearchBean
import com.caltevan.client.data.enums.DirectionType
import com.caltevan.client.data.tmap.PolygonBean
import com.caltevan.client.widget.tmap.TxOnlineMap
import com.caltevan.lib.util.Dip
import com.caltevan.lib.util.ImageUtil
import com.caltevan.lib.util.TextUtil
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import java.util.Collections
import java.util.HashMap
import java.util.NoSuchElementException
import kotlin.math.max
import kotlin.math.min

class RecommendManager(context: Context?, tencentMap: TencentMap) : MapCameraHelper(context, tencentMap) {
    /**
     * Set by showRecommendList and read only in dispatchRecommendList, so it must be assigned
     * before assignDirections runs.
     */
    private var recommendListener: TxOnlineMap.OnHailingRecommendListener? = null
    /**
     * Holds every Marker added by addMarker2; clearMarkers removes them from the map and empties
     * the list.
     */
    private var markers: MutableList<Marker> = mutableListOf()
    private val primaryBeans: MutableList<SearchBean> = mutableListOf()// 裸位数据
    private val overlappedBeans: MutableList<SearchBean> = mutableListOf()// 两点聚合的点数据
    private val otherBeans: MutableList<SearchBean> = mutableListOf()// 其他点数据
    private var polygonBeans: MutableList<PolygonBean> = mutableListOf()

    /**
     * 6、确定聚合点布局
     */
    private fun layoutOverlappedBeans() {
        // Beans are handled in list order, and each chooseLayout may flip a primaryBeans direction
        // that later calls see through getMarkerRect(-1).
        for (i in overlappedBeans.indices) {
            chooseLayout(i)
        }
    }

    /**
     * 2、对裸点分配方向
     */
    private fun assignDirections() {
        // 先按屏幕横向位置排序
        Collections.sort(primaryBeans, SearchBeanScreenXComparator(projection))
        // 根据奇偶数分左右
        var i = 1
        for (bean: SearchBean in primaryBeans) {
            // With i starting at 1, i.inv() and 1 yields 0, 1, 0, ..., so after the X sort the
            // leftmost bean gets LEFT, the next RIGHT, and so on alternately.
            i = i.inv() and 1
            bean.direction = if (i != 0) DirectionType.RIGHT.state else DirectionType.LEFT.state
        }
        // 优化点的方向排列，规避两点聚合问题
        if (primaryBeans.size > 2) {
            // Each pass moves one bean out of primaryBeans, and the recursion re-sorts and
            // re-alternates the rest. It ends when no rects intersect or two or fewer beans
            // remain, and only that final pass calls dispatchRecommendList, so drawing happens
            // once.
            if (removeOneOverlap()) {
                LogF.w("ONLINE_LOG_RECOMMEND", "有覆盖，继续")
                // 继续循环，直到无点可删为止
                assignDirections()
            } else {
                dispatchRecommendList()
            }
        } else {
            dispatchRecommendList()
        }
    }

    /**
     * 检测到两点重叠时, 返回两个点中需要移除的点。
     */
    private fun pickRemovableIndex(indexA: Int, indexB: Int): Int {
        val beanA: SearchBean = primaryBeans[indexA]
        val beanB: SearchBean = primaryBeans[indexB]
        var targetIndex = indexA // 默认假设第一个点需要移除
        // Same as beanA.often == beanB.often. When both match, the farther bean is removed, and a
        // tie removes indexB. When exactly one is often, that bean's index is returned.
        if (!beanA.often == !beanB.often) { // 两个点都在列表或都不在列表
            val disA: Double = TextUtil.strToDouble(beanA.distance)
            val disB: Double = TextUtil.strToDouble(beanB.distance)
            if (disA > disB) {
                // 如果点A距离太远，则考虑移除
                targetIndex = indexA
            } else {
                // 点距离比较近，放弃移除点A
                targetIndex = indexB
            }
        } else {
            if (beanA.often) {
                if (beanB.often) {
                    targetIndex = 0
                }
            } else {
                targetIndex = indexB
            }
        }
        // removeOneOverlap moves the bean at the returned index into overlappedBeans.
        LogF.w("ONLINE_LOG_RECOMMEND", "可删除列表追加:" + primaryBeans[targetIndex].title)
        return targetIndex
    }

    /**
     * 4.1、计算重叠部分大小
     */
    private fun overlapArea(rectI: Rect?, rectJ: Rect?): Int {
        if (rectI != null && rectJ != null) {
            // Worked example: (0,0,10,10) and (5,5,20,20) give width 10-5=5 and height 10-5=5, so
            // 25; separated rects give a negative span that is clamped to 0.
            val overlapWidth: Int = min(rectJ.right, rectI.right) - max(rectJ.left, rectI.left)
            val overlapHeight: Int = min(rectJ.bottom, rectI.bottom) - max(rectJ.top, rectI.top)
            return (if (overlapWidth > 0) overlapWidth else 0) * if (overlapHeight > 0) overlapHeight else 0
        }
        // A null rect, for example when projection is null, counts as no overlap here, unlike
        // rectsIntersect.
        return 0
    }

    /**
     * Measures overlap with both beans forced to the given directions rather than their current
     * ones.
     */
    private fun overlapAreaOf(beanA: SearchBean, dirA: DirectionType, beanB: SearchBean, dirB: DirectionType): Int {
        return overlapArea(getMarkerRect(beanA, dirA.state), getMarkerRect(beanB, dirB.state))
    }

    /**
     * 4.1.计算偏移
     */
    private fun expandRect(rect: Rect, direction: Int): Rect {
        val epsilon = Dip.dip2px(6)
        // Changes the rect in place. LEFT and TOP move the right or bottom edge inward by 6dp,
        // while RIGHT and DOWN move the left or top edge inward by 6dp.
        if (direction == DirectionType.LEFT.state) {
            rect.right -= epsilon
        } else if (direction == DirectionType.TOP.state) {
            rect.bottom -= epsilon
        } else if (direction == DirectionType.RIGHT.state) {
            rect.left += epsilon
        } else if (direction == DirectionType.DOWN.state) {
            rect.top += epsilon
        }
        // getMarkerRect passes a freshly built Rect, so the in-place change touches no shared
        // object.
        return rect
    }

    /**
     * 4.1、从其他裸点中找重叠最大的点
     */
    private fun findBestOverlap(bean: SearchBean, dirBean: DirectionType, otherBeans: List<SearchBean>, excludeIndex: Int): OverBean {
        // The candidate bean is measured in the trial direction dirBean, while every bean in the
        // list uses its current direction.
        val rectBean: Rect? = getMarkerRect(bean, dirBean.state)
        var maxOverlap = 0
        var minOverlap = 0
        var bestChoice = -1
        var overlap: Int
        val otherIterator = otherBeans.iterator()
        var i = 0
        var j = 0
        while (otherIterator.hasNext()) {
            // j is the position of otherBean in the list; i only carries j + 1 to the next
            // iteration.
            i = j + 1
            val otherBean: SearchBean = (otherIterator.next())
            val rectOther: Rect? = getMarkerRect(otherBean, -1) // 传-1 使用点当前的方向
            // excludeIndex skips one list position and -1 skips none; chooseLayout passes the
            // bean's own position so it is not compared with itself.
            if (j != excludeIndex) {
                overlap = overlapArea(rectBean, rectOther)
                // Only a strictly larger area wins, so ties keep the earlier index, and bestChoice
                // stays -1 with maxOverlap 0 when no overlap is positive.
                if (overlap > maxOverlap) {
                    maxOverlap = overlap
                    bestChoice = j
                }
                if (overlap < minOverlap || minOverlap == 0) {
                    minOverlap = overlap
                }
            }
            j = i
        }
        return OverBean(bestChoice, maxOverlap, minOverlap)
    }

    /**
     * Converts the full-width forms U+FF01..U+FF5E to ASCII by subtracting 0xFEE0 (65248), so
     * U+FF21 becomes 'A' (0x41), and turns the ideographic space U+3000 into a plain space; other
     * characters stay unchanged.
     */
    private fun toHalfWidth(s: String): String {
        val chars: CharArray = s.toCharArray()
        val size: Int = chars.size
        for (i in 0 until size) {
            val c: Char = chars[i]
            if (c == '\u3000') {
                chars[i] = ' '
            } else if (c in '\uFF01'..'\uFF5E') {
                chars[i] = (c - 65248)
            }
        }
        return String(chars)
    }

    /**
     * 4、选择布局
     */
    private fun chooseLayout(index: Int) {
        // 获取聚合点与最近裸点的重叠面积
        // 固定聚合点的方向，比较最大重叠面积
        val over: SearchBean = overlappedBeans[index]
        // 1、聚合点方向=上，寻找重叠最大的点
        val overTopOvb: OverBean = findBestOverlap(over, DirectionType.TOP, primaryBeans, -1)
        // 2、聚合点方向=下，寻找重叠最大的点
        val overDownOvb: OverBean = findBestOverlap(over, DirectionType.DOWN, primaryBeans, -1)
        var chooseZero = 0//重叠面积为零的标记
        var maxSize: Int
        var solution: Int
        // If the top placement touches no primary bean, TOP is kept (chooseZero 0); the later min
        // search also yields index 0 because sizes[0], maxSize and solution are all 0.
        if (overTopOvb.maxSize == 0) {
            solution = 0
            maxSize = 0
            chooseZero = 0
        } else if (overDownOvb.maxSize == 0) {
            solution = 0
            maxSize = 0
            chooseZero = 1
        } else {
            // 获取第一个方案（向上偏移）最大重叠的点
            val optTop = primaryBeans[overTopOvb.choice]
            // 3、计算聚合方案与最大重叠点最大重叠面积
            val overTopMax = overlapAreaOf(over, DirectionType.TOP, optTop, DirectionType.DOWN)
            // 最大重叠点方向向下时，与其他裸点的最大重叠
            val overTopOfOtherOvb: OverBean = findBestOverlap(optTop, DirectionType.DOWN, primaryBeans, overTopOvb.choice)
            // Both maxSize values are positive here, so each choice is a valid primaryBeans index.
            // Scenario 2 (this bean TOP, its worst neighbour DOWN) is taken outright when the
            // flipped neighbour overlaps neither this bean nor any other primary bean.
            if (overTopMax == 0 && overTopOfOtherOvb.maxSize == 0) {
                // 两者均无重叠，采用方案2
                chooseZero = 2
            }
            // maxSize is the worst overlap of scenario 2; for example, max(0, 40) = 40.
            maxSize = Math.max(overTopMax, overTopOfOtherOvb.maxSize)
            // 获取第二个方案（向下偏移）最大重叠的点
            val optDown = primaryBeans[overDownOvb.choice]
            // 处理第二个方案的重叠面积
            val overDownMax = overlapAreaOf(over, DirectionType.DOWN, optDown, DirectionType.TOP)
            val overDownOfOtherOvb: OverBean = findBestOverlap(optDown, DirectionType.TOP, primaryBeans, overDownOvb.choice)
            // Scenario 3 mirrors scenario 2 and, being checked later, wins when both are free of
            // overlap.
            if (overDownMax == 0 && overDownOfOtherOvb.maxSize == 0) {
                // 两者均无重叠，采用方案3
                chooseZero = 3
            }
            // solution is the worst overlap of scenario 3.
            solution = Math.max(overDownMax, overDownOfOtherOvb.maxSize)
        }
        // The array index is the scenario number: 0 TOP, 1 DOWN, 2 TOP with the neighbour DOWN, 3
        // DOWN with the neighbour TOP. For example, [120, 80, 60, 90] has its minimum 60 at index
        // 2.
        val sizes = arrayOf(overTopOvb.maxSize, overDownOvb.maxSize, maxSize, solution)
        val list = sizes.toList()

        // 获取最小值的索引
        val min = list.minOrNull() ?: throw NoSuchElementException("数组为空")
        val minIndex: Int = list.indexOf(min)
        // The minimum decides only when no earlier rule set chooseZero; indexOf takes the lowest
        // index on ties, so [50, 50, 70, 70] gives 0.
        if (chooseZero == 0) chooseZero = minIndex
        //----------------------------------------------生效----------------------------------------------------
        applyLayout(chooseZero, index, overTopOvb.choice, overDownOvb.choice)
        LogF.w("ONLINE_LOG_RECOMMEND", "最终显示为方案" + chooseZero + "," + overTopOvb.maxSize + ","
                + overDownOvb.maxSize + "," + maxSize + "," + solution)
        //-----------------------------------------------------------------------------------------------------
    }

    /**
     * 5、生效布局
     */
    private fun applyLayout(chooseZero: Int, index: Int, overTopOvb: Int, overDownOvb: Int) {
        var logMe = ""
        // 最大重叠点方向调整
        if (chooseZero == 0) { // 聚合点方向上
            overlappedBeans[index].direction = DirectionType.TOP.state
            val title: String = overlappedBeans[index].title + "上"
            logMe = title
        } else if (chooseZero == 1) { // 聚合点方向下
            overlappedBeans[index].direction = DirectionType.DOWN.state
            val title: String = overlappedBeans[index].title + "下"
            logMe = title
        } else if (chooseZero == 2) { // 聚合点方向上 最大重叠点方向下
            overlappedBeans[index].direction = DirectionType.TOP.state
            primaryBeans[overTopOvb].direction = DirectionType.DOWN.state
            val beanOver = overlappedBeans[index]
            val beanPrime = primaryBeans[overTopOvb]
            val title: String = overTopOvb.toString() + "," + beanOver.title + "上，" + beanPrime.title + "下"
            logMe = title
        } else if (chooseZero == 3) { // 聚合点方向下 最大重叠点方向上
            overlappedBeans[index].direction = DirectionType.DOWN.state
            primaryBeans[overDownOvb].direction = DirectionType.TOP.state
            val beanPrime = primaryBeans[overDownOvb]
            val beanOver = overlappedBeans[index]
            val title: String = overTopOvb.toString() + "," + beanPrime.title + "上，" + beanOver.title + "下"
            logMe = title
        } else {
            // Any other value leaves all directions unchanged and logs nothing.
            return
        }
        LogF.w("ONLINE_LOG_RECOMMEND", logMe)
    }

    /**
     * 根据方向和经纬度添加Marker
     */
    private fun addMarker2(searchBean: SearchBean?, direction: Int) {
        // Nothing is drawn for a null bean, or when createMarkerView returns null for a direction
        // outside the four it handles.
        if (searchBean == null) return
        val markerView = createMarkerView(searchBean, direction)
        if (markerView == null) return
        val markerOptions = MarkerOptions(searchBean.latLng).zIndex(1f)
        val txBitmap: BitmapDescriptor = BitmapDescriptorFactory.fromBitmap(
            ImageUtil.convertViewToBitmap(markerView))
        // The 8dp margin places the marker's coordinate 8dp inside the view edge nearest the
        // point, the same offset getMarkerRect assumes.
        val margin = Dip.dip2px(8).toFloat()
        var anchorA = margin / markerView.height
        var anchorB: Float
        // anchorB is the horizontal fraction and anchorA the vertical one. Example: a RIGHT view
        // 200px wide and 60px tall with a 24px margin anchors at (0.12, 0.4); LEFT uses 1 - 0.12 =
        // 0.88 horizontally.
        if (direction == DirectionType.RIGHT.state) {
            anchorB = margin / markerView.width
        } else if (direction == DirectionType.LEFT.state) {
            anchorB = (markerView.width - margin) / markerView.width
        } else {
            // TOP puts the point near the bottom edge and DOWN near the top edge, both centred
            // horizontally.
            if (direction == DirectionType.TOP.state) {
                anchorA = 1 - margin / markerView.height
            } else if (direction == DirectionType.DOWN.state) {
                anchorA = margin / markerView.height
            }
            anchorB = 0.5f
        }
        markerOptions.icon(txBitmap).anchor(anchorB, anchorA)
        val marker = tencentMap.addMarker(markerOptions)
        marker?.setClickable(true)
        markers.add(marker)
    }

    /**
     * 根据计算结果展示点
     */
    private fun showByCalcDirection(beans: List<SearchBean>) {
        // Uses each bean's stored direction, so directions must be assigned before this runs.
        for (searchBean: SearchBean in beans) {
            LogF.w("ONLINE_LOG_RECOMMEND", "按计算方向展示:" + searchBean.title)
            addMarker2(searchBean, searchBean.direction)
        }
    }

    /**
     * 设置Marker的点击监听
     */
    fun setMarkerClickListener(listener: OnRecommendListener)
    {
        // The lambda forwards each marker click on this map to onMarkerClick.
        tencentMap.setOnMarkerClickListener { marker: Marker? -> onMarkerClick(listener, marker) }
    }

    private fun onMarkerClick(listener: OnRecommendListener, marker: Marker?): Boolean {
        if (marker != null) {
            val latLng = marker.position
            listener.onClick(latLng)
        }
        // Returns true even for a null marker, marking the click as handled.
        return true
    }

    /**
     * 获取点的高度
     */
    private fun getMarkerHeight(bean: SearchBean, direction: Int): Int {
        val height: Int
        // Side layouts use 40dp with the often label or 18dp without; top and down layouts use
        // 34dp or 18dp plus another 18dp. Titles over 7 characters add 18dp, so a non-often
        // 9-character title placed TOP gives 18 + 18 + 18 = 54dp.
        if (direction == DirectionType.LEFT.state || direction == DirectionType.RIGHT.state) {
            height =
                if (bean.often) Dip.dip2px(40) else Dip.dip2px(18)
            return height + if (bean.title.length > 7) Dip.dip2px(18) else 0
        } else {
            height =
                if (bean.often) Dip.dip2px(34) else Dip.dip2px(18)
            return height + Dip.dip2px(18) + if (bean.title.length > 7) Dip.dip2px(18) else 0
        }
    }

    /**
     * 根据Screen分布情况展示点
     */
    private fun showByScreenDirection(beans: List<SearchBean>) {
        for (searchBean: SearchBean in beans) {
            LogF.w("ONLINE_LOG_RECOMMEND", "按屏幕方向展示:" + searchBean.title)
            val pointF: Point? = projection?.toScreenLocation(searchBean.latLng)
            // Beans at or right of the screen centre get RIGHT and the others LEFT, ignoring any
            // stored direction; with a null projection x reads as 0.
            val direction: DirectionType =
                if ((pointF?.x?:0) >= getScreenCenter().x) DirectionType.RIGHT else DirectionType.LEFT
            addMarker2(searchBean, direction.state)
        }
    }

    /**
     * 判断两个矩形区域是否相交
     */
    private fun rectsIntersect(rectA: Rect?, rectB: Rect?): Boolean {
        // Touching edges count as intersecting because the tests use <= and >=, and a null rect on
        // either side also counts as intersecting, so removeOneOverlap moves one of the pair out.
        return if (rectA != null && rectB != null) rectA.left <= rectB.right && rectA.right >= rectB.left && rectA.top <= rectB.bottom && rectA.bottom >= rectB.top else true
    }

    /**
     * 获取点的宽度
     */
    private fun getMarkerWidth(bean: SearchBean, direction: Int): Int {
        // TOP, DOWN and any other value use 98dp for titles over 7 characters, else 2dp plus 12dp
        // per character; LEFT and RIGHT use 114dp, or 18dp plus 12dp per character. A 5-character
        // title placed RIGHT is 18 + 5 × 12 = 78dp.
        return if (direction != DirectionType.LEFT.state && direction != DirectionType.RIGHT.state)
        {
            val textLength = bean.title.length
            if (textLength > 7) {
                Dip.dip2px(98)
            } else {
                Dip.dip2px(2) + textLength * Dip.dip2px(12)
            }
        } else {
            val textLength = bean.title.length
            if (textLength > 7) {
                Dip.dip2px(114)
            } else {
                Dip.dip2px(18) + textLength * Dip.dip2px(12)
            }
        }
    }

    /**
     *  根据CameraPosition、SearchBean构造Rect，方向传-1时使用点当前的方向
     */
    private fun getMarkerRect(bean: SearchBean, direction: Int): Rect? {
        // With -1 the placement, width and height all follow bean.direction.
        val realDirection = if (direction == -1) bean.direction else direction
        // A null projection yields a null rect for every direction.
        val pointF: Point? = projection?.toScreenLocation(bean.latLng)
        // 宽高按实际方向计算
        val width: Int = getMarkerWidth(bean, realDirection)
        val height: Int = getMarkerHeight(bean, realDirection)
        // The 8dp epsilon shifts the rect so the point sits 8dp inside its nearest edge, matching
        // addMarker2's anchor margin.
        val epsilon = Dip.dip2px(8)
        return if (realDirection == DirectionType.LEFT.state) {
            if (pointF != null) {
                Rect(pointF.x - width + epsilon, pointF.y - epsilon, pointF.x + epsilon, pointF.y + height - epsilon)
            } else {
                null
            }
        } else if (realDirection == DirectionType.RIGHT.state) {
            if (pointF != null) {
                // Example at 1px per dp: point (100, 200), width 78 and height 18 give (92, 192,
                // 170, 210), and expandRect then moves left to 98.
                Rect(pointF.x - epsilon, pointF.y - epsilon, pointF.x + width - epsilon, pointF.y + height - epsilon)
            } else {
                null
            }
        } else if (realDirection == DirectionType.TOP.state) {
            if (pointF != null) {
                val halfWidth = width / 2
                Rect(pointF.x - halfWidth, pointF.y - height + epsilon, pointF.x + halfWidth, pointF.y + epsilon)
            } else {
                null
            }
        } else if (realDirection == DirectionType.DOWN.state) {
            if (pointF != null) {
                val halfWidth = width / 2
                Rect(pointF.x - halfWidth, pointF.y - epsilon, pointF.x + halfWidth, pointF.y + height - epsilon)
            } else {
                null
            }
        } else {
            // Directions other than the four yield null, as does a null point.
            null
        }?.let {
            expandRect(it, realDirection) }}

    /****
     * 处理点 绘制点
     */
    private fun dispatchRecommendList() {
        val beansAllCalc: MutableList<SearchBean> = mutableListOf()
        beansAllCalc.addAll(otherBeans)
        showByScreenDirection(otherBeans)
        // Order matters: layoutOverlappedBeans can flip primaryBeans directions, so primary
        // markers are drawn after it, while otherBeans are drawn by screen side and never laid
        // out.
        layoutOverlappedBeans()
        if (overlappedBeans.size > 0) {
            beansAllCalc.addAll(overlappedBeans)
            showByCalcDirection(overlappedBeans)// 展示
        }
        beansAllCalc.addAll(primaryBeans)
        showByCalcDirection(primaryBeans)// 展示
        // The listener gets the copied beans in the order other, overlapped, primary; otherBeans
        // keep the direction their copy already had.
        recommendListener?.onRecommendList(beansAllCalc)
    }

    /**
     * 重叠点检测
     * @return true 表示裸点中有重叠点被移除, false 表示未发现新的重叠问题
     */
    private fun removeOneOverlap(): Boolean {
        /// 第三步：检测所有点的重叠情况
        for (i in 0 until primaryBeans.size) {
            // Checks each pair i < j once with current directions and stops at the first
            // intersecting pair, so one call moves at most one bean.
            for (j in i + 1 until primaryBeans.size) {
                val beanA = primaryBeans[i]
                val beanB = primaryBeans[j]
                val rectA = getMarkerRect(beanA, -1) // 传-1 使用点当前的方向
                val rectB = getMarkerRect(beanB, -1)
                if (rectsIntersect(rectA, rectB)) {
                    // 从重叠的两个点中选择一个点移到聚合点列表
                    val removeIndex = pickRemovableIndex(i, j)
                    overlappedBeans.add(primaryBeans[removeIndex])
                    primaryBeans.removeAt(removeIndex)
                    return true
                }
            }
        }
        LogF.w("ONLINE_LOG_RECOMMEND", "无覆盖")
        return false
    }

    public fun clearAll() {
        clearMarkers()
    }

    /**
     * 清空地图上的Markers
     */
    fun clearMarkers() {
        for (i in markers.indices) {
            markers[i].remove()
        }
        markers.clear()
    }

    /**
     * 主入口：展示呼叫/推荐点，App重新计算展示方向
     */
    fun showRecommendList(recommendList: List<SearchBean>,
                          listener: TxOnlineMap.OnHailingRecommendListener) {
        LogF.w("ONLINE_LOG_RECOMMEND", "<<<<<<<<<<<<<<<<<")
        recommendListener = listener
        // Old markers are removed before any new ones are added.
        clearMarkers()
        // 复制一份，避免改动到原数据
        val copiedBeans: MutableList<SearchBean> = mutableListOf()
        copiedBeans.clear()
        for (bean in recommendList) {
            // Layout writes directions into these copies, leaving the beans of recommendList
            // unchanged.
            copiedBeans.add(bean.copy())
        }
        // 第一步：检测Marker Y差距与高度关系
        val beansOver: MutableMap<Int, String> = HashMap()
        val beansOther: MutableMap<Int, String> = HashMap()
        var isOverlapped = false
        Collections.sort(copiedBeans, ScreenYComparator(projection))
        for (i in copiedBeans.indices) {
            if (i > 0) {
                val beanI = copiedBeans[i]
                val points = projection?.toScreenLocation(beanI.latLng)
                val pointYCurrent = points?.y ?: 0

                val beanLast = copiedBeans[(i - 1)]
                val pointsLast = projection?.toScreenLocation(beanLast.latLng)
                val pointYLast = pointsLast?.y ?: 0
                // Math.subtractExact throws ArithmeticException if the difference overflows Int.
                val pointDif = Math.subtractExact(pointYCurrent, pointYLast)
                // The previous bean's side-layout height is the threshold, and a gap of at most
                // that many pixels marks both neighbours as overlapping. With a null projection
                // every Y is 0, so every pair qualifies.
                val maxH: Int = getMarkerHeight(beanLast, DirectionType.LEFT.state)
                LogF.w("ONLINE_LOG_RECOMMEND", "高度相差：$pointDif<$maxH")
                if (pointDif <= maxH) {
                    isOverlapped = true
                    beansOver[(i - 1)] = "1"
                    beansOver[i] = "1"
                } else {
                    beansOther[(i - 1)] = "1"
                    beansOther[i] = "1"
                }
            }
        }
        // 将数据按计算结果分配
        primaryBeans.clear()
        otherBeans.clear()
        // Lists fill in HashMap key order; assignDirections re-sorts primaryBeans by X, and the
        // second loop skips indices already in beansOver, so none lands in both lists.
        for (integer: Int in beansOver.keys) {
            val index = integer
            val beanLast = copiedBeans[index]
            LogF.w("ONLINE_LOG_RECOMMEND", "追加：$index-${beanLast.title}")
            primaryBeans.add(beanLast) // 可能部分重叠了
        }
        for (integer: Int in beansOther.keys)
        {
            val index = integer
            if (beansOver.get(index) == null)
            {
                val beanLast = copiedBeans[index]
                LogF.w("ONLINE_LOG_RECOMMEND", "其他：$index-${beanLast.title}")
                otherBeans.add(beanLast) // 肯定不重叠
            }
        }
        // 第二步：自动布置点方向
        if (isOverlapped) {
            overlappedBeans.clear()
            assignDirections()
        } else { // 推荐点不重叠，按屏幕位置展示并返回原始数据
            // With no overlap, including zero or one bean where nothing is compared, the original
            // beans are drawn by screen side and returned, and the copies go unused.
            showByScreenDirection(recommendList)
            listener.onRecommendList(recommendList)
        }
    }

    /**
     * Inflates one of four layouts chosen by direction and returns null for any other value. The
     * icon reflects isSelfed, the title passes through toHalfWidth, and the often label shows only
     * when often is true; a null bean gives an empty title.
     */
    @SuppressLint("InflateParams")
    fun createMarkerView(bean: SearchBean?, direction: Int): View? {
        var txEntity: View? = null
        var icon: ImageView? = null
        var name: TextView? = null
        var often: TextView? = null
        if (direction == DirectionType.RIGHT.state) {
            txEntity = LayoutInflater.from(context).inflate(R.layout.marker_car_right_text, null)
            icon = txEntity.findViewById(R.id.marker_right_icon)
            name = txEntity.findViewById(R.id.marker_right_name)
            often = txEntity.findViewById(R.id.marker_right_often)
        } else if (direction == DirectionType.LEFT.state) {
            txEntity = LayoutInflater.from(context).inflate(R.layout.marker_car_left_text, null)
            icon = txEntity.findViewById(R.id.marker_left_icon)
            name = txEntity.findViewById(R.id.marker_left_name)
            often = txEntity.findViewById(R.id.marker_left_often)
        } else if (direction == DirectionType.TOP.state) {
            txEntity = LayoutInflater.from(context).inflate(R.layout.marker_car_top_text, null)
            icon = txEntity.findViewById(R.id.marker_top_icon)
            name = txEntity.findViewById(R.id.marker_top_name)
            often = txEntity.findViewById(R.id.marker_top_often)
        } else if (direction == DirectionType.DOWN.state) {
            txEntity = LayoutInflater.from(context).inflate(R.layout.marker_car_down_text, null)
            icon = txEntity.findViewById(R.id.marker_down_icon)
            name = txEntity.findViewById(R.id.marker_down_name)
            often = txEntity.findViewById(R.id.marker_down_often)
        }
        icon?.setImageResource(if (bean?.isSelfed == true) R.mipmap.pickup_cirlce_icon_blue_ext else R.mipmap.pickup_cirlce_icon_blue)
        name?.text = toHalfWidth(bean?.title?:"")
        often?.visibility = if (bean?.often == true) View.VISIBLE else View.GONE
        return txEntity
    }

    /**
     * Callback for setMarkerClickListener, given the clicked marker's position.
     */
    interface OnRecommendListener {
        fun onClick(latLng: LatLng)
    }
}
