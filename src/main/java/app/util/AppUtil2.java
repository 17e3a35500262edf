/*
 * App-level helpers that read this app's package data through the application context held by
 * BaseApplication: manifest meta-data, version code and name, package name and signing
 * certificates. verifySignature hashes the first signature of an installed package and of an APK
 * archive through signatureToHex and toHexDigest, then compares the hex strings. installApk runs
 * that check before handing the file to the system installer. Smaller helpers turn a bitmap into
 * PNG bytes, append a timestamp to a key and test whether anything handles a payment URI scheme.
 */
package app.util;

import android.annotation.SuppressLint;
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

import com.caltevan.base.BaseApplication;
import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;

public class AppUtil2 {

    /**
     * Compresses the whole bitmap to PNG in memory; PNG is lossless, so the quality value 100 is
     * ignored. When recycled is true the bitmap is freed right after compression, and the caller
     * must not draw it again.
     */
    public static byte[] bitmapToBytes(Bitmap bitmap, boolean recycled) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (recycled)
            bitmap.recycle();
        byte[] result = out.toByteArray();
        try {
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Appends the current epoch milliseconds to the key, so "img" plus 123 gives "img123". A null
     * key yields the milliseconds alone, never the text "null".
     */
    public static String appendTimestamp(String sourceKey) {
        if (sourceKey == null) {
            return String.valueOf(System.currentTimeMillis());
        } else {
            return sourceKey + System.currentTimeMillis();
        }
    }

    /**
     * 判断支付宝是否安装
     */
    public static boolean isAlipayInstalled() {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // True when some activity on the device resolves a VIEW intent for this URI scheme,
        // meaning an app that handles it is installed. The lookup uses the application's package
        // manager, not a caller's context.
        ComponentName componentName = intent.resolveActivity(BaseApplication.getInstance().getContext().getPackageManager());
        return componentName != null; // 是否安装了支付宝
    }

    /**
     * 获取签名秘钥
     */
    public static String toHexDigest(byte[] data) {
        // Hashes data with the algorithm named below and writes each digest byte as two lowercase
        // hex digits. If the algorithm lookup throws, the exception is only printed and the
        // still-empty builder's text is returned.
        StringBuilder builder = new StringBuilder();
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            digest.reset();
            digest.update(data);
            for (byte b : digest.digest()) {
                // 0xFF & b maps the signed byte into 0..255 so it prints unsigned. A value under
                // 16, such as 0x0A, gives the single digit "a" and gets a leading zero to become
                // "0a".
                if (Integer.toHexString(0xFF & b).length() == 1) {
                    builder.append("0").append(Integer.toHexString(0xFF & b));
                } else {
                    builder.append(Integer.toHexString(0xFF & b));
                }
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

    /**
     * 获取签名秘钥
     */
    private static String signatureToHex(Signature signature) {
        return toHexDigest(signature.toByteArray());
    }

    // 获取AndroidManifest中的SetValue值
    public static String getMetaDataString(String value) {
        // Returns the empty string when there is no application context or package manager;
        // otherwise the value is read from this app's own manifest meta-data.
        if (BaseApplication.getInstance().getContext() == null) return "";
        if (BaseApplication.getInstance().getContext().getPackageManager() == null) return "";
        ApplicationInfo appInfo;
        String mString = "";
        try {
            appInfo = BaseApplication.getInstance().getContext().getPackageManager()
                    .getApplicationInfo(BaseApplication.getInstance().getContext().getPackageName(), PackageManager.GET_META_DATA);
            // Only NameNotFoundException is caught. A key missing from the meta-data bundle makes
            // getString return null, so callers can receive null as well as the empty default.
            mString = appInfo.metaData.getString(value);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return mString;
    }

    /**
     * Fetches this app's PackageInfo and turns any failure into null, which getVersionCode and
     * getVersionName then map to 0 and the empty string.
     */
    private static PackageInfo getPackageInfo2() {
        PackageInfo packageInfo = null;
        try {
            packageInfo = BaseApplication.getInstance().getContext().getPackageManager().getPackageInfo(BaseApplication.getInstance().getContext().getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageInfo;

    }

    //  获取应用的包名
    public static String getPackageName2() {
        // Runs under the class lock and returns null if the lookup throws. installApk builds its
        // FileProvider authority from this result.
        synchronized (AppUtil2.class) {
            String packName = null;
            try {
                packName = BaseApplication.getInstance().getContext().getPackageManager()
                        .getPackageInfo(BaseApplication.getInstance().getContext().getPackageName(), 0).packageName;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            return packName;
        }
    }

    // 获取应用的Version Code.
    public static int getVersionCode() {
        int version = 0;
        PackageInfo info = getPackageInfo2();
        if (info != null) {
            version = info.versionCode;
        }
        return version;
    }

    // 获取应用的Version Name.
    public static String getVersionName() {
        String version = "";
        PackageInfo info = getPackageInfo2();
        if (info != null) {
            version = info.versionName;
        }
        return version;
    }

    /**
     * Checks shape only: non-empty, at least seven characters and a leading '#'. "#FFF" fails on
     * length, while "#12345G" passes because the digits are not validated.
     */
    public static Boolean isHexColor(String colorString) {
        return !(TextUtil.isEmptyString(colorString) || colorString.length() < 7 || !colorString.startsWith("#"));
    }

    /**
     * 安装apk
     */
    public static void installApk(Context mActivity, File file) {
        // Returns silently when the file is missing or there is no context. The APK is offered for
        // installation only when its signature digest matches that of the installed package with
        // the fixed name below.
        if (!file.exists()) return;
        if (mActivity == null) return;
        boolean isVeritySignature = verifySignature(mActivity, "com.zh.carbyticket", file.getPath());
        if (isVeritySignature) {
            Intent intent = new Intent();
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判断版本大于等于7.0
                // 生成文件的uri,需要在manifest中配置FileProvider
                uri = FileProvider.getUriForFile(mActivity, getPackageName2() + ".fileProvider", file);
                // 设置跳转的Activity为新的堆栈，且为栈顶
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                //以下内容是用来读取URI的，为必须配置的属性
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {//版本在7.0以下
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                uri = Uri.parse("");
            }
            // The install intent is a VIEW of the APK MIME type. NEW_TASK is set in both branches
            // because the context passed in may not be an activity.
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            mActivity.startActivity(intent);
        } else {
            ToastUtil.showShortToast(BaseApplication.getInstance().getActivity(), "");
        }
    }

    /**
     * 校验签名
     */
    public static boolean verifySignature(Context context, String pkgName, String filePath) {
        // Compares the digest of the first signing certificate of the installed package pkgName
        // with the digest for the archive at filePath. Any exception, such as the package not
        // being installed, ends in false.
        try {
            LogF.e("veritySignature", "pkgName:" + pkgName + " filaPath:" + filePath);
            // 获取已安装应用的签名
            @SuppressLint("PackageManagerGetSignatures") Signature apkFirstSignature = context.getPackageManager().getPackageInfo(pkgName, PackageManager.GET_SIGNATURES).signatures[0];
            // 获取下载apk的包信息
            @SuppressLint("WrongConstant") PackageInfo packageInfo = context.getPackageManager().getPackageArchiveInfo(filePath, PackageManager.GET_SIGNATURES);
            // getPackageArchiveInfo returns null when the file cannot be parsed; requireNonNull
            // turns that into an exception, so the catch yields false.
            Objects.requireNonNull(packageInfo);
            // 获取下载apk的签名
            Signature apkSecondSignature = packageInfo.signatures[0];
            // 安装应用的签名秘钥
            String pkgSigCode = AppUtil2.signatureToHex(apkFirstSignature);
            //apk的签名秘钥
            String apkSigCode = AppUtil2.signatureToHex(apkSecondSignature);
            LogF.d("veritySignature", "pkgSigCode:" + pkgSigCode + " apkSigCode:" + apkSigCode);
            if (pkgSigCode.equals(apkSigCode)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
