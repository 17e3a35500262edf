/*
 * Static helpers that read the running app's package data through the BaseApplication context and
 * work with activities, the clipboard, bitmaps and intents. getVersionName and getVersionCode
 * share getCurrentPackageInfo, which yields null on failure, and each maps that null to a default
 * value. openFile first calls veritySignature, which compares MD5 hex digests (from encryptionMd5
 * via signatureMd5) of an installed package's first signature and of an archive's first signature.
 * Only when they match does it launch the package installer with a URI form chosen by SDK level.
 */
package com.caltevan.app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.caltevan.app.mvp.BaseAppActivity;
import com.caltevan.base.BaseApplication;
import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.util.ToastUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;

public class AppUtil {

    /**
     * Any exception from the package manager is printed and turned into null, which callers must
     * check.
     */
    private static PackageInfo getCurrentPackageInfo() {
        PackageInfo packageInfo;
        try {
            packageInfo = BaseApplication.getInstance().getContext().getPackageManager()
                    .getPackageInfo(BaseApplication.getInstance().getContext().getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
            packageInfo = null;
        }
        return packageInfo;
    }

    /*当前版本号码*/
    public static String getVersionName() {
        PackageInfo packageInfo = getCurrentPackageInfo();
        if (packageInfo != null) {
            return packageInfo.versionName;
        } else {
            // An empty string stands for an unknown version name.
            return "";
        }
    }

    /*当前版本code*/
    public static int getVersionCode() {
        PackageInfo packageInfo = getCurrentPackageInfo();
        if (packageInfo != null) {
            return packageInfo.versionCode;
        } else {
            // Zero stands for an unknown version code when package info could not be read.
            return 0;
        }
    }

    /**
     * 获取签名的MD5
     *
     * @param signature 签名
     * @return 返回MD5
     */
    private static String signatureMd5(Signature signature) {
        return encryptionMd5(signature.toByteArray());
    }

    /**
     * 判断app是否存在
     *
     * @param packageName app包名
     * @return 返回结果
     */
    public static boolean isAppInstalled(String packageName) {
        // A package that is not installed throws NameNotFoundException, so packageInfo stays null
        // and the method returns false.
        PackageInfo packageInfo = null;
        try {
            packageInfo = BaseApplication.getInstance().getContext().getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    /**
     * MD5加密
     *
     * @param msg 信息体
     * @return 返回结果
     */
    public static String encryptionMd5(byte[] msg) {
        // On NoSuchAlgorithmException the builder stays empty, so the method returns "" instead of
        // a digest.
        StringBuilder builder = new StringBuilder();
        MessageDigest md5;
        int index;
        try {
            md5 = MessageDigest.getInstance("MD5");
            md5.reset();
            md5.update(msg);
            byte[] bytes = md5.digest();
            for (byte aByte : bytes) {
                index = aByte & 0xFF;
                // Each byte becomes two lowercase hex digits. For example, byte 10 gives "a",
                // which is padded to "0a", and byte -1 masks to 255 and gives "ff". A 16-byte MD5
                // digest therefore yields 32 characters.
                if (Integer.toHexString(index).length() == 1) {
                    builder.append("0").append(Integer.toHexString(index));
                } else {
                    builder.append(Integer.toHexString(index));
                }
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

    /**
     * 获取包名
     *
     * @return 包名
     */
    public static String getPackageName() {
        PackageInfo packageInfo;
        // The lookup is synchronized on the AppUtil class. On failure the method returns null, not
        // an empty string.
        synchronized (AppUtil.class) {
            try {
                packageInfo = BaseApplication.getInstance().getContext().getPackageManager()
                        .getPackageInfo(BaseApplication.getInstance().getContext().getPackageName(), 0);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return packageInfo.packageName;
    }

    /**
     * 检查是否安装支付宝
     *
     * @return 是否安装支付宝
     */
    public static boolean checkAliPayInstalled() {
        // The result is true when some installed activity can handle a VIEW intent for this
        // custom-scheme URI.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(BaseApplication.getInstance().getContext().getPackageManager());
        return componentName != null;
    }

    /**
     * BaseAppActivity复制
     *
     * @param activity 当前页面
     * @param content  复制的内容
     */
    public static void copyWord(BaseAppActivity<?, ?> activity, String content) {
        // The clip gets a null label and replaces the current primary clip. The toast confirms the
        // copy to the user.
        ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
//创建一个新的文本clip对象
        ClipData clipData = ClipData.newPlainText(null, content);
//把clip对象放在剪贴板中
        clipboardManager.setPrimaryClip(clipData);
        activity.toast("已复制");
    }

    /**
     * 图片转字节
     *
     * @param bmp          图片源
     * @param needRecycled 是否需要释放
     * @return 字节
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycled) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Compression writes all pixels into output first, so recycling afterwards is allowed. The
        // caller must not use bmp again once needRecycled is true.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycled) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;

    }

    /**
     * 生成交易标识
     *
     * @param type 类型
     * @return 交易标识
     */

    public static String buildTransaction(final String type) {
        // The current millisecond time is appended to the type. For example, type "share" at 123
        // ms gives "share123", and a null type gives just "123".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 打开浏览器
     *
     * @param activity
     * @param url
     */
    public static void openBrowser(BaseAppActivity<?, ?> activity, String url) {
//使用浏览器打开链接
        Intent intentBrowser = new Intent();
        intentBrowser.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intentBrowser.setData(content_url);
        // The chooser is shown only when some activity resolves the VIEW intent. A malformed URL
        // or a missing browser shows a toast instead.
        if (intentBrowser.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(Intent.createChooser(intentBrowser, "请选择浏览器"));
        } else {
            activity.toast("链接错误或无浏览器");
        }
    }

    /**
     * 元数据获取信息
     *
     * @param value 关键字
     * @return 数据
     */
    public static String getMetaData(String value) {
        Context context = BaseApplication.getInstance().getContext();
        String msg = "";
        // A missing context or package manager yields "" rather than an exception.
        if (null == context) {
            return msg;
        }
        if (null == BaseApplication.getInstance().getContext().getPackageManager()) {
            return msg;
        }
        try {
            ApplicationInfo appInfo = BaseApplication.getInstance().getContext().getPackageManager()
                    .getApplicationInfo(BaseApplication.getInstance().getContext().getPackageName(),
                            PackageManager.GET_META_DATA);
            // Bundle.getString returns null for a key that is absent, so callers can receive
            // either "" or null.
            msg = appInfo.metaData.getString(value);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return msg;
    }

    /**
     * 打开文件
     *
     * @param context 句柄
     * @param file    文件
     */
    public static void openFile(Context context, File file) {
        // Nothing happens when the file does not exist or the context is null.
        if (file.exists() && context != null) {
            // The archive must be signed like the installed app with the hard-coded package name.
            // On a mismatch the user sees a toast and no install starts.
            if (!veritySignature(BaseApplication.getInstance().getActivity(), "com.zh.carbyticket", file.getPath())) {
                ToastUtil.showShortToast(BaseApplication.getInstance().getActivity(), "升级失败，签名错误");
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri;
            // From Android N on, the file is shared through FileProvider under the authority
            // package name + ".fileProvider", with read permission granted. Older versions use a
            // plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, getPackageName() + ".fileProvider", file);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                uri = Uri.fromFile(file);
            }
            // This MIME type makes the system offer the package installer for the URI.
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        }
    }


    /**
     * 校验安装包签名与已安装应用签名是否一致
     *
     * @param callingContext 句柄
     * @param pkgName        包名
     * @param filaPath       文件名
     * @return 验证结果
     */
    public static boolean veritySignature(Context callingContext, String pkgName, String filaPath) {
        try {
            LogF.e("veritySignature", "pkgName:" + pkgName + " filaPath:" + filaPath);
            // Any failure, such as the package not being installed, an unparsable archive making
            // requireNonNull throw, or an empty signature array, falls through to the catch block
            // and returns false.
            Signature[] installedSignatures = callingContext.getPackageManager().getPackageInfo(pkgName,
                    PackageManager.GET_SIGNATURES).signatures;
            Signature installedSignature = installedSignatures[0];
            PackageInfo packageArchiveInfo = callingContext.getPackageManager().
                    getPackageArchiveInfo(filaPath, PackageManager.GET_SIGNATURES);
            Signature[] apkSignatures = Objects.requireNonNull(packageArchiveInfo).signatures;
            Signature apkSignature = apkSignatures[0];
            String pkgSigCode = signatureMd5(installedSignature);
            String apkSigCode = signatureMd5(apkSignature);
            LogF.d("veritySignature", "pkgSigCode:" + pkgSigCode + " apkSigCode:" + apkSigCode);
            // Only the first signature of each side is compared, as lowercase MD5 hex strings.
            return pkgSigCode.equals(apkSigCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


}
