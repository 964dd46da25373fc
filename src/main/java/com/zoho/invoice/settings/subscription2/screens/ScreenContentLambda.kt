/*
 * Supplies two composable bodies behind one three-argument function object, chosen by the kind
 * value fixed at construction. The four constructor slots carry the captured values each body
 * needs, and invoke casts them to their expected types. It then builds a composable lambda over
 * them and runs it at once with the receiver scope, composer and change flags passed in. Kind 0
 * shows plan features inside an animated-visibility scope; any other kind lays out a feedback
 * sheet in a column scope, where chips, typed text and a send button share two mutable states.
 */
package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.gestures.g_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.y
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.AppText
import com.zoho.invoice.model.settings.subscription.LicenseDetails
import com.zoho.invoice.ui.voiceInput.screens.VoiceChipsLambda
import com.zoho.invoice.ui.voiceInput.screens.VoiceScreenComposables
import com.zoho.invoice.ui.voiceInput.screens.VoiceSendActionLambda
import plans.PlansState
import shared.StateUpdateLambda

/**
 * What the slots hold depends on kind: for 0, plan state, license details and two values passed
 * straight to PlanFeatures; otherwise two callbacks and two mutable states. A slot of the wrong
 * type makes invoke throw ClassCastException.
 */
class ScreenContentLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * p1 is the receiver scope, p2 the Composer and p3 the change-flag int, so the caller must
     * pass them in that order.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val composer = p2 as Composer
        val changed = p3 as Int
        // Only 0 selects plan features; every other value, such as 1 or -3, falls to the feedback
        // sheet.
        when (kind) {
            0 -> {
                val plansState = first as PlansState
                val license = second as LicenseDetails
                val gridState = third as y
                val dispatcher = fourth as g_2
                // The lambda gives the call the caller's AnimatedVisibilityScope as receiver,
                // though PlanFeatures is called without it.
                val content: @Composable AnimatedVisibilityScope.() -> Unit = {
                    PlanFeaturesComponents.PlanFeatures(plansState, license, gridState, dispatcher)
                }
                // The body is composable; run it with the composer and change flags handed in by the caller.
                @Suppress("UNCHECKED_CAST")
                (content as Function3<AnimatedVisibilityScope, Composer, Int, Unit>)(
                    p1 as AnimatedVisibilityScope,
                    composer,
                    changed,
                )
            }

            else -> {
                // Both callbacks are checked only for arity here; their argument types are left to
                // VoiceSendActionLambda.
                val function = first as Function2<*, *, *>
                val function1 = second as Function0<*>

                // The chips and the send action both receive this state, so they share it.
                val state = third as MutableState<*>

                // Holds the typed feedback: the text field reads and writes it, and the send
                // action receives it too.
                @Suppress("UNCHECKED_CAST")
                val state1 = fourth as MutableState<String>
                val content: @Composable ColumnScope.() -> Unit = {
                    Column(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp).imePadding(),
                    ) {
                        // The full-width centering box centers the title, while the prompt below
                        // stays start-aligned.
                        Box(
                            modifier = Modifier.fillMaxWidth(),
                            contentAlignment = Alignment.Center,
                        ) {
                            AppText(
                                text = stringResource(R.string.zf_voice_feedback_sheet_title),
                                color = MaterialTheme.colorScheme.onSurface,
                                fontWeight = FontWeight.SemiBold,
                                style = MaterialTheme.typography.headlineSmall,
                            )
                        }
                        Spacer(Modifier.height(30.dp))
                        AppText(
                            text = stringResource(R.string.zf_voice_feedback_sheet_prompt),
                            color = MaterialTheme.colorScheme.onSurface,
                        )
                        Spacer(Modifier.height(12.dp))
                        // The chip content is built from VoiceChipsLambda over state and kept by
                        // rememberComposableLambda under a fixed key across recompositions.
                        @Suppress("UNCHECKED_CAST")
                        val chips = rememberComposableLambda(953796682, true, VoiceChipsLambda(state))
                            as @Composable FlowRowScope.() -> Unit
                        // Chips wrap to a new row when the width runs out, with 8 dp between chips
                        // and 3 dp between rows.
                        FlowRow(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalArrangement = Arrangement.spacedBy(3.dp),
                            content = chips,
                        )
                        Spacer(Modifier.height(20.dp))
                        // Remembered with no keys, so it is created once and keeps writing to the
                        // state1 it captured first.
                        val onValueChange = remember { StateUpdateLambda(state1, 11) }
                        // The field always shows state1.value, so typed text appears only after
                        // onValueChange stores it in state1.
                        @Suppress("UNCHECKED_CAST")
                        OutlinedTextField(
                            value = state1.value,
                            onValueChange = onValueChange as (String) -> Unit,
                            modifier = Modifier.fillMaxWidth().heightIn(min = 120.dp),
                            textStyle = MaterialTheme.typography.bodyMedium,
                            placeholder = VoiceScreenComposables.feedbackPlaceholder,
                            shape = RoundedCornerShape(8.dp),
                            colors = OutlinedTextFieldDefaults.colors(
                                focusedBorderColor = colorResource(R.color.zb_new_widget_button_color),
                            ),
                        )
                        Spacer(Modifier.height(24.dp))
                        // Keyed only on the two callbacks: a new function or function1 rebuilds
                        // the handler, while state and state1 stay as captured at build time.
                        val onClick = remember(function, function1) {
                            VoiceSendActionLambda(function, function1, state, state1)
                        }
                        // The button fill uses the same color resource as the field's focused
                        // border, with white content.
                        @Suppress("UNCHECKED_CAST")
                        Button(
                            onClick = onClick as () -> Unit,
                            modifier = Modifier.fillMaxWidth().heightIn(min = 48.dp),
                            shape = RoundedCornerShape(10.dp),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = colorResource(R.color.zb_new_widget_button_color),
                                contentColor = colorResource(R.color.white),
                            ),
                            content = VoiceScreenComposables.buttonContent,
                        )
                        // The 16 dp bottom spacer keeps the button off the sheet's lower edge, and
                        // imePadding above lifts the column when the keyboard opens.
                        Spacer(Modifier.height(16.dp))
                    }
                }
                // The body is composable; run it with the composer and change flags handed in by the caller.
                @Suppress("UNCHECKED_CAST")
                (content as Function3<ColumnScope, Composer, Int, Unit>)(
                    p1 as ColumnScope,
                    composer,
                    changed,
                )
            }
        }
    }
}
