// Stand-in for the LLM task server, which can't be had here: streams back what the LLM would have been asked.
package ai.grazie.model.task

import ai.grazie.model.task.data.TaskStreamData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.map

/** Streams back a task's id and then each of its parameters as `name: value`, a line a chunk. */
public class EchoTasksService : SuspendableTasksService {
    override fun execute(task: Task): Flow<TaskStreamData> =
        (listOf(task.id) + task.parameters.map { (name, value) -> "$name: $value" }).asFlow()
            .map { TaskStreamData("$it\n") }
}
