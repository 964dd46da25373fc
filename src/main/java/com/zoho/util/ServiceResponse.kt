package com.zoho.util

/** The outcome of one server call: the answer's body ([Success.data]), or the error code and message. */
sealed class ServiceResponse {
    class Success(val data: Any?) : ServiceResponse()

    class Failure(val code: Int, val message: String?) : ServiceResponse()
}
