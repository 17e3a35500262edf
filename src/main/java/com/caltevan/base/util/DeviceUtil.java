/*
 * Produces a persistent device identifier. getDeviceId first returns any ID already stored in a
 * hidden file under the app's files directory. Otherwise it builds one from the Android ID and a
 * network interface MAC, or from a random UUID when both add nothing, hashes it with MD5 into 32
 * lowercase hex characters and writes it back through saveDeviceID. readDeviceID and saveDeviceID
 * both find the file through getDevicesDir, which also creates the directories. bytesToHex and
 * getMD5 also work on their own.
 */
package com.caltevan.base.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.util.FileUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.UUID;

/**
 * 设备信息
 */
public class DeviceUtil {
    /**
     * Names the subdirectory created both under FileUtil.getCustomFilePath and under the app files
     * directory; only the files-directory copy holds the ID file.
     */
    private static final String CACHE_IMAGE_DIR = "bst_ticket_client";
    private static final String DEVICES_FILE_NAME = ".DEVICES";

    /**
     * Each byte becomes exactly two hex digits, so the result is twice the array length; e.g. {-1,
     * 10} gives "ff0a", or "FF0A" when upperCase is true.
     */
    public static String bytesToHex(byte[] bytes, boolean upperCase) {
        StringBuffer md5str = new StringBuffer();
        //把数组每一字节换成16进制连成md5字符串
        int digital;
        for (int i = 0; i < bytes.length; i++) {
            digital = bytes[i];
            // Java bytes are signed; adding 256 maps -128..-1 to 128..255, so toHexString does not
            // emit an eight-digit sign-extended value such as "ffffffff".
            if (digital < 0) {
                digital += 256;
            }
            // Values 0..15 render as one digit, so a leading zero keeps every byte two characters
            // wide.
            if (digital < 16) {
                md5str.append("0");
            }
            md5str.append(Integer.toHexString(digital));
        }
        String lowerCase = md5str.toString();
        if (upperCase){
            return lowerCase.toUpperCase();
        }else {
            return lowerCase;
        }

    }


    /**
     * 获取设备id
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String deviceId = readDeviceID(context);
        StringBuilder stringBuilder = new StringBuilder();
        // A stored non-empty ID wins, so the value stays stable once saved; an empty file reads as
        // "" and counts as missing.
        if (deviceId != null && !"".equals(deviceId)) {
            return deviceId;
        }

        try {
            // Each source is wrapped separately so that a failure in one still lets the other
            // contribute.
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            LogF.e("deviceTest", "androidId:" + androidId);
            stringBuilder.append(androidId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Colons are stripped so only the hex digits are hashed; getLocalMac gives empty text
            // when neither interface exists.
            String mac = getLocalMac(context).replace(":", "");
            LogF.e("deviceTest", "+mac:" + mac);
            stringBuilder.append(mac);
        } catch (Exception e) {
            //不处理异常
            e.printStackTrace();
        }

        // A null Android ID is appended as the letters "null", so the UUID is used only when both
        // sources threw or added empty text.
        if (stringBuilder.length() <= 0) {
            String uuid = UUID.randomUUID().toString().replace("-", "");
            LogF.e("deviceTest", "+uuid:" + uuid);
            stringBuilder.append(uuid);
        }


        // The hash is both returned and persisted, so later calls get the same 32-character value
        // from the file.
        String macAddress = getMD5(stringBuilder.toString(), false);
        LogF.e("deviceTest", "md5:" + macAddress);
        // The builder is never empty here because of the UUID fallback, so the hash is saved on
        // every generation.
        if (stringBuilder.length() > 0) {//保存，以后用
            DeviceUtil.saveDeviceID(macAddress, context);
        }
        return macAddress;
    }

    /**
     * Creates both directories if absent and returns the .DEVICES file inside the internal one;
     * the file itself is created only when saveDeviceID writes it.
     */
    private static File getDevicesDir(Context context) {
        File file = new File(FileUtil.getCustomFilePath(context) + "/" + CACHE_IMAGE_DIR);
        if (!file.exists()) file.mkdirs();
        File fileC = new File(context.getFilesDir(), CACHE_IMAGE_DIR);
        if (!fileC.exists()) fileC.mkdirs();
        return new File(fileC, DEVICES_FILE_NAME);

    }

    /**
     * 获取本机的网卡MAC
     *
     * @return 本地MAC地址
     */
    private static String getLocalMac(Context context) {
        StringBuffer buffer = new StringBuffer();
        try {
            // eth1 is tried before wlan0; the address comes from whichever exists first.
            NetworkInterface interface1 = NetworkInterface.getByName("eth1");
            if (interface1 == null) {
                interface1 = NetworkInterface.getByName("wlan0");
            }
            if (interface1 == null) return "";
            byte[] addr = interface1.getHardwareAddress();
            for (int i = 0, el = addr.length; i < el; i++) {
                // Each byte becomes two uppercase hex digits and a colon, e.g. 0x0A, 0xFF give
                // "0A:FF:", and the trailing colon is then removed.
                buffer.append(String.format("%02X:", addr[i]));
            }
            if (buffer.length() > 0) buffer.deleteCharAt(buffer.length() - 1);
            return buffer.toString();
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取字符串的MD5值
     */
    public static String getMD5(String string, boolean upperCase) {
        String md5str = "";
        try {
            // Any failure leaves the empty string as the result; getBytes uses the platform
            // default charset, so non-ASCII input hashes by that encoding.
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5str = bytesToHex(md5.digest(string.getBytes()), upperCase);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return md5str;
    }


    /**
     * 读取设备ID
     */
    public static String readDeviceID(Context context) {
        // Reads the whole file as UTF-8; a missing or unreadable file gives null, an empty file
        // gives "".
        File cDir = getDevicesDir(context);
        StringBuffer stringBuffer = new StringBuffer();
        try {
            FileInputStream fileInputStream = new FileInputStream(cDir);
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream, StandardCharsets.UTF_8);
            BufferedReader buffered = new BufferedReader(inputStreamReader);
            int r;
            while ((r = buffered.read()) > -1) {
                stringBuffer.append((char) r);
            }
            buffered.close();
            return stringBuffer.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 保存设备ID到文件
     */
    public static void saveDeviceID(String deviceID, Context context) {
        // Overwrites earlier content; a write error is only printed, so the caller still returns
        // its fresh ID and regenerates it on the next call.
        File cDir = getDevicesDir(context);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(cDir);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream, StandardCharsets.UTF_8);
            outputStreamWriter.write(deviceID);
            outputStreamWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
