/*
 * Gson model of an organization's tax registration settings. It holds flags for single, multiple
 * and deregistration support, the labels of the number field and the settings screen, and display
 * metadata for the registration date and type. It also lists the registration types on offer, each
 * as a SupportedTaxRegistrationMeta. Its nested FieldMeta is reused by
 * SupportedTaxRegistrationMeta.
 */
package com.zoho.invoice.model.organization.metaparams

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TaxRegistrationMeta : Serializable {

    /**
     * Like the other boolean flags here, this keeps its false initial value when the key is
     * missing from the response.
     */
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
    var taxRegistrationDate: FieldMeta? = null

    @SerializedName("tax_registration_type")
    var taxRegistrationType: FieldMeta? = null

    @SerializedName("supported_tax_registrations")
    var supportedTaxRegistrations: ArrayList<SupportedTaxRegistrationMeta>? = null

    /** How one tax registration field is shown: whether it is supported, mandatory, its name and format. */
    class FieldMeta : Serializable {
        @SerializedName("is_supported")
        var isSupported: Boolean = false
        @SerializedName("is_mandatory")
        var isMandatory: Boolean = false
        @SerializedName("field_name")
        var fieldName: String? = null
        /**
         * Kept as a plain pattern string for the field's value; nothing here compiles or applies
         * it.
         */
        @SerializedName("regex")
        var regex: String? = null
        @SerializedName("description")
        var description: String? = null
    }
}
