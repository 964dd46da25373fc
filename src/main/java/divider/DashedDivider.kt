package divider

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.zoho.invoice.compose.components.CustomCanvas

/** A 1 dp dashed line in [color] across the full width, separating two sections of a card. */
@Composable
fun DashedDivider(color: Color) {
    CustomCanvas(dimen = 1.dp, modifier = Modifier.fillMaxWidth(), color = color)
}
