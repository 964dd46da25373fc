package attachments

import androidx.compose.ui.graphics.Color

/**
 * A screen's gradient background: the colours its vertical gradient runs through, top to bottom
 * (painted behind a screen by `components.applyZGFBackground`).
 */
data class AttachmentsInput(val colors: List<Color>)
