package com.zoho.invoice.model.common

import java.io.Serializable

/**
 * One entry of a selection list passed in a bundle: the id returned on selection and the texts
 * shown.
 */
class CommonSpinnerObj : Serializable {
    var id: String = ""
    var primaryText: String = ""
    var secondaryText: String? = null
}
