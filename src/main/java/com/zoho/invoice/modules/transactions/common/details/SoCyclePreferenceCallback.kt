package com.zoho.invoice.modules.transactions.common.details

/**
 * Ties the sales order cycle preference sheet of the shipment section back to the details screen
 * that opened it, whose presenter saves the preference.
 */
class SoCyclePreferenceCallback(val fragment: DetailsFragment)
