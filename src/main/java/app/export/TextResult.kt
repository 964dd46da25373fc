/*
 * Success carries nullable text and a truncation flag; Empty carries nothing.
 */
package app.export

sealed interface TextResult {
    data class Success(val text: String?, val truncated: Boolean): TextResult
    object Empty: TextResult
}
