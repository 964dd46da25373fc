/*
 * ASCII-only case helpers: characters outside A–Z and a–z pass through unchanged.
 */
package text

fun String.capitalize(): String {
    if (length == 0) return this
    val char = this[0]
    // Only a lowercase ASCII first letter changes: "ab" becomes "Ab", while "éa" stays "éa".
    return if (char !in 'a'..'z') this else
        StringBuilder(this.length)
            .append(Character.toUpperCase(char))
            .append(this, 1, this.length)
            .toString()
}

/**
 * i must be a valid index of s, or indexing throws.
 */
fun isUpperCaseAt(i: Int, s: String): Boolean = s[i] in 'A'..'Z'

fun String.toAsciiLowerCase(): String {
    val sb = StringBuilder(this.length)
    for (i in 0 until this.length) {
        val c = this[i]
        sb.append(if (c in 'A'..'Z') Character.toLowerCase(c) else c)
    }
    return sb.toString()
}
