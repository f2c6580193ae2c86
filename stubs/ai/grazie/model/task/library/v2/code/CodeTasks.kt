// Stand-ins for the code tasks of the assistant platform's task library, which can't be had here: called members only.
package ai.grazie.model.task.library.v2.code

import ai.grazie.model.task.Task

public object CodeDocumentTask {
    public fun default(selection: String, text: String, objectName: String?, language: String): Task =
        Task("code-document", mapOf("selection" to selection, "text" to text, "objectName" to objectName, "language" to language))
}

public object CodeExplainTask {
    public fun default(selection: String, prefix: String, suffix: String, language: String): Task =
        Task("code-explain", mapOf("selection" to selection, "prefix" to prefix, "suffix" to suffix, "language" to language))
}

public object CodeFindErrorsTask {
    public fun default(selection: String, prefix: String, suffix: String, language: String): Task =
        Task("code-find-errors", mapOf("selection" to selection, "prefix" to prefix, "suffix" to suffix, "language" to language))
}

public object CodeGenerateTask {
    public fun default(instructions: String, prefix: String, suffix: String, language: String): Task =
        Task("code-generate", mapOf("instructions" to instructions, "prefix" to prefix, "suffix" to suffix, "language" to language))
}

public object CodeRewriteTask {
    public fun default(instructions: String, selection: String, prefix: String, suffix: String, language: String): Task =
        Task(
            "code-rewrite",
            mapOf("instructions" to instructions, "selection" to selection, "prefix" to prefix, "suffix" to suffix, "language" to language),
        )
}
