package com.zoho.invoice.model.settings.misc

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import org.json.JSONObject

class CustomField : Serializable {
    @SerializedName("value")
    var value: String? = null

    @SerializedName("label")
    var label: String? = null

    @SerializedName("data_type")
    var data_type: String? = null

    @SerializedName("customfield_id")
    var customfield_id: String? = null

    @SerializedName("show_on_pdf")
    var show_on_pdf: Boolean = false

    @SerializedName("is_mandatory")
    var is_mandatory: Boolean = false

    @SerializedName("autonumber_suffix")
    var autonumber_suffix: String? = null

    @SerializedName("autonumber_start")
    var autonumber_start: String? = null

    @SerializedName("autonumber_prefix")
    var autonumber_prefix: String? = null

    @SerializedName("pii_type")
    var pii_type: String? = null

    @SerializedName("is_basecurrency_amount")
    var is_basecurrency_amount: Boolean = false

    @SerializedName("is_active")
    var isActive: Boolean = false

    @SerializedName("field_name")
    var fieldName: String? = null

    @SerializedName("entity")
    var entity: String? = null

    /**
     * The request parameters that create or update this field: "json" holds the field as the
     * settings API takes it (label, data type, default value, mandatory and PDF flags, auto-number
     * parts and personal data type, the last ones only when set).
     */
    fun constructJSONStringNew(): HashMap<String, Any?> {
        val json = JSONObject()
        json.put("label", label)
        json.put("data_type", data_type)
        json.put("is_mandatory", is_mandatory)
        json.put("show_on_pdf", show_on_pdf)
        json.put("is_basecurrency_amount", is_basecurrency_amount)
        value?.let { json.put("value", it) }
        autonumber_prefix?.let { json.put("autonumber_prefix", it) }
        autonumber_start?.let { json.put("autonumber_start", it) }
        autonumber_suffix?.let { json.put("autonumber_suffix", it) }
        pii_type?.let { json.put("pii_type", it) }
        return hashMapOf<String, Any?>("json" to json.toString())
    }
}
