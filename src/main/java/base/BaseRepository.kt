package base

import com.zoho.util.ServiceResponse
import java.io.IOException
import kotlinx.coroutines.CancellationException
import retrofit2.HttpException

/** A repository that calls the server: each call's answer, or why it failed, as a [ServiceResponse]. */
abstract class BaseRepository {

    /**
     * Runs [call]: its answer becomes [ServiceResponse.Success]; an HTTP error status becomes a
     * failure with that status, and a failed connection a failure with code -1.
     */
    protected suspend fun apiCall(call: suspend () -> Any?): ServiceResponse =
        try {
            ServiceResponse.Success(call())
        } catch (e: CancellationException) {
            throw e
        } catch (e: HttpException) {
            ServiceResponse.Failure(e.code(), e.response()?.errorBody()?.string() ?: e.message())
        } catch (e: IOException) {
            ServiceResponse.Failure(-1, e.message)
        }
}
