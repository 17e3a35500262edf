/*
 * Bridges page scripts and native code over one JavaScript interface. Page calls arrive through
 * _dsbridge.call, are split into namespace and method, matched by reflection against objects kept
 * in javascriptObjects, and answered either at once as a {code, data} string or later by scripts
 * that evaluate posts to the main thread. Native calls leave through callHandler, which numbers
 * each call and parks its handler in returnHandlers until the page answers through the _dsb
 * namespace, whose returnValue hands the reply to onReturnValue.
 */
package com.caltevan.base.web.bridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.caltevan.base.util.log.LogF;
import com.google.gson.Gson;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * 网页与原生互相调用的WebView。
 * 网页调用原生：window._dsbridge.call("命名空间.方法", "{data:参数, _dscbstub:回调名}")，调用addJavascriptObject
 * 注册的对象上同名的@JavascriptInterface方法（参数为(Object, CompletionHandler)、(Object)、(String)或无参）；
 * 有回调名时结果经CompletionHandler异步返回，否则同步返回{code, data}。
 * 原生调用网页：callHandler把调用交给window._handleMessageFromNative，网页经_dsb.returnValue返回结果。
 */
public class DWebView extends WebView {

    private static final String TAG = "DWebView";
    /**
     * Keyed by namespace; "" is the default and "_dsb" is filled by init, so registering an object
     * under "_dsb" replaces the reply channel.
     */
    private final Map<String, Object> javascriptObjects = new HashMap<>();
    /**
     * Handlers waiting for page replies, keyed by call id; an entry stays until a reply marked
     * complete arrives.
     */
    private final Map<Integer, OnReturnValue<String>> returnHandlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Pre-incremented in callHandler, so ids start at 1 and 0 never matches a pending call.
     */
    private int callId = 0;

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String methodName, String argStr) {
                return invoke(methodName, argStr);
            }
        }, "_dsbridge");
        javascriptObjects.put("_dsb", new Object() {
            @JavascriptInterface
            public void returnValue(Object arg) {
                // The cast expects the data object that invoke passes; the work is posted to the
                // main looper so onReturnValue and its handler run on the main thread.
                final JSONObject result = (JSONObject) arg;
                mainHandler.post(() -> onReturnValue(result));
            }
        });
    }

    /**
     * 注册给网页调用的对象
     *
     * @param namespace 命名空间，""为默认
     */
    public void addJavascriptObject(Object object, String namespace) {
        // A null namespace is stored as "", the key invoke uses for names without a dot; a second
        // object under the same namespace replaces the first.
        javascriptObjects.put(namespace == null ? "" : namespace, object);
    }

    /**
     * 调用网页注册的方法，结果（文本）交给handler
     */
    public void callHandler(String method, Object[] args, OnReturnValue<String> handler) {
        // The handler is stored only when given; without one the page's reply finds nothing and is
        // dropped.
        int id = ++callId;
        if (handler != null) {
            returnHandlers.put(id, handler);
        }
        JSONArray data = new JSONArray();
        if (args != null) {
            for (Object arg : args) {
                data.put(arg);
            }
        }
        JSONObject message = new JSONObject();
        try {
            message.put("method", method);
            message.put("callbackId", id);
            // The arguments travel as the array's JSON text rather than a nested array, e.g.
            // arguments 1 and "a" become the string [1,"a"].
            message.put("data", data.toString());
        } catch (JSONException e) {
            LogF.e(TAG, "callHandler " + e);
        }
        // The message object is written into the script as its JSON text.
        evaluate("window._handleMessageFromNative(" + message + ")");
    }

    private void onReturnValue(JSONObject result) {
        // A reply without an id reads 0, which no call uses, so it is ignored; complete defaults
        // to true, while replies with complete false are progress and keep the handler for more.
        int id = result.optInt("id");
        boolean complete = result.optBoolean("complete", true);
        OnReturnValue<String> handler = returnHandlers.get(id);
        if (handler != null) {
            Object data = result.opt("data");
            // A missing data and JSON null both reach the handler as null, other values as their
            // text, e.g. 5 gives "5".
            handler.onValue(data == null || data == JSONObject.NULL ? null : data.toString());
            if (complete) {
                returnHandlers.remove(id);
            }
        }
    }

    private void evaluate(final String script) {
        // Posting to the main looper lets bridge threads run scripts; loadUrl with javascript:
        // runs the script in the current page.
        mainHandler.post(() -> loadUrl("javascript:" + script));
    }

    private String invoke(String fullName, String argStr) {
        // Splits at the last dot: "a.b.c" gives namespace "a.b" and method "c", and "close" gives
        // namespace "" and method "close".
        int dot = fullName.lastIndexOf('.');
        String namespace = dot < 0 ? "" : fullName.substring(0, dot);
        String methodName = dot < 0 ? fullName : fullName.substring(dot + 1);
        Object target = javascriptObjects.get(namespace);
        JSONObject ret = new JSONObject();
        try {
            // ret starts as code -1 and is returned as it is for an unknown namespace, an unknown
            // method or any thrown exception, including unparsable argStr or a method that throws.
            ret.put("code", -1);
            if (target == null) {
                LogF.e(TAG, "no object for namespace " + namespace);
                return ret.toString();
            }
            // Null or empty argStr is read as {}, so data is null and there is no callback.
            JSONObject args = new JSONObject(argStr == null || argStr.isEmpty() ? "{}" : argStr);
            Object data = args.opt("data");
            final String callback = args.optString("_dscbstub", "");
            Method method;
            Object result;
            // Lookup order: the asynchronous (Object, CompletionHandler) form is tried only when a
            // callback name is present, then (Object), then (String), then no arguments; the first
            // public annotated match wins.
            if (!callback.isEmpty() && (method = find(target, methodName, Object.class, CompletionHandler.class)) != null) {
                method.invoke(target, data, new CompletionHandler<Object>() {
                    @Override
                    public void complete() {
                        reply(null, true);
                    }

                    @Override
                    public void complete(Object retValue) {
                        reply(retValue, true);
                    }

                    @Override
                    public void setProgressData(Object value) {
                        reply(value, false);
                    }

                    private void reply(Object value, boolean complete) {
                        // Each reply runs the page callback with the data part, e.g. callback cb
                        // and value 5 give cb({"code":0,"data":5}.data); a final reply also
                        // deletes window.cb so later replies have no target, and the try/catch
                        // swallows errors thrown by the page.
                        String json = jsonOf(0, value);
                        String script = callback + "(" + json + ".data);" + (complete ? "delete window." + callback + ";" : "");
                        evaluate("try{" + script + "}catch(e){}");
                    }
                });
                // The immediate answer to an asynchronous call is {"code":0,"data":null}; the real
                // value comes later through reply.
                result = null;
            } else if ((method = find(target, methodName, Object.class)) != null) {
                result = method.invoke(target, data);
            } else if ((method = find(target, methodName, String.class)) != null) {
                // The String form gets null for missing or JSON null data and the text otherwise,
                // e.g. an object arrives as its JSON string.
                result = method.invoke(target, data == null || data == JSONObject.NULL ? null : String.valueOf(data));
            } else if ((method = find(target, methodName)) != null) {
                result = method.invoke(target);
            } else {
                LogF.e(TAG, "no method " + fullName);
                return ret.toString();
            }
            return jsonOf(0, result);
        } catch (Exception e) {
            LogF.e(TAG, "call " + fullName + " " + e);
            return ret.toString();
        }
    }

    private static Method find(Object target, String name, Class<?>... types) {
        try {
            // getMethod sees only public methods, inherited ones included, and a match without
            // @JavascriptInterface is refused, so only annotated methods can be called from the
            // page; setAccessible lets methods of non-public classes, such as the anonymous _dsb
            // object, be invoked.
            Method method = target.getClass().getMethod(name, types);
            if (!method.isAnnotationPresent(JavascriptInterface.class)) {
                return null;
            }
            method.setAccessible(true);
            return method;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    private static String jsonOf(int code, Object data) {
        // JSON objects, arrays, numbers and booleans are written as they are, strings are quoted
        // and escaped, anything else goes through a new Gson, e.g. code 0 and "ok" give
        // {"code":0,"data":"ok"}.
        String value = data == null ? "null"
                : (data instanceof JSONObject || data instanceof JSONArray || data instanceof Number
                || data instanceof Boolean) ? data.toString()
                : (data instanceof String) ? JSONObject.quote((String) data)
                : new Gson().toJson(data);
        return "{\"code\":" + code + ",\"data\":" + value + "}";
    }
}
