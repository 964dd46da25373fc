package result

/**
 * A repository answer as the custom-module screens take it: [Loading] while the call runs, then
 * [Success] with the parsed data (and the answer's code and message) or [Error] with the API code
 * and message.
 * Error extends UiResult<Nothing>, so with out T one Error fits any UiResult<T>.
 */
sealed class UiResult<out T> {
    object Loading : UiResult<Nothing>()
    data class Success<out T>(val data: T, val code: Int = 0, val status: Int = 0, val message: String? = null) : UiResult<T>()
    data class Error(
        val code: Int,
        val message: String?
    ) : UiResult<Nothing>()
}
