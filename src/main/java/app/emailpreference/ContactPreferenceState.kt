/*
 * Sealed request statuses: idle, loading, failed with a code and message, or succeeded with a
 * response string.
 */
package app.emailpreference

sealed interface ContactPreferenceState {
    data object NoAction: ContactPreferenceState
    data object Loading: ContactPreferenceState
    data class Error(val code: Int, val message: String): ContactPreferenceState
    data class Success(val response: String): ContactPreferenceState
}
