/*
 * Uncaught-exception handler kept as a lazily created singleton. install records whatever handler
 * is the default at that moment. uncaughtException calls handleException, which calls
 * CacheActivity.finishActivity and kills the process, and it hands off to the recorded handler
 * only when handleException returns false.
 */
package app.util;

import android.annotation.SuppressLint;
import android.util.Log;

import androidx.annotation.NonNull;

import com.caltevan.base.util.CacheActivity;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "";
    @SuppressLint("StaticFieldLeak")
    private static CrashHandler instance;
    /**
     * Null until install runs; after that, the handler that was the default when install was
     * called.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;

    private CrashHandler() {
    }

    /**
     * 获取实例 ,单例模式
     */
    public static CrashHandler getInstance() {
        // Double-checked locking: the outer test skips the lock once the instance exists, and the
        // inner test stops two threads that both saw null from creating two instances.
        if (instance == null)
            synchronized (CrashHandler.class) {
                if (instance == null) {
                    instance = new CrashHandler();
                }
            }
        return instance;
    }

    /**
     * 自定义错误处理：关闭所有Activity并结束进程.
     *
     * @param tr 异常
     * @return true代表已处理该异常，false代表交给系统默认的异常处理器处理
     */
    private boolean handleException(Throwable tr) {
        if (tr == null)
            return false;
        CacheActivity.finishActivity();
        android.os.Process.killProcess(android.os.Process.myPid());
        return true;
    }

    /**
     * 保存系统默认的异常处理器
     */
    public void install() {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(@NonNull Thread thread, @NonNull Throwable throwable) {
        if (!handleException(throwable) && defaultHandler != null) {
            /* 如果用户没有处理则让系统默认的异常处理器来处理 */
            defaultHandler.uncaughtException(thread, throwable);
        } else {

            // Reached when handleException returned true or no handler was recorded. It waits
            // three seconds, then kills the process and exits with status 1.
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                Log.e(TAG, "error : ", e);
            }
            // 退出程序
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }
}
