package flow

import kotlin.coroutines.coroutineContext

import collector.SafeCollector

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.CancellableFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Base flow that wraps every collector into a [SafeCollector] and releases it when collection ends.
 * Subclasses emit their values in [collectInto].
 */
@FlowPreview
public abstract class SafeFlow<T> : Flow<T>, CancellableFlow<T> {
    public abstract suspend fun collectInto(collector: FlowCollector<T>)

    public final override suspend fun collect(collector: FlowCollector<T>) {
        // Binds the caller's collector to the context of the coroutine that is collecting.
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            collectInto(safeCollector)
        } finally {
            // Runs on normal completion, on failure and on cancellation, so the wrapper is always
            // released.
            safeCollector.releaseIntercepted()
        }
    }
}
