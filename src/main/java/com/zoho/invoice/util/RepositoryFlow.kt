package com.zoho.invoice.util

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import result.Result2

/**
 * Loading, then what [localLoader] answers: its value mapped by [localToUILoader] as a success of
 * the local source (1), or its failure as an error. The loader runs on the IO dispatcher when
 * [ioDispatcher] is 1, else on the default one.
 */
fun <T, R> repositoryFlow(
    ioDispatcher: Int,
    localLoader: suspend () -> ApiResult<T>,
    localToUILoader: (T) -> R,
): Flow<Result2<R>> = flow {
    emit(Result2.Loading)
    when (val result = localLoader()) {
        is ApiResult.Success -> emit(Result2.Success(localToUILoader(result.value), 1))
        is ApiResult.Failure -> emit(Result2.Error(result.code, result.errorMessage))
    }
}.flowOn(if (ioDispatcher == 1) Dispatchers.IO else Dispatchers.Default)
