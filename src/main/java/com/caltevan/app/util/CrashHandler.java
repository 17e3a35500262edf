/*
 * Handles uncaught exceptions through a lazily created singleton that closes all activities
 * through CacheActivity and ends the process. init records whichever default handler exists at
 * that moment. uncaughtException passes the error to that saved handler only when handleException
 * reports it did nothing; otherwise it waits three seconds and then kills and exits the process.
 */
package com.caltevan.app.util;

import android.annotation.SuppressLint;
import android.util.Log;

import androidx.annotation.NonNull;

import com.caltevan.base.util.CacheActivity;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "CrashHandler";

    @SuppressLint("StaticFieldLeak")
    private static CrashHandler instance;        //单例模式对象
    /**
     * This stays null until init runs, and the code then never delegates to it.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;    //系统默认异常处理类

    private CrashHandler() {
    }

    /**
     * 获取单例对象
     *
     * @return CrashHandler对象
     */
    public static CrashHandler getInstance() {
//双重锁定来保证线程安全所有对实例的访问，这个模式第一个执行的线程将通过大括号评估并看到实例为空，
// 所以它进入同步块，和下面的线程将看到实例==空从而停止执行，直到第一个线程已经退出同步块。
// 同步完成后再次检查实例是否为null保证一个非null单例数据
        if (instance == null) {
            synchronized (CrashHandler.class) {
                if (instance == null) {
                    instance = new CrashHandler();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化函数
     */
    public void init() {
        // 获取系统默认的UncaughtException处理器
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    /**
     * 异常处理方法
     *
     * @param t 线程
     * @param e 异常类
     */
    @Override
    public void uncaughtException(@NonNull Thread t, @NonNull Throwable e) {
        // handleException returns false only for a null throwable, so a non-null error always
        // takes the shutdown branch. A null error with no saved handler also ends up there.
        if (!handleException(e) && defaultHandler != null) {
//如果用户没有处理则让系统默认的异常处理器来处理
            defaultHandler.uncaughtException(t, e);
        } else {
            try {
                // The three-second pause comes before the kill, and an interruption is only
                // logged.
                Thread.sleep(3000);
            } catch (InterruptedException exception) {
                Log.e(TAG, "error : ", exception);
            }

//退出程序
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }

    /**
     * 自定义错误处理：关闭所有页面并结束进程
     *
     * @param e 异常
     * @return 结果 true 成功
     */
    private boolean handleException(Throwable e) {
        if (e == null) {
            return false;
        }

        /*关闭所有页面*/
        CacheActivity.finishActivity();
        // killProcess on the process's own pid normally ends it right here, so the sleep and exit
        // in uncaughtException run only if this call returns.
        android.os.Process.killProcess(android.os.Process.myPid());
        return true;
    }
}
