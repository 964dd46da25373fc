/*
 * Adds one RegistrationCard for each tax registration to a lazy list. Every card gets the same
 * edit, delete and view-details callbacks, which receive that card's registration.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.screen

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.zoho.invoice.modules.taxRegistration.kotlin.model.TaxRegistration

internal fun LazyListScope.LazyListContent(
    items: List<TaxRegistration>,
    onEditRegistration: (TaxRegistration) -> Unit,
    onDeleteRegistration: (TaxRegistration) -> Unit,
    onViewDetails: (TaxRegistration) -> Unit,
) {
    // Keys must be unique within the list. A null taxRegistrationId becomes the empty string, so
    // ids must be distinct after that mapping.
    items(
        items,
        key = { it.taxRegistrationId.orEmpty() },
    ) { registration ->
        RegistrationCard(
            registration = registration,
            onEditRegistration = onEditRegistration,
            onDeleteRegistration = onDeleteRegistration,
            onViewDetails = onViewDetails,
        )
    }
}
