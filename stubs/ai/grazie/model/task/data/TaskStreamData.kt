// Stand-in for TaskStreamData of the assistant platform's task library, which can't be had here: called members only.
package ai.grazie.model.task.data

/** One chunk of a task's streamed answer. */
public class TaskStreamData(public val content: String)
