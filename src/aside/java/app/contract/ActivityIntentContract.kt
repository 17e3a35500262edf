package app.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract

/**
 * A generic ResultContract that wraps an input Intent and returns the full ActivityResult to
 * handle the output.
 */
class ActivityIntentContract : ActivityResultContract<Intent, ActivityResult>() {
    companion object {}

    /**
     * The caller's intent is launched as is, so its extras and flags pass through unchanged.
     */
    override fun createIntent(context: Context, input: Intent): Intent = input

    /**
     * resultCode is not checked, so cancelled results also reach the caller.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult =
        ActivityResult(resultCode, intent)
}
