package ai.grazie.code.features.code

import ai.grazie.code.features.common.completion.AiCodeFeature
import ai.grazie.code.files.model.DocumentProvider
import ai.grazie.code.files.model.Documents
import ai.grazie.code.files.model.LanguageProvider
import ai.grazie.model.task.SuspendableTasksService
import ai.grazie.model.task.library.v2.code.CodeDocumentTask
import ai.grazie.text.TextRange
import ai.grazie.text.substring
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map

/**
 * AI code documentation feature, based on [CodeDocumentTask].
 */
@Deprecated("use FleetGenerateDocumentationFeature instead")
public class CodeDocumentFeature<Path : Any, Document : Any>(
    private val documentProvider: DocumentProvider<Path, Document>,
    private val languageProvider: LanguageProvider<Path>,
    private val executor: SuspendableTasksService
) : AiCodeFeature {
    /**
     * Generates documentation for a fragment of code at the specified path and range of text within a file.
     *
     * @param path the path to the file containing the code fragment
     * @param range the range of text within the file to document
     * @param objectName name of a function, variable, constructor, etc...
     * @return a flow of documentation snippets for the specified range of text,
     * or an empty flow if the file text is not available
     */
    public suspend fun generate(path: Path, range: TextRange, objectName: String?): Flow<String> {
        // If the file text is unavailable, the result is an empty flow rather than an error, and
        // no task is sent to the executor.
        val text = Documents.textByPath(documentProvider, path) ?: return emptyFlow()
        val selection = text.substring(range)
        val language = languageProvider.language(path)
        // The full file text is passed along with the selection, so the task sees the surrounding
        // code and not only the range.
        val task = CodeDocumentTask.default(selection, text, objectName, language.name)
        // Each streamed element is reduced to its content string, so callers receive plain
        // documentation snippets.
        return executor.execute(task).map { it.content }
    }
}
