/*
 * Encodes a string as a QR code with ZXing and paints its module matrix into an ARGB Android
 * bitmap, one pixel per matrix cell.
 */
package com.caltevan.base.util;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

/**
 * 描述：二维码创建
 */

public class QRCodeUtils {

    /**
     * @Description 创建二维码
     * @Return Bitmap
     */
    public static Bitmap create2DCode(String content, int widthBarCode, int heightBarCode) {
        BitMatrix bitmap = null;
        try {
            MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
            bitmap = multiFormatWriter.encode(content, BarcodeFormat.QR_CODE, widthBarCode, heightBarCode);
        } catch (WriterException e) {
            e.printStackTrace();
            // Callers get null, not an exception, when encoding fails.
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Java zero-fills the array, and zero in ARGB is fully transparent, so unset modules stay
        // transparent, not white.
        int[] code = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                //获得有效数据的位置
                if (bitmap.get(x, y)) {
                    // The row-major index matches the stride of width used by setPixels.
                    code[y * width + x] = 0xff000000;
                }
            }
        }
        //按照二维码的算法，逐个生成二维码的图片
        Bitmap bitQR = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitQR.setPixels(code, 0, width, 0, 0, width, height);
        return bitQR;
    }
}
