package com.zoho.invoice.modules.common.list

import com.zoho.finance.model.customfields.DropDownValue

/**
 * One field of the advanced search form: its label and kind ("edit_text", "spinner",
 * "zf_autocomplete", "date_range", "number_range", ...), the key that identifies its spinner or
 * autocomplete, the query parameters it fills and the value chosen in it.
 */
class AdvanceSearchItem {
    var label: String? = null
    var type: String? = null
    /** Identifies the field's spinner or autocomplete (for example "customer_autocomplete"). */
    var key: String? = null
    /** The query parameter the field's value is sent under. */
    var param: String? = null
    /** The query parameters of the two ends of a range field. */
    var startParam: String? = null
    var endParam: String? = null
    var autocompleteUrl: String? = null
    /** Extra query text of the autocomplete request, starting with "&". */
    var autocompleteParam: String? = null
    /** The id (or text) chosen in an autocomplete field. */
    var value: String? = null
    /** The options of a custom dropdown field. */
    var values: ArrayList<DropDownValue>? = null
}
