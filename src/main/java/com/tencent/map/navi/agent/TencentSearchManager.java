/*
 * Serves as the public entry point for keyword suggestion, reverse geocoding, and driving and
 * walking route requests. init stores the key, secret and context in static fields and requests
 * the interface configuration through ConfigCallback. It must run before getDriving and
 * getWalking, which build their requesters from appContext, and before getSug, which signs with
 * appSecret. Each request type has a requester whose inner listener forwards results to a listener
 * field that the setters can fill at any time. The suggestion and reverse geocoding requesters are
 * built in the constructor; the driving and walking ones are built on first use.
 */
package com.tencent.map.navi.agent;

import android.content.Context;

import com.tencent.map.navi.agent.config.AgentConfig;
import com.tencent.map.navi.agent.config.ConfigCallback;
import com.tencent.map.navi.agent.config.SearchConfig;
import com.tencent.map.navi.agent.config.SearchFunction;
import com.tencent.map.navi.agent.constant.ApiUrls;
import com.tencent.map.navi.agent.regeo.RegeoClient;
import com.tencent.map.navi.agent.regeo.RegeoOptions;
import com.tencent.map.navi.agent.regeo.beans.RegeoRsp;
import com.tencent.map.navi.agent.regeo.interfaces.RegeoListener;
import com.tencent.map.navi.agent.routes.DrivingOptions;
import com.tencent.map.navi.agent.routes.DrivingRouteRequester;
import com.tencent.map.navi.agent.routes.WalkingOptions;
import com.tencent.map.navi.agent.routes.WalkingRouteRequester;
import com.tencent.map.navi.agent.routes.beans.DrivingRouteRsp;
import com.tencent.map.navi.agent.routes.beans.WalkingRouteRsp;
import com.tencent.map.navi.agent.routes.interfaces.DrivingRouteListener;
import com.tencent.map.navi.agent.routes.interfaces.WalkingRouteListener;
import com.tencent.map.navi.agent.sug.SugCallback;
import com.tencent.map.navi.agent.sug.SugOptions;
import com.tencent.map.navi.agent.sug.SugResponseHandler;
import com.tencent.map.navi.agent.sug.beans.SugRsp;
import com.tencent.map.navi.agent.sug.interfaces.SugListener;
import com.tencent.navi.surport.net.NetBuilder;
import com.tencent.navi.surport.net.NetManager;
import com.tencent.navi.surport.utils.DeviceUtils;

import java.util.TreeMap;

/**
 * 该类为公开外符合调用入口
 */

public class TencentSearchManager {

    public RegeoClient regeoManager;
    //输入提示请求类
    public SugResponseHandler sugManager;
    public DrivingRouteRequester drivingManager;
    public WalkingRouteRequester walkingManager;

    /**
     * Static, so they are shared by every instance and filled only by init.
     */
    public static String appKey;
    public static String appSecret;
    public static Context appContext;

    public SugListener sugListener;
    public RegeoListener regeoListener;
    public DrivingRouteListener drivingRouteListener;
    public WalkingRouteListener walkingRouteListener;

    /**
     * The inner listeners read sugListener and regeoListener at callback time, not when built, so
     * setSugListener and setRegeoListener may be called after construction. Results that arrive
     * while a field is null are dropped.
     */
    public TencentSearchManager(Context context) {
        sugManager = new SugResponseHandler(context, new SugListener() {
            @Override
            public void onSuccess(SugRsp sugRsp) {
                if (sugListener != null) {
                    sugListener.onSuccess(sugRsp);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (sugListener != null) {
                    sugListener.onError(code, msg);
                }
            }
        });


        regeoManager = new RegeoClient(context, new RegeoListener() {
            @Override
            public void onError(int code, String msg) {
                if (regeoListener != null) {
                    regeoListener.onError(code, msg);
                }
            }

            @Override
            public void onSuccess(RegeoRsp regeoRsp) {
                if (regeoListener != null) {
                    regeoListener.onSuccess(regeoRsp);
                }
            }
        });


    }

    /**
     * The device IMEI is sent as reqid and the request time in whole seconds. The configuration
     * request runs asynchronously; until ConfigCallback handles it, SearchConfig may not yet hold
     * the function mappings that getSug applies.
     */
    public static void init(Context context, String key, String secret) {
        appContext = context;
        appKey = key;
        appSecret = secret;
        AgentConfig config = new AgentConfig(context);
        String imei = DeviceUtils.getImei(config.context);
        long reqTime = System.currentTimeMillis() / 1000L;
        NetBuilder builder = new NetBuilder();
        builder.setUrl(ApiUrls.interfaceConfigUrl + "key=" + appKey + "&reqid=" + imei
                + "&reqtime=" + reqTime + "&");
        NetManager.getInstance().get(1001010, builder, new ConfigCallback(config));
    }

    public void getDriving(DrivingOptions options) {
        // Built once on the first call with the static appContext, so a later init with another
        // context does not reach this requester.
        if (drivingManager == null) {
            drivingManager = new DrivingRouteRequester(appContext, new DrivingRouteListener() {
                @Override
                public void onSuccess(DrivingRouteRsp drivingRouteRsp) {
                    if (drivingRouteListener != null) {
                        drivingRouteListener.onSuccess(drivingRouteRsp);
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    if (drivingRouteListener != null) {
                        drivingRouteListener.onError(code, msg);
                    }
                }
            });
        }
        drivingManager.requestRoute(options);
    }

    public void getRegeo(RegeoOptions options) {
        if (regeoManager != null) {
            regeoManager.requestRegeo(options);
        }
    }

    public void getSug(SugOptions options) {
        if (sugManager != null) {
            String url = "/ws/place/v1/suggestion?";
            // A TreeMap keeps the parameters sorted by key. Both the signature and the URL loop
            // below see them in that same order.
            TreeMap<String, String> queryParams = options.getParam(sugManager.context);

            SearchFunction function;
            function = SearchConfig.findFunction("suggestion");
            // When the configuration has no "suggestion" entry, the parameters are signed and sent
            // unmapped.
            if (function != null) {
                SearchConfig.applyArgMapping(queryParams, function);
            }
            String sign = SearchConfig.sign(url, queryParams, appSecret);

            StringBuilder buffer = new StringBuilder();
            buffer.append(ApiUrls.suggestionUrl);
            for (String key : queryParams.keySet()) {
                String value = queryParams.get(key);
                // the values go into the URL encoded (a keyword is mostly Chinese); they are signed as they are
                buffer.append(key).append("=").append(android.net.Uri.encode(value)).append("&");
            }
            // The signature is always the last parameter, and no "&" follows it.
            buffer.append("sig").append("=").append(sign);
            String realUrl = buffer.toString();
            NetBuilder builder = new NetBuilder();
            builder.setUrl(realUrl);
            NetManager.getInstance().get(1000000010, builder, new SugCallback(sugManager));
        }
    }

    public void getWalking(WalkingOptions options) {
        // Created lazily like the driving requester, with the same forwarding to a listener field
        // that can be set later.
        if (walkingManager == null) {
            walkingManager = new WalkingRouteRequester(appContext, new WalkingRouteListener() {
                @Override
                public void onSuccess(WalkingRouteRsp walkingRouteRsp) {
                    if (walkingRouteListener != null) {
                        walkingRouteListener.onSuccess(walkingRouteRsp);
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    if (walkingRouteListener != null) {
                        walkingRouteListener.onError(code, msg);
                    }
                }
            });
        }
        walkingManager.requestRoute(options);
    }

    public void setSugListener(SugListener sugListener) {
        this.sugListener = sugListener;
    }

    public void setRegeoListener(RegeoListener regeoListener) {
        this.regeoListener = regeoListener;
    }

    public void setDrivingRouteListener(DrivingRouteListener drivingRouteListener) {
        this.drivingRouteListener = drivingRouteListener;
    }

    public void setWalkingRouteListener(WalkingRouteListener walkingRouteListener) {
        this.walkingRouteListener = walkingRouteListener;
    }
}
