/*
 * Declares a Retrofit service of suspend calls for expenses: create, update, load the edit or
 * clone page, categorize an uncategorized bank transaction as an expense, fetch a contact and
 * create a tax. Each multipart call sends one JSON part plus a list of file parts, with extra
 * query parameters supplied as a map. Every call returns the raw ResponseBody, so the caller
 * parses it.
 */
package api.expense

import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface ExpenseService {

    /**
     * The unnamed file parts are added to the same multipart body as the JSON part, and an empty
     * list adds no parts.
     */
    @Multipart
    @POST("expenses")
    suspend fun createExpense(
        @QueryMap params: Map<String, String>,
        @Part json: MultipartBody.Part,
        @Part files: List<MultipartBody.Part>
    ): ResponseBody


    /**
     * Retrofit URL-encodes expenseId before putting it into the path.
     */
    @Multipart
    @PUT("expenses/{expenseId}")
    suspend fun updateExpense(
        @Path("expenseId") expenseId: String,
        @QueryMap params: Map<String, String>,
        @Part json: MultipartBody.Part,
        @Part files: List<MultipartBody.Part>
    ): ResponseBody

    @GET("expenses/editpage")
    suspend fun getExpenseEditPage(
        @QueryMap params: Map<String, String>
    ): ResponseBody

    @Multipart
    @POST("banktransactions/uncategorized/categorize/expenses")
    suspend fun categorizeBankTransaction(
        @QueryMap params: Map<String, String>,
        @Part json: MultipartBody.Part,
        @Part files: List<MultipartBody.Part>
    ): ResponseBody

    @GET("expenses/editpage/forclone")
    suspend fun getExpenseForClone(
        @QueryMap params: Map<String, String>
    ): ResponseBody

    @GET("contacts/{contactId}")
    suspend fun getContact(
        @Path("contactId") contactId: String, @QueryMap params: Map<String, String>
    ): ResponseBody

    /**
     * Sends only query parameters and no request body.
     */
    @POST("items/taxes")
    suspend fun createTax(
        @QueryMap params: Map<String, String>
    ): ResponseBody
}
