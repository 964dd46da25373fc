package attachments

import androidx.compose.ui.graphics.Color

/**
 * A screen's gradient background (the theme the custom module details screen paints behind its
 * content, see components.applyZGFBackground): [colors] run from the top of the screen down.
 */
data class AttachmentsInput(val colors: List<Color>)
