/*
 * Wraps a Material 3 Card in the theme's large shape with a white container, whether enabled or
 * disabled, and passes the badge settings and the caller's content to CardBadgeContent.
 */
package compose.components

import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.zoho.erp.retail.R

/**
 * Badge colour defaults come from MaterialTheme.colorScheme, so they follow the theme active where
 * the card is composed; modifier goes to the Card itself.
 */
@Composable
@JvmName("RICustomCard") // the name Java callers use (Color/Dp parameters would mangle it)
fun RICustomCard(
    modifier: Modifier = Modifier,
    badgeText: String? = null,
    badgeBackground: Color = MaterialTheme.colorScheme.onPrimary,
    badgeTextColor: Color = MaterialTheme.colorScheme.onSurface,
    content: @Composable () -> Unit,
) {
    Card(
        modifier = modifier,
        shape = MaterialTheme.shapes.large,
        colors = CardDefaults.cardColors(
            containerColor = colorResource(id = R.color.white),
            disabledContainerColor = colorResource(id = R.color.white)
        ),
        content = {
            CardBadgeContent(
                badgeText = badgeText,
                badgeTextColor = badgeTextColor,
                content = content,
                badgeBackground = badgeBackground
            )
        }
    )
}
