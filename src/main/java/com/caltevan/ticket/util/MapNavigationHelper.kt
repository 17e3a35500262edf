/*
 * Offers the user only the three known map apps that have a launch intent, listed by display name,
 * and later turns the chosen name back into a package, builds that app's URI scheme string from
 * place names and coordinates, and opens it with ACTION_VIEW pinned to that package. The display
 * names are the only link between getAvailableMaps and startToMapNavigation, so they must match
 * buildMapPackageName exactly. Each URI builder adds start coordinates only when the caller
 * supplies them.
 */
package com.caltevan.ticket.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.caltevan.lib.util.ToastUtil
import com.caltevan.ticket.client.R
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

/**
 *FileDesc 地图导航跳转辅助类（适配高德、百度、腾讯地图）
 */
object MapNavigationHelper {

    /**
     * 获取已安装的地图应用列表
     */
    @JvmStatic
    fun getAvailableMaps(context: Context): List<String> {
        // These display names must match the strings in buildMapPackageName exactly; a name that
        // does not match maps to an empty package, for which buildMapUrl returns null and nothing
        // is launched.
        val packageMap = mapOf(
            "com.autonavi.minimap" to "高德地图",
            "com.baidu.BaiduMap" to "百度地图",
            "com.tencent.map" to "腾讯地图"
        )
        // mutableMapOf keeps insertion order, so the returned names follow packageMap order; with
        // only the second and third packages installed, the list holds their two names in that
        // order.
        val availableMaps = mutableMapOf<String, String>()
        // 迭代地图包名映射，判断对应应用是否已安装
        for ((packageName, mapName) in packageMap) {
            // The comparison with true is needed because isAppAvailable is declared as returning
            // Boolean?.
            if (isAppAvailable(context, packageName) == true) {
                availableMaps[packageName] = mapName
            }
        }
        // 返回地图名称列表（显示给用户的名称）
        return availableMaps.values.toList()
    }

    /**
     * 判断地图应用是否已安装
     * @param packageName 地图应用包名
     * @return true-已安装，false-未安装
     */
    fun isAppAvailable(context: Context, packageName: String): Boolean? {
        // An installed app counts as available only if the package manager hands back a launch
        // intent for it.
        return context.packageManager.getLaunchIntentForPackage(packageName) != null
    }

    /**
     * 跳转到地图应用进行导航
     * @param context 上下文
     * @param mapName 目标地图名称（高德/百度/腾讯）
     * @param startName 起点名称
     * @param endName 终点名称
     * @param startPosition 起点经纬度
     * @param toPosition 终点经纬度
     */
    @JvmStatic
    fun startToMapNavigation(
        context: Context,
        mapName: String,
        startName: String = "我的位置",
        endName: String,
        startPosition: LatLng? = null,
        toPosition: LatLng
    ) {
        // 根据地图名称构建包名
        val packageName = buildMapPackageName(mapName)
        // This check uses TicketAppUtil rather than isAppAvailable, and it runs before any URI is
        // built, so a missing app only shows the toast and never reaches startActivity.
        if (!TicketAppUtil.isAppInstalled(packageName)) {
            ToastUtil.showShortToast(context, context.resources.getString(R.string.toast_no_app))
            return
        }

        // Place names are percent-encoded before they are spliced into the query, so an ampersand,
        // pipe or space in a name cannot split a parameter; for example, "A&B" arrives as "A%26B".
        // Coordinates are inserted as plain doubles.
        val dataUrl = buildMapUrl(packageName, Uri.encode(startName), Uri.encode(endName), startPosition, toPosition)
        // Null is returned only when the package is none of the three handled by buildMapUrl.
        if (dataUrl == null) {
            return
        }

        val uri = Uri.parse(dataUrl)
        // ACTION_VIEW on the app's custom scheme opens its route screen directly.
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // 指定目标地图应用包，避免系统弹出选择弹窗
        intent.setPackage(packageName)

        // No task flags are added, so the context passed in must be able to start activities on
        // its own, such as an Activity. If the app cannot handle the URI, the exception thrown by
        // startActivity is not caught here.
        context.startActivity(intent)
    }

    /**
     * 根据地图名称构建包名
     * @param name 地图名称（高德/百度/腾讯）
     * @return 对应地图的包名
     */
    private fun buildMapPackageName(name: String): String {
        // This is the reverse of packageMap in getAvailableMaps, and any unknown name yields an
        // empty string.
        return when (name) {
            "高德地图" -> "com.autonavi.minimap"
            "百度地图" -> "com.baidu.BaiduMap"
            "腾讯地图" -> "com.tencent.map"
            else -> ""
        }
    }

    /**
     * 根据地图包名生成对应的URI Scheme
     * @param packageName 地图应用包名
     * @param startPlaceName 起点名称
     * @param toPlaceName 终点名称
     * @param startPlacePosition 起点经纬度
     * @param toPlacePosition 终点经纬度
     * @return 地图导航URI Scheme，无效包名返回null
     */
    private fun buildMapUrl(
        packageName: String,
        startPlaceName: String,
        toPlaceName: String,
        startPlacePosition: LatLng?,
        toPlacePosition: LatLng,
    ): String? {
        // Each branch picks the scheme format for one app, and all three builders receive the same
        // four arguments.
        return when (packageName) {
            "com.autonavi.minimap" ->
                buildGaodeUrl(startPlaceName, toPlaceName, startPlacePosition, toPlacePosition)
            "com.baidu.BaiduMap" ->
                buildBaiduUrl(startPlaceName, toPlaceName, startPlacePosition, toPlacePosition)
            "com.tencent.map" ->
                buildTencentUrl(startPlaceName, toPlaceName, startPlacePosition, toPlacePosition)
            else -> null
        }
    }

    /**
     * 生成高德地图导航URI
     *
     * @param startPlaceName 起点名称
     * @param toPlaceName 终点名称
     * @param startPlacePosition 起始点经纬度对象
     * @param toPlacePosition 终点经纬度对象
     * @return 高德地图导航URI
     */
    private fun buildGaodeUrl(
        startPlaceName: String,
        toPlaceName: String,
        startPlacePosition: LatLng?,
        toPlacePosition: LatLng,
    ): String {
        if (startPlacePosition != null) {
            // With start coordinates, both slat/slon and sname are sent along with the
            // destination.
            return "androidamap://route?sourceApplication=$startPlaceName" +
                    "&slat=${startPlacePosition.latitude}" +
                    "&slon=${startPlacePosition.longitude}" +
                    "&sname=$startPlaceName" +
                    "&dlat=${toPlacePosition.latitude}" +
                    "&dlon=${toPlacePosition.longitude}&dname=$toPlaceName" +
                    "&dev=0&m=0&t=2"
        } else {
            // Without start coordinates, the start parameters are omitted.
            return "androidamap://route?sourceApplication=$startPlaceName" +
                    "&dlat=${toPlacePosition.latitude}" +
                    "&dlon=${toPlacePosition.longitude}&dname=$toPlaceName" +
                    "&dev=0&m=0&t=2"
        }
    }

    /**
     * 生成百度地图导航URI
     *
     * @param startPlaceName 起点名称
     * @param toPlaceName 终点名称
     * @param startPlacePosition 起始点经纬度对象
     * @param toPlacePosition 终点经纬度对象
     * @return 百度地图导航URI
     */
    private fun buildBaiduUrl(
        startPlaceName: String,
        toPlaceName: String,
        startPlacePosition: LatLng?,
        toPlacePosition: LatLng,
    ): String {
        // 百度地图的坐标格式是：纬度,经度
        val destPos = "${toPlacePosition.latitude},${toPlacePosition.longitude}"
        // 如果有已知起点坐标，直接调用；否则留空 origin 调用时自己选。
        if (startPlacePosition != null) {
            val origPos = "${startPlacePosition.latitude},${startPlacePosition.longitude}"
            // Name and coordinates of each endpoint are joined with a pipe inside one parameter.
            // The names are already encoded, so a literal pipe in a name cannot collide with this
            // separator.
            return "baidumap://map/direction?" +
                    "origin=name:$startPlaceName|latlng:$origPos" +
                    "&destination=name:$toPlaceName|latlng:$destPos" +
                    "&coord_type=gcj02" +
                    "&mode=driving" +
                    "&src=your_app_name"
        } else {
            // Without a start position, the origin parameter is dropped completely, not sent
            // empty.
            return "baidumap://map/direction?" +
                    "destination=name:$toPlaceName|latlng:$destPos" +
                    "&coord_type=gcj02" +
                    "&mode=driving" +
                    "&src=your_app_name"
        }
    }

    /**
     * 生成腾讯地图导航URI
     *
     * @param startPlaceName 起点名称
     * @param toPlaceName 终点名称
     * @param startPlacePosition 起始点经纬度对象
     * @param toPlacePosition 终点经纬度对象
     * @return 腾讯地图导航URI
     */
    private fun buildTencentUrl(
        startPlaceName: String,
        toPlaceName: String,
        startPlacePosition: LatLng?,
        toPlacePosition: LatLng,
    ): String {
        // A destination of latitude 39.9 and longitude 116.4 becomes "39.9,116.4".
        val destPos = "${toPlacePosition.latitude},${toPlacePosition.longitude}"
        // 如果有已知起点坐标，直接调用；否则留空 from 调用时自己选。
        if (startPlacePosition != null) {
            val fromPos = "${startPlacePosition.latitude},${startPlacePosition.longitude}"
            // The from name is sent in both branches, but fromcoord is sent only when start
            // coordinates are known.
            return "qqmap://map/routeplan?" +
                    "type=drive" +
                    "&from=$startPlaceName" +
                    "&fromcoord=$fromPos" +
                    "&to=$toPlaceName" +
                    "&tocoord=$destPos" +
                    "&policy=1"
        } else {
            return "qqmap://map/routeplan?" +
                    "type=drive" +
                    "&from=$startPlaceName" +
                    "&to=$toPlaceName" +
                    "&tocoord=$destPos" +
                    "&policy=1"
        }
    }
}
