/*
 * Overlays an optional text badge on the top-right corner of caller-supplied content inside a
 * full-width box, for use in a column.
 */
package compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.StyledText

/**
 * Holds the badge settings and content, and draws them when invoked from a ColumnScope.
 */
internal class CardBadgeContent(
    private val badgeText: String?,
    private val badgeBackground: Color,
    private val content: @Composable () -> Unit,
    private val badgeTextColor: Color
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // A null badgeText removes the badge entirely, while an empty string still draws the
            // padded coloured background.
            if (badgeText != null) {
                // Aligned top-end with only the bottom-start corner rounded, the badge reads as a
                // tab tucked into the card's corner.
                Box(
                    modifier = Modifier
                        .background(
                            badgeBackground,
                            RoundedCornerShape(
                                bottomStart = dimensionResource(R.dimen.zb_dimen_20dp)
                            )
                        )
                        .padding(
                            horizontal = dimensionResource(R.dimen.zf_size_16dp),
                            vertical = dimensionResource(R.dimen.dp6)
                        )
                        .align(Alignment.TopEnd)

                ) {
                    StyledText(
                        text = badgeText,
                        color = badgeTextColor,
                        fontWeight = FontWeight.Normal
                    )
                }
            }
            // The content is emitted after the badge in the same Box, so wherever the two overlap
            // the content is drawn above the badge.
            content()
        }
    }
}
