/*
 * Scans an ID card from the live camera preview and returns the recognised result to the caller.
 * Once the surface exists and camera permission is granted, the preview starts and, after a short
 * delay, one background thread keeps pulling preview frames. Each frame is cropped to the
 * on-screen scan frame mapped into preview pixels, converted from NV21 to a bitmap, rotated,
 * size-limited and encoded as a base64 data URI for the presenter. The volatile scanning flag
 * keeps that loop alive, while busy stops new captures until a frame is dropped or recognition
 * ends. A result with a card number is returned in the "ocrResult" extra.
 */
package com.caltevan.base.passenger

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import android.media.RingtoneManager
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.util.Log
import android.view.SurfaceHolder
import android.view.View
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.caltevan.base.R
import com.caltevan.base.data.global.IdCardResultG
import com.caltevan.base.http.model.AccountModel
import com.caltevan.base.mvp.BaseLibActivity
import com.caltevan.base.passenger.presenter.IDCardScanPresenter
import com.caltevan.base.util.RxViewUtils
import com.google.zxing.NotFoundException

import app.binding.CameraManager
import app.binding.MaskDrawable
import app.binding.ScanViewBinding
import app.binding.TrainShiftBinding

import java.io.ByteArrayOutputStream
import java.util.concurrent.Executors

import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

class IDCardScanActivity : BaseLibActivity<IDCardScanPresenter, ScanViewBinding>(),
    IDCardScanPresenter.DataView, SurfaceHolder.Callback {


    /**
     * Created in initViews, which runs from initCreate before any surface or click callback can
     * use it.
     */
    private lateinit var cameraManager: CameraManager

    private var resultPending = false


    /**
     * Written on the main thread and read by the executor's loop, so volatile lets a stop request
     * reach the loop.
     */
    @Volatile private var scanning = false
    /**
     * Set on the scan thread when a frame is handed off and cleared either there or on the main
     * thread in resumeAfterError.
     */
    @Volatile private var busy = false
    /**
     * With a single worker thread, at most one scanLoop runs at a time, and shutdown in onDestroy
     * ends it.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private val handler = Handler(Looper.getMainLooper())
    private val scanIntervalMs = 1000L // 1秒扫描一次
    private val scanTask = Runnable { scanLoop() }

    /**
     * Holds the scan frame's bounds in layout coordinates. It stays null until the post in
     * initCreateRect runs, and processFrame skips frames until then.
     */
    private var cropRect: Rect? = null
    /**
     * Filled by surfaceChanged and used to map cropRect from screen space into preview pixels.
     */
    private var surfaceWidth = 0;   private var surfaceHeight = 0

    override fun initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_lib_idcard_scan)
        initViews()
    }

    override fun initPresenter(): IDCardScanPresenter {
        return IDCardScanPresenter(this, this, AccountModel())
    }

    fun initViews() {

        setFullScreen()
        mDataBinding.surfaceView.holder.addCallback(this)
        cameraManager = CameraManager(this)
        initCropRect()
        setupClickListeners()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED


    }

    private fun setupClickListeners() {

        mDataBinding.ivLight.setOnClickListener{
            cameraManager.toggleFlash()
        }
        mDataBinding.tvLight.setOnClickListener{
            cameraManager.toggleFlash()
        }

        RxViewUtils.clicks(mDataBinding.ivScanBack, {
           onBackPressed()
        })

    }

    private fun initCropRect() {
        // Posting waits for layout, so scanFrame reports real bounds instead of zeros. The mask
        // and the crop use the same rectangle.
        mDataBinding.maskOverlay.post {
            val left = mDataBinding.scanFrame.left
            val top = mDataBinding.scanFrame.top
            val right = mDataBinding.scanFrame.right
            val bottom = mDataBinding.scanFrame.bottom
            cropRect = Rect(left, top, right, bottom)

            // 设置遮罩
            mDataBinding.maskOverlay.background = MaskDrawable(Rect(left, top, right, bottom))
        }
    }

    /**
     * Called from surfaceCreated, so the camera is only opened once the holder's surface exists.
     */
    private fun checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            startCamera()
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA),
                1001
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1001) {
            // An empty grantResults, as from an interrupted request, counts as a denial and closes
            // the screen.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCamera()
            } else {
                Toast.makeText(this, "需要相机权限才能扫描身份证", Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }

    private fun startCamera() {
        try {
            val config = TrainShiftBinding.getCameraConfig()
            val holder = mDataBinding.surfaceView.holder
            cameraManager.open(holder, config, mDataBinding.surfaceView)
            cameraManager.startPreview()

            // The first capture waits 500 ms. Because it goes through handler, onDestroy's
            // removeCallbacksAndMessages cancels it if the activity dies first.
            handler.postDelayed({
                startScanning()
            }, 500)
        } catch (e: Exception) {
            Toast.makeText(this, "相机启动失败: ${e.message}", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    private fun startScanning() {
        // Prevents queuing a second loop while one is running or a frame is still being
        // recognised.
        if (!scanning && !busy) {
            scanning = true
            executor.execute(scanTask)
        }
    }

    private fun stopScanning() {
        // Only clears the flag. The loop notices after its current sleep or frame and exits; the
        // thread is not interrupted.
        scanning = false
    }

    /**
     * Timing: if busy or no frame is available, the loop retries every 100 ms. After handing off a
     * frame it waits scanIntervalMs, then keeps polling every 100 ms until busy is cleared.
     */
    private fun scanLoop() {
        while (scanning) {
            try {
                if (busy) {
                    Thread.sleep(100)
                    continue
                }

                val frame = cameraManager.captureFrame()
                if (frame == null || frame.isEmpty()) {
                    Thread.sleep(100)
                    continue
                }
                busy = true
                processFrame(frame)
                Thread.sleep(scanIntervalMs)

            } catch (e: NotFoundException) {
                Thread.sleep(100)
            } catch (e: Exception) {
                Log.e("IDCardScanActivity", "扫描失败", e)
                busy = false
                Thread.sleep(scanIntervalMs)
            }
        }
    }

    /**
     * Runs on the executor thread. UI work is pushed through runOnUiThread.
     */
    private fun processFrame(yuvData: ByteArray) {
        if (yuvData.isEmpty() || cropRect == null)  return
        val previewSize = cameraManager.previewSize() ?: run {
            busy = false
            return
        }

        val previewWidth = previewSize.width
        val previewHeight = previewSize.height
        val displayRect = cropRect!!

        // Converts the display rectangle into preview coordinates using the surface size. A null
        // result drops the frame.
        val cropRectInPreview = cameraManager.calculateCropRect(
            surfaceWidth, surfaceHeight,
            displayRect,
            previewWidth, previewHeight
        ) ?: run {
            busy = false
            return
        }

        val bitmap = yuvToBitmap(yuvData, previewWidth, previewHeight, cropRectInPreview)
            ?: run {
                busy = false
                return
            }
        // A 90° rotation swaps width and height, so scaling is done on the rotated image.
        var cardImage = rotateBitmap(bitmap,90f)
            cardImage = scaleBitmap(cardImage)
        val base64 = encodeBitmap(cardImage)
        // encodeBitmap's fallback path returns without a size check, so this guard still rejects
        // oversized output. 1024 * 1024 is 1,048,576 characters.
        if (base64.length > 1024 * 1024) {
            runOnUiThread {
                Toast.makeText(this, "图片处理失败，请重试", Toast.LENGTH_SHORT).show()
                cameraManager.startPreview()
            }
            busy = false
            return
        }

        // busy stays true after sending. It is released by resumeAfterError, or the activity
        // finishes on success.
        sendOcrRequest(base64)
        cardImage.recycle()



    }


    /**
     * Example: 200x400 gives scale 1.5, so 300x600. 10000x5000 gives scale 0.8, so 8000x4000. The
     * short-side rule returns first.
     */
    private fun scaleBitmap(bitmap: Bitmap): Bitmap {
        val width = bitmap.width
        val height = bitmap.height

        val minSide = min(width, height)
        val maxSide = max(width, height)

        if (minSide < 300) {
            val scale = 300f / minSide
            return Bitmap.createScaledBitmap(
                bitmap,
                (width * scale).toInt(),
                (height * scale).toInt(),
                true
            )
        }

        if (maxSide > 8000) {
            val scale = 8000f / maxSide
            return Bitmap.createScaledBitmap(
                bitmap,
                (width * scale).toInt(),
                (height * scale).toInt(),
                true
            )
        }

        return bitmap
    }

    /**
     * Attempts run at quality 85 and 70 as JPEG, then 55 and 40 as PNG, which is lossless and
     * ignores the quality value. Each attempt must fit 1,048,526 base64 characters, which leaves
     * 50 characters of headroom.
     */
    private fun encodeBitmap(bitmap: Bitmap): String {
        // 先尝试JPEG 85%质量，减少质量直到满足大小要求
        var quality = 85
        var base64: String
        var lastLength = 0

        while (quality >= 40) {
            val outputStream = ByteArrayOutputStream()
            // 分阶段使用不同格式：高质量JPEG，低质量PNG
            val format = if (quality >= 70) Bitmap.CompressFormat.JPEG else Bitmap.CompressFormat.PNG

            bitmap.compress(format, quality, outputStream)
            base64 =
                Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP)
            lastLength = base64.length

            if (base64.length <= 1024 * 1024 - 50) {
                outputStream.close()

                val mimeType = when (format) {
                    Bitmap.CompressFormat.PNG -> "image/png"
                    else -> "image/jpeg"
                }
                return "data:$mimeType;base64,$base64"
            }

            quality -= 15
            outputStream.close()
        }

        // 最小质量都无法满足要求，调整大小
        val scale = sqrt((1024 * 1024 - 50).toFloat() / lastLength)
        val scaledWidth = (bitmap.width * scale).toInt()
        val scaledHeight = (bitmap.height * scale).toInt()
        val resized = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true)

        val outputStream = ByteArrayOutputStream()
        // The last attempt measured was PNG, but the resized image is encoded as JPEG at 40.
        resized.compress(Bitmap.CompressFormat.JPEG, 40, outputStream)
        base64 = Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP)
        outputStream.close()

        return "data:image/jpeg;base64,$base64"
    }

    private fun rotateBitmap(bitmap: Bitmap, degrees: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degrees)
        // Rotates about the origin, and createBitmap shifts the result back into positive
        // coordinates. filter=true smooths the resampled pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    private fun yuvToBitmap(data: ByteArray, width: Int, height: Int, crop: Rect): Bitmap? {
        return try {
            val image = YuvImage(data, ImageFormat.NV21, width, height, null)
            val outputStream = ByteArrayOutputStream()
            // Only the crop area is encoded, at JPEG quality 80, and then decoded back into a
            // bitmap. Any exception yields null and the frame is dropped.
            image.compressToJpeg(crop, 80, outputStream)
            val jpegData = outputStream.toByteArray()
            val bitmap = BitmapFactory.decodeByteArray(jpegData, 0, jpegData.size)
            outputStream.close()
            bitmap
        } catch (e: Exception) {
            Log.e("IDCardScanActivity", "YUV转换失败", e)
            null
        }
    }
    private fun sendOcrRequest(base64Image: String) {
        mPresenter.recognizeIdCard(base64Image)
    }



    fun setFullScreen() {
        val decorView = window.decorView
        // Lets content draw behind the status bar, which is made transparent so the camera preview
        // fills the screen.
        val option = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        decorView.systemUiVisibility = option
        window.statusBarColor = Color.TRANSPARENT
    }

    override fun onReqOcrIdCardSuccess(idCardResult: IdCardResultG) {
        // The beep plays even when the response has no card number.
        playBeep()

        // A null number counts as no card found and scanning resumes.
        if (idCardResult.number != null) {
            val intent = Intent().apply {
                putExtra("ocrResult", idCardResult)
            }
            // Result code 0 with the whole IdCardResultG in the "ocrResult" extra, so the caller
            // reads it from the returned intent.
            setResult(0, intent)
            finish()
        } else {
            resumeAfterError()
        }
    }

    override fun onReqOcrIdCardError(code: String, msg: String?) {
        resumeAfterError()
    }

    private fun resumeAfterError() {
        // busy must be cleared first or startScanning's guard would refuse. If the loop is still
        // running, startScanning does nothing and the loop resumes capturing by itself.
        busy = false
        startScanning()
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // Runs on every surface creation, so a recreated surface reopens the camera.
        checkCameraPermission()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        surfaceWidth = width
        surfaceHeight = height
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // Without a surface the preview cannot continue, so the loop stops and the camera is
        // released.
        stopScanning()
        cameraManager.release()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopScanning()
        handler.removeCallbacksAndMessages(null)
        // shutdown accepts no new tasks but lets a running loop finish. The loop exits because
        // scanning was set to false just above.
        executor.shutdown()
        cameraManager.release()


    }

    override fun onPause() {
        super.onPause()
        // Only the preview is stopped here; the camera is released in surfaceDestroyed or
        // onDestroy.
        stopScanning()
        cameraManager.stopPreview()
    }



    override fun onBackPressed() {
        if (resultPending) setResult(0)
        finish()
    }

    private fun playBeep() {
        val notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // getRingtone can return null, so play is a safe call.
        val r = RingtoneManager.getRingtone(applicationContext, notification)
        r?.play()
    }


    companion object launcher {
        /**
         * Builds an explicit intent for this activity so callers need not reference the class
         * directly.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, IDCardScanActivity::class.java)

        }
    }

}
