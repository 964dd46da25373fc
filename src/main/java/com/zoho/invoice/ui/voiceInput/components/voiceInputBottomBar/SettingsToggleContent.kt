/*
 * Draws the inner content of the proceed pill for one loading state: a small white indeterminate
 * spinner while loading, otherwise the label as white text.
 */
package com.zoho.invoice.ui.voiceInput.components.voiceInputBottomBar

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource

import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.AppText
import com.zoho.finance.core.ui.components.ResourceAccessorUtil

/**
 * The text may be null; AppText then shows an empty text.
 */
class SettingsToggleContent(private val text: String?) {
    /**
     * The AnimatedContentScope receiver means this is called inside AnimatedContent, as
     * ProceedPill does. isLoading is the animated target state handed to each content slot.
     */
    @Composable
    operator fun AnimatedContentScope.invoke(isLoading: Boolean){
        if (isLoading) {
            // The white track at 30% alpha draws a faint full ring, so the moving white arc stays
            // visible against it.
            CircularProgressIndicator(
                modifier = Modifier.size(dimensionResource(R.dimen.zf_size_16dp)),
                color = colorResource(R.color.white),
                strokeWidth = dimensionResource(R.dimen.zf_size_2dp),
                trackColor = colorResource(R.color.white).copy(alpha = 0.3f)
            )
        } else {
            // The font size comes from an sp dimension read through ResourceAccessorUtil.
            AppText(
                text = text.orEmpty(),
                color = colorResource(R.color.white),
                fontSize = ResourceAccessorUtil.textSizeResource(R.dimen.zf_size_15sp)
            )
        }
    }
}
