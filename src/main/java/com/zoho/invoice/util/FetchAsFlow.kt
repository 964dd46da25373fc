package com.zoho.invoice.util

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import result.Result2

/**
 * Loading, then one network call's outcome: its answer mapped by [transformation] as a success of
 * the network source (2), or the call's failure as an error. A call or mapping that gives null is
 * an error too ([NETWORK_ERROR_CODE], no message), so collectors never get a null success.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any, R : Any> fetchAsFlow(
    dataSourceCall: suspend () -> T?,
    transformation: (T) -> R? = { it as R },
): Flow<Result2<R>> = flow {
    emit(Result2.Loading)
    when (val result = executeApiCall(Dispatchers.IO, dataSourceCall)) {
        is ApiResult.Success -> {
            val value = result.value?.let(transformation)
            if (value != null) emit(Result2.Success(value, 2)) else emit(Result2.Error(NETWORK_ERROR_CODE, ""))
        }
        is ApiResult.Failure -> emit(Result2.Error(result.code, result.errorMessage))
    }
}
