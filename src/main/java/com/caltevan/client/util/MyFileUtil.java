/*
 * Makes sure a custom map style file exists in local storage, then returns its path. If the file
 * is missing, getCustomMapPath builds the path and calls putAssetsToSDCard, which copies the
 * bundled "style.data" asset there. The copy streams in 1 KB chunks and removes a half-written
 * file if anything fails.
 */
package com.caltevan.client.util;

import android.content.Context;

import com.caltevan.lib.util.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class MyFileUtil {


    /**
     * 获取自定义地图样式文件路径，不存在时从assets复制
     * @param context
     * @return
     */
    public static String getCustomMapPath(Context context){
        String path = FileUtil.getCustomFilePath(context) + "style.data";
        if(!new File(path).exists()){
            putAssetsToSDCard(context, "style.data", path);
        }
        return path;
    }

    /**
     * 创建样式文件
     * @param context
     * @param sourceName
     * @param savePath
     */
    public static void putAssetsToSDCard(Context context, String sourceName, String savePath) {
        InputStream is = null;
        FileOutputStream fos = null;
        // Records whether this call made the file, so the catch block deletes only a file it
        // created and never one that already existed.
        boolean created = false;
        byte[] buffer = new byte[1024];
        int length;

        try {
            is = context.getAssets().open(sourceName);
            File file = new File(savePath);
            if(!file.exists()){
                file.createNewFile();
                created = true;
                fos = new FileOutputStream(file);
                while ((length = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, length);
                }
                fos.flush();
                is.close();
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (created) {
                new File(savePath).delete();
            }
        } finally {
            // These closes cover exception paths where the closes in the try block were skipped.
            FileUtil.closeQuietly(is);
            FileUtil.closeQuietly(fos);
        }

    }


}
