/*
 * Events the address view model emits; a deletion may carry a null ID.
 */
package com.zoho.invoice.address.viewmodel

sealed interface AddressEvent {
    data class AddressDeleted(val deletedAddressID: String?) : AddressEvent
}
