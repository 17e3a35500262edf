package app.binding

import android.hardware.Camera

/**
 * Camera settings of the ID card scanner (IDCardScanActivity hands them to CameraManager.open):
 * the preview size to come closest to and the focus mode to use where the camera has it.
 */
class TrainShiftBinding(val previewWidth: Int, val previewHeight: Int, val focusMode: String) {

    companion object {
        @JvmStatic
        fun getCameraConfig(): TrainShiftBinding =
            TrainShiftBinding(1920, 1080, Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)
    }
}
