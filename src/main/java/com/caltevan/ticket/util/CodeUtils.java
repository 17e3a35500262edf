/*
 * Renders QR codes and barcodes as Android bitmaps with ZXing. Plain codes go through encode,
 * which fills in a character-set hint, asks MultiFormatWriter for a BitMatrix and converts it to a
 * bitmap with transparent light modules and the quiet zone cropped. The logo variant encodes a
 * square QR code itself and paints a scaled logo over its centre in place of the modules there.
 */
package com.caltevan.ticket.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Hashtable;
import java.util.Map;

public class CodeUtils {

	private CodeUtils() {
	}

	/**
	 * 生成二维码，不加logo
	 * @param address
	 * @param width
	 * @param height
	 * @return
	 */
	public static Bitmap qrCode(String address, int width, int height) {
		// 生成二维码，不加logo
		return encode(address, BarcodeFormat.QR_CODE, "UTF-8", width, height, null);
	}

	/**
	 * 生成二维码，有logo
	 * @param address
	 * @param imgWidth
	 * @param logo
	 * @return
	 * @throws WriterException
	 */
	public static Bitmap qrCode(String address, int imgWidth, Bitmap logo) throws WriterException {
		return createImageCode(address, imgWidth, logo, BarcodeFormat.QR_CODE);
	}
	
    /**
     * 生成条形码
     * @param address
     * @param barcodeFormat
     * @param width
     * @param height
     * @return
     */
    public static Bitmap barCode(String address, String barcodeFormat, int width, int height) {
        // barcodeFormat runs outside encode's try block, so an unknown format name throws to the
        // caller instead of yielding null.
        return encode(address, barcodeFormat(barcodeFormat), "UTF-8", width, height, null);
    }
    /**
     * @param format
     * @return
     */
    public static BarcodeFormat barcodeFormat(String format) {
        BarcodeFormat code = null;
        switch (format) {
            case "CODE39":
                code = BarcodeFormat.CODE_39;
                break;
            case "CODE93":
                code = BarcodeFormat.CODE_93;
                break;
            case "CODE128":
                code = BarcodeFormat.CODE_128;
                break;
            default:
                // Other names must match a BarcodeFormat constant exactly, such as "QR_CODE";
                // otherwise valueOf throws IllegalArgumentException.
                code = BarcodeFormat.valueOf(format);
                break;
        }
        return code;
    }
     
    /**
     * 生成条形码&二维码
     * @param address
     * @param codeType
     * @param charset
     * @param width
     * @param height
     * @param hints
     * @return
     */
    public static Bitmap encode(String address, BarcodeFormat codeType, String charset, int width, int height, Map<EncodeHintType, Object> hints) {
        Bitmap bitmap = null;
        try {
            // A caller-supplied hints map is used as is, and the character set is written into it
            // when it has none.
            Map<EncodeHintType, Object> encode = (hints == null ? new EnumMap<EncodeHintType, Object>(EncodeHintType.class) : hints);
            EncodeHintType type = EncodeHintType.CHARACTER_SET;
            if (!encode.containsKey(type))
                // 设置编码
                encode.put(type, charset == null || "".equals(charset.trim()) ? "UTF-8" : charset);

            MultiFormatWriter writer = new MultiFormatWriter();
            // a. 将指定的字符串编码为该格式的条形码
            // b. 创建比特矩阵并对其进行编码。带有默认白边的边距
            BitMatrix bitMatrix = writer.encode(address, codeType, width, height, encode);
            // 将比矩阵特转化为位图
            bitmap = bitMatrixToBitmap(bitMatrix);
        } catch (Exception e) {
        }
        // Stays null if encoding or conversion threw, since the catch above discards the
        // exception.
        return bitmap;
    }

	/**
	 * 转换为bitMap
	 * @param bitMatrix
	 * @return
	 */
	private static Bitmap bitMatrixToBitmap(BitMatrix bitMatrix) {
		int width = bitMatrix.getWidth();
		int height = bitMatrix.getHeight();
		int[] pixels = new int[width * height];
	    // 下面这里按照二维码的算法，逐个生成二维码的图片，
	    // 两个for循环是图片横列扫描的结果
		boolean isFind = false;
		int top = 0;
		int left = 0;
	    for (int y = 0; y < height; y++) {
	        for (int x = 0; x < width; x++) {
	            // Dark modules become opaque black and light ones fully transparent (alpha 0).
	            pixels[y * width + x] = bitMatrix.get(x, y) ? 0xff000000 : 0x00000000;
				// Records the first dark pixel in row-major order, which gives the top margin and
				// that row's left margin.
				if(!isFind && bitMatrix.get(x, y)){
					isFind = true;
					top = y;// 记录二维码上边位置
					left = x;
				}
	        }
			
	    }
	    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
	    bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		
		if (left > 0) {
			top = top - 0;
			left = left - 0;
			// 裁掉四周空白
			Bitmap cropped = Bitmap.createBitmap(bitmap, left, top, width - left * 2, height - top * 2);
			if (!bitmap.isRecycled()) {
				bitmap.recycle();
			}
			return cropped;
		}
		
	    return bitmap;
	}
	
	/**
	 * 返回带logo的码图
	 * @param contents
	 * @param logoW
	 * @param logo
	 * @param format
	 * @return
	 * @throws WriterException
	 */
	public static Bitmap createImageCode(String contents, int logoW, Bitmap logo, BarcodeFormat format) throws WriterException {
		// logoW is the side length of the code, and the logo fills a centred square of about a
		// fifth of it. For example, logoW 500 gives a half width of 50 and a logo scaled to 100 by
		// 100.
		int IMAGE_HALFWIDTH = logoW / 10;
		Matrix m = new Matrix();
		// Width and height are scaled separately, so a non-square logo is stretched to a square;
		// logo must not be null.
		float sx = (float) 2 * IMAGE_HALFWIDTH / logo.getWidth();
		float sy = (float) 2 * IMAGE_HALFWIDTH / logo.getHeight();
		m.setScale(sx, sy);// 设置缩放信息
		//将logo图片按martix设置的信息缩放
		logo = Bitmap.createBitmap(logo, 0, 0, logo.getWidth(), logo.getHeight(), m, false);
		MultiFormatWriter writer = new MultiFormatWriter();

		Map<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
		hst.put(EncodeHintType.CHARACTER_SET, "UTF-8");
		BitMatrix matrix = null;
		// 生成二维矩阵,编码时指定大小,不要生成了图片以后再进行缩放,这样会模糊导致识别失败
		matrix = writer.encode(contents, format, logoW, logoW, hst);
		int width = matrix.getWidth();
		int height = matrix.getHeight();
		int halfW = width / 2;
		int halfH = height / 2;
		int[] pixels = new int[width * height];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// Strict bounds select the centre square, and the offsets below map it to logo
				// coordinates from 1 to 2 * IMAGE_HALFWIDTH - 1.
				if (x > halfW - IMAGE_HALFWIDTH && x < halfW + IMAGE_HALFWIDTH && y > halfH - IMAGE_HALFWIDTH && y < halfH + IMAGE_HALFWIDTH) {
					// 该位置用于存放图片信息
					// 记录图片每个像素信息
					pixels[y * width + x] = logo.getPixel(x - halfW + IMAGE_HALFWIDTH, y - halfH + IMAGE_HALFWIDTH);
				} else {
					// Light modules outside the logo area are left at 0, which is transparent.
					if (matrix.get(x, y)) {
						pixels[y * width + x] = 0xff000000;
					}
				}
			}
		}
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		return bitmap;
	}
}
