/*
 * Declares the Retrofit endpoints for chart of accounts as suspend calls, each returning a
 * nullable parsed model. The two GET calls pass their query map straight through as URL
 * parameters, and the POST sends a prebuilt body unchanged.
 */
package chartofaccounts.network

import com.zoho.invoice.modules.newChartOfAccounts.kotlin.dataLayer.model.ChartOfAccountResponse
import com.zoho.invoice.modules.newChartOfAccounts.kotlin.dataLayer.model.ChartOfAccountTypesList
import com.zoho.invoice.modules.newChartOfAccounts.kotlin.dataLayer.model.ChartOfAccountsList
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface ChartOfAccountsApi {


    @GET("chartofaccounts/editpage")
    suspend fun getChartOfAccountsEditPage(@QueryMap queryParam: Map<String, String>): ChartOfAccountsList?

    @GET("autocomplete/coatypes")
    suspend fun getChartOfAccountTypes(@QueryMap queryParam: Map<String, String>): ChartOfAccountTypesList?

    @POST("chartofaccounts")
    suspend fun createChartOfAccount(@Body body: RequestBody): ChartOfAccountResponse?
}
