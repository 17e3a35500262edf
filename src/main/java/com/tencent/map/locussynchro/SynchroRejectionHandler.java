/*
 * When the thread pool rejects a task, runs it on a newly made single-thread executor instead of
 * dropping it.
 */
package com.tencent.map.locussynchro;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 超过线程池容量上限
 */
class SynchroRejectionHandler implements RejectedExecutionHandler {

    final TencentLocusSynchro synchro;

    SynchroRejectionHandler(TencentLocusSynchro synchro) {
        this.synchro = synchro;
    }

    @Override
    public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
        /*单独开线程处理，不能接受任务不处理*/
        ExecutorService single = Executors.newSingleThreadExecutor();
        single.execute(r);
        // shutdown still lets the already submitted task run, and then that one-off thread ends.
        single.shutdown();

    }
}
