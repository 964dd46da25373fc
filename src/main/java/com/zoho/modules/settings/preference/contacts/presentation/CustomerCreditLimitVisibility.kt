/*
 * Holds the inputs for the customer credit limit options and, when invoked inside an
 * AnimatedVisibilityScope, draws CustomerCreditLimitOptions with them. The nullable flags are
 * passed through unchanged.
 */
package com.zoho.modules.settings.preference.contacts.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

class CustomerCreditLimitVisibility(
    private val visible: Boolean,
    private val creditLimitEnabled: Boolean?,
    private val creditLimitActive: Boolean?,
    private val onValueChange: (Boolean) -> Unit,
    private val onDismiss: () -> Unit
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() =
        CustomerCreditLimitOptions(visible, creditLimitEnabled, creditLimitActive, onValueChange, onDismiss)
}
