/*
 * Wraps each API call's parameters in a JSON envelope and gives subclasses Retrofit service
 * interfaces to send it with. Both builders put the caller's map under "body" and a "pubRequest"
 * header beside it. The header holds fixed version and token values, the method name, the user
 * token and app version from the application singleton, and the device's SDK level, manufacturer
 * and model. Each builder logs the method and body, then returns the serialized envelope. The two
 * differ only in whether body values are Objects or Strings.
 */
package app.databinding;

import android.os.Build;

import app.http.ServiceFactory;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.http.NetGlobal;
import com.caltevan.base.http.RetrofitClient;
import com.caltevan.base.mvp.IBaseModel;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.base.util.log.LogF;
import com.caltevan.client.http.NetCharter;
import com.caltevan.client.http.NetHire;
import com.caltevan.client.http.NetOnline;
import com.caltevan.client.http.NetQuick;

import java.util.HashMap;
import java.util.Map;

public class BaseApiModel extends IBaseModel {
    /**
     * Each model instance creates its own service proxies when it is constructed. The quick,
     * charter and hire services share ServiceFactory's default Retrofit, while the online and
     * global services come from separate Retrofit instances.
     */
    protected final NetQuick            quickApi    = ServiceFactory.getRetrofit().create(NetQuick.class);
    protected final NetCharter          charterApi  = ServiceFactory.getRetrofit().create(NetCharter.class);
    protected final NetOnline           onlineApi   = ServiceFactory.getOnlineRetrofit().create(NetOnline.class);
    protected final NetGlobal           globalApi   = RetrofitClient.getGlobalRetrofit().create(NetGlobal.class);
    protected final NetHire             hireApi     = ServiceFactory.getRetrofit().create(NetHire.class);



    /**
     * Example: method "m" with body {a=1} yields JSON whose "pubRequest" has eight keys, with
     * "method" set to "m", and whose "body" is {a=1}. Neither HashMap fixes a key order.
     */
    protected String buildRequest(String method,Map<String,Object> map){
        Map<String,Object> envelope = new HashMap<>(2);
        Map<String,String> pubRequest = new HashMap<>(4);
        pubRequest.put("version","8.0.0");
        pubRequest.put("token","YOUR_API_TOKEN");
        pubRequest.put("method",method);
        pubRequest.put("userToken",BaseApplication.getInstance().getUserToken());
        pubRequest.put("appVersion",BaseApplication.getInstance().getAppVersion());
        // SDK_INT is an int, so it is concatenated onto "" to fit the String map; for example, 33
        // becomes "33".
        pubRequest.put("appOsVersion",""+ Build.VERSION.SDK_INT);
        pubRequest.put("appOsBrand",Build.MANUFACTURER);
        pubRequest.put("appOsBrandModel",Build.MODEL);
        envelope.put("pubRequest",pubRequest);
        envelope.put("body",map);
        // the public header carries tokens, so only the body is logged
        LogF.w("NET_\u8bf7\u6c42",method + "::"+ JasonParsons.parseToString(map));
        return JasonParsons.parseToString(envelope);
    }
    /**
     * Builds the same envelope as buildRequest for bodies whose values are all Strings. The header
     * entries are put in a different order, but the same eight keys and values result.
     */
    protected String buildStringRequest(String method, Map<String,String> map){
        Map<String,Object> envelope = new HashMap<>(2);
        Map<String,String> pubRequest = new HashMap<>(4);
        pubRequest.put("token","YOUR_API_TOKEN");
        pubRequest.put("version","8.0.0");
        pubRequest.put("method",method);
        pubRequest.put("userToken",BaseApplication.getInstance().getUserToken());
        pubRequest.put("appVersion",BaseApplication.getInstance().getAppVersion());
        pubRequest.put("appOsVersion",""+ Build.VERSION.SDK_INT);
        pubRequest.put("appOsBrand",Build.MANUFACTURER);
        pubRequest.put("appOsBrandModel",Build.MODEL);
        envelope.put("pubRequest",pubRequest);
        envelope.put("body",map);
        // the public header carries tokens, so only the body is logged
        LogF.w("NET_\u8bf7\u6c42",method + "::"+ JasonParsons.parseToString(map));
        return JasonParsons.parseToString(envelope);
    }
}
