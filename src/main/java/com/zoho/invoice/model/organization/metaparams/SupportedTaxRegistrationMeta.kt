/*
 * Gson model of one tax registration type an organization may use: its type code and formatted
 * name, a jurisdiction, and how the registration number's label, date and number fields are shown.
 */
package com.zoho.invoice.model.organization.metaparams

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SupportedTaxRegistrationMeta : Serializable {

    @SerializedName("tax_reg_type")
    var taxRegType: String? = null

    @SerializedName("tax_reg_type_formatted")
    var taxRegTypeFormatted: String? = null

    @SerializedName("cyla_rel_name")
    var cylaRelName: String? = null

    @SerializedName("jurisdiction")
    var jurisdiction: String? = null
    @SerializedName("tax_registration_number_label")
    var taxRegistrationNumberLabel: TaxRegistrationNumberLabelMeta? = null
    /**
     * Shares TaxRegistrationMeta.FieldMeta with the number field, so both carry the same
     * supported, mandatory, name, regex and description keys.
     */
    @SerializedName("tax_registration_date")
    var taxRegistrationDate: TaxRegistrationMeta.FieldMeta? = null
    @SerializedName("tax_registration_number_field")
    var taxRegistrationNumberField: TaxRegistrationMeta.FieldMeta? = null
}
