package app.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * A [ResultContract] to request permissions.
 *
 * @see ContextCompat.checkSelfPermission
 */
class RequestMultiplePermissions : ResultContract<Array<String>, Map<String, Boolean>>() {
    /**
     * Lets callers build the request intent without a Context.
     */
    companion object {
        /**
         * Create an intent that can be used for requesting multiple permissions.
         *
         * @param input Permissions to be granted.
         * @return Intent that can be used to request these permissions.
         */
        fun createIntent(input: Array<String>): Intent =
            Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
    }

    override fun createIntent(context: Context, input: Array<String>): Intent =
        Companion.createIntent(input)

    override fun getSynchronousResult(
        context: Context,
        input: Array<String>,
    ): SynchronousResult<Map<String, Boolean>>? {
        // An empty request answers at once with an empty map and launches nothing.
        if (input.isEmpty()) {
            return SynchronousResult(emptyMap())
        }

        // If all the permissions have already been granted, there's no need to launch
        // an Intent to request them again.
        var allGranted = true
        // The check stops at the first permission not granted. Returning null then launches the
        // intent for the whole array, including permissions already granted.
        for (perm in input) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false
                break
            }
        }

        if (allGranted) {
            // Every requested permission maps to true, and duplicates collapse into one key.
            val grantStates = input.associateWith { true }

            return SynchronousResult(grantStates)
        }

        return null
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ): Map<String, Boolean> {
        // A cancelled or non-OK result gives an empty map, not a map of false values.
        if (resultCode != Activity.RESULT_OK) {
            return emptyMap()
        }
        if (intent == null) {
            return emptyMap()
        }
        val permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")

        if (grantResults == null || permissions == null) {
            return emptyMap()
        }

        val grantStates = grantResults.map { it == PackageManager.PERMISSION_GRANTED }

        // zip stops at the shorter array, and a repeated permission keeps its last value. For
        // example, ["A","B"] with [GRANTED, DENIED] gives {A=true, B=false}.
        return permissions.toList().zip(grantStates).toMap()
    }
}
