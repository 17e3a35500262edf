/*
 * Groups small logging helpers as static nested classes: a bit-mask test, checks of external
 * storage state, a snapshot of a directory's size and free space, and a factory for date formats.
 * ExternalStorage.getExternalStorageInfo ties two of them together by building a StorageInfo for
 * the external storage root, but only while that storage is mounted.
 */
package com.tencent.open.log;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.text.SimpleDateFormat;

public class LogUtils {
    public static final class BitMaskUtils {
        public static final boolean hasFlag(final int mask, final int flag) {
            // True only when every bit of flag is also set in mask. Mask 6 (110) with flag 4 (100)
            // gives true, while flag 3 (011) gives 2 != 3 and false. A flag of 0 always gives
            // true.
            return flag == (mask & flag);
        }
    }

    public static final class ExternalStorage {
        public static boolean isExternalStorageMounted() {
            final String state = Environment.getExternalStorageState();
            // Read-only media also counts as mounted, so a true result does not mean the storage
            // is writable.
            return Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
        }

        public static StorageInfo getExternalStorageInfo() {
            // Returns null when the storage is not mounted, so callers must check before use.
            return isExternalStorageMounted() ? StorageInfo.fromFile(Environment
                    .getExternalStorageDirectory()) : null;
        }
    }

    public static class StorageInfo {
        private File file;
        private long totalBytes;
        private long availableBytes;

        /**
         * Sizes are block counts times block size, so 1000 total blocks of 4096 bytes give 4096000
         * bytes. The values are a snapshot taken at this call and do not update later.
         */
        public static StorageInfo fromFile(final File f) {
            final StorageInfo info = new StorageInfo();
            info.setFile(f);
            final StatFs s = new StatFs(f.getAbsolutePath());
            final long blockSize = s.getBlockSize();
            final long totalSize = s.getBlockCount();
            final long availableSize = s.getAvailableBlocks();

            info.setTotalBytes(totalSize * blockSize);
            info.setAvailableBytes(availableSize * blockSize);
            return info;
        }

        public File getFile() {
            return file;
        }

        public void setTotalBytes(long totalBytes) {
            this.totalBytes = totalBytes;
        }

        public void setFile(File file) {
            this.file = file;
        }

        public long getTotalBytes() {
            return totalBytes;
        }

        public void setAvailableBytes(long availableBytes) {
            this.availableBytes = availableBytes;
        }

        public long getAvailableBytes() {
            return availableBytes;
        }

        @Override
        public String toString() {
            // Formats as [path : available / total], for example [/sdcard : 2048 / 4096]; file
            // must be set or this throws.
            return String
                    .format("[%s : %d / %d]", getFile().getAbsolutePath(), getAvailableBytes(), getTotalBytes());
        }
    }

    public static final class DateFormatFactory {
        public static SimpleDateFormat newDateFormat(String pattern) {
            // Returns a new instance on each call; SimpleDateFormat is not thread-safe, so one per
            // use avoids sharing it across threads.
            return new SimpleDateFormat(pattern);
        }
    }
}
