package app.binding

import android.content.Context
import android.graphics.ImageFormat
import android.graphics.Rect
import android.hardware.Camera
import android.view.SurfaceHolder
import android.view.SurfaceView
import java.io.IOException

/**
 * The ID card scanner's camera (the back camera through android.hardware.Camera): a portrait
 * preview on the scan surface, the torch, the latest preview frame (NV21) and the scan frame
 * mapped into preview pixels.
 */
class CameraManager(context: Context) {

    private var camera: Camera? = null
    private var size: Camera.Size? = null
    @Volatile
    private var lastFrame: ByteArray? = null
    private var flashOn = false

    /** Opens the camera once and shows its preview on holder; throws when there is no camera. */
    @Synchronized
    fun open(holder: SurfaceHolder, config: TrainShiftBinding, view: SurfaceView) {
        val cam = camera ?: Camera.open() ?: throw IOException("no camera")
        camera = cam
        val params = cam.parameters
        // The preview is shown turned by 90 degrees, so the view's height runs along its width.
        val wantW = if (view.height > 0) view.height else config.previewWidth
        val wantH = if (view.width > 0) view.width else config.previewHeight
        size = params.supportedPreviewSizes?.minByOrNull {
            Math.abs(it.width.toLong() * it.height - config.previewWidth.toLong() * config.previewHeight) +
                Math.abs(it.width * wantH - it.height * wantW).toLong()
        } ?: params.previewSize
        size?.let { params.setPreviewSize(it.width, it.height) }
        params.previewFormat = ImageFormat.NV21
        if (params.supportedFocusModes?.contains(config.focusMode) == true) params.focusMode = config.focusMode
        cam.parameters = params
        cam.setDisplayOrientation(90)
        cam.setPreviewDisplay(holder)
        cam.setPreviewCallback { data, _ -> lastFrame = data }
    }

    @Synchronized
    fun startPreview() {
        camera?.startPreview()
    }

    @Synchronized
    fun stopPreview() {
        camera?.stopPreview()
    }

    @Synchronized
    fun release() {
        camera?.let {
            it.setPreviewCallback(null)
            it.stopPreview()
            it.release()
        }
        camera = null
        lastFrame = null
        flashOn = false
    }

    /** Torch on or off, where the camera has one. */
    @Synchronized
    fun toggleFlash() {
        val cam = camera ?: return
        val params = cam.parameters
        val mode = if (flashOn) Camera.Parameters.FLASH_MODE_OFF else Camera.Parameters.FLASH_MODE_TORCH
        if (params.supportedFlashModes?.contains(mode) != true) return
        params.flashMode = mode
        cam.parameters = params
        flashOn = !flashOn
    }

    /** The latest preview frame, or null before the first one. */
    fun captureFrame(): ByteArray? = lastFrame?.copyOf()

    fun previewSize(): Camera.Size? = size

    /**
     * The frame shown at [display] on a portrait surface of surfaceW x surfaceH, in the pixels of
     * the landscape preview (previewW x previewH); null before the surface has a size.
     */
    fun calculateCropRect(surfaceW: Int, surfaceH: Int, display: Rect, previewW: Int, previewH: Int): Rect? {
        if (surfaceW <= 0 || surfaceH <= 0) return null
        val rect = Rect(
            display.top * previewW / surfaceH,
            (surfaceW - display.right) * previewH / surfaceW,
            display.bottom * previewW / surfaceH,
            (surfaceW - display.left) * previewH / surfaceW
        )
        return if (rect.intersect(0, 0, previewW, previewH)) rect else null
    }
}
