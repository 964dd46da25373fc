package com.zoho.invoice.settings.preferences

/**
 * One row of the signature preference: whether a signature is required, its label and text, and
 * whether the row can be tapped or is still loading.
 */
class PreferenceListItem(val id: Int) {
    var isClickable: Boolean = true
    var isLoading: Boolean = false
    var signatureRequired: Boolean = false
    var label: String = ""
    var text: String = ""
}
