/*
 * Builds a documentation-generation request for a selected range of a file and streams the
 * executor's output back as strings. generate reads the whole file text, cuts out the selected
 * range, looks up the file's language name, and passes all of these to the executor.
 */
package ai.grazie.code.features.code

import ai.grazie.code.features.common.completion.AiCodeFeature
import ai.grazie.code.files.model.DocumentProvider
import ai.grazie.code.files.model.LanguageProvider
import ai.grazie.code.files.model.textByPath
import ai.grazie.model.task.SuspendableTasksService
import ai.grazie.model.task.library.v2.code.fleet.FleetGenerateDocumentationTask
import ai.grazie.text.TextRange
import ai.grazie.text.substring
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map

public class FleetGenerateDocumentationFeature<
        Path : Any,
        Document : Any,
        >(
    private val documentProvider: DocumentProvider<Path, Document>,
    private val languageProvider: LanguageProvider<Path>,
    private val executor: SuspendableTasksService,
) : AiCodeFeature {
    public suspend fun generate(path: Path, range: TextRange, objectName: String?): Flow<String> {
        // A path with no text yields an empty flow, so nothing is sent to the executor.
        val text = documentProvider.textByPath(path) ?: return emptyFlow()
        val selection = text.substring(range)
        val language = languageProvider.language(path).name

        val prompt = FleetGenerateDocumentationTask.default(
            selection,
            text,
            objectName,
            language
        )

        // Each streamed result is reduced to its content string.
        return executor.execute(prompt).map { it.content }
    }
}
