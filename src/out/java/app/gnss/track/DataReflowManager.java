/*
 * Keeps a process-wide registry of reflow tasks keyed by name, plus one shared handler thread and
 * a connectivity broadcast receiver that serve them all. setProvider must come first, because
 * registration returns code 1 and unregistration does nothing while the provider is null, and the
 * provider supplies the Context for the receiver. The first successful registration starts the
 * thread watch and the receiver; removing the last task quits the thread and unregisters the
 * receiver. Network changes other than no network are forwarded to every task, and forceUpload
 * pushes a storage mode to one named task or, given "All", to each.
 */
package app.gnss.track;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.HandlerThread;

import androidx.annotation.Nullable;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import util.DebugLog;
import util.HandlerThreadManager;
import util.Logger2;
import util.StringUtil;
import util.ThreadWatcher;

/**
 * Manager for data reflow.
 */
public class DataReflowManager {
    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    public static volatile DataReflowManager instance;
    public DeviceInfo provider = null;

    /**
     * Keys are task names, limited by registerInternal to a pattern that excludes "All";
     * check-then-put sequences rely on this class's own locks, not only on Hashtable's.
     */
    public final Map<String, ReflowTask> reflows = new Hashtable<>();

    public static DataReflowManager getInstance() {
        if (instance == null) {
            synchronized (DataReflowManager.class) {
                if (instance == null) {
                    instance = new DataReflowManager();
                }
            }
        }

        return instance;
    }

    /**
     * Result codes come from registerInternal: 0 registered, 1 no provider, 2 bad or reserved
     * name, 3 invalid config, 4 name already registered, 5 startup threw.
     */
    public synchronized int registerReflow(ReflowConfig reflow) {
        int code = registerInternal(reflow);
        String tag = "registerReflow:" + (reflow == null ? "null" : reflow.getName()) + ", regCode=" + code
                + ", mapSize=" + reflows.size();
        Logger2.info("Reflow", tag);
        if (DebugLog.isEnabled()) {
            DebugLog.debug("DataReflowMgr", tag);
        }

        return code;
    }

    @Nullable
    public synchronized DataWriter getReflow(String type) {
        return reflows.get(type);
    }

    public synchronized void setProvider(DeviceInfo provider) {
        this.provider = provider;
        if (DebugLog.isEnabled()) {
            DebugLog.debug("DataReflowMgr", "init()");
        }
    }

    public synchronized void forceUpload(String type, DataWriter.StorageMode saveMode, long value) {
        if (DebugLog.isEnabled()) {
            DebugLog.debug("DataReflowMgr", "forceUpload:" + type + ", " + saveMode + ", " + value);
        }
        // "All" can never be a registered name, so here it only means every task.
        if ("All".equals(type)) {
            for (String key : reflows.keySet()) {
                DataWriter rt = reflows.get(key);
                if (rt != null) {
                    rt.setStorageMode(saveMode, value);
                }
            }
        } else {
            DataWriter rt = getReflow(type);
            if (rt != null) {
                rt.setStorageMode(saveMode, value);
            }
        }
    }

    public synchronized void setParam(String key, String param) {
        if (key == null || param == null) {
            return;
        }

        DataWriter rt = getReflow(key);
        if (rt != null) {
            rt.setPath(param);
        }
    }

    public final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (action == null) {
                return;
            }

            if (android.net.ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                try {
                    NetworkMonitor.NetworkType type = NetworkMonitor.getNetworkType();
                    // While offline, tasks are not notified; they hear about the next connected
                    // network type instead.
                    if (NetworkMonitor.NetworkType.NETWORK_NONE == type) {
                        return;
                    }

                    if (DebugLog.isEnabled()) {
                        DebugLog.debug("DataReflowMgr", "onNetworkConnectChanged:" + type);
                    }
                    // onReceive runs outside this object's synchronized methods, so the map walk
                    // takes the same monitor to avoid racing register or unregister.
                    synchronized (DataReflowManager.this) {
                        for (String key : reflows.keySet()) {
                            ReflowTask rt = reflows.get(key);
                            if (rt != null) {
                                rt.onNetworkChanged(type);
                            }
                        }
                    }
                } catch (Throwable t) {
                    if (DebugLog.isEnabled()) {
                        DebugLog.error("DataReflowMgr", "mNetworkMonitorReceiver onReceive error.", t);
                    }
                }
            }
        }
    };

    /**
     * Called only from registerReflow, which holds the lock. Checks run in order, so the first
     * failing one decides the code.
     */
    public final int registerInternal(ReflowConfig task) {
        if (provider == null) {
            return 1;
        }
        String key = task == null ? "" : task.getName();
        // Names must be an uppercase letter followed by letters or digits: "Gps1" passes, while
        // "gps" or "Gps_1" returns 2.
        if (StringUtil.isEmpty(key) || "All".equals(key) || !key.matches("^[A-Z][a-zA-Z0-9]*$")) {
            return 2;
        }

        if (!task.isValid()) {
            return 3;
        }

        if (reflows.containsKey(task.getName())) {
            return 4;
        }

        try {
            // An empty map means this is the first task, so the shared thread and receiver are set
            // up now.
            if (reflows.isEmpty()) {
                startInner2();
            }

            task.callback = null;
            ReflowTask reflowTask = new ReflowTask(task);
            // Every task shares one named thread's looper; obtain creates the thread if it does
            // not exist yet.
            HandlerThread thread = HandlerThreadManager.get("tx_loc_reflow");
            reflowTask.start((thread == null ? HandlerThreadManager.obtain("tx_loc_reflow") : thread).getLooper());
            // The receiver reports only later changes, so the new task is given the current
            // network type right away.
            reflowTask.onNetworkChanged(NetworkMonitor.getNetworkType());
            // The task enters the map only after it has started without throwing.
            reflows.put(task.getName(), reflowTask);
            return 0;
        } catch (Throwable t) {
            if (DebugLog.isEnabled()) {
                DebugLog.error("DataReflowMgr", "register " + task.getName() + " error.", t);
            }
            return 5;
        }
    }

    public synchronized DeviceInfo getProvider() {
        return provider;
    }

    // unregister reflow object by type. use "All" as type, means all reflow object will be unregistered.
    public synchronized void unregisterReflow2(String type) {
        if (type == null || provider == null) {
            return;
        }

        try {
            //if "All" == type then unregister all reflow, or unregister one reflow by type.
            if ("All".equals(type)) {
                // Removing through the iterator lets the map be emptied while it is being walked,
                // without a ConcurrentModificationException.
                Iterator<Map.Entry<String, ReflowTask>> it = reflows.entrySet().iterator();
                while (it.hasNext()) {
                    ReflowTask rt = it.next().getValue();
                    if (rt != null) {
                        rt.stop();
                    }

                    it.remove();
                }
            } else {
                ReflowTask rt = reflows.get(type);
                if (rt != null) {
                    rt.stop();
                }

                // Removing an unknown name does nothing, so it just falls through to the emptiness
                // check.
                reflows.remove(type);
            }

            // Once the last task is gone, the shared thread and receiver are torn down.
            if (reflows.isEmpty()) {
                shutdownInner2();
            }
        } catch (Throwable t) {
            if (DebugLog.isEnabled()) {
                DebugLog.error("DataReflowMgr", "unregisterReflow() error.", t);
            }
        }

        String tag = "unregisterReflow:" + type + ", mapSize=" + reflows.size();
        Logger2.info("Reflow", tag);
        if (DebugLog.isEnabled()) {
            DebugLog.debug("DataReflowMgr", tag);
        }
    }

    /**
     * Marks whether startInner2 has run since the last shutdown, so setup and teardown each run
     * once per cycle.
     */
    public volatile boolean started = false;
    public final void shutdownInner2() {
        if (!started) {
            return;
        }

        // Cleared before teardown, so an error partway through still counts as shut down and the
        // next first registration sets up again.
        started = false;
        try {
            if (DebugLog.isEnabled()) {
                DebugLog.debug("DataReflowMgr", "shutdownInner()");
            }

            // The looper thread is unwatched before quit, while the thread can still be found by
            // name.
            final HandlerThread ht = HandlerThreadManager.get("tx_loc_reflow");
            if (ht != null) {
                ThreadWatcher.unwatch(ht.getLooper().getThread());
            }
            HandlerThreadManager.quit("tx_loc_reflow");

            provider.getContext().unregisterReceiver(networkReceiver);
        } catch (Throwable t) {
            t.printStackTrace();

            if (DebugLog.isEnabled()) {
                DebugLog.error("DataReflowMgr", "shutdownInner() error.", t);
            }
        }
    }

    public final void startInner2() {
        if (started) {
            return;
        }

        // Set before setup, so a repeated call returns at once even if this setup threw.
        started = true;
        try {
            if (DebugLog.isEnabled()) {
                DebugLog.debug("DataReflowMgr", "startInner()");
            }

            // obtain creates the shared thread here, so it already exists when registerInternal
            // looks it up.
            ThreadWatcher.watch(HandlerThreadManager.obtain("tx_loc_reflow").getLooper().getThread());
            IntentFilter filter = new IntentFilter();
            filter.addAction(android.net.ConnectivityManager.CONNECTIVITY_ACTION);
            provider.getContext().registerReceiver(networkReceiver, filter);
        } catch (Throwable t) {
            if (DebugLog.isEnabled()) {
                DebugLog.error("DataReflowMgr", "startInner() error.", t);
            }
        }
    }
}
