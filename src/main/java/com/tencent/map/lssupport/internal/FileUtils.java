package com.tencent.map.lssupport.internal;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Stack;

/**
 * A toolkit class for file operations.
 */
public final class FileUtils {

    /** 4k */
    private static final int BUFFER_SIZE = 4096;

    /**
     * Create a file to specific path.
     * @param bytes content of the file.
     * @param file the file to write to.
     * @param append flag: whether to append the content or rewrite the file.
     * @return count of written bytes.
     */
    private static int writeBytesToFile(byte[] bytes, final File file, boolean append) {
        // A return of 0 covers null or empty bytes, a directory target and any I/O failure alike.
        // On success the full array length is returned. The stream is closed in every case.
        if (bytes == null || bytes.length == 0 || file.isDirectory()) {
            return 0;
        }
        FileOutputStream fos = null;
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            fos = new FileOutputStream(file, append);
            fos.write(bytes);
            fos.flush();
            return bytes.length;
        } catch (IOException e) {
            return 0;
        } finally {
            closeQuietly(fos);
        }
    }

    /**
     * Write bytes to file at [path]
     * @see FileUtils#writeBytesToFile(byte[], File, boolean)
     */
    private static int writeBytesToPath(byte[] bytes, final String path, boolean append) {
        // An empty or null path writes nothing and returns 0.
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        return writeBytesToFile(bytes, new File(path), append);
    }

    /**
     * Copy input stream to output stream.
     * @param input input stream.
     * @param output output stream.
     * @return counts of copied bytes. -1 when failed.
     */
    private static long copyStream(InputStream input, OutputStream output) {
        // Neither stream is closed here. Returns -1 for a null stream or an I/O error, and some
        // bytes may already have been written by then. Example: 10000 bytes are copied in reads of
        // 4096, 4096 and 1808 and give 10000.
        if (input == null || output == null) {
            return -1L;
        }
        try {
            byte[] buff = new byte[BUFFER_SIZE];
            int len = 0;
            long total = 0;
            while ((len = input.read(buff)) > 0) {
                output.write(buff, 0, len);
                total += len;
            }
            return total;
        } catch (IOException e) {
            return -1L;
        }
    }

    /**
     * Open a file as an input stream.
     * @param file the file to open with.
     * @return the file-bound input stream. {@code Null} when the file not exists or file
     * not readable.
     */
    private static InputStream openFileStream(File file) {
        try {
            // Returns null when the path is missing, is not a regular file, is unreadable or fails
            // to open. A stream returned from here belongs to the caller, who must close it.
            if (!file.exists() || !file.isFile() || !file.canRead()) {
                return null;
            }
            return new FileInputStream(file);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * 安静地关闭流
     * @param stream 需要关闭的流
     */
    public static final void closeQuietly(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                // Ignored.
            }
        }
    }

    /**
     * Write an array of bytes to output stream.
     * Generally, the output stream will not be closed
     * @param bytes array of bytes to write
     * @param out the stream to write to.
     */
    private static void writeBytes(byte[] bytes, OutputStream out) {
        if (bytes != null && bytes.length != 0 && out != null) {
            try {
                // Errors are only printed, so the caller cannot tell whether the write happened.
                out.write(bytes);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Recycle bitmaps to release memory quickly.
     * @param bitmaps bitmaps to free.
     */
    private static void recycleBitmaps(Bitmap... bitmaps) {
        if (bitmaps == null) return;
        for (Bitmap b : bitmaps) {
            // Null and already recycled bitmaps are skipped, so passing the same bitmap twice is
            // harmless.
            if (b != null && !b.isRecycled()) {
                b.recycle();
            }
        }
    }

    /**
     * Create a directory to the given path.
     * It will create not only end-level directory, but the hierarchy nodes.
     * @param path the path of the directory.
     * @return the result of the operation. True means the directory has successfully created
     *         or already exists.
     */
    private static boolean makeDirs(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        try {
            File dir = new File(path);
            // An existing regular file at the path is deleted so the directory can take its place.
            // If that delete fails, mkdirs returns false.
            if (dir.exists() && dir.isDirectory()) {
                return true;
            }
            if (dir.exists() && dir.isFile()) {
                dir.delete();
            }
            return dir.mkdirs();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Rename a file.
     * @param srcPath source file to rename.
     * @param destPath target path.
     * @return The result of the operation.
     */
    private static boolean renameFile(String srcPath, String destPath) {
        File oldFile = new File(srcPath);
        // Returns false when the source is missing. Otherwise the result is whatever File.renameTo
        // reports on this platform.
        if (oldFile.exists()) {
            File desFile = new File(destPath);
            return oldFile.renameTo(desFile);
        }
        return false;
    }

    /**
     * Get all the content as bytes of a input stream.
     * This function will not close the stream.
     * @param is the input stream to read from;
     * @return bytes in byte array.
     */
    private static byte[] readAllBytes(InputStream is) {
        // The input stream is left open for the caller. A read error gives null even if some bytes
        // were already read. Closing the byte buffer has no effect on the result.
        if (is == null) {
            return null;
        }
        ByteArrayOutputStream byteStream = null;

        try {
            byteStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[BUFFER_SIZE];
            while (true) {
                int read = is.read(buffer, 0, BUFFER_SIZE);
                if (read == -1) {
                    break;
                }
                byteStream.write(buffer, 0, read);
            }
            byteStream.flush();
            return byteStream.toByteArray();
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            closeQuietly(byteStream);
        }

        return null;
    }

    /**
     * Read from a input stream until at least [n] bytes have been read or the stream ends.
     * This function will not close the stream.
     * @param stream The input stream in to read from.
     * @param n The bytes to be read from the stream.
     * @return the bytes read from the stream, or {@code NULL} if an exception occurs.
     */
    private static byte[] readBytesUpTo(InputStream stream, int n) {
        // Reads in chunks of up to n bytes and stops once at least n have gathered, so the result
        // can exceed n. Example: n = 10 with reads of 6 then 10 returns 16 bytes. n = 0 returns an
        // empty array. A negative n makes the buffer allocation throw, which is caught and gives
        // null.
        if (stream == null) {
            return null;
        }
        ByteArrayOutputStream byteStream = null;
        try {
            byteStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[n];
            while (true) {
                int readBytes = stream.read(buffer, 0, n);
                if (readBytes == -1) {
                    break;
                }
                byteStream.write(buffer, 0, readBytes);
                if (byteStream.size() >= n) {
                    break;
                }
            }
            byteStream.flush();
            return byteStream.toByteArray();
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            closeQuietly(byteStream);
        }
        return null;
    }

    /**
     * Open a path as an input stream.
     * @param path Where the file is.
     * @return file input stream of the file or null, if not exists.
     */
    private static InputStream openInputStream(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        try {
            return openFileStream(file);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 判断是否有内容
     * @param stream 输入流
     * @return 是否有内容
     */
    private static boolean hasAvailableData(InputStream stream) {
        if (stream != null) {
            try {
                // available() is only an estimate, so false does not prove the stream has ended.
                if (stream.available() > 0) {
                    return true;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Delete a directory and all it's files and folders.
     * @param directory the absolute path of the directory.
     * @return result of the deletion.
     */
    private static boolean deleteDirectory(String directory) {
        if (TextUtils.isEmpty(directory)) {
            return false;
        }
        // Iterative depth-first walk. A directory stays on the stack until it is empty, then it is
        // popped and deleted. Files are deleted when first seen. Subdirectories are pushed so they
        // are emptied before their parent is revisited.
        Stack<String> stack = new Stack<>();
        stack.push(directory);
        while (!stack.isEmpty()) {
            String name = stack.peek();
            File target = new File(name);
            if (!target.exists()) {
                stack.pop();
                continue;
            }
            if (target.isDirectory()) {
                File[] filesInDir = target.listFiles();
                if (null == filesInDir) {
                    return false;
                }
                if (filesInDir.length == 0) {
                    stack.pop();
                    if (!target.delete()) {
                        return false;
                    }
                } else {
                    for (File f : filesInDir) {
                        if (f.isDirectory()) {
                            stack.push(f.getAbsolutePath());
                        } else if (!f.delete()) {
                            return false;
                        }
                    }
                }
            } else {
                stack.pop();
                target.delete();
            }
        }
        return true;
    }
}
