/*
 * Names each pool thread "AsyncTask #n", with n counting from 1 per factory instance. The atomic
 * counter keeps numbers unique when threads are made concurrently.
 */
package com.tencent.map.locussynchro;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 同步任务线程工厂
 */
class SynchroThreadFactory implements ThreadFactory {
    final TencentLocusSynchro synchro;
    private final AtomicInteger threadCounter;

    SynchroThreadFactory(TencentLocusSynchro synchro) {
        this.synchro = synchro;
        threadCounter = new AtomicInteger(1);
    }

    @Override
    public Thread newThread(Runnable r) {
        // getAndIncrement returns the old value, so the first thread is "AsyncTask #1" and the
        // second "AsyncTask #2".
        return new Thread(r, "AsyncTask #" + threadCounter.getAndIncrement());
    }
}
