package com.stripe.paymentcollection

/**
 * Automation event that auto-selects a language.
 *
 * @property options the list of language options presented during the language selection phase
 */
data class AutoSelectLanguageEvent(val options: List<String>) : AutomationEvent()
