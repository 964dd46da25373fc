package result

/**
 * State of a repository call as a screen sees it: Loading while it runs, then Success with the
 * data or Error with the API code and message.
 */
sealed class Result<out T> {

    object Loading : Result<Nothing>()

    data class Success<out T>(val data: T) : Result<T>()

    data class Error(val code: Int, val message: String) : Result<Nothing>()
}
