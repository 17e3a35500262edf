/*
 * Formats a byte count as B, KB, MB or GB, stepping by 1024.
 */
package com.zh.carbyticket.util;

import java.text.DecimalFormat;

/**
 * 文件大小
 */
public class FileSizeUtil {

    /**
     * 字节数格式化为B、KB、MB或GB
     */
    public static String getFolderSize(long size) {
        // Two decimals after the first unit: 1536 gives "1.50KB" and 512000 gives "500.00KB".
        // Under 1024 the raw count is returned, like "512B".
        DecimalFormat format = new DecimalFormat("#.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return format.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return format.format(size / (1024.0 * 1024)) + "MB";
        }
        return format.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }
}
