/*
 * Gson model of an organization's e-invoicing settings. It holds the label texts, flags for the
 * connector flow, sending before push, push expiry, connection state and the new cancel flow, the
 * portal name, and the entities that stay blocked until e-invoicing is on.
 */
package com.zoho.invoice.model.organization.metaparams.einvoice

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class EInvoiceMeta : Serializable {

    @SerializedName("e_invoice_labels_meta")
    var eInvoiceLabelsMeta: EInvoiceLabelsMeta? = null

    /**
     * The Kotlin names keep the snake_case JSON keys, so callers read these flags under the same
     * names the response uses.
     */
    @SerializedName("is_einvoice_connector_flow")
    var is_einvoice_connector_flow: Boolean = false

    @SerializedName("can_send_invoice_before_einv_push")
    var can_send_invoice_before_einv_push: Boolean = false

    /** Entities that cannot be created until e-invoicing is enabled. */
    @SerializedName("entities_not_creatable_until_einvoice_enabled")
    var entitiesNotCreatableUntilEInvoiceEnabled: ArrayList<String>? = null

    @SerializedName("is_einvoice_push_expiry_applicable")
    var is_einvoice_push_expiry_applicable: Boolean = false

    @SerializedName("is_einvoice_connected")
    var is_einvoice_connected: Boolean = false

    @SerializedName("einvoice_portal_name")
    var einvoice_portal_name: String? = null

    @SerializedName("is_cancel_new_flow_enabled")
    var is_cancel_new_flow_enabled: Boolean = false
}
