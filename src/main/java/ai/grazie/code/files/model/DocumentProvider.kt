package ai.grazie.code.files.model

/**
 * Gives the documents of the caller (the IDE) by their paths, and their texts.
 */
public interface DocumentProvider<Path, Document> {
    /** The document at [path], or null where there is none. */
    public suspend fun document(path: Path): Document?

    /** The text of [document]. */
    public suspend fun text(document: Document): String
}

/**
 * The text of the document at [path], or null where the provider has no document there.
 */
public suspend fun <Path, Document> DocumentProvider<Path, Document>.textByPath(path: Path): String? =
    document(path)?.let { text(it) }

/**
 * Delegates to the extension [textByPath], which reads the text only when a document is found, so
 * a missing path never calls [DocumentProvider.text].
 */
public object Documents {
    /** The text of the document at [path] in [documentProvider]; see [textByPath]. */
    public suspend fun <Path, Document> textByPath(documentProvider: DocumentProvider<Path, Document>, path: Path): String? =
        documentProvider.textByPath(path)
}
