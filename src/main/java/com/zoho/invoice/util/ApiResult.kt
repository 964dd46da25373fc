/*
 * Holds an API call's outcome: a value, or an error code, message and details.
 */
package com.zoho.invoice.util

sealed class ApiResult<out T> {
    data class Success<out R>(val value: R) : ApiResult<R>()

    data class Failure(val code: Int, val errorMessage: String, val errorInfo: Array<String>?) : ApiResult<Nothing>()
}
