/*
 * Applies an edited field value: if it differs from the original value, it sends the converted
 * amount and the selected option, and it then always calls onComplete.
 */
package com.zoho.invoice.modules.transactions.progressiveInvoice

import kotlin.Unit

class CustomerChangeAction(
    private val currentValue: String,
    private val originalValue: String,
    private val onValueChanged: (ProgressiveInvoiceEvent) -> Unit,
    private val fragment: ConvertToProgressInvFragment,
    private val fieldKey: String,
    private val onComplete: () -> Unit
) : () -> Unit {

    override fun invoke() {
        // Equal values send no events, so picking the same option again only runs onComplete.
        if (currentValue != originalValue) {
            onValueChanged(
                ProgressiveInvoiceEvent.InputValueChanged(fragment.convertAmount(currentValue, fieldKey))
            )
            onValueChanged(ProgressiveInvoiceEvent.SelectedOptionChanged(currentValue))
        }
        onComplete()
    }
}
