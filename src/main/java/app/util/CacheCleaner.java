/*
 * Empties two cache locations, the app's custom file path and its internal cache directory, by
 * deleting the plain files beneath them.
 */
package app.util;

import android.content.Context;

import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.util.FileUtil;

import java.io.File;
import java.util.Objects;

public class CacheCleaner {

    // 清除缓存
    public static void clearCache(Context mContext) {
        File externalCacheFile = new File(FileUtil.getCustomFilePath(mContext));
        deleteRecursively(externalCacheFile);
        File internalCacheFile = mContext.getCacheDir();
        deleteRecursively(internalCacheFile);
    }

    /**
     * Deletes files depth-first but never removes the directories, so the folder tree remains. The
     * argument must be a directory: for a plain file listFiles returns null and requireNonNull
     * throws.
     */
    private static void deleteRecursively(File file) {
        if (file == null) return;
        if (file.exists()) {
            File[] files = file.listFiles();
            for (File dirFile : Objects.requireNonNull(files)) {
                if (dirFile.isDirectory()) {
                    deleteRecursively(dirFile);
                    continue;
                }
                if (dirFile.delete()) {
                    LogF.e("deleteFile", "");
                }
            }
        }
    }
}
