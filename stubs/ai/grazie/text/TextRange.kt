// Stand-in for TextRange of the assistant platform's text library, which can't be had here: called members only.
package ai.grazie.text

/**
 * The characters from [start] up to, not including, [endExclusive]; empty where the two are equal (a caret).
 */
public data class TextRange(public val start: Int, public val endExclusive: Int)

/** The part of this string within [range]. */
public fun String.substring(range: TextRange): String = substring(range.start, range.endExclusive)
