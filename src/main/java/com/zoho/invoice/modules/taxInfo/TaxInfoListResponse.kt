/*
 * Gson-mapped response; when tax_info_list is absent from the payload, taxInfoList stays null.
 */
package com.zoho.invoice.modules.taxInfo

import network.BaseResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TaxInfoListResponse(
    @SerializedName("tax_info_list")
    val taxInfoList: List<TaxInfo>? = null
) : BaseResponse(), Serializable
