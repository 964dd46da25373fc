package com.zoho.finance.core.ui.components

import androidx.compose.ui.unit.DpOffset

/**
 * equals compares onDismissRequest by reference, so new lambdas make states unequal.
 */
data class CustomMoreOptionState(
    val options: List<CustomModuleCreationContent>,
    val expanded: Boolean,
    val onDismissRequest: () -> Unit,
    val offset: DpOffset,
)
