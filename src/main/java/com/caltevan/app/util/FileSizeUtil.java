/*
 * Measures the app's stored data and formats the total for display. getTotalCacheSize resets the
 * static totalSize and then lets accumulateSize walk the custom file path, the cache directory and
 * up to three database directories. Each directory walk adds every file length into that shared
 * field. Each database directory comes from the path of one GreenDao database, cut after its last
 * slash. Directories equal to one already counted are skipped, so shared folders are not counted
 * twice.
 */
package com.caltevan.app.util;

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
     * This total persists between calls; only getTotalCacheSize sets it back to zero before
     * summing.
     */
    private static long totalSize = 0;

    /**
     * 取得文件大小
     */
    private static long getFileSize(File f) throws Exception {
        long size;
        if (f.exists()) {
            size = f.length();
        } else {
            // A path that does not exist is created as an empty file and counts as 0 bytes.
            if (f.createNewFile())
                LogF.e("file", "createNewFile");
            size = 0;
        }
        return size;
    }

    /**
     * 取得文件夹大小
     */
    private static void accumulateSize(File f) throws Exception {
        File[] flist = f.listFiles();
        // The argument must be a readable directory. Otherwise listFiles returns null and
        // requireNonNull throws out of the walk.
        for (int i = 0; i < Objects.requireNonNull(flist).length; i++) {
            if (flist[i].isDirectory()) {
                accumulateSize(flist[i]);
            } else {
                totalSize += getFileSize(flist[i]);
            }
        }
    }

    /**
     * 获取基础数据文件缓存目录
     *
     * @param context
     * @return
     */
    public static File getBaseDatabasesPath(Context context) {
        String currentDbPath = GreenDaoManagerG.getInstance(context).getDb().getPath();
///data/data/包名/databases/当前数据库名称
        if (!TextUtil.isEmptyString(currentDbPath) && currentDbPath.contains("/")) {
            // Keeps everything up to and including the last slash. For example,
            // "/data/data/pkg/databases/app.db" has its last slash at index 24, so substring(0,
            // 25) gives "/data/data/pkg/databases/".
            int index = currentDbPath.lastIndexOf("/");
            int end = index + 1;
            currentDbPath = currentDbPath.substring(0, end);
            return new File(currentDbPath);
        } else {
            // An empty path or a path without a slash falls back to the databases folder beside
            // the files directory.
            String dbPath = context.getFilesDir().getParent() + "/databases";
            return new File(dbPath);
        }
    }

    /**
     * 获取车票数据文件缓存目录
     *
     * @param context
     * @return
     */
    public static File getCarDatabasesPath(Context context) {
        // The same directory derivation as getBaseDatabasesPath, applied to the client
        // GreenDaoManager's database.
        String currentDbPath = GreenDaoManager.getInstance(context).getDb().getPath();
///data/data/包名/databases/当前数据库名称
        if (!TextUtil.isEmptyString(currentDbPath) && currentDbPath.contains("/")) {
            int index = currentDbPath.lastIndexOf("/");
            int end = index + 1;
            currentDbPath = currentDbPath.substring(0, end);
            return new File(currentDbPath);
        } else {
            String dbPath = context.getFilesDir().getParent() + "/databases";
            return new File(dbPath);
        }
    }

    /**
     * 获取当前数据库文件缓存目录
     *
     * @param context
     * @return
     */
    public static File getDatabasesPath(Context context) {
        // The same derivation again, for the ticket module's GreenDaoManager.
        String currentDbPath = com.caltevan.ticket.data.dao.GreenDaoManager.getInstance(context).getDb().getPath();
///data/data/包名/databases/当前数据库名称
        if (!TextUtil.isEmptyString(currentDbPath) && currentDbPath.contains("/")) {
            int index = currentDbPath.lastIndexOf("/");
            int end = index + 1;
            currentDbPath = currentDbPath.substring(0, end);
            return new File(currentDbPath);
        } else {
            String dbPath = context.getFilesDir().getParent() + "/databases";
            return new File(dbPath);
        }
    }

    /**
     * 格式化单位
     *
     * @param size
     * @return
     */
    public static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        // Anything under 1024 bytes shows as "0K". For example, 500 bytes gives 0.49 KB and
        // returns "0K".
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            // Values are rounded half-up to two places. For example, 1536 bytes is 1.5 KB and
            // gives "1.50K"; 5242880 bytes reaches the next branch as 5 MB and gives "5.00M".
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "K";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }

    /**
     * 获取所有缓存大小
     *
     * @param context
     * @return
     * @throws Exception
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        // The reset must come first, since accumulateSize only ever adds to totalSize.
        totalSize = 0;

        File fileDir = new File(FileUtil.getCustomFilePath(context));
        if (fileDir.exists()) {
            accumulateSize(fileDir);
        }

        File cacheDir = new File(context.getApplicationContext().getCacheDir(), "");
        if (cacheDir.exists()) {
            accumulateSize(cacheDir);
        }

        //model dao 数据库缓存
        File databaseDir = FileSizeUtil.getDatabasesPath(context);
        //持久化数据
        accumulateSize(databaseDir);

        //model dao 数据库缓存
        File carDatabaseDir = FileSizeUtil.getCarDatabasesPath(context);
        //持久化数据
        if (!carDatabaseDir.equals(databaseDir)) {
            accumulateSize(carDatabaseDir);
        }

        //model dao 数据库缓存
        File baseDatabaseDir = FileSizeUtil.getBaseDatabasesPath(context);
        //持久化数据
        if (!baseDatabaseDir.equals(databaseDir) && !baseDatabaseDir.equals(carDatabaseDir)) {
            accumulateSize(baseDatabaseDir);
        }

        return getFormatSize(totalSize);
    }


}
