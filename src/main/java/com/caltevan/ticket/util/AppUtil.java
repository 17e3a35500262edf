/*
 * Static helpers about the running app and the device: package, metadata and version lookups
 * through the application's PackageManager, clipboard and browser actions on a BaseTicketActivity,
 * a network check, bitmap encoding, MD5 hex digests, and launching the install of a downloaded
 * package. openFile relies on veritySignature, which compares MD5 digests, produced by getMd5 and
 * encryptionMd5, of the first signing certificate of the installed package and of the archive
 * before it starts an install intent. Most lookups catch their exceptions and return null, "", 0
 * or false instead of throwing.
 */
package com.caltevan.ticket.util;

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
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;

import androidx.core.content.FileProvider;

import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;
import com.caltevan.app.MyApplication;
import com.caltevan.base.BaseApplication;
import com.caltevan.ticket.mvp.BaseTicketActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;

public class AppUtil {

    /**
     * Encodes as PNG, so the quality value has no effect. When needRecycle is true the bitmap is
     * recycled after compressing, and the caller must not use it afterwards. The byte array is
     * taken before the stream is closed.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp,final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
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

    public static String buildTransaction(final String type) {
        // Appends the current time in milliseconds to type, so "img" at 1000 ms gives "img1000"; a
        // null type gives just "1000".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 检查是否安装支付宝
     *
     * @return
     */
    public static boolean checkAliPayInstalled() {

        // Asks whether any activity can handle this scheme URI, so the result reflects a
        // resolvable handler rather than a package lookup.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(MyApplication.getInstance ().getApplicationContext().getPackageManager());
        return componentName != null;
    }

    /**
     * 复制文字到剪贴板
     *
     * @param word
     */
    public static void copyWord(BaseTicketActivity<?, ?> activity, String word) {
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is plain text with a null label; a toast confirms the copy afterwards.
        ClipData mClipData = ClipData.newPlainText(null,word);
        cm.setPrimaryClip(mClipData);
        activity.toast("已复制");
    }

    /**
     * Description 计算数据的md5十六进制字符串
     *
     * @param data
     * @return String
     */
    public static String encryptionMd5(byte[] data) {
        // Stays empty if MD5 is unavailable, so callers get "" rather than an exception.
        StringBuilder sb = new StringBuilder();
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.reset();
            md5.update(data);

            byte[] array = md5.digest();

            for (byte anArray : array) {
                // Masking with 0xFF turns the signed byte into 0..255, so byte -1 becomes 255 and
                // gives "ff". Values below 16 give a single hex digit, so a "0" is prefixed,
                // turning 10 into "0a", which keeps the 16-byte digest at 32 characters.
                int number = anArray & 0xFF;
                String str = Integer.toHexString(number);
                if (str.length() == 1) {
                    sb.append("0").append(Integer.toHexString(number));
                } else {
                    sb.append(Integer.toHexString(number));
                }
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    public static ApplicationInfo getApplicationInfo(String pkgName) {
        // An empty name returns null without asking the PackageManager; a package that is not
        // installed also returns null.
        if (TextUtil.isEmptyString(pkgName))
            return null;
        ApplicationInfo applicationInfo = null;
        PackageManager packageManager = MyApplication.getInstance ().getApplicationContext().getPackageManager();
        try {
            applicationInfo = packageManager.getApplicationInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        return applicationInfo;
    }

    private static String getMd5(Signature signature) {
        byte[] bytes = signature.toByteArray();

        return AppUtil.encryptionMd5(bytes);
    }

    /**
     * 获取MetaData
     *
     * @param key
     * @return
     */
    public static String getMetaData(String key) {
        // Returns "" when the context or its PackageManager is null, or when the lookup fails. A
        // key with no mapping gives null from Bundle.getString, not "".
        if (MyApplication.getInstance ().getApplicationContext() == null)
            return "";
        if (MyApplication.getInstance ().getApplicationContext().getPackageManager() == null)
            return "";
        String value = "";
        try {
            value = MyApplication.getInstance ().getApplicationContext().getPackageManager()
                    .getApplicationInfo(MyApplication.getInstance ().getApplicationContext().getPackageName(),
                            PackageManager.GET_META_DATA).metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Any exception yields null, which getVersionCode and getVersionName turn into 0 and "".
     */
    private static PackageInfo getPackageInfo() {
        PackageInfo info = null;
        try {
            info = MyApplication.getInstance ().getApplicationContext().getPackageManager().
                    getPackageInfo(MyApplication.getInstance ().getApplicationContext().getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Reads packageName from the PackageInfo of the app's own package; on any failure it logs and
     * returns null.
     */
    public synchronized static String getPackageName() {
        String packageName = null;
        try {
            // ---get the package info---
            PackageManager pm = MyApplication.getInstance ().getApplicationContext().getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo( MyApplication.getInstance ().getApplicationContext().getPackageName(), 0);
            packageName = packageInfo.packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageName;
    }

    public static int getScreenWidth( ) {
        // Returns 0 when no current activity is tracked. Otherwise it reads the real metrics of
        // that activity's display, which include areas taken by system decorations.
        if( BaseApplication.getInstance().getActivity() == null ){
            return 0;
        }
        DisplayMetrics dm = new DisplayMetrics();
        //获取屏幕信息
        BaseApplication.getInstance().getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 获取版本号
     *
     * @return
     */
    public static int getVersionCode() {
        PackageInfo info = getPackageInfo();
        return (info != null) ? info.versionCode : 0;
    }

    /**
     * 获取版本名称
     *
     * @return
     */
    public static String getVersionName() {
        PackageInfo pi = getPackageInfo();
        return (pi != null) ? pi.versionName : "";
    }

    /**
     * 应用是否已经安装
     *
     * @param pkgName
     * @return
     */
    public static boolean isAppInstalled(String pkgName) {
        // A failed lookup leaves packageInfo null, so a missing package yields false.
        PackageInfo packageInfo = null;
        try {
            packageInfo = MyApplication.getInstance ().getApplicationContext().getPackageManager().getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    public static boolean isNetAvailable(Context context) {
        boolean bIsConnectivity = false;
        // On API 23 and later, a missing ConnectivityManager counts as connected and an active
        // network without capabilities counts as not connected. Every transport, Wi-Fi, cellular
        // or other, yields true. Below API 23 the result is whether the active NetworkInfo exists
        // and reports itself available.
        if(Build.VERSION.SDK_INT>=23) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                bIsConnectivity = true;
            } else {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                if(networkCapabilities == null){
                    bIsConnectivity = false;
                }else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
                {
                    bIsConnectivity =true;
                }else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                {
                    bIsConnectivity =true;
                }else{
                    bIsConnectivity =true;
                }
            }
        }else{
            ConnectivityManager cnn = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo info = cnn.getActiveNetworkInfo();
            bIsConnectivity = info != null && info.isAvailable();
        }
        return bIsConnectivity;
    }

    public static void openBrowser(BaseTicketActivity<?, ?> activity, String url){
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));

        // A chooser is shown only if some activity can resolve the VIEW intent; otherwise a toast
        // is shown and nothing starts.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            activity.toast("链接错误或无浏览器");
        }
    }
    /**
     * 打开文件
     * @param context
     * @param file
     */
    public static void openFile(Context context, File file) {
        // Does nothing when the file is missing or the context is null. The signature check runs
        // against the installed "com.zh.carbyticket" package and uses the tracked activity as its
        // context, not the context passed in.
        if (file.exists() && context != null) {
            if (veritySignature(BaseApplication.getInstance().getActivity(), "com.zh.carbyticket", file.getPath())) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The authority is this package name plus ".fileProvider" and must match a
                    // provider declared for the app. setFlags replaces any earlier flags, and the
                    // read grant is then added so the installer can open the content URI.
                    uri = FileProvider.getUriForFile(context, AppUtil.getPackageName() + ".fileProvider", file);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Before Android N a raw file URI built from the file path is passed instead.
                    uri = Uri.parse("file://" + file);
                }
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                context.startActivity(intent);
            } else
                ToastUtil.showShortToast(BaseApplication.getInstance().getActivity(), "升级失败，签名错误");
        }
    }
    /**
     * 比较已安装应用与安装包文件的签名是否一致
     *
     * @param context
     * @param pkgName
     * @param filaPath
     */
    public static boolean veritySignature(Context context, String pkgName, String filaPath) {
        try {
            // Only the first signature of each side is compared, by its MD5 hex string. Any
            // exception, including a package that is not installed or null archive info caught by
            // requireNonNull, ends in false.
            LogF.e("veritySignature", "pkgName:" + pkgName + " filaPath:" + filaPath);
            Signature sig = context.getPackageManager().getPackageInfo(pkgName, PackageManager.GET_SIGNATURES).signatures[0];

            PackageInfo archiveInfo = context.getPackageManager().getPackageArchiveInfo(filaPath, PackageManager.GET_SIGNATURES);
            Objects.requireNonNull(archiveInfo);
            Signature apkSig = archiveInfo.signatures[0];

            String pkgSigCode = AppUtil.getMd5(sig);
            String apkSigCode = AppUtil.getMd5(apkSig);
            LogF.d("veritySignature", "pkgSigCode:" + pkgSigCode + " apkSigCode:" + apkSigCode);
            return pkgSigCode.equals(apkSigCode);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
