package com.zoho.invoice.ui.voiceInput.match

/**
 * How surely a spoken name was matched to a record: EXACT once the user picked it from the list
 * (or the name matched exactly), PARTIAL for a close match, NONE when nothing matched.
 */
enum class MatchConfidence {
    EXACT,
    PARTIAL,
    NONE,
}
