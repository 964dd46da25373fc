package com.zoho.invoice.ui.voiceInput.screens

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.zoho.erp.retail.R
import com.zoho.invoice.modules.currency.kotlin.ui.ConditionalAction

/**
 * The negative feedback sheet's reason chips, as the body of its FlowRow: one filter chip per
 * VoiceFeedbackReason, selected while the reason is in the picked set held by [state]; a tap adds or
 * removes it (ConditionalAction kind 1).
 */
class VoiceChipsLambda(private val state: MutableState<*>) : Function3<FlowRowScope, Composer, Int, Unit> {

    override fun invoke(scope: FlowRowScope, composer: Composer, changed: Int) {
        val content: @Composable FlowRowScope.() -> Unit = {
            @Suppress("UNCHECKED_CAST")
            val picked = state.value as Set<VoiceFeedbackReason>
            VoiceFeedbackReason.entries.forEach { reason ->
                val selected = reason in picked
                @Suppress("UNCHECKED_CAST")
                FilterChip(
                    selected = selected,
                    onClick = ConditionalAction(1, reason, selected, state) as () -> Unit,
                    label = { Text(stringResource(reasonLabel(reason))) },
                )
            }
        }
        // The body is composable; run it with the composer and change flags handed in by the caller.
        @Suppress("UNCHECKED_CAST")
        (content as Function3<FlowRowScope, Composer, Int, Unit>)(scope, composer, changed)
    }

    private fun reasonLabel(reason: VoiceFeedbackReason): Int = when (reason) {
        VoiceFeedbackReason.WRONG_CUSTOMER -> R.string.zf_voice_feedback_wrong_customer
        VoiceFeedbackReason.WRONG_ITEMS -> R.string.zf_voice_feedback_wrong_items
        VoiceFeedbackReason.WRONG_QUANTITY -> R.string.zf_voice_feedback_wrong_quantity
        VoiceFeedbackReason.NOT_UNDERSTOOD -> R.string.zf_voice_feedback_not_understood
        VoiceFeedbackReason.OTHER -> R.string.zf_voice_feedback_other
    }
}
