/*
 * Renders text into barcode and QR code bitmaps with ZXing. Every public entry point ends in one
 * of the two encode overloads. These fill in the encoding hints, ask MultiFormatWriter for a
 * BitMatrix and pass it to bitMatrixToBitmap, which paints the modules in the chosen colours and
 * trims the margin down to minPadding. The logo overload also scales the logo to about 30% of the
 * target size, picks a QR error-correction level from that ratio and draws the logo centred on the
 * result. Exceptions thrown inside the encode try blocks come back as a null return.
 */
package com.caltevan.client.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import androidx.annotation.ColorInt
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import java.util.EnumMap
import java.util.Locale

@Suppress("UNUSED", "unused", "NOTHING_TO_INLINE")
object BarcodeUtils {
    /**
     * 生成条形码
     *
     * @param content 条形码内容
     * @param format  条形码格式
     * @param width   条形码目标宽度
     * @param height  条形码目标高度
     * @return 条形码Bitmap
     */
    @JvmStatic
    fun barCode(
        content: String,
        format: BarcodeFormat,
        width: Int,
        height: Int,
        @ColorInt color: Int = Color.BLACK,
        @ColorInt backgroundColor: Int = Color.TRANSPARENT,
        minPadding : Int = 0
    ): Bitmap? {
        // CODE_39条形码只支持大写字母
        val text = if (format == BarcodeFormat.CODE_39) {
            // Uppercasing uses the device's default locale; other formats pass the content through
            // unchanged.
            content.uppercase(Locale.getDefault())
        } else content
        // Passing null hints makes encode build a map holding only the UTF-8 character set, and
        // any writer exception comes back as null rather than being thrown.
        return encode(text, format, "utf-8", width, height, null, color,backgroundColor,minPadding)
    }

    /**
     * 生成条形码
     *
     * @param content 条形码内容
     * @param format  条形码格式
     * @param width   条形码目标宽度
     * @param height  条形码目标高度
     * @return 条形码bitmap
     */
    @JvmStatic
    fun barCode(
        content: String,
        format: String,
        width: Int,
        height: Int,
        @ColorInt color: Int = Color.BLACK,
        @ColorInt backgroundColor: Int = Color.TRANSPARENT,
        minPadding : Int = 0
    ): Bitmap? {
        // The name is resolved here, outside encode's try block, so an unknown format name throws
        // from barcodeFormat instead of yielding null.
        return barCode(content, barcodeFormat(format), width, height,
            color,backgroundColor,minPadding
        )
    }

    /**
     * 获取条形码格式
     *
     * @param format 条形码格式
     * @return 条形码格式
     */
    @JvmStatic
    fun barcodeFormat(format: String): BarcodeFormat {
        // Only the three aliases without underscores are matched case-insensitively; every other
        // name goes to valueOf with its original case, so "QR_CODE" resolves while "qr_code" or an
        // unknown name throws IllegalArgumentException.
        return when (format.uppercase()) {
            "CODE39" -> BarcodeFormat.CODE_39
            "CODE128" -> BarcodeFormat.CODE_128
            "CODE93" -> BarcodeFormat.CODE_93
            else -> BarcodeFormat.valueOf(format)
        }
    }

    /**
     * 将BitMatrix对象转换成bitmap对象，同时可以设置显示的颜色
     */
    @JvmStatic
    private fun bitMatrixToBitmap(matrix: BitMatrix, @ColorInt color: Int, @ColorInt backgroundColor: Int, minPadding : Int): Bitmap {
        val width = matrix.width
        val height = matrix.height
        var offsetX = 0
        var offsetY = 0
        val pixels = IntArray(width * height)
        // Pixels are filled row by row into one array and copied to the bitmap with a single
        // setPixels call. The first set module found in that scan order, whatever colour it is
        // painted, fixes offsetX and offsetY, which the crop below treats as the left and top
        // margins.
        var isFirstBlackPoint = false
        for (y in 0 until height) {
            val offset = y * width
            for (x in 0 until width) {
                if (matrix.get(x, y)) {
                    pixels[offset + x] = color
                } else {
                    pixels[offset + x] = backgroundColor
                }
                //计算条形码真正的起点
                if (!isFirstBlackPoint && matrix[x, y]) {
                    isFirstBlackPoint = true
                    offsetX = x
                    offsetY = y
                }
            }
        }
        val newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        newBitmap.setPixels(
            pixels, 0, width, 0, 0, width, height
        )
        var bitmap: Bitmap = newBitmap
        // The crop keeps minPadding pixels before the first module and removes as much from the
        // right and bottom as from the left and top. Example: a 400x400 matrix whose first module
        // is at (20,20) with minPadding 4 gives left = top = 16 and a 368x368 crop from (16,16).
        // When the first module lies on row 0, top is -minPadding, so a crop happens only when
        // minPadding is 0, and then only horizontally.
        if (offsetX > minPadding){
            val left = offsetX - minPadding
            val top = offsetY - minPadding
            // 裁掉多余的边距，只保留minPadding
            if (left >= 0 && top >= 0) {
                bitmap = Bitmap.createBitmap(newBitmap, left, top,
                    width - left * 2,
                    height - top * 2
                )
                // The full-size bitmap is released only after the crop has been taken from it;
                // when no crop happens, it is the returned bitmap and stays alive.
                if (!newBitmap.isRecycled){
                    newBitmap.recycle()
                }
            }
        }
        return bitmap
    }

    /**
     * 生成图片,不带LOGO(支持生成二维码和条形码)
     *
     * @param content       生成图片的内容
     * @param barcodeFormat 生成图片类型(二维码或者条形码)
     * @param width         生成图片的宽度
     * @param height        生成图片的高度
     * @return 生成的图片
     */
    @JvmStatic
    fun encode(
        content: String?,
        barcodeFormat: BarcodeFormat?,
        charset: String?,
        width: Int,
        height: Int,
        hints: MutableMap<EncodeHintType, Any>?,
        @ColorInt color: Int = Color.BLACK,
        @ColorInt backgroundColor: Int = Color.TRANSPARENT,
        minPadding : Int = 0
    ): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            var hints = hints
            // A null hints argument becomes an empty EnumMap, while a caller's map is modified in
            // place. A charset already in the map wins over the charset argument, and that
            // argument falls back to UTF-8 when it is null or blank.
            if (hints == null) hints = EnumMap(EncodeHintType::class.java)
            if (!hints!!.containsKey(EncodeHintType.CHARACTER_SET)) {
                hints!![EncodeHintType.CHARACTER_SET] = if (charset.isNullOrBlank()) "utf-8" else charset
            }
            val matrix: BitMatrix = MultiFormatWriter().encode(
                content,
                barcodeFormat,
                width,
                height,
                hints
            )
            // Any exception from the writer or from the conversion is swallowed, so bitmap stays
            // null and null is returned.
            bitmap = bitMatrixToBitmap(matrix,color, backgroundColor,minPadding)
        } catch (_: Exception) {
        }
        return bitmap
    }

    /**
     * 生成图片,二维码中心可生成带图片的LOGO(支持生成二维码和条形码)
     *
     * @param content       生成图片的内容
     * @param barcodeFormat 生成图片类型(二维码或者条形码)
     * @param width         生成图片的宽度
     * @param height        生成图片的高的
     * @param bitmap        二维码中心LOGO图片
     * @return 生成的图片
     */
    @JvmStatic
    fun encode(
        content: String?,
        barcodeFormat: BarcodeFormat?,
        charset: String?,
        width: Int,
        height: Int,
        hints: MutableMap<EncodeHintType, Any>?,
        bitmap: Bitmap?,
        @ColorInt color: Int = Color.BLACK,
        @ColorInt backgroundColor: Int = Color.TRANSPARENT,
        minPadding: Int = 0
    ): Bitmap? {
        // The logo parameter is rebound to its scaled copy, so the later draw, the recycle and the
        // cleanup in the catch block all act on whichever bitmap this variable holds at that
        // moment.
        var bitmap = bitmap
        var resultBitmap: Bitmap? = null
        try {
            // 配置二维码参数
            var hints = hints
            if (hints == null) hints = EnumMap(EncodeHintType::class.java)
            if (bitmap != null) {
                val bitmapWidth = bitmap.width
                val bitmapHeight = bitmap.height
                val proportion: Float
                val errorCorrectionLevel: ErrorCorrectionLevel
                if (bitmapWidth > bitmapHeight) {
                    // The logo is first scaled so its longer side is 30% of the matching target
                    // side; proportion then compares the scaled size with the target size.
                    // Example: a 60x40 logo on a 400-wide code becomes 120 px wide, giving 0.3,
                    // which is level H.
                    bitmap = scaleByWidth(bitmap, (width * 0.3f).toInt())
                    proportion = bitmap.width.toFloat() / width.toFloat()
                    errorCorrectionLevel = getErrorCorrectionLevel(proportion)
                } else {
                    bitmap = scaleByHeight(bitmap, (height * 0.3f).toInt())
                    proportion = bitmap.height.toFloat() / height.toFloat()
                    errorCorrectionLevel = getErrorCorrectionLevel(proportion)
                }
                // This overwrites any error-correction level the caller put in hints. Without a
                // logo, the level is left to the caller's hints or to the writer.
                hints[EncodeHintType.ERROR_CORRECTION] = errorCorrectionLevel
            }
            // The charset is applied only when hints has none. A null charset, an empty one or one
            // made only of characters up to ' ' all fall back to UTF-8.
            if (!hints.containsKey(EncodeHintType.CHARACTER_SET)){
                if (charset != null){
                    // 字符转码格式设置
                    if ("" != charset.trim { it <= ' ' }){
                        hints[EncodeHintType.CHARACTER_SET] = charset
                    }else hints[EncodeHintType.CHARACTER_SET] = "utf-8"
                }else hints[EncodeHintType.CHARACTER_SET] = "utf-8"
            }

            // 生成二维码
            val matrix = MultiFormatWriter().encode(
                content, barcodeFormat, width, height, hints
            )
            resultBitmap = bitMatrixToBitmap(matrix,color, backgroundColor,minPadding)
            if (bitmap != null) {
                // 二维码与图片
                val canvas = Canvas(resultBitmap)
                // Centring uses integer division on the possibly cropped result. Example: a
                // 368-pixel result and a 120-pixel logo give an offset of 124.
                val left = (resultBitmap.width - bitmap.width) / 2
                val top = (resultBitmap.height - bitmap.height) / 2

                canvas.drawBitmap(bitmap, left.toFloat(), top.toFloat(), Paint())
                // The scaled logo is recycled once drawn, because drawBitmap has already copied
                // its pixels into resultBitmap.
                bitmap.recycle()
            }
        } catch (e: Exception) {
            // On failure the partly built result is recycled and null is returned. The bitmap held
            // in bitmap at that point is recycled as well.
            e.printStackTrace()
            if (resultBitmap != null && !resultBitmap.isRecycled){
                resultBitmap.recycle()
                resultBitmap = null
            }
            if (bitmap != null && !bitmap.isRecycled){
                bitmap.recycle()
            }
        }
        return resultBitmap
    }

    @JvmStatic
    private fun getErrorCorrectionLevel(proportion: Float): ErrorCorrectionLevel {
        // Maps the logo-to-code size ratio to a level: up to 0.07 gives L, 0.15 gives M, 0.25
        // gives Q, 0.3 gives H. Anything larger also gives H.
        return if (proportion <= 0.07) {
            // 容错级别
            ErrorCorrectionLevel.L
        } else if (proportion <= 0.15) {
            ErrorCorrectionLevel.M
        } else if (proportion <= 0.25) {
            ErrorCorrectionLevel.Q
        } else if (proportion <= 0.3) {
            ErrorCorrectionLevel.H
        } else {
            ErrorCorrectionLevel.H
        }
    }

    /**
     * 生成二维码,中心无LOGO
     *
     * @param content 生成二维码的内容
     * @param width   生成二维码的宽度
     * @param height  生成二维码的高度
     * @return 生成的二维码图片
     */
    @JvmStatic
    fun qrCode(
        content: String?,
        width: Int,
        height: Int,
        @ColorInt color: Int = Color.BLACK,
        @ColorInt backgroundColor: Int = Color.TRANSPARENT,
        minPadding: Int = 0
    ): Bitmap? {
        // Works like barCode with QR_CODE and UTF-8 but does no uppercasing; failures return null.
        return encode(
            content,
            BarcodeFormat.QR_CODE,
            "utf-8", width, height, null,color, backgroundColor,minPadding
        )
    }

    /**
     * 按照宽度进行等比例缩放
     *
     * @param origin   原bitmap
     * @param newWidth 缩放后bitmap的宽度
     * @return 缩放后的bitmap
     */
    @JvmStatic
    private fun scaleByWidth(origin: Bitmap, newWidth: Int): Bitmap {
        // The uniform factor comes from the width alone. Example: a 60x40 logo scaled to width 120
        // gives a factor of 2.0 and a 120x80 result.
        val scaleWidth = newWidth.toFloat() / origin.width
        return scale(origin, scaleWidth)
    }

    /**
     * 按照高度进行等比例缩放
     *
     * @param origin    原bitmap
     * @param newHeight 缩放后bitmap的高度
     * @return 缩放后的bitmap
     */
    @JvmStatic
    private fun scaleByHeight(origin: Bitmap, newHeight: Int): Bitmap {
        val scaleHeight = newHeight.toFloat() / origin.height
        return scale(origin, scaleHeight)
    }

    /**
     * 缩放比例
     *
     * @param origin     原bitmap
     * @param proportion 缩放比例
     * @return 缩放后的bitmap
     */
    @JvmStatic
    private fun scale(origin: Bitmap, proportion: Float): Bitmap {
        val matrix = Matrix()
        matrix.postScale(proportion, proportion)
        // The scale is applied through a Matrix over the whole source area with filtering turned
        // on, and the origin bitmap is not recycled here.
        return Bitmap.createBitmap(origin, 0, 0, origin.width, origin.height, matrix, true)
    }
}
