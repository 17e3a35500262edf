/*
 * Collection runs the stored block, with the collector that SafeFlow supplies as its receiver.
 */
package flow

import kotlinx.coroutines.flow.FlowCollector

internal class BlockFlow<T>(
    private val block: suspend FlowCollector<T>.() -> Unit
) : SafeFlow<T>() {
    override suspend fun collectInto(collector: FlowCollector<T>) = collector.block()
}
