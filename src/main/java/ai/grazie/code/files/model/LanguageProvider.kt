package ai.grazie.code.files.model

/**
 * Tells the programming language of the file at a path.
 */
public fun interface LanguageProvider<Path> {
    /**
     * Must give a Language for every path; there is no null for an unknown file.
     */
    public fun language(path: Path): Language
}

/**
 * A programming language, known by its [name].
 */
public class Language(public val name: String)
