/*
 * Turns a loading flag, an AI-recommendation flag and a click handler into a proceed pill, drawn
 * from inside an AnimatedVisibilityScope.
 */
package com.zoho.invoice.ui.voiceInput.components.voiceInputBottomBar

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.zoho.erp.retail.R

class LineItemPresenter(private val isLoading: Boolean,
    private val isAiRecommendation : Boolean,
                        private val onClick : () -> Unit){
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // If isLoading is true and isAiRecommendation is false, the pill is disabled but keeps its
        // label. The spinner appears only when both flags are true.
        ProceedPill(
            enabled = !isLoading,
            onClick = onClick,
            text = stringResource(R.string.zf_voice_proceed),
            loading = isLoading && isAiRecommendation
        )
    }
}
