package app.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.annotation.CallSuper

/**
 * A contract specifying that an entity (e.g. a camera app) can take a picture and
 * save it to an Uri which was provided as an input.
 *
 * Outputs a Boolean indicating whether the picture was written successfully or not
 */
open class TakePicture : ResultContract<Uri, Boolean>() {
    /**
     * Subclasses that add extras must call super to keep ACTION_IMAGE_CAPTURE and EXTRA_OUTPUT.
     */
    @CallSuper
    override fun createIntent(context: Context, input: Uri): Intent =
        Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, input)

    /**
     * Final and null, so the camera intent is always launched.
     */
    final override fun getSynchronousResult(
        context: Context,
        input: Uri,
    ): SynchronousResult<Boolean>?  = null

    /**
     * The returned intent is ignored because the picture goes to the input Uri. The result is true
     * exactly when resultCode is RESULT_OK.
     */
    final override fun parseResult(resultCode: Int, intent: Intent?)= resultCode == Activity.RESULT_OK

}
