/*
 * The process-level Application, which starts the app's services and routes push messages. The
 * constructor passes Tinker the delegate and loader class names, so lifecycle work also runs
 * through SampleApplicationLike. onCreate stores the singleton and registers with the WeChat SDK.
 * It also fills BaseApplication with the version, channel and brand from manifest metadata,
 * pre-initialises Umeng push with custom handlers, and starts crash reporting and the ad SDK. Each
 * push payload is copied into a PushMessage and serialised. The notification path wraps that
 * string in a broadcast PendingIntent; the click path broadcasts it to a running app or relaunches
 * the app with it as an extra.
 */
package com.caltevan.ticket;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;

import androidx.multidex.MultiDex;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.app.data.entity.PushMessage;
import com.caltevan.ticket.util.AppUtil;
import com.caltevan.app.util.CrashHandler;
import com.qq.e.comm.managers.GDTADManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tinker.loader.app.TinkerApplication;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.zh.carbyticket.R;

public class MyApplication extends TinkerApplication {

    /**
     * Set at the start of onCreate; getInstance returns null before then.
     */
    private static MyApplication application;
    private Activity activity;

    //友盟推送
    private PushAgent mPushAgent;

    public MyApplication() {
        // The delegate and loader are named by string and loaded by name, so renaming or moving
        // SampleApplicationLike requires this string to change as well.
        super(15, "com.caltevan.ticket.SampleApplicationLike",
                "com.tencent.tinker.loader.TinkerLoader", false,false);
    }

    public static synchronized MyApplication getInstance() {
        return application;
    }

    /**
     * Custom actions and URL opens both funnel into pushMsg, so the two kinds of click are handled
     * the same way.
     */
    UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {

        @Override
        public void dealWithCustomAction(Context context, UMessage uMessage) {
            pushMsg(uMessage);
        }

        @Override
        public void openUrl(Context context, UMessage uMessage) {
            pushMsg(uMessage);
        }
    };

    UmengMessageHandler messageHandler = new UmengMessageHandler() {

        @Override
        public Notification getNotification(Context context, UMessage uMessage) {
            if (uMessage == null)
                return null;

            // These are the same fields pushMsg copies, so a tapped notification and a direct
            // click deliver the same serialised shape under the "Msg" extra.
            PushMessage message = new PushMessage();
            message.setAfterOpen(uMessage.after_open);
            message.setCustom(uMessage.custom);
            message.setText(uMessage.text);
            message.setTitle(uMessage.title);
            message.setUrl(uMessage.url);

            String msg = JasonParsons.parseToString(message);
            // If serialisation yields null, no notification is shown rather than one without a
            // payload.
            if (msg == null)
                return null;

            LogF.e("pushMsg:UmengMessageHandler", msg);

            Intent intent = new Intent();
            // Setting the package limits delivery to this app. The action string must match
            // whatever receiver handles it, and pushMsg uses the same string.
            intent.setAction("com.caltevan.ticket.http.PushReceiver");
            intent.setPackage(context.getPackageName());
            intent.putExtra("Msg", msg);
            // The request code is taken from the payload, so each push gets its own PendingIntent
            // and tapping an older notification delivers that notification's own payload.
            PendingIntent pi = PendingIntent.getBroadcast(context, msg.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // From Android O every notification needs a channel. Creating channel "1002" again on
            // each message is allowed, because re-creating an existing channel does not reset the
            // importance the user has chosen.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel("1002", "普通通知", NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.RED);
                notificationChannel.setShowBadge(true);//是否显示角标
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager != null)
                    notificationManager.createNotificationChannel(notificationChannel);

                Notification notification = new Notification.Builder(context, "1002")
                        .setSmallIcon(R.mipmap.logo)
                        .setContentTitle(uMessage.title)
                        .setContentText(uMessage.text)
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo))
                        .setContentIntent(pi)
                        .setAutoCancel(true)
                        .build();
                return notification;
            }

            Notification.Builder notificationBuilder = new Notification.Builder(context);
            Notification notification;

            //创建通知
            notificationBuilder
                    .setSmallIcon(R.mipmap.logo)
                    .setContentTitle(uMessage.title)
                    .setContentText(uMessage.text)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo))
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(pi)
                    .setAutoCancel(true);

            // Builder.build exists from API 16; older versions use the deprecated getNotification
            // instead.
            if (Build.VERSION.SDK_INT >= 16)
                notification = notificationBuilder.build();
            else
                notification = notificationBuilder.getNotification();
            return notification;
        }
    };

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Multidex is installed right after the base context is attached, before onCreate and the
        // SDK setup it performs.
        MultiDex.install(this);
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Performs the full Umeng initialisation, with key, channel and secret read from manifest
     * metadata. onCreate only calls preInit, so this runs separately when a caller invokes it.
     */
    public void initUPush() {
        //初始化友盟推送信息
        UMConfigure.init(this, AppUtil.getMetaData("umeng_key"),
                AppUtil.getMetaData("umeng_chanel"), UMConfigure.DEVICE_TYPE_PHONE,
                AppUtil.getMetaData("umeng_secret"));
    }

    @Override
    public void onCreate() {

        super.onCreate();
        // Forced off at every startup, regardless of build type.
        LogF.DEBUG = false;

        // Assigned before any other setup, so code reached from the calls below can already use
        // getInstance.
        application = this;

        //微信注册信息
        registerShare(this);

        // BaseApplication.init must come before the getInstance setters that follow.
        BaseApplication.init(getApplicationContext());
        BaseApplication.getInstance().setAppVersion(AppUtil.getVersionName());
        BaseApplication.getInstance().setAppChannel(AppUtil.getMetaData("umeng_chanel"));
        BaseApplication.getInstance().setBrand(AppUtil.getMetaData("brand_advert"));

        // preInit runs before preInitUPush obtains and registers the PushAgent.
        UMConfigure.preInit(getApplicationContext(), AppUtil.getMetaData("umeng_key"), null);
        preInitUPush();

        //腾讯Bugly
        CrashReport.initCrashReport(getApplicationContext());
        CrashHandler.getInstance().init();

        GDTADManager.getInstance().initWith(getApplicationContext(), "YOUR_GDT_APP_ID");

    }

    /**
     * 友盟推送设置
     */
    private void preInitUPush() {
        mPushAgent = PushAgent.getInstance(this);
        mPushAgent.setMessageHandler(messageHandler);
        mPushAgent.setNotificationClickHandler(notificationClickHandler);
        // On success a non-empty device token is stored in BaseApplication; on failure only the
        // two error strings are logged.
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onFailure(String s, String s1) {
                LogF.e("UPush", "注册失败：-------->  " + "s:" + s + ",s1:" + s1);
            }

            @Override
            public void onSuccess(String deviceToken) {
                LogF.e("UPush", "注册成功：deviceToken：-------->  " + deviceToken);
                if (!TextUtil.isEmptyString(deviceToken)) {
                    BaseApplication.getInstance().setDeviceToken(deviceToken);
                }
            }
        });
    }

    /**
     * 友盟推送消息处理
     *
     * @param uMessage
     */
    private void pushMsg(UMessage uMessage) {
        if (uMessage == null)
            return;

        PushMessage message = new PushMessage();
        message.setAfterOpen(uMessage.after_open);
        message.setCustom(uMessage.custom);
        message.setText(uMessage.text);
        message.setTitle(uMessage.title);
        message.setUrl(uMessage.url);

        String msg = JasonParsons.parseToString(message);
        if (msg == null) {
            return;
        }

        LogF.e("pushMsg:pushMsg", msg);
        //判断app进程是否存活
        if (AppUtil.isAppAlive(getApplicationContext(), AppUtil.getPackageName())) {
            Intent intent = new Intent();
            intent.setAction("com.caltevan.ticket.http.PushReceiver");
            intent.setPackage(getPackageName());
            intent.putExtra("Msg", msg);
            sendBroadcast(intent);
        } else {
            LogF.e("pushMsg:NotificationReceiver", "the app process is dead");
            //如果app进程已经被杀死，重新启动app，并将消息通过参数传递过去
            Intent launchIntent = getApplicationContext().getPackageManager().getLaunchIntentForPackage(AppUtil.getPackageName());
            // NEW_TASK is required because startActivity is called from the Application context
            // rather than from an Activity.
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            launchIntent.putExtra("Msg", msg);
            startActivity(launchIntent);
        }

    }

    /**
     * 微信注册信息
     *
     * @param context
     */
    public void registerShare(Context context) {
        // The same wx_app_id metadata value is used both to create and to register the API. The
        // third argument asks the SDK to check the app signature.
        IWXAPI api = WXAPIFactory.createWXAPI(context, AppUtil.getMetaData("wx_app_id"), true);
        api.registerApp(AppUtil.getMetaData("wx_app_id"));
    }

    /**
     * 设置当前activity
     *
     * @param activity
     */
    public void setActivity(Activity activity) {
        // Keeps this class and BaseApplication pointing at the same activity. Callers update it
        // themselves, and nothing in this class clears it.
        this.activity = activity;
        BaseApplication.getInstance().setActivity(activity);
    }

}
