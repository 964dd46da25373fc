package com.zoho.invoice.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** Text with an image inline after it. */
object InlineTransformationAction {

    /**
     * [text] in [color] with the drawable [iconRes] after it tinted [tint] (colours packed as
     * Compose's Color values); a disabled one is drawn at half opacity. Plain Long colours so the
     * Java restart lambda (RecomposeActionLambda) can call it.
     */
    @JvmStatic
    @Composable
    fun TextImage(text: String, color: Long, modifier: Modifier = Modifier, tint: Long, iconRes: Int, enabled: Boolean) {
        val alpha = if (enabled) 1f else 0.5f
        Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
            StyledText(text = text, color = Color(color.toULong()).copy(alpha = alpha))
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.padding(start = 4.dp).size(16.dp),
                colorFilter = ColorFilter.tint(Color(tint.toULong()).copy(alpha = alpha))
            )
        }
    }
}
