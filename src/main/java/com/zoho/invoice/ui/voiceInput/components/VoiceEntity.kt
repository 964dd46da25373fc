package com.zoho.invoice.ui.voiceInput.components

/** Kind of thing a voice entity card shows: the recognised customer or one line item. */
enum class EntityKind {
    Customer,
    Item,
}

/**
 * One recognised entity shown as a card in the voice input result: its name, whether it matched a
 * record, the item quantity and the card's actions (change/select existing, create, dismiss).
 */
class VoiceEntity(
    @JvmField val kind: EntityKind,
    @JvmField val name: String,
    @JvmField val isMatched: Boolean = false,
    @JvmField val isValid: Boolean = true,
    @JvmField val quantity: Int? = null,
    @JvmField val onClick: () -> Unit = {},
    @JvmField val onFirstClick: () -> Unit = {},
    @JvmField val onSecondClick: () -> Unit = {},
    @JvmField val onDismiss: () -> Unit = {},
)
