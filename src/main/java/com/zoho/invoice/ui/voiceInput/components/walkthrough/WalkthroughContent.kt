/*
 * Builds the content of the voice-input walkthrough sheet, choosing between a privacy notice with
 * continue and maybe-later actions and VoiceSetupCompletedActions, depending on isStageComplete.
 * The privacy notice is one annotated string whose final span carries a "URL" string annotation.
 * The Text keeps its latest layout in remembered state, so a tap position can be turned into a
 * character offset and checked against that annotation by onUrlClick. Continue goes through
 * runClickEvent, which calls onContinue only when bottomSheetFullVisibility is true, while
 * maybe-later calls onMaybeLater directly.
 */
package com.zoho.invoice.ui.voiceInput.components.walkthrough

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import com.zoho.invoice.util.InvoiceUtil
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.ActionButton
import com.zoho.finance.core.ui.components.AppText
import com.zoho.finance.core.ui.components.CommonSpacer
import com.zoho.invoice.genai.ModelStatus
import com.zoho.invoice.ui.voiceInput.VoiceInputState
import textsizes.textSizeResource

@Composable
fun WalkthroughContent(isStageComplete: Boolean, onContinue: () -> Unit,
                       onMaybeLater: () -> Unit, modelStatus: ModelStatus, voiceState: VoiceInputState,
                       isVoiceEnabled: Boolean, onSettings: () -> Unit, onSecondaryAction: () -> Unit,
                       bottomSheetFullVisibility: MutableState<Boolean>) {
	// The 400 ms size animation smooths the height change when isStageComplete flips and the
	// column switches between the notice and the completed actions.
	Column(
		modifier = Modifier.fillMaxWidth().animateContentSize(
			animationSpec = tween(durationMillis = 400)
		), horizontalAlignment = Alignment.CenterHorizontally) {
		if (!isStageComplete) {
			CommonSpacer(R.dimen.zf_size_50dp)
			Row(
				modifier = Modifier.clip(RoundedCornerShape(dimensionResource(R.dimen.zf_size_8dp)))
					.background(Color(0xFFEAF3FF))
					.padding(
						horizontal = dimensionResource(R.dimen.zf_core_16dp),
						vertical = dimensionResource(R.dimen.zf_core_12dp)
					),
				verticalAlignment = Alignment.CenterVertically,
			) {
				val context = LocalContext.current
				// Holds the most recent text layout; it stays null until the first layout pass, so
				// a tap that arrives before then is ignored.
				val onTextLayout = remember {
					mutableStateOf<TextLayoutResult?>(null)
				}
				val privacyText = buildAnnotatedString {
					withStyle(
						style = SpanStyle(
							color = colorResource(R.color.zf_voice_hint_text_color),
						)
					) {
						append(stringResource(R.string.zf_voice_privacy_label))
					}
					append(" ")
					withStyle(
						style = SpanStyle(
							color = colorResource(R.color.zf_voice_hint_text_color),
						)
					) {
						append(stringResource(R.string.zf_voice_privacy_desc))
					}
					append(" ")
					// Length is captured before the learn-more label is appended, so the
					// annotation covers exactly that label. For example, 40 characters before it
					// and a 10-character label give the range 40 to 50.
					val startIndex = length
					withStyle(
						style = SpanStyle(
							color = colorResource(R.color.zb_link_blue),
						)
					) {
						append(stringResource(R.string.zf_voice_learn_more))
					}
					// Here end reads length after the append. The annotation therefore ends where
					// the label ends and does not extend into any following text.
					addStringAnnotation(
						tag = "URL",
						annotation = "https://www.company.example/genai/terms/",
						start = startIndex,
						end = length
					)
				}
				Text(text = privacyText,
					// Taps are resolved against the "URL" annotation of the learn-more span
					modifier = Modifier.pointerInput(privacyText) {
						detectTapGestures(onTap = { offset ->
							onTextLayout.value?.let { layoutResult ->
								onUrlClick(layoutResult, privacyText, offset, context)
							}
						})
					},
					style = TextStyle(
						fontSize = textSizeResource(R.dimen.zf_size_13sp),
						textAlign = TextAlign.Start,
						lineHeight = textSizeResource(R.dimen.zf_size_18sp)
					),
					onTextLayout = { layout ->
						onTextLayout.value = layout
					},
				)
			}
			CommonSpacer(R.dimen.zf_size_40dp)
			// Only this button is gated by bottomSheetFullVisibility. Taps made while the sheet is
			// not fully shown are dropped rather than queued.
			ActionButton(stringResource(R.string.common_continue), modifier = Modifier.fillMaxWidth().clip(
				RoundedCornerShape(dimensionResource(R.dimen.zf_size_8dp))
			), backgroundColor = Color(0xFF0A82FF), textColor = colorResource(R.color.White), contentPadding = PaddingValues(
				horizontal = dimensionResource(
					R.dimen.zf_core_3dp
				), vertical = dimensionResource(R.dimen.zf_core_15dp)
			), onClick = {
				runClickEvent(bottomSheetFullVisibility) {
					onContinue()
				}
			})
			CommonSpacer(R.dimen.zf_core_20dp)
			// The clip comes before clickable so the press ripple follows the rounded shape, and
			// the padding after clickable enlarges the tappable area around the text.
			AppText(
				stringResource(R.string.zb_maybe_later), color = Color(0xFF001630), modifier = Modifier.clip(
					RoundedCornerShape(dimensionResource(R.dimen.zf_core_10dp))
				).clickable { onMaybeLater() }.padding(horizontal = 10.dp, vertical = 5.dp),
			)
		} else {
			// The completed stage receives the model status, voice state and settings callbacks.
			// It does not receive onContinue, onMaybeLater or the visibility state, so its actions
			// are not gated.
			VoiceSetupCompletedActions(modelStatus, voiceState, isVoiceEnabled, onSettings, onSecondaryAction)
		}
	}
}

/** Opens the link annotated ("URL") at the tapped character, if any. */
private fun onUrlClick(layoutResult: TextLayoutResult, text: AnnotatedString, offset: Offset, context: Context) {
	// getOffsetForPosition returns the nearest character offset. A tap in blank space on a line
	// therefore maps to that line's closest character.
	val charOffset = layoutResult.getOffsetForPosition(offset)
	// Querying a zero-width range returns the annotations that cover that character; for any tap
	// outside the learn-more span the list is empty and nothing opens.
	text.getStringAnnotations("URL", charOffset, charOffset).firstOrNull()?.let { annotation ->
		InvoiceUtil.openUrlInBrowser(context, annotation.item)
	}
}

/** Runs [action] only once the sheet is fully shown, so taps while it still animates do nothing. */
private fun runClickEvent(bottomSheetFullVisibility: MutableState<Boolean>, action: () -> Unit) {
	// The state is read at tap time, so the result depends on visibility at that moment, not when
	// the composable was built.
	if (bottomSheetFullVisibility.value) action()
}
