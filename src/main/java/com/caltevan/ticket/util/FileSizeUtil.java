/*
 * Computes a formatted total size of the app's custom files, its cache and its database
 * directories. getTotalCacheSize zeroes the static size accumulator, getFileSizes walks each
 * directory recursively adding file lengths into it, and getFormatSize turns the final byte count
 * into a string with a unit. Three helpers derive a database directory from the file path of a DAO
 * manager's database, falling back to the app's standard databases directory. Because the total
 * lives in a static field, it is only meaningful between the reset and the read inside one
 * getTotalCacheSize call.
 */
package com.caltevan.ticket.util;

import android.content.Context;

import com.caltevan.base.data.dao.GreenDaoManagerG;
import com.caltevan.base.util.log.LogF;
import com.caltevan.client.data.dao.GreenDaoManager;
import com.caltevan.lib.util.FileUtil;
import com.caltevan.lib.util.TextUtil;

import java.io.File;
import java.math.BigDecimal;
import java.util.Objects;

public class FileSizeUtil {
    /**
     * Running byte total shared by getFileSizes and getTotalCacheSize.
     */
    private static long size;

    /**
     * 获取数据文件目录
     *
     * @param context
     * @return
     */
    public static File getBaseDatabasesPath(Context context) {
        String path = GreenDaoManagerG.getInstance (context).getDb ().getPath ();
        if (!TextUtil.isEmptyString (path) && path.contains ("/")) {
            // Keeps the path up to and including the last slash, so "/d/databases/a.db" becomes
            // "/d/databases/". A path that is empty or has no slash falls back to the parent of
            // the files directory plus "/databases".
            int position = path.lastIndexOf ("/");
            return new File (path.substring (0, position + 1));
        }
        return new File (context.getFilesDir ().getParent () + "/databases");
    }

    /**
     * 获取数据文件目录
     *
     * @param context
     * @return
     */
    public static File getCarDatabasesPath(Context context) {
        // Same derivation as getBaseDatabasesPath, taken from the client GreenDaoManager database.
        String path = GreenDaoManager.getInstance (context).getDb ().getPath ();
        if (!TextUtil.isEmptyString (path) && path.contains ("/")) {
            int position = path.lastIndexOf ("/");
            return new File (path.substring (0, position + 1));
        }
        return new File (context.getFilesDir ().getParent () + "/databases");
    }

    /**
     * 获取数据文件目录
     *
     * @param context
     * @return
     */
    public static File getDatabasesPath(Context context) {
        // Same derivation again, taken from the ticket data GreenDaoManager database.
        String path = com.caltevan.ticket.data.dao.GreenDaoManager.getInstance (context).getDb ().getPath ();
        if (!TextUtil.isEmptyString (path) && path.contains ("/")) {
            int position = path.lastIndexOf ("/");
            return new File (path.substring (0, position + 1));
        }
        return new File (context.getFilesDir ().getParent () + "/databases");
    }

    /**
     * 获取单个文件的大小
     *
     * @param f
     * @return
     * @throws Exception
     */
    private static long getFileSize(File f) throws Exception {
        long size = 0;
        // A missing file counts as 0 bytes, and as a side effect it is created empty.
        if (f.exists ()) {

            size = f.length ();
        } else {
            if (f.createNewFile ()) {
                LogF.e ("file", "createNewFile");
            }
        }
        return size;
    }

    /**
     * 递归累加目录下文件的大小
     *
     * @param f
     * @throws Exception
     */
    private static void getFileSizes(File f) throws Exception {
        File flist[] = f.listFiles ();
        // A null listing, as for a path that does not exist or is not a directory, makes
        // requireNonNull throw a NullPointerException out of getTotalCacheSize.
        for (int i = 0; i < Objects.requireNonNull (flist).length; i++) {
            if (flist[i].isDirectory ()) {
                getFileSizes (flist[i]);
            } else {
                size = size + getFileSize (flist[i]);
            }
        }
    }

    /**
     * 将字节数格式化为带单位的字符串
     *
     * @param size 字节数
     * @return 计算好的带K、M、GB、TB的字符串
     */
    public static String getFormatSize(double size) {
        // Divides by 1024 until the value drops below 1 at the next unit, then rounds half up to
        // two places. For example, 1536 bytes gives 1.5 K and "1.50K", 3145728 bytes gives 3 M and
        // "3.00M", and anything under 1024 bytes gives "0K".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Double.toString keeps BigDecimal from carrying the full binary expansion of the
            // double before rounding.
            BigDecimal result1 = new BigDecimal (Double.toString (kiloByte));
            return result1.setScale (2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString () + "K";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal (Double.toString (megaByte));
            return result2.setScale (2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString () + "M";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal (Double.toString (gigaByte));
            return result3.setScale (2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString () + "GB";
        }
        // Reached only at 1024 GB or more.
        BigDecimal result4 = new BigDecimal (teraBytes);
        return result4.setScale (2, BigDecimal.ROUND_HALF_UP).toPlainString ()
                + "TB";
    }

    /**
     * 获取缓存和数据库文件的总大小
     *
     * @param context
     * @return
     * @throws Exception
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        // Needed because the static total keeps its value from any earlier call.
        FileSizeUtil.size = 0;
        File fileCustom = new File (FileUtil.getCustomFilePath (context));
        // Custom and cache directories are counted only if they exist. Each distinct database
        // directory is listed once.
        if (fileCustom.exists ()) {
            getFileSizes (fileCustom);
        }
        File cacheDir = new File(context.getApplicationContext().getCacheDir(), "");
        if (cacheDir.exists()) {
            getFileSizes (cacheDir);
        }
        File dataDir = getDatabasesPath(context);
        // The main database directory is walked without an existence check, unlike the custom and
        // cache directories.
        getFileSizes (dataDir);

        File greenBeansDir = getCarDatabasesPath(context);
        if (!greenBeansDir.equals (dataDir)) {
            getFileSizes (greenBeansDir);
        }

        File baseDatabasesPath = getBaseDatabasesPath(context);
        // File.equals compares paths, so this directory is skipped when it matches either of the
        // two already counted.
        if (!baseDatabasesPath.equals (dataDir) && !baseDatabasesPath.equals (greenBeansDir)) {
            getFileSizes (baseDatabasesPath);
        }

        return getFormatSize (FileSizeUtil.size);
    }
}
