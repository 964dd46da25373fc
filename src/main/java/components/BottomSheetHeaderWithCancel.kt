/*
 * Draws a full-width bottom-sheet header on a light grey band, with the title centred and a round
 * white cancel button pinned to the right edge. Tapping the button calls onDismiss; the header
 * holds no state of its own, so closing the sheet is left entirely to the caller.
 */
package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.zoho.erp.retail.R
import app.theme4.AppTypography
import com.zoho.finance.core.ui.components.AppText

@Composable
fun BottomSheetHeaderWithCancel(modifier: Modifier = Modifier, title: String, onDismiss: () -> Unit) {
    // Both children set their own alignment, so the TopStart default placement is never used. The
    // vertical padding gives the band its height around the title.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(color = Color(0xFFF0F1F7))
            .padding(
                vertical = dimensionResource(R.dimen.zb_dimen_16dp),
                horizontal = 0.dp
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The title is centred across the whole width, not the width left beside the button. A
        // long title can therefore run under the cancel button.
        AppText.Text(
            modifier = Modifier.align(Alignment.Center),
            fontSize = with(AppTypography) { MaterialTheme.typography.largeBodyStyle }.fontSize,
            text = title
        )
        // Modifier order matters here. The end padding comes before size, so the 30dp circle sits
        // 14dp in from the right edge. Clip comes before background and clickable, so both the
        // white fill and the touch ripple stay inside the circle.
        Box(
            modifier = Modifier
                .align(alignment = Alignment.CenterEnd)
                .padding(end = dimensionResource(R.dimen.zf_size_14dp))
                .size(size = dimensionResource(R.dimen.zf_size_30dp))
                .clip(shape = CircleShape)
                .background(color = Color.White)
                .clickable {
                    onDismiss()
                },
            contentAlignment = Alignment.Center,
        ) {
            Image(painter = painterResource(id = R.drawable.ic_cancel), contentDescription = null)
        }
    }
}
