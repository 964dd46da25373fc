package com.zoho.finance.core.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpOffset

/**
 * equals compares onDismissRequest by reference, so new lambdas make states unequal.
 */
data class CustomMoreOptionState(
    @JvmField val options: List<CustomMoreOptionItem>,
    val expanded: Boolean,
    val onDismissRequest: () -> Unit,
    val offset: DpOffset,
)

/**
 * One entry of [CustomMoreOptionMenu]: its label, what a tap does, an optional drawable [icon]
 * before the label, and whether it is enabled and shown at all.
 */
data class CustomMoreOptionItem(
    @JvmField val text: @Composable () -> Unit,
    val onClick: () -> Unit,
    @JvmField @DrawableRes val icon: Int? = null,
    @JvmField val enabled: Boolean = true,
    @JvmField val visible: Boolean = true
)
