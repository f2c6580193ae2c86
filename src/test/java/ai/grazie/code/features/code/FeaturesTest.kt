/*
 * Runs every feature over an in-memory provider holding one file, with a fixed language and the
 * echoing task service. The expected string for each feature is therefore the task id followed by
 * its parameters, one per line, in the order the task builder puts them. Further tests cover how a
 * document is split around a range, the empty result for an unknown path, and the mapping from
 * task chunks to their contents.
 */
package ai.grazie.code.features.code

import ai.grazie.code.files.model.DocumentProvider
import ai.grazie.code.files.model.Language
import ai.grazie.code.files.model.LanguageProvider
import ai.grazie.model.task.EchoTasksService
import ai.grazie.model.task.data.TaskStreamData
import ai.grazie.text.TextRange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals

@Suppress("DEPRECATION")
class FeaturesTest {
    /**
     * Each document is its own text, so `text` returns it unchanged.
     */
    private val documents = object : DocumentProvider<String, String> {
        // In "val x = 1", the `x` sits at index 4 and the text is 9 characters long.
        val files = mapOf("a.kt" to "val x = 1")
        override suspend fun document(path: String): String? = files[path]
        override suspend fun text(document: String): String = document
    }
    /**
     * The path is ignored, so every file reads as Kotlin.
     */
    private val languages = LanguageProvider<String> { Language("Kotlin") }
    private val service = EchoTasksService()
    /**
     * Covers `x`: the prefix is characters 0 to 4 ("val ") and the suffix is 5 to 9 (" = 1").
     */
    private val range = TextRange(4, 5)

    /**
     * Joins the chunks with no separator, so the newline that ends each echoed chunk is what
     * separates the lines.
     */
    private fun assertStreams(expected: String, flow: suspend () -> Flow<String>) =
        assertEquals(expected, runBlocking { flow().toList().joinToString("") })

    @Test
    fun explain() = assertStreams("code-explain\nselection: x\nprefix: val \nsuffix:  = 1\nlanguage: Kotlin\n") {
        CodeExplainFeature(documents, languages, service).generate("a.kt", range)
    }

    @Test
    fun findErrors() = assertStreams("code-find-errors\nselection: x\nprefix: val \nsuffix:  = 1\nlanguage: Kotlin\n") {
        CodeFindErrorsFeature(documents, languages, service).generate("a.kt", range)
    }

    /**
     * A caret at 4 selects nothing, so `x` lands in the suffix and no selection parameter is sent.
     */
    @Test
    fun generateAtCaret() = assertStreams("code-generate\ninstructions: go\nprefix: val \nsuffix: x = 1\nlanguage: Kotlin\n") {
        CodeGenerateFeature(documents, languages, service).generate("go", "a.kt", 4)
    }

    @Test
    fun rewrite() = assertStreams("code-rewrite\ninstructions: go\nselection: x\nprefix: val \nsuffix:  = 1\nlanguage: Kotlin\n") {
        CodeRewriteFeature(documents, languages, service).generate("go", "a.kt", range)
    }

    /**
     * The document tasks get the whole text rather than a prefix and suffix, plus the object name.
     */
    @Test
    fun document() = assertStreams("code-document\nselection: x\ntext: val x = 1\nobjectName: x\nlanguage: Kotlin\n") {
        CodeDocumentFeature(documents, languages, service).generate("a.kt", range, "x")
    }

    /**
     * A null object name is echoed as the word null by string interpolation.
     */
    @Test
    fun fleetDocument() = assertStreams("fleet-generate-documentation\nselection: x\ntext: val x = 1\nobjectName: null\nlanguage: Kotlin\n") {
        FleetGenerateDocumentationFeature(documents, languages, service).generate("a.kt", range, null)
    }

    @Test
    fun splitDocumentAroundRangeAndAtCaretAtStart() = runBlocking {
        // The parts run prefix, selection, suffix.
        assertEquals(DocumentParts("val ", "x", " = 1"), documents.splitDocument("a.kt", range))
        // An empty range at 0 gives an empty prefix and selection, with everything in the suffix.
        assertEquals(DocumentParts("", "", "val x = 1"), documents.splitDocument("a.kt", TextRange(0, 0)))
    }

    @Test
    fun unknownPathGivesEmptyFlow() {
        // "b.kt" is not in the map, so the provider gives null and the stream is empty.
        assertStreams("") { CodeExplainFeature(documents, languages, service).generate("b.kt", range) }
        // Even with an object name supplied, an unknown path still gives nothing.
        assertStreams("") { FleetGenerateDocumentationFeature(documents, languages, service).generate("b.kt", range, "x") }
    }

    @Test
    fun convertsTaskStreamToContents() = runBlocking {
        // Each chunk is turned into its content, in order.
        val contents = CodeConvertSnippetFeatureConvertInlinedMapClosure(flowOf(TaskStreamData("a"), TaskStreamData("b")))
        assertEquals(listOf("a", "b"), contents.toList())
    }
}
