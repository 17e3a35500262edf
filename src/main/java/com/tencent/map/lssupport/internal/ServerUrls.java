/*
 * Service addresses built from one base that is chosen when the class is first loaded. Later
 * changes to EnvConfig.testEnv or to AppInfo's default addresses therefore don't reach these
 * constants. Each path is appended with no separator, so the base must end with a slash.
 */
package com.tencent.map.lssupport.internal;

/**
 * 同显服务的接口地址；测试环境（EnvConfig.testEnv）使用测试地址。
 * 网络配置文件可按服务名（getconfig、getlatest、uploadtrace、uploadroute、ordersync、orderchange、sortway）覆盖
 */
final class ServerUrls {
    private static final String BASE = EnvConfig.testEnv ? AppInfo.defaultTestUrl : AppInfo.defaultUrl;

    static final String CONFIG_URL = BASE + "api/v1/mkey/config";
    static final String TRACE_LATEST_URL = BASE + "api/v1/trace/getlatest";
    static final String TRACE_UPLOAD_URL = BASE + "api/v1/trace/upload";
    static final String ROUTE_UPLOAD_URL = BASE + "api/v1/route/upload";
    static final String ORDER_SYNC_URL = BASE + "api/v1/order/sync";
    static final String ORDER_CHANGE_URL = BASE + "api/v1/order/change";
    static final String SORT_WAY_URL = BASE + "api/v1/order/sortway";
}
