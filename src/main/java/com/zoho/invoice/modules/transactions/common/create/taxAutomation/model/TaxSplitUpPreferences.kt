/*
 * Serializable data holder of three boolean display flags, each true when not given.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.model

import java.io.Serializable

data class TaxSplitUpPreferences(
    var showContactInfo : Boolean = true,
    var showAddressInfo : Boolean = true,
    var showItemInfo : Boolean = true
) : Serializable
