/*
 * Estimates the app's cache and database footprint as a formatted size. calculateCacheSize zeroes
 * the shared totalSize counter, then walks the custom file path, the cache directory and up to
 * three database directories with sumDirectorySize, which adds each file's size to that counter.
 * It passes the total to formatSize. The database directories come from each DAO manager's
 * database path, and a folder shared between them is counted once.
 */
package app.util;

import android.content.Context;

import com.caltevan.base.data.dao.GreenDaoManagerG;
import com.caltevan.base.util.log.LogF;
import com.caltevan.client.data.dao.GreenDaoManager;
import com.caltevan.lib.util.FileUtil;
import com.caltevan.lib.util.TextUtil;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigDecimal;
import java.util.Objects;

public class CacheSizeUtil {

    /**
     * Running byte total shared by all calls. Only calculateCacheSize resets it, so calling
     * sumDirectorySize by itself keeps adding to the previous result.
     */
    private static long totalSize = 0;

    // 获取数据库的存储目录
    public static File getBaseDbDir(Context mContext) {
        // Keeps the path up to and including its last '/', so "/data/data/p/databases/a.db"
        // becomes "/data/data/p/databases/", which File normalizes to "/data/data/p/databases". A
        // path with no slash falls back to the databases folder beside the files directory.
        String dbFilePath = GreenDaoManagerG.getInstance(mContext).getDb().getPath();
        if (!TextUtil.isEmptyString(dbFilePath) && dbFilePath.contains("/")) {
            int lastIndex = dbFilePath.lastIndexOf("/");
            return new File(dbFilePath.substring(0, lastIndex + 1));
        } else {
            String baseDbDir = mContext.getFilesDir().getParent() + "/databases";
            return new File(baseDbDir);
        }
    }

    // 获取数据库的存储目录
    public static File getClientDbDir(Context mContext) {
        // Same rule as getBaseDbDir, applied to the client DAO manager's database path.
        String originalDbFileRelativePath = GreenDaoManager.getInstance(mContext).getDb().getPath();
        if (!TextUtil.isEmptyString(originalDbFileRelativePath) && originalDbFileRelativePath.contains("/")) {
            int lastIndex = originalDbFileRelativePath.lastIndexOf("/");
            return new File(originalDbFileRelativePath.substring(0, lastIndex + 1));
        } else {
            String originalDbDir = mContext.getFilesDir().getParent() + "/databases";
            return new File(originalDbDir);
        }
    }

    // 获取数据库的存储目录
    public static File getTicketDbDir(Context mContext) {
        // Same rule again, applied to the ticket DAO manager's database path.
        String originalDbFileRelativePath = com.caltevan.ticket.data.dao.GreenDaoManager.getInstance(mContext).getDb().getPath();
        if (!TextUtil.isEmptyString(originalDbFileRelativePath) && originalDbFileRelativePath.contains("/")) {
            int lastIndex = originalDbFileRelativePath.lastIndexOf("/");
            return new File(originalDbFileRelativePath.substring(0, lastIndex + 1));
        } else {
            String originalDbDir = mContext.getFilesDir().getParent() + "/databases";
            return new File(originalDbDir);
        }
    }

    // 获取文件大小
    private static long getFileSize(File file) throws Exception {
        // Size is taken as the stream's available() count. A missing file is created empty and
        // reported as zero.
        long size = 0;
        if (file.exists()) {
            FileInputStream fis;
            fis = new FileInputStream(file);
            size = fis.available();
            fis.close();
        } else {
            if (file.createNewFile()) {
                LogF.e("file", "createNewFile");
            }
        }
        return size;
    }

    // 循环
    private static void sumDirectorySize(File file) throws Exception {
        File[] flist = file.listFiles();
        // listFiles returns null for a non-directory or an unreadable directory, and
        // requireNonNull then throws out of the whole calculation.
        for (int i = 0; i < Objects.requireNonNull(flist).length; i++) {
            if (flist[i].isDirectory()) {
                sumDirectorySize(flist[i]);
            } else {
                totalSize += getFileSize(flist[i]);
            }
        }
    }

    // 格式化单位
    public static String formatSize(double size) {
        // Divides by 1024 at each step and formats the first unit whose value is at least 1 to two
        // decimals, rounding half up. 1536 bytes is 1.5 KB, printed "1.50"; 5,242,880 bytes prints
        // "5.00" in the megabyte branch; anything under 1024 bytes takes the early return.
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Building from Double.toString gives the BigDecimal the double's short decimal text
            // rather than its exact binary value, so rounding acts on the digits shown.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "";
    }

    // 获取缓存的文件大小
    public static String calculateCacheSize(Context mContext) throws Exception {
        totalSize = 0;
        File externalCacheFile = new File(FileUtil.getCustomFilePath(mContext));
        if (externalCacheFile.exists()) {
            sumDirectorySize(externalCacheFile);
        }
        File cacheFile = new File(mContext.getApplicationContext()
                .getCacheDir(), "");
        if (cacheFile.exists()) {
            sumDirectorySize(cacheFile);
        }
        // The ticket directory is summed without an existence check. The client and base
        // directories are summed only when they differ from the ones already counted, so if all
        // three are the same folder it is counted once.
        File ticketDbDir = getTicketDbDir(mContext);
        sumDirectorySize(ticketDbDir);
        File clientDbDir = getClientDbDir(mContext);
        if (!clientDbDir.equals(ticketDbDir)) {
            sumDirectorySize(clientDbDir);
        }
        File baseDbDir = getBaseDbDir(mContext);
        if (!baseDbDir.equals(ticketDbDir) && !baseDbDir.equals(clientDbDir)) {
            sumDirectorySize(baseDbDir);
        }
        return formatSize(totalSize);
    }
}
