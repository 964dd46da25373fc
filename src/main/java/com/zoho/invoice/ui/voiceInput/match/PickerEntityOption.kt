package com.zoho.invoice.ui.voiceInput.match

import com.zoho.invoice.ui.voiceInput.view.PickerEntity

/** One record offered in the voice input's picker list (a customer or an item): its kind, id and name. */
data class PickerEntityOption(
    val kind: PickerEntity,
    val id: String,
    val name: String,
)
