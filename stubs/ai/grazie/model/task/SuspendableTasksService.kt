// Stand-ins for the task service and task of the assistant platform's task library, which can't be had here:
// called members only.
package ai.grazie.model.task

import ai.grazie.model.task.data.TaskStreamData
import kotlinx.coroutines.flow.Flow

/** An LLM task to run: its [id] and its named [parameters]. */
public class Task(public val id: String, public val parameters: Map<String, String?>)

/** Runs tasks on the LLM task server and streams back their answers. */
public interface SuspendableTasksService {
    public fun execute(task: Task): Flow<TaskStreamData>
}
