/*
 * Holds one settings banner's type and text, plus resource ids for its colours and icon; every
 * field has a default.
 */
package com.zoho.invoice.modules.settings.common

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class SettingsBannerCard(val type: String? = null, val backgroundColour: Int = 0, val icon: Int = 0, val titleTextColor: Int = 0, val title: String? = null, val description: String? = null)
