/*
 * Builds the Compose settings screen for choosing how items are scanned and, for camera scanning,
 * whether a scan gives sound and vibration feedback. scanningPreferenceScreen stacks the note, the
 * mode list and the sound-and-haptics section above a save button. None of these functions hold
 * state: the chosen mode and both switch values come in as parameters, and every tap goes back out
 * through a callback. The caller must pass the updated values back in for the screen to change.
 * scanningModeOption draws one row of the mode list, and divider separates those rows.
 */
@file:JvmName("ScanningPreferenceScreenKt")

package settings

import android.content.res.Configuration
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.r0_2
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.LabelText
import com.zoho.invoice.compose.components.StyledText
import com.zoho.invoice.compose.components.ToggleSwitch
import compose.components.RIRadioButton
import compose.components.actionButton
import textsizes.textSizeResource

/**
 * currentScanPreference is matched exactly against the keys "native_barcode_scan",
 * "external_barcode_scan" and "manual". Any other value, including an empty one, selects no radio
 * button and hides the sound and haptics section. onSave only reports the press; storing the
 * values is left to the caller.
 */
@Composable
public fun scanningPreferenceScreen(currentScanPreference: String, barcodeState: Boolean, soundState: Boolean, vibrationState: Boolean, onScanningModeSelected: (String) -> Unit, onSoundToggled: (Boolean) -> Unit, onVibrationToggled: (Boolean) -> Unit, onSave: () -> Unit) {
	val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
	Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
		// In landscape, weight(1f) gives the scrolling part only the height left after the save
		// box, because Compose measures weighted children after unweighted ones. The button
		// therefore stays on screen while the options scroll above it.
		Column(modifier = Modifier.verticalScroll(rememberScrollState()).then(if (isLandscape) Modifier.weight(1f) else Modifier), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
			// The note appears only when barcodeState is false.
			if (!barcodeState) {
				noteSection()
			}
			scanningModeSection(currentScanPreference, onScanningModeSelected)
			// Sound and vibration feedback are offered only for camera scanning. Switching to
			// external or manual mode removes the section on the next recomposition, but the
			// caller's sound and vibration values are left as they were.
			if (currentScanPreference == "native_barcode_scan") {
			    soundHapticsSection(soundState, vibrationState, onSoundToggled, onVibrationToggled)
			}
		}
		// The button sits outside the scroll column, so it never scrolls away with the options.
		Box(modifier = Modifier.fillMaxWidth().padding(vertical = dimensionResource(R.dimen.zf_size_16dp)), contentAlignment = Alignment.TopStart){
			actionButton(text = stringResource(R.string.save), enabled = true, onClick = onSave)
		}
	}
}

/**
 * modifier is applied only to the icon, not to the row. Callers use it to set the icon's size and
 * its gap from the text.
 */
@Composable
public fun scanningModeOption(selected: Boolean, title: String, subtitle: String, modifier: Modifier, onClick: () -> Unit, @DrawableRes iconRes: Int) {
	val primaryTextColor = colorResource(R.color.zb_primary_text)
	val tertiaryTextColor = colorResource(R.color.zb_tertiary_text)
	val secondaryTextColor = colorResource(R.color.zb_secondary_text)
	// The clickable covers the whole row, so a tap on the icon, the text or the radio button all
	// call onClick.
	Row(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(dimensionResource(R.dimen.zf_size_16sp)), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top){
		// An empty contentDescription leaves the icon without spoken text. The title beside it
		// carries the meaning.
		Image(painter = painterResource(iconRes), contentDescription = "", modifier = modifier.align(Alignment.Top), colorFilter = ColorFilter.tint(secondaryTextColor))
		// weight(1f) lets the two text lines take all the width between the icon and the radio
		// button, which keeps the radio button at the row's end.
		Column(modifier = Modifier.weight(1f).padding(top = dimensionResource(R.dimen.zf_size_3dp)), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
			StyledText(text = title, modifier = Modifier.padding(bottom = dimensionResource(R.dimen.zf_size_4dp)), textAlign = TextAlign.Start, color = primaryTextColor, fontSize = textSizeResource(R.dimen.zf_size_16sp))
			StyledText(text = subtitle, textAlign = TextAlign.Start, color = tertiaryTextColor, fontSize = textSizeResource(R.dimen.zf_size_14sp))
		}
		// The radio button gets no click handler here. Its state changes only through the row's
		// onClick and the selected value the caller passes back.
		RIRadioButton(selected = selected, modifier= Modifier.size(dimensionResource(R.dimen.zf_size_20dp)).align(Alignment.CenterVertically))
	}
}

/**
 * Each option reports its own fixed key through onScanningModeSelected. It shows as selected only
 * when currentScanPreference equals that same key, so the keys here and in
 * scanningPreferenceScreen must stay identical.
 */
@Composable
public fun scanningModeSection(currentScanPreference: String, onScanningModeSelected: (String) -> Unit) {
	val secondaryTextColor = colorResource(R.color.zb_secondary_text)
	val whiteColor = colorResource(R.color.white)
	Column(modifier = Modifier.fillMaxWidth().padding(top = dimensionResource(R.dimen.zf_size_14dp), bottom = dimensionResource(R.dimen.zf_size_18dp)), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
		LabelText(text = stringResource(R.string.zb_scan_using), modifier = Modifier.padding(bottom = dimensionResource(R.dimen.zf_size_12dp)), color = secondaryTextColor, fontSize = textSizeResource(R.dimen.zf_size_14sp))
		Box(modifier = r0_2.b(Modifier.fillMaxWidth(), R.dimen.zf_size_16dp, currentComposer, 0).background(whiteColor), contentAlignment = Alignment.TopStart){
			Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
				// The size comes before the end padding, so the gap is taken out of the icon's box
				// rather than added to it. With a 30dp size and 8dp padding, the image gets 22dp
				// of width. Each option uses its own size and padding, which makes the three icons
				// line up.
				scanningModeOption(selected = currentScanPreference == "native_barcode_scan", title = stringResource(R.string.zb_camera), subtitle = stringResource(R.string.zb_camera_desc),
					modifier = Modifier.size(dimensionResource(R.dimen.zf_size_30dp)).padding(end = dimensionResource(R.dimen.zf_size_8dp)),
					onClick = fun() { onScanningModeSelected.invoke("native_barcode_scan") },
					iconRes = R.drawable.ic_zb_native_scan)
				// divider is placed between options only, so no line appears above the first or
				// below the last.
				divider()
				scanningModeOption(selected = currentScanPreference == "external_barcode_scan", title = stringResource(R.string.zb_external_scanner), subtitle = stringResource(R.string.zb_external_scanner_desc),
					modifier = Modifier.size(dimensionResource(R.dimen.zb_dimen_32dp)).padding(end = dimensionResource(R.dimen.zf_size_6dp)),
					onClick = fun() { onScanningModeSelected.invoke("external_barcode_scan") },
					iconRes = R.drawable.ic_zb_external_scan)
				divider()
				scanningModeOption(selected = currentScanPreference == "manual", title = stringResource(R.string.zb_manual), subtitle = stringResource(R.string.zb_manual_desc),
					modifier = Modifier.size(dimensionResource(R.dimen.zf_size_27dp)).padding(end = dimensionResource(R.dimen.zf_size_10dp)),
					onClick = fun() { onScanningModeSelected.invoke("manual") },
					iconRes = R.drawable.ic_zb_manual_scan)
			}
		}
	}
}

/**
 * Both rows send the opposite of the value passed in, not the switch's own reported value. If the
 * caller does not update soundState or vibrationState, every further tap sends the same value
 * again.
 */
@Composable
public fun soundHapticsSection(soundState: Boolean, vibrationState: Boolean, onSoundToggled: (Boolean) -> Unit, onVibrationToggled: (Boolean) -> Unit) {
	val primaryTextColor = colorResource(R.color.zb_primary_text)
	val secondaryTextColor = colorResource(R.color.zb_secondary_text)
	val whiteColor = colorResource(R.color.white)
	Column(modifier = Modifier.fillMaxWidth().padding(top = dimensionResource(R.dimen.zf_size_20dp), bottom = dimensionResource(R.dimen.zf_size_18dp)), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
		LabelText(text = stringResource(R.string.zb_sound_haptics), modifier = Modifier.padding(bottom = dimensionResource(R.dimen.zf_size_12dp)), color = primaryTextColor, fontSize = textSizeResource(R.dimen.zf_size_14sp))
		Box(modifier = r0_2.b(Modifier.fillMaxWidth(), R.dimen.zf_size_16dp, currentComposer, 0).background(whiteColor), contentAlignment = Alignment.TopStart){
			Column(modifier = Modifier.fillMaxWidth().padding(bottom = dimensionResource(R.dimen.zf_size_4dp)), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
				// Tapping anywhere in the row and tapping the switch both call onSoundToggled with
				// !soundState. Both paths therefore agree: with soundState true, either one sends
				// false.
				Row(modifier = Modifier.fillMaxWidth().clickable(onClick = { onSoundToggled.invoke(!soundState) }).padding(dimensionResource(R.dimen.zf_size_14dp)), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically){
					Image(painter = painterResource(R.drawable.ic_zb_sound), contentDescription = "", modifier = Modifier.size(dimensionResource(R.dimen.zf_size_30dp)).padding(end = dimensionResource(R.dimen.zf_size_12dp)), colorFilter = ColorFilter.tint(secondaryTextColor))
					Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically){
						StyledText(text = stringResource(R.string.zb_sound), modifier = Modifier.weight(1f), textAlign = TextAlign.Start, color = primaryTextColor, fontSize = textSizeResource(R.dimen.zf_size_16sp))
						ToggleSwitch(checked = soundState, onCheckedChange = { onSoundToggled.invoke(!soundState) })
					}
				}
				// This divider repeats the settings of divider() but is written out here, so
				// changing divider() does not affect this line.
				HorizontalDivider(modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.zf_size_8dp)), color = colorResource(R.color.zb_divider_line))
				// Vibration follows the same pattern as sound. With vibrationState false, a tap on
				// the row or the switch sends true.
				Row(modifier = Modifier.fillMaxWidth().clickable(onClick = { onVibrationToggled.invoke(!vibrationState) }).padding(dimensionResource(R.dimen.zf_size_14dp)), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically){
					Image(painter = painterResource(R.drawable.ic_zb_vibration), contentDescription = "", modifier = Modifier.size(dimensionResource(R.dimen.zf_size_30dp)).padding(end = dimensionResource(R.dimen.zf_size_10dp)), colorFilter = ColorFilter.tint(secondaryTextColor))
					Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically){
						StyledText(text = stringResource(R.string.zb_vibration), modifier = Modifier.weight(1f), textAlign = TextAlign.Start, color = primaryTextColor, fontSize = textSizeResource(R.dimen.zf_size_16sp))
						ToggleSwitch(checked = vibrationState, onCheckedChange = { onVibrationToggled.invoke(!vibrationState) })
					}
				}
			}
		}
	}
}

@Composable
public fun noteSection() {
	val labelBlue = colorResource(R.color.label_blue)
	// The theme's onTertiary color applies only to the bold prefix. The note text after it keeps
	// Text's default color.
	val primaryTextColor = MaterialTheme.colorScheme.onTertiary
	Column(modifier = Modifier.fillMaxWidth().padding(top = dimensionResource(R.dimen.zf_size_10dp), bottom = dimensionResource(R.dimen.zf_size_10dp)), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
		Text(
			text = buildAnnotatedString {
				// The W500 span covers only the prefix string. Without the closing block, the
				// following text would also be styled.
				withStyle(style = SpanStyle(color = primaryTextColor, fontWeight = FontWeight.W500)) {
					append(stringResource(R.string.zb_note))
				}
				// The space is appended outside the styled span, so the prefix and the note stay
				// separate and only the prefix is weighted.
				append(" ")
				append(stringResource(R.string.zb_scanning_preference_note))
			},
			modifier = Modifier.fillMaxWidth().background(labelBlue, MaterialTheme.shapes.small).padding(horizontal = dimensionResource(R.dimen.zb_dimen_16dp),vertical = dimensionResource(R.dimen.zb_dimen_10dp)),
			fontSize = textSizeResource(R.dimen.zf_size_15sp),
			textAlign = TextAlign.Start,
			lineHeight = textSizeResource(R.dimen.zf_size_20sp),
		)
	}
}

@Composable
public fun divider() {
	val dividerColor = colorResource(R.color.zb_divider_line)
	HorizontalDivider(color = dividerColor, modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.zf_size_8dp)))
}
