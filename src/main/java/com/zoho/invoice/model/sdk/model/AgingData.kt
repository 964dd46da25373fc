package com.zoho.invoice.model.sdk.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An aging summary report as the dashboard reads it: the formatted total of its entity. */
class AgingData : Serializable {

    @SerializedName("entity")
    private val entity: Entity? = null

    fun getEntity(): Entity? = entity

    class Entity : Serializable {
        @SerializedName("total_formatted")
        private val total_formatted: String? = null

        fun getTotal_formatted(): String? = total_formatted
    }
}
