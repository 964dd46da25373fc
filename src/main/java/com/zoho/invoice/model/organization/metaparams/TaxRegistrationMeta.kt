package com.zoho.invoice.model.organization.metaparams

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TaxRegistrationMeta : Serializable {

    @SerializedName("is_multi_tax_registration_supported")
    var isMultiTaxRegistrationSupported: Boolean = false

    @SerializedName("is_tax_registration_supported")
    var isTaxRegistrationSupported: Boolean = false

    @SerializedName("is_tax_deregistration_supported")
    var isTaxDeregistrationSupported: Boolean = false

    @SerializedName("tax_registration_number_field_name")
    var taxRegistrationNumberFieldName: String? = null

    @SerializedName("tax_registration_settings_label")
    var taxRegistrationSettingsLabel: String? = null

    @SerializedName("tax_registration_date")
    var taxRegistrationDate: String? = null

    @SerializedName("tax_registration_type")
    var taxRegistrationType: String? = null

    @SerializedName("supported_tax_registrations")
    var supportedTaxRegistrations: String? = null
}
