/*
 * Snapshot of the address screen state: the current and listed addresses, API status, mandated
 * entity, type and action. Every field has a default.
 */
package com.zoho.invoice.address.viewmodel

import com.zoho.invoice.address.dataclass.AddressCache
import com.zoho.invoice.model.BaseUiState

data class AddressUIState(
    val addressCache: AddressCache? = AddressCache(),
    val addressCacheList: List<AddressCache>? = null,
    val apiState: BaseUiState = BaseUiState(),
    val mandatedEntity: MandatedEntityState? = MandatedEntityState(null, null),
    val type: String? = null,
    val action: String? = null,
)
