/*
 * Holds a TencentMap and works out the screen point used as the visual map center, placed above
 * the true middle.
 */
package app.databinding

import android.app.Activity
import android.content.Context
import android.graphics.Point
import com.caltevan.base.util.log.LogF
import com.caltevan.lib.util.ScreenUtil
import com.tencent.tencentmap.mapsdk.maps.Projection
import com.tencent.tencentmap.mapsdk.maps.TencentMap

open class MapCameraHelper(val context: Context?, val tencentMap: TencentMap) {
    var projection: Projection? = null
        private set

    /**
     * The projection is read once, at construction.
     */
    init { projection = tencentMap.projection }

    /**
     * 获取屏幕中心点
     */
    fun getScreenCenter(): Point {
        val w = if (context != null) ScreenUtil.getScreenWidth(context as Activity) else 0
        val h = if (context != null) ScreenUtil.getScreenHeight(context as Activity) else 0
        val x = w / 2
        // The point is raised by 15% of the screen height: h=2000 gives y=1000-300=700. A null
        // context gives (0,0).
        val y = (h / 2 - h * 0.15).toInt()
        LogF.w("ONLINE_LOG_CAMERA", "屏幕中心点$x,$y")
        return Point(x, y)
    }
}
