package flow

import kotlin.BuilderInference

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Creates a cold flow from the given [block][scopeAction].
 * @param scopeAction - function that is called every time a new collector starts collecting from the flow.
 * A block of code inside the scopeAction can emit values into a flow using [FlowCollector.emit] function.
 */
public fun <T> flow(@BuilderInference scopeAction: suspend FlowCollector<T>.() -> Unit): Flow<T> = BlockFlow(scopeAction)

/**
 * Creates a [Flow] that produces a single [value].
 */
public fun <T> flowOf(value: T): Flow<T> = object : Flow<T> {
    // Emits the value exactly once per collect call, straight into the given collector without a
    // SafeCollector wrapper.
    override suspend fun collect(collector: FlowCollector<T>) {
        collector.emit(value)
    }
}
