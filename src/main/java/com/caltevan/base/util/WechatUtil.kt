/*
 * Opens a WeChat mini program from an Android activity with an OpenSDK WXLaunchMiniProgram
 * request. Both appToMini overloads check the activity, create the API object and classify the
 * device with detectSystemType. They require the app to be installed unless the type is
 * PURE_HARMONY, start the package first on LEGACY_HARMONY, then send the request with a default
 * path when none is given. detectSystemType combines the brand check, a /proc cgroup check and
 * build-string checks, and reads device state anew on each call.
 */
package com.caltevan.base.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.os.Build
import android.text.TextUtils
import com.caltevan.base.util.log.LogF
import com.caltevan.lib.util.ToastUtil
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.File
import java.util.Locale
import kotlin.jvm.JvmStatic

/**
 *  微信跳转
 */

object WechatUtil {
     /**
     * App唤起微信小程序
     *
     * @param activity
     * @param path
     */
    @JvmStatic
    fun appToMini(activity: Activity?, path: String?): Boolean {
        LogF.e("appToMini", "App唤起微信小程序")
        if (activity == null || activity.isFinishing) {
            LogF.e("appToMini", "activity is null or finishing")
            return false
        }

        val appid = "YOUR_WECHAT_APP_ID"
        if (TextUtils.isEmpty(appid)) {
            LogF.e("appToMini", "appId is empty")
            return false
        }

        // No API object is kept between calls; each call creates its own.
        val api = WXAPIFactory.createWXAPI(activity, appid)
        val systemType = detectSystemType()
        LogF.e("appToMini", "当前系统：" + systemType.name)

        // For PURE_HARMONY the install check is skipped, so the request is sent without it.
        if (systemType != SystemType.PURE_HARMONY && !api.isWXAppInstalled) {
            ToastUtil.showShortToast(activity, "请安装微信")
            return false
        }

        return try {
            // The launch intent is started before the request is sent. A null intent only logs,
            // and the request is still sent.
            if (systemType == SystemType.LEGACY_HARMONY) {
                val pm = activity.packageManager
                val launchIntent = pm.getLaunchIntentForPackage("com.tencent.mm")

                if (launchIntent != null) {
                    activity.startActivity(launchIntent)
                } else {
                    LogF.e("appToMini", "微信包可见但安卓无法启动，判断为鸿蒙原生微信，跳过手动启动")
                }
            }

            val req = WXLaunchMiniProgram.Req()
            val miniProgramId = "YOUR_MINI_PROGRAM_ID"
            req.userName = miniProgramId
            // This return sits inside try, so it yields false just like the catch branches.
            if (TextUtils.isEmpty(miniProgramId)) {
                LogF.e("appToMini", "mini program id is empty")
                return false
            }

            // 0 正式版，1 开发版，2 体验版
            val currentMiniEnv = "PROD".uppercase(Locale.ROOT)
            // currentMiniEnv is always "PROD" here, so the type is 0. "TEST" or "STAGING" would
            // give 1, and anything else gives 2.
            req.miniprogramType = when (currentMiniEnv) {
                "PROD" -> 0
                "TEST" -> 1
                "STAGING" -> 1
                else -> 2
            }

            // A null or empty path falls back to the default page, for example null becomes
            // "pages/index/index".
            req.path = path.takeIf { !it.isNullOrEmpty() } ?: "pages/index/index"
            api.sendReq(req)
            // true only means sendReq was reached; the result of sendReq is not checked.
            true
        }catch (e: SecurityException) {
            ToastUtil.showShortToast(activity, "启动微信失败")
            false
        } catch (e: ActivityNotFoundException) {
            ToastUtil.showShortToast(activity, "找不到微信应用")
            false
        } catch (e: Exception) {
            ToastUtil.showShortToast(activity, "跳转失败")
            false
        }
    }

    /**
     * 唤起微信小程序
     * @param originalId 原始Id
     */
    @JvmStatic
    fun appToMini(activity: Activity?,originalId:String?, path: String?) :Boolean{
        LogF.e("appToMini", "App唤起微信小程序")
        if (activity == null || activity.isFinishing) {
            LogF.e("appToMini", "activity is null or finishing")
            return false
        }

        val appid = "YOUR_WECHAT_APP_ID"
        if (TextUtils.isEmpty(appid)) {
            LogF.e("appToMini", "appId is empty")
            return false
        }

        // Cleared only in the catch, so a thrown exception becomes false with a log entry and no
        // toast.
        var isSuccess = true
        val api = WXAPIFactory.createWXAPI(activity, appid)
        val systemType = detectSystemType()
        LogF.e("appToMini", "当前系统：" + systemType.name)
        if (systemType != SystemType.PURE_HARMONY && !api.isWXAppInstalled) {
            ToastUtil.showShortToast(activity, "请安装微信")
            return false
        }
        try {
            //  中间态兜底:如果是中间态，校验微信应用是否存在，存在就拉起，不存在跳过拉起
            if (systemType == SystemType.LEGACY_HARMONY) {
                val pm = activity.packageManager
                val launchIntent = pm.getLaunchIntentForPackage("com.tencent.mm")

                if (launchIntent != null) {
                    activity.startActivity(launchIntent)
                } else {
                    LogF.e("appToMini", "微信包可见但安卓无法启动，判断为鸿蒙原生微信，跳过手动启动")
                }
            }

            //  兜底跳转
            val req = WXLaunchMiniProgram.Req()
            // A non-empty originalId wins, for example "abc" is sent as userName. A null or empty
            // value uses the fixed id.
            val anyMiniId = originalId.takeIf { !it.isNullOrEmpty() } ?: "YOUR_MINI_PROGRAM_ID"
            req.userName = anyMiniId
            val currentMiniEnv = "PROD".uppercase(Locale.ROOT)
            // Any value other than "PROD" gives 2 here, whereas the first overload maps "TEST" and
            // "STAGING" to 1.
            if (currentMiniEnv == "PROD") {
                req.miniprogramType = 0
            } else {
                req.miniprogramType = 2
            }
            LogF.e("appToMini", "跳转小程序环境（0是正式版，2是体验版）" + req.miniprogramType + ",路径" + path)
            req.path = path.takeIf { !it.isNullOrEmpty() } ?: "pages/index/index"
            api.sendReq(req)


        } catch (e: Exception) {
            LogF.e("appToMini", "跳转小程序失败", e)
            isSuccess = false
        }
        return isSuccess
    }

    enum class SystemType {
        NOT_HUAWEI,         // 非华为系统
        LEGACY_HARMONY,     // 中间态：兼容安卓+鸿蒙标识
        PURE_HARMONY        // 纯血鸿蒙系统
    }

    /**
     * 实时侦测系统类型：非华为 -> 中间态 -> 纯血鸿蒙
     */
    fun detectSystemType(): SystemType {
        // Devices that fail the brand check return NOT_HUAWEI without reading /proc.
        if (!isHuaweiDevice()) return SystemType.NOT_HUAWEI
        // Any matching device not detected as PURE_HARMONY gets LEGACY_HARMONY, whatever
        // isLegacyCompatibleHarmony returns.
        return if (isPureHarmonyOS()) SystemType.PURE_HARMONY else {
            if (isLegacyCompatibleHarmony()) SystemType.LEGACY_HARMONY else SystemType.LEGACY_HARMONY
        }
    }

    // 判断是否为华为设备
    fun isHuaweiDevice(): Boolean {
        // The comparisons ignore case, so mixed-case manufacturer or brand values match too.
        return "HUAWEI".equals(Build.MANUFACTURER, true) ||
                "HUAWEI".equals(Build.BRAND, true) ||
                "HONOR".equals(Build.BRAND, true)
    }

    // 判断是否为华为中间态系统（兼容安卓内核+鸿蒙标识)
    fun isLegacyCompatibleHarmony(): Boolean {

        // 检查 INCREMENTAL 是否以 "Harmony" 开头，或 DISPLAY 是否包含 "Harmony" 或 "4.0.0"
        try {
            // Null build fields become empty strings, so the checks below return false instead of
            // throwing.
            val version = Build.VERSION.INCREMENTAL ?: ""
            val versionDisplay = Build.DISPLAY ?: ""

            if (version.startsWith("Harmony", true)) {
                return true
            }

            // Any one of the three case-insensitive matches returns true. An exception is
            // swallowed and gives false.
            if (versionDisplay.contains("Harmony", true)) {
                return true
            }
            if (versionDisplay.contains("4.0.0", true)) {
                return true
            }
        } catch (_: Exception) {
        }
        return false
    }

    /**
     * 判断是否为纯血鸿蒙系统
     */
    fun isPureHarmonyOS(): Boolean {
        try {
            // 根据 cgroup 中的容器标识判断
            val cgroup = File("/proc/self/cgroup").readText()
            // Any of the three markers, matched ignoring case, makes detectSystemType return
            // PURE_HARMONY.
            if (cgroup.contains("isulad", true) || cgroup.contains("zhuoyi", true)) {
                return true
            }
            if (cgroup.contains("lxc", true)) {
                return true
            }
        } catch (_: Exception) {
        }
        return false
    }
}
