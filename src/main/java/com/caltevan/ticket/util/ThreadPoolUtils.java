/*
 * Runs background tasks on one shared ThreadPoolExecutor sized from the CPU count; for example, 8
 * cores give 9 core and 36 maximum threads. Tasks fill the core threads first, then the 128-slot
 * queue, and only then extra threads; beyond that, execute throws RejectedExecutionException.
 */
package com.caltevan.ticket.util;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolUtils {
	// 获取手机CPU核心数
	private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

	// 核心线程数
	private static final int CORE_POOL_SIZE = CPU_COUNT + 1;

	// 最大线程数
	private static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 20;

	// 线程阻塞队列
	private static final BlockingQueue<Runnable> WORK_QUEUE = new ArrayBlockingQueue<>(128);

	// 线程工厂
	private static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
		// 原子整数为线程名添加序号
		private final AtomicInteger threadCount = new AtomicInteger();

		@Override
		public Thread newThread(Runnable r) {
			return new Thread(r, "myThreadPool thread:" + threadCount.getAndIncrement());
		}
	};

	// 线程池(核心线程数, 最大线程数, 空闲线程存活时间, 时间单位, 阻塞队列, 线程工厂)
	private static final ThreadPoolExecutor THREAD_POOL = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 5000,
			TimeUnit.SECONDS, WORK_QUEUE, THREAD_FACTORY);

	// 提交任务到线程池执行
	public static void execute(Runnable runnable) {
		THREAD_POOL.execute(runnable);
	}

}
