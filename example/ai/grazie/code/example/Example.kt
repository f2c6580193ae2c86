/*
 * Splits the command-line arguments into a feature name, a path, a range and an optional text,
 * then builds a document provider over the local file system, a language provider and an echoing
 * task service. It dispatches on the feature name to one of six feature classes and calls its
 * `generate`. It prints each chunk of the resulting flow as it arrives.
 */
package ai.grazie.code.example

import ai.grazie.code.features.code.CodeDocumentFeature
import ai.grazie.code.features.code.CodeExplainFeature
import ai.grazie.code.features.code.CodeFindErrorsFeature
import ai.grazie.code.features.code.CodeGenerateFeature
import ai.grazie.code.features.code.CodeRewriteFeature
import ai.grazie.code.features.code.FleetGenerateDocumentationFeature
import ai.grazie.code.files.model.DocumentProvider
import ai.grazie.code.files.model.Language
import ai.grazie.code.files.model.LanguageProvider
import ai.grazie.model.task.EchoTasksService
import ai.grazie.text.TextRange
import kotlinx.coroutines.runBlocking
import java.io.File

/**
 * Runs one feature on a file, as the IDE would, with [EchoTasksService] in place of the LLM task server.
 * Arguments: `FEATURE PATH START END [TEXT]`; prints the streamed text.
 */
@Suppress("DEPRECATION")
public fun main(args: Array<String>): Unit = runBlocking {
    // Destructuring needs at least four arguments; with fewer, `component4` throws
    // `ArrayIndexOutOfBoundsException`.
    val (feature, path, start, end) = args
    // The optional fifth argument is null when absent. Generate and rewrite turn null into an
    // empty string, while both document features pass it on as null.
    val text = args.getOrNull(4)
    val documents = object : DocumentProvider<String, File> {
        // A missing path or a directory gives null.
        override suspend fun document(path: String): File? = File(path).takeIf { it.isFile }
        override suspend fun text(document: File): String = document.readText()
    }
    // The language is just the file extension, so `/src/Main.kt` gives `Language("kt")`, not a
    // full language name.
    val languages = LanguageProvider<String> { Language(File(it).extension) }
    val service = EchoTasksService()
    // Non-numeric START or END throws `NumberFormatException`. END is exclusive, so `4 5` selects
    // one character.
    val range = TextRange(start.toInt(), end.toInt())
    // Every branch yields a flow that is printed without added newlines. `generate` uses only
    // `range.start` as a caret. An unknown name throws `IllegalStateException` before anything is
    // collected.
    when (feature) {
        "explain" -> CodeExplainFeature(documents, languages, service).generate(path, range)
        "find-errors" -> CodeFindErrorsFeature(documents, languages, service).generate(path, range)
        "generate" -> CodeGenerateFeature(documents, languages, service).generate(text.orEmpty(), path, range.start)
        "rewrite" -> CodeRewriteFeature(documents, languages, service).generate(text.orEmpty(), path, range)
        "document" -> CodeDocumentFeature(documents, languages, service).generate(path, range, text)
        "fleet-document" -> FleetGenerateDocumentationFeature(documents, languages, service).generate(path, range, text)
        else -> error("unknown feature: $feature")
    }.collect { print(it) }
}
