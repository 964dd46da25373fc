package api

/**
 * State of one API call as a screen sees it: under way, done with its data, or failed.
 */
sealed class ApiResult<out T> {

    object Loading : ApiResult<Nothing>()

    data class Success<out T>(val data: T) : ApiResult<T>()

    data class Error(val errorCode: Int, val errorMessage: String) : ApiResult<Nothing>()
}
