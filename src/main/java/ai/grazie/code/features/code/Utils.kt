package ai.grazie.code.features.code

import ai.grazie.code.files.model.DocumentProvider
import ai.grazie.code.files.model.textByPath
import ai.grazie.text.TextRange
import ai.grazie.text.substring

public suspend fun <Path : Any, Document : Any> DocumentProvider<Path, Document>.splitDocument(
    path: Path,
    range: TextRange
): DocumentParts? {
    val text = textByPath(path) ?: return null

    val prefix = text.substring(startIndex = 0, endIndex = range.start)
    val selection = text.substring(range)
    val suffix = text.substring(startIndex = range.endInclusive)

    return DocumentParts(prefix, selection, suffix)
}
