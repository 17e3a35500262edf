package app.contract

import android.content.Context
import android.content.Intent

/**
 * Contract that defines an activity result operation as the input to provide needed data, an
 * intent that can be used to start an activity for result and a parseResult
 * method that can turn result codes and intents into structured output. The types supported as input
 * and output are configured by the specific implementation.
 *
 * @param <I> type of the input required to execute the contract.
 * @param <O> type of the structured output provided by the contract.
 */
abstract class ResultContract<I, O> {
    /**
     * Create an intent that can be used to start an Activity for result.
     *
     * @param context application context
     * @param input   the input required to execute the contract.
     * @return Intent that can be launched
     */
    abstract fun createIntent(context: Context, input: I): Intent

    /**
     * Convert result obtained from [android.app.Activity.setResult] to the specific output type.
     * @param resultCode the int resultCode returned via [android.app.Activity.setResult]
     * @param intent An [Intent] containing the result data or `null`
     * if the activity did not provide any.
     * @return output structured output parsed from the result.
     */
    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    /**
     * An optional method that returns a result that is already available for the
     * given `input`, so that no intent has to be launched.
     *
     * The default implementation returns no synchronous result.
     *
     * @param context application context
     * @param input   the input required to execute the contract.
     * @return An instance of a [SynchronousResult] wrapping your result of type O or
     * `null` if the call should continue via [createIntent]
     */
    open fun getSynchronousResult(
        context: Context, input: I
    ): SynchronousResult<O>? {
        // A null result means the contract always continues by launching createIntent.
        return null
    }

    /**
     * The wrapper lets a null return from getSynchronousResult mean "no result" even when O itself
     * is nullable.
     */
    class SynchronousResult<T>(private val value: T) {

        fun getValue(): T {
            return value
        }
    }
}
