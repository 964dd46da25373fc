/*
 * Declares the suspend HTTP endpoints the app calls, with paths relative to the base URL set where
 * the interface is built. The meta, announcements and organization calls return parsed models,
 * while units and invoice details return the raw body for callers to parse.
 */
package api2

import com.zoho.invoice.model.announcements.AnnouncementNetworkResponse
import com.zoho.invoice.model.organization.metaparams.MetaParams
import okhttp3.ResponseBody
import organization.OrganizationResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface ApiService {
    @GET("meta")
    suspend fun getMeta(
        @QueryMap paramsMap: Map<String, String>
    ): MetaParams

    @GET("announcements")
    suspend fun getAnnouncements(
        @QueryMap paramsMap: Map<String, String>
    ): AnnouncementNetworkResponse

    /**
     * The id is put into the path in place of organization_id.
     */
    @GET("organizations/{organization_id}")
    suspend fun getOrganization(
        @Path("organization_id") organizationId: String
    ): OrganizationResponse

    /** The organization's units, with their conversions when asked for. */
    @GET("units")
    suspend fun getUnitList(
        @QueryMap paramsMap: Map<String, String>
    ): ResponseBody

    /** One invoice, in full. */
    @GET("invoices/{invoice_id}")
    suspend fun getInvoiceDetails(
        @Path("invoice_id") invoiceId: String,
        @QueryMap paramsMap: Map<String, String>
    ): ResponseBody
}
