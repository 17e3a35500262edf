package com.tencent.map.lssupport.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import java.util.Hashtable;
import java.util.Map;

/**
 * Runs commands on the main thread after a delay; a pending command with the same key and token is replaced.
 */
public final class DelayedMessenger {

    /**
     * Maps each key to the number stored when the key was first posted. Each new key gets a band
     * 10000 wider than the previous one. Hashtable synchronizes single calls; the
     * check-then-put below holds the table's lock.
     */
    private final static Map<String, Integer> tokenCounts = new Hashtable<>();

    private final static Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(@NonNull final Message msg) {
            super.handleMessage(msg);
            // Only messages whose what is within the current band limit run. With 2 known keys,
            // the limit is 30000.
            if (msg.what <= 10000 + 10000 * tokenCounts.size()) {
                final Object o = msg.obj;
                if (o instanceof Runnable) {
                    ((Runnable) o).run();
                }
            }
        }
    };

    /**
     * call post with default key
     */
    private static void postWithDelay(final int token, final int delay, final Runnable cmd) {
        postKeyedWithDelay("", token, delay, cmd);
    }

    /**
     * post with default key and no delay
     */
    private static void post(final int token, final Runnable cmd) {
        postKeyedWithDelay("", token, 0, cmd);
    }

    private static void postKeyed(final String key, final int token, final Runnable cmd) {
        postKeyedWithDelay(key, token, 0, cmd);
    }

    /**
     * Posts the command to the main thread after the delay. A message with the same key and token that is still
     * waiting in the queue is removed first.
     */
    public static void postKeyedWithDelay(final String key, final int token, final long delay, final Runnable cmd) {
        // A null key shares the slot of the "" key.
        final String theKey = null != key ? key : "";
        int theToken;
        synchronized (tokenCounts) {
        if (tokenCounts.containsKey(theKey)) {
            // For a known key, the token is added to the stored value.
            theToken = tokenCounts.get(theKey) + token;
        } else {
            // The first post of a key stores 10000 × known keys and adds the token. For example,
            // the third key posted with token 5 gets 20005.
            final int base = tokenCounts.size() * 10000;
            theToken = token + base;
            tokenCounts.put(theKey, base);
        }
        }
        // Drops a still-pending message with the same what, so only the latest command for that
        // key and token runs.
        mainHandler.removeMessages(theToken);
        final Message message = new Message();
        message.what = theToken;
        message.obj = cmd;
        mainHandler.sendMessageDelayed(message, delay);
    }
}
