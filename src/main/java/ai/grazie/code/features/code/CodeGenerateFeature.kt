/*
 * Generates code at a caret offset. The document is split around an empty range at that offset.
 * The text before and after it, with the instructions and the path's language name, forms a
 * generate task. Each streamed result is reduced to its content string.
 */
package ai.grazie.code.features.code

import ai.grazie.code.features.common.completion.AiCodeFeature
import ai.grazie.code.files.model.DocumentProvider
import ai.grazie.code.files.model.LanguageProvider
import ai.grazie.model.task.SuspendableTasksService
import ai.grazie.model.task.library.v2.code.CodeGenerateTask
import ai.grazie.text.TextRange

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map

@Suppress("UnnecessaryLet")
public class CodeGenerateFeature<Path, Document>(
    private val documentProvider: DocumentProvider<Path, Document>,
    private val languageProvider: LanguageProvider<Path>,
    private val executor: SuspendableTasksService,
) : AiCodeFeature {
    /**
     * The range starts and ends at offset, so no text is selected and only the surrounding context
     * is sent.
     */
    public suspend fun generate(instructions: String, path: Path, offset: Int): Flow<String> = documentProvider
        .splitDocument(path, TextRange(offset, offset))
        .let {
            // Because let is inline, this return exits generate itself; a null split yields a flow
            // that emits nothing, and no task is executed.
            if (it == null) return emptyFlow()
            else run { val (prefix, _, suffix) = it
                // The middle part of the split is ignored, since an empty range selects nothing.
                CodeGenerateTask.default(
                    instructions = instructions,
                    prefix = prefix,
                    suffix = suffix,
                    language = languageProvider.language(path).name,
                )
            }
        }
        .let(executor::execute)
        .map { it.content }
}
