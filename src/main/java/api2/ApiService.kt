package api2

import com.zoho.invoice.model.announcements.AnnouncementNetworkResponse
import com.zoho.invoice.model.organization.metaparams.MetaParams
import organization.OrganizationResponse
import ux.f
import ux.s
import ux.u

/**
 * Every call suspends and must run inside a coroutine.
 */
interface ApiService {
    @f("meta")
    suspend fun getMeta(
        @u paramsMap: Map<String, String>
    ): MetaParams

    @f("announcements")
    suspend fun getAnnouncements(
        @u paramsMap: Map<String, String>
    ): AnnouncementNetworkResponse

    /**
     * The braced name in the path must stay identical to the parameter annotation's string.
     */
    @f("organizations/{organization_id}")
    suspend fun getOrganization(
        @s("organization_id") organizationId: String
    ): OrganizationResponse
}
