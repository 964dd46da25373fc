/*
 * Declares a Retrofit service that PUTs business type details as the request body for one
 * organization, and fetches business types, which may come back null.
 */
package api.organization

import com.zoho.invoice.model.organization.BusinessType
import com.zoho.invoice.model.organization.BusinessTypeDetails
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface OrganizationService {
    /**
     * Returns Unit, so a failed response surfaces only as a thrown exception.
     */
    @PUT("organizations/{organizationId}")
    suspend fun updateOrganization(
        @Body businessTypeDetails: BusinessTypeDetails,
        @Path("organizationId") organizationId: String
    )

    @GET("meta/businesstypes")
    suspend fun getBusinessTypes(): BusinessType?
}
