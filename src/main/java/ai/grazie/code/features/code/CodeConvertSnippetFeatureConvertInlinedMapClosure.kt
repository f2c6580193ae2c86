package ai.grazie.code.features.code

import ai.grazie.model.task.data.TaskStreamData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Converts a [Flow] of [TaskStreamData] into a [Flow] of [String] by mapping each element to its `content`.
 *
 * @param source the source [Flow] of [TaskStreamData].
 */
public class CodeConvertSnippetFeatureConvertInlinedMapClosure(private val source: Flow<TaskStreamData>): Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each upstream element is emitted in order as it arrives, and every call to collect
        // collects the source again.
        source.collect { value -> collector.emit(value.content) }
    }
}
