/*
 * Fetches the list of business types and updates an organization's business type through the
 * organization service. Both calls go through fetchAsFlow, so callers collect a Flow of Result2
 * instead of calling the service directly.
 */
package com.zoho.invoice.modules.home.ukBusinessType.data.repository

import api.organization.OrganizationService
import com.zoho.invoice.model.organization.BusinessTypeDetails
import com.zoho.invoice.util.fetchAsFlow
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import result.Result2

class BusinessTypeRepositoryImpl @Inject constructor(
    private val dataSource: OrganizationService
) : BusinessTypeRepository {

    /**
     * The transformation keeps only the response's list, so collectors receive the types without
     * their wrapper.
     */
    override fun getBusinessTypes(): Flow<Result2<ArrayList<BusinessTypeDetails>>> = fetchAsFlow(
        dataSourceCall = { dataSource.getBusinessTypes() },
        transformation = { it.list }
    )

    override fun updateBusinessType(businessTypeDetails: BusinessTypeDetails, organizationId: String): Flow<Result2<Unit>> =
        fetchAsFlow(dataSourceCall = { dataSource.updateOrganization(businessTypeDetails, organizationId) })
}
