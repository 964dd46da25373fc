/*
 * Fetches salespersons from the remote API into local storage and reads them back as coroutine
 * flows. Each flow method first emits Loading, then does its blocking work on the IO dispatcher
 * and emits one Success or Error. The fetch path hands the API list to a persister and then sets a
 * sync-success flag. The read paths query the stored data by search text, either as one record or
 * as a cursor, or by the signed-in user's email.
 */
package cart.data.repo.salesperson

import android.database.Cursor
import api.SalesPersonApi
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.model.settings.misc.SalesPerson
import com.zoho.invoice.util.ApiResult
import com.zoho.invoice.util.getUserMail
import com.zoho.invoice.util.callOnDispatcher
import util.InvoiceFeatureAccess as PermissionUtil
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import result.Result2
import javax.inject.Inject

class RetailSalesPersonRepo @Inject constructor(
  val api: SalesPersonApi,
  val ioDispatcher: CoroutineDispatcher,
  val localDs: RetailSalesPersonLocalDS
) {

  fun hasPermission(): Boolean =
    PermissionUtil.hasPermission(localDs.localDb.mContext, "sales_person_permission")

  fun fetchAllSalesPerson(): Flow<Result2<Unit>> = flow {

    emit(Result2.Loading)

    // call API
    when (val response = callOnDispatcher(ioDispatcher) { api.getSalesPersons() }) {
      is ApiResult.Failure -> {
        // A failed call is logged for debugging with its message and code. The flow then ends
        // early with a fixed error, so the sync flag below is not set.
        TrackingUtils.trackForDebugging(
          "salesperson_fetch_api_failure",
          "initial_api_failures",
          hashMapOf(
            "error" to response.errorMessage,
            "error_code" to response.code.toString()
          )
        )
        return@flow emit(
          Result2.Error(
            -1,
            "There seems to be a problem with connecting to the internal system. Please contact support."
          )
        )
      }
      is ApiResult.Success -> {
        // A success with a null body or null data skips persisting, but still sets the flag and
        // emits Success below.
        response.value?.data?.let { salesPersonList ->
          withContext(Dispatchers.IO) {
            RetailSalesPersonPersister(salesPersonList, localDs)()
          }
        }
      }
    }

    localDs.mSyncPrefs.setBoolean("is_salesperson_fetched_success", true)

    emit(Result2.Success(Unit, 2))
  }

  fun getRetailSalesPerson(searchText: String?): Flow<Result2<SalesPerson>> = flow {

    emit(Result2.Loading)

    val retailSalesPerson = withContext(Dispatchers.IO) {
      RetailSalesPersonByName(localDs, searchText)()
    }

    // A null lookup result becomes an Error with code -1.
    if (retailSalesPerson == null) {
      emit(Result2.Error(-1, ""))
    } else {
      emit(Result2.Success(retailSalesPerson, 1))
    }
  }

  fun getRetailSalesPersonsList(searchText: String?): Flow<Result2<Cursor?>> = flow {

    emit(Result2.Loading)

    val retailSalesPersons = withContext(Dispatchers.IO) {
      RetailSalesPersonListQuery(localDs, searchText)()
    }

    // Success is emitted even when the query returns a null cursor.
    emit(Result2.Success(retailSalesPersons, 1))
  }

  /**
   * Reads the stored user email and looks up the matching salesperson on the IO dispatcher. It
   * returns null whenever that lookup does.
   */
  suspend fun getSalesPersonByUserEmail(): SalesPerson? {
    val email = localDs.sharedPreferences.getUserMail()
    return withContext(Dispatchers.IO) {
      RetailSalesPersonByEmail(localDs, email)()
    }
  }
}
