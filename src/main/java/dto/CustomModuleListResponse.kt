package dto

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.transaction.PageContext
import customentity.CustomModuleRecord

/**
 * One page of a custom module's records as the list request returns it: the [records] and the
 * [pageContext] telling whether more pages follow.
 */
data class CustomModuleListResponse(
    @field:SerializedName("module_records") val records: List<CustomModuleRecord>? = null,
    @field:SerializedName("page_context") val pageContext: PageContext? = null,
)
