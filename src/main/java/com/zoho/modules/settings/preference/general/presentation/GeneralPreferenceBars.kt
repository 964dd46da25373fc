package com.zoho.modules.settings.preference.general.presentation

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.zoho.finance.core.ui.components.CustomTopBar

/**
 * The general preference screens' title bar, for their Java content lambdas: [title] on
 * [containerColor] (colorResource's packed value), start-aligned, with the back arrow running
 * [onBackClick].
 */
@Composable
fun generalPreferenceTitleBar(containerColor: Long, title: String, onBackClick: () -> Unit) {
    CustomTopBar(
        containerColor = Color(containerColor.toULong()),
        title = title,
        isCenterAligned = false,
        navigationIcon = null,
        onNavigationClick = onBackClick,
    )
}

/** A divider line in [color] (colorResource's packed value), default thickness. */
@Composable
fun generalPreferenceDivider(color: Long) {
    HorizontalDivider(color = Color(color.toULong()))
}
