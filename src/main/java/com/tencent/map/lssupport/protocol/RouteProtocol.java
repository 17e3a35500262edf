/*
 * Declares the route side of the sync layer. It exposes the RouteManager and an editor of the
 * selected route, changes the destination, and uploads the current route, a route by index, one
 * route, or all routes.
 */
package com.tencent.map.lssupport.protocol;

import com.tencent.map.lssupport.bean.TLSBRoute;
import com.tencent.map.lssupport.bean.TLSLatlng;

public interface RouteProtocol {
    RouteManager getRouteManager();


    /**
     * 获取已选中路线
     */
    RouteManager.Editor getTLSBRoute();

    /**
     * 切换目的地
     */

    void changeDestination(final TLSLatlng target);

    /**
     * 当前路线主动上传时执行
     */
    void uploadUsingRoute();

    /**
     * 切换路线时主动上传
     */
    void uploadRouteWithIndex(int index);

    /**
     * 切换路线并更新列表时执行
     */
    void uploadRoute(final TLSBRoute route);

    /**
     * 上传多条路线列表时执行
     */
    void uploadRoutes();


}
