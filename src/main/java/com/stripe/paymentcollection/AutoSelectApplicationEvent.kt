package com.stripe.paymentcollection

/**
 * Automation event that auto-selects an application.
 *
 * @property index the index of the application to select
 */
data class AutoSelectApplicationEvent(val index: Int) : AutomationEvent()
