/*
 * Draws a tax-exception warning as a full-width column: a header row with the icon and title, then
 * one bulleted line per code in messages. Each code's text is looked up in exceptionMap: an Int
 * entry is read as a string resource, a String entry is shown as it is, and any other entry, or no
 * entry, shows the code itself.
 */
package app.exception.banner

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.zoho.erp.retail.R
import com.zoho.invoice.modules.transactions.common.exception.ui.ExceptionRevisitBannerVariant

/**
 * Warning banner that lists the tax exceptions of a transaction under a title. Each entry of
 * [messages] is an exception code shown through [exceptionMap] (a string resource id or a text);
 * a code with no entry is shown as it is.
 */
@Composable
fun ExceptionRevisitBannerView(
    messages: List<String>,
    exceptionMap: Map<String, Any>,
    exceptionRevisitBannerVariant: ExceptionRevisitBannerVariant,
    textColor: Color,
    fontWeight: FontWeight,
    textSize: TextUnit,
    padding: PaddingValues = PaddingValues(12.dp),
    modifier: Modifier = Modifier,
    @StringRes titleResId: Int = R.string.zb_details_exception_banner_title,
    @DrawableRes iconResId: Int = R.drawable.ic_zb_orange_exception_warning,
) {
    // The padding comes after fillMaxWidth, so the banner spans the width and its content is
    // inset, by 12dp on each side unless padding is given.
    Column(
        modifier = modifier.fillMaxWidth().padding(padding),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The icon has a null contentDescription, so screen readers announce only the title.
            Image(
                painter = painterResource(iconResId),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
            )
            // The title is always SemiBold; the fontWeight parameter applies only to the bulleted
            // entries.
            Text(
                text = stringResource(titleResId),
                color = textColor,
                fontWeight = FontWeight.SemiBold,
                fontSize = textSize,
                modifier = Modifier.padding(start = 8.dp),
            )
        }
        // With an empty messages list only the header row is drawn. For example, a code "X1" with
        // no map entry is shown as "• X1".
        messages.forEach { code ->
            val text = when (val entry = exceptionMap[code]) {
                is Int -> stringResource(entry)
                is String -> entry
                else -> code
            }
            // The 26dp start padding is the 18dp icon plus the title's 8dp gap, which lines each
            // bullet up under the title text.
            Text(
                text = "\u2022 $text",
                color = textColor,
                fontWeight = fontWeight,
                fontSize = textSize,
                modifier = Modifier.padding(start = 26.dp),
            )
        }
    }
}
