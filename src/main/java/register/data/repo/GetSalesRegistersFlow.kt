/*
 * Builds a flow that first emits Loading, then the sales registers matching a filter or an error.
 */
package register.data.repo

import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.util.ApiResult
import com.zoho.invoice.util.safeApiCall
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import model.SalesRegisterList
import result.Result2

fun RetailRegisterRepo.getSalesRegistersFlow(filter: String): Flow<Result2<SalesRegisterList>> = flow {
    emit(Result2.Loading)
    // The request goes through safeApiCall on ioDispatcher, whose ApiResult is either Success or
    // Failure, handled below.
    val response = ioDispatcher.safeApiCall(
        block = {
            val queryMap = HashMap<String, Any>()
            queryMap["filter_by"] = filter
            apiService.getSalesRegisters(queryMap)
        }
    )
    when (response) {
        is ApiResult.Success -> {
            // A null body becomes an empty string before Gson parses it into SalesRegisterList.
            val responseBody: SalesRegisterList = BaseAppDelegate.gson.fromJson(response.value?.string() ?: "", SalesRegisterList::class.java)
            emit(Result2.Success(data = responseBody, 2))
        }

        is ApiResult.Failure -> {
            // The Failure code and message pass on unchanged.
            emit(Result2.Error(code = response.code, msg = response.errorMessage))
        }
    }
}
