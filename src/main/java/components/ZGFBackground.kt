package components

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.material3.internal.GradientBackgroundModifierFactory
import model.AttachmentsInput

/**
 * Paints the screen's gradient [background] behind this element, sized to the screen height
 * (the gradient background modifier, [GradientBackgroundModifierFactory]).
 */
fun Modifier.applyZGFBackground(background: AttachmentsInput): Modifier =
    composed { GradientBackgroundModifierFactory(background, 1).invoke(this, currentComposer, 0) as Modifier }
