package ai.grazie.code.features.code

import ai.grazie.code.files.model.DocumentProvider
import ai.grazie.code.files.model.textByPath
import ai.grazie.text.TextRange
import ai.grazie.text.substring

public suspend fun <Path, Document> DocumentProvider<Path, Document>.splitDocument(
    path: Path,
    range: TextRange
): DocumentParts? {
    val text = textByPath(path) ?: return null

    // The three parts join back into the full text. For example, "abcdef" with range 2 until 4
    // gives "ab", "cd" and "ef". The range must lie within the text.
    val prefix = text.substring(startIndex = 0, endIndex = range.start)
    val selection = text.substring(range)
    val suffix = text.substring(startIndex = range.endExclusive)

    return DocumentParts(prefix, selection, suffix)
}

/**
 * A file's text around a range: what comes before it, the range itself, and what comes after it.
 */
public data class DocumentParts(public val prefix: String, public val selection: String, public val suffix: String)
