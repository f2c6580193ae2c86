// Stand-in for a Fleet task of the assistant platform's task library, which can't be had here: called members only.
package ai.grazie.model.task.library.v2.code.fleet

import ai.grazie.model.task.Task

public object FleetGenerateDocumentationTask {
    public fun default(selection: String, text: String, objectName: String?, language: String): Task =
        Task("fleet-generate-documentation", mapOf("selection" to selection, "text" to text, "objectName" to objectName, "language" to language))
}
