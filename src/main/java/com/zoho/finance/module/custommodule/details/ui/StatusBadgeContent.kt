package com.zoho.finance.module.custommodule.details.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.AppText
import com.zoho.finance.core.ui.components.fontDimensionResource
import com.zoho.finance.module.custommodule.common.statusBackgroundColor
import kotlin.Pair

/**
 * Shows the status text as an upper-case badge; shows nothing when the text is blank.
 */
class StatusBadgeContent : (AnimatedContentScope, Pair<String, String>, Composer, Int) -> Unit {

    private val content: @Composable (AnimatedContentScope, Pair<String, String>) -> Unit = { _, args ->
        // The first value is the colour key for the badge background and the second is the text
        // shown; swapping them breaks both.
        val (statusColor, statusString) = args
        // Blank or whitespace-only text draws nothing, not an empty coloured pill.
        if (statusString.isNotBlank()) {
            // The same shape is used for clipping and for the background, so the corners match.
            val shape = RoundedCornerShape(dimensionResource(R.dimen.zf_core_8dp))
            // Modifier order matters here: padding before the background acts as an outer margin,
            // and padding after it is the space between the fill and the text.
            Box(
                modifier = Modifier
                    .padding(dimensionResource(R.dimen.zf_core_15dp))
                    .clip(shape)
                    .background(statusBackgroundColor(statusColor), shape = shape)
                    .padding(
                        horizontal = dimensionResource(R.dimen.zb_dimen_10dp),
                        vertical = dimensionResource(R.dimen.zf_core_6dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
                // Upper-casing affects only what is displayed; the passed-in text is left
                // unchanged.
                AppText(
                    statusString.uppercase(),
                    color = colorResource(R.color.zf_core_white),
                    fontSize = fontDimensionResource(R.dimen.zf_core_text_13sp),
                )
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedContentScope, args: Pair<String, String>, composer: Composer, changed: Int) {
        // A composable lambda takes the composer and change flags as extra arguments on the JVM (run as the
        // composable lambda it is: the lambda type cast checks arity 2 first and refuses it)
        (content as Any as ComposableLambda).invoke(scope, args, composer, changed)
    }
}
