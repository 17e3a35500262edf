/*
 * Runs GET and POST requests on a thread pool and delivers each NetResult to a callback on the
 * main thread, keyed by an integer flag chosen by the caller. get and post register the callback
 * under the flag, replacing any earlier one, and queue a NetTask. The task calls the INet
 * implementation, retries while the builder's retry count is positive, then looks up the callback
 * and posts it to the main Looper. Because the lookup happens only after the request, cancelling a
 * flag before then drops the result. The callbacks map is guarded by the NetManager monitor.
 */
package com.tencent.navi.surport.net;

import android.os.Handler;
import android.os.Looper;

import com.tencent.navi.surport.logutil.TLog;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class NetManager {
    public interface OnNetCallback {
        void onNetResult(int flag, NetResult netResult);
    }

    private static NetManager instance;
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    private INet netImpl;
    /**
     * Holds at most one callback per flag; entries leave on delivery or through cancle and
     * cancleAll.
     */
    private HashMap<Integer, OnNetCallback> callbacks = new HashMap<>();

    private final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger counter = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "AsyncTask #" + counter.getAndIncrement());
        }
    };
    private ThreadPoolExecutor executor = null;

    private NetManager(INet net) {
        this.netImpl = net;
        // With an unbounded queue the pool does not grow beyond its 5 core threads. Idle threads
        // exit after 30 s because core timeout is allowed.
        executor = new ThreadPoolExecutor(5, 10, 30L, TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>(), threadFactory);
        executor.allowCoreThreadTimeOut(true);

        // A rejected task runs on a fresh single-thread executor instead of being dropped.
        executor.setRejectedExecutionHandler(new RejectedExecutionHandler() {
            @Override
            public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                Executors.newSingleThreadExecutor().execute(r);
            }
        });
    }

    /**
     * Creates the single instance lazily, backed by HttpConnectionPoxy; synchronized so that
     * concurrent first calls build only one.
     */
    public static synchronized NetManager getInstance() {
        if (instance == null) {
            instance = new NetManager(new HttpConnectionPoxy());
        }
        return instance;
    }

    /**
     * Only unregisters the callback; a request already running still completes, but its result is
     * not delivered.
     */
    public synchronized void cancle(int flag) {
        TLog.d("NetManager", 1, "net manager cancle id " + flag);
        callbacks.remove(flag);
    }

    public synchronized void cancleAll() {
        callbacks.clear();
        TLog.d("NetManager", 1, "net manager cancleAll");
    }

    /**
     * A null builder is ignored and the callback never fires. Reusing a flag replaces the earlier
     * callback before the new task is queued.
     */
    public synchronized void get(int flag, NetBuilder builder, OnNetCallback callback) {
        if (builder == null) {
            return;
        }
        cancle(flag);
        callbacks.put(flag, callback);
        executor.execute(new NetTask(flag, builder, "GET"));
    }

    public synchronized void post(int flag, NetBuilder builder, OnNetCallback callback) {
        if (builder == null) {
            return;
        }
        TLog.d("NetManager", 1, "post netmanager");
        cancle(flag);
        callbacks.put(flag, callback);
        executor.execute(new NetTask(flag, builder, "POST"));
    }

    class NetTask implements Runnable {
        private int requestId;
        private NetBuilder builder;
        private NetResult result;
        private String method;

        public NetTask(int requestId, NetBuilder builder, String method) {
            this.requestId = requestId;
            this.builder = builder;
            this.method = method;
        }

        /**
         * Each failure decrements the builder's count and recurses, so retryTime 2 allows up to
         * three requests in total. The count is stored on the builder itself.
         */
        private void doGet() {
            result = netImpl.get(builder.url, builder.header, builder.timeout, builder.contentType);

            if (!result.success() && builder != null) {
                int retry = builder.getRetryTime();
                if (retry > 0) {
                    builder.setRetryTime(--retry);
                    doGet();
                    return;
                }
            }
            final OnNetCallback callback;
            // Read under the manager lock because get, post and cancle change the map from other
            // threads.
            synchronized (NetManager.this) {
                callback = callbacks.get(requestId);
            }
            if (callback == null) {
                return;
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onNetResult(requestId, result);
                    // Removes the entry only if it is still this callback, so a callback
                    // registered later under the same flag survives.
                    synchronized (NetManager.this) {
                        if (callbacks.get(requestId) == callback) {
                            callbacks.remove(requestId);
                        }
                    }
                }
            });

        }

        private void doPost() {
            final NetResult result = netImpl.post(builder.url, builder.bytes, builder.header, builder.timeout, builder.contentType);
            // Same retry scheme as doGet; the "retry" log line is written only after the nested
            // attempt has finished.
            if (!result.success()) {
                TLog.d("NetManager", 1, "post netmanager err");
                if (builder != null) {
                    int retry = builder.getRetryTime();
                    if (retry > 0) {
                        builder.setRetryTime(--retry);
                        doPost();
                        TLog.d("NetManager", 1, "post netmanager retry");
                        return;
                    }
                }
            }
            final OnNetCallback callback;
            synchronized (NetManager.this) {
                callback = callbacks.get(requestId);
            }
            if (callback == null) {
                TLog.d("NetManager", 1, "netmanager onNetCallback == null");
                return;
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    TLog.d("NetManager", 1, "netmanager onNetCallback.onNetResult");
                    callback.onNetResult(requestId, result);
                    synchronized (NetManager.this) {
                        if (callbacks.get(requestId) == callback) {
                            callbacks.remove(requestId);
                        }
                    }
                }
            });
        }

        @Override
        public void run() {
            // Any other method string does nothing, and no callback fires.
            if (method.equals("GET")) {
                doGet();
            } else if (method.equals("POST")) {
                doPost();
            }
        }
    }

}
