/*
 * Turns a selected code range into a streamed explanation by splitting the document around the
 * range and sending the pieces, with the file's language name, to the task executor.
 */
package ai.grazie.code.features.code

import ai.grazie.code.features.common.completion.AiCodeFeature
import ai.grazie.code.files.model.DocumentProvider
import ai.grazie.code.files.model.LanguageProvider
import ai.grazie.model.task.SuspendableTasksService
import ai.grazie.model.task.library.v2.code.CodeExplainTask
import ai.grazie.text.TextRange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map

class CodeExplainFeature<Path, Document>(
    private val documentProvider: DocumentProvider<Path, Document>,
    private val languageProvider: LanguageProvider<Path>,
    private val executor: SuspendableTasksService,
) : AiCodeFeature {
    suspend fun generate(path: Path, range: TextRange): Flow<String> {
        // A null split skips the task entirely and returns a flow that completes without emitting
        // anything.
        val (prefix, selection, suffix) = documentProvider.splitDocument(path, range) ?: return emptyFlow()
        val language = languageProvider.language(path).name

        // The task takes the selection first, then prefix and suffix as context; each streamed
        // result is reduced to its content string.
        return executor.execute(CodeExplainTask.default(selection, prefix, suffix, language)).map { it.content }
    }
}
