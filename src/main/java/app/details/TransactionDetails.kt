/*
 * Draws a share sheet in Compose: a title, an optional transaction summary and a row of icon
 * buttons built from a loosely typed list. TransactionDetailsScreen keeps only entries that are
 * IconActionAndVisibility with showAction set, and renders each as an image plus a title. A tap
 * reports the icon's drawable resource id to the listener and then calls onClose. DetailsSection
 * prints the number and customer on one line and, when present, the formatted total on the next.
 */
package app.details

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.erp.retail.R
import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.ui.details.IconActionAndVisibility

/**
 * The sheet offered after a screenshot of a transaction: the transaction (number, customer, total)
 * and one button per share action it allows ([items], the screen's IconActionAndVisibility list).
 * A tap tells [listener] which icon was picked and closes the sheet through [onClose].
 */
@Composable
fun TransactionDetailsScreen(details: Details?, onClose: () -> Unit, items: ArrayList<*>?, listener: DetailsListener?) {
    // The background is applied before the padding, so the white sheet with rounded top corners
    // also covers the 16dp inset.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .padding(16.dp)
    ) {
        Text(text = stringResource(R.string.zb_share_via), fontSize = 16.sp, fontWeight = FontWeight.Medium)
        if (details != null) {
            DetailsSection(details)
        }
        Spacer(Modifier.height(16.dp))
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            // Entries of any other type are skipped and a null list leaves the row empty; the list
            // is read as given, so its order is the button order.
            items?.filterIsInstance<IconActionAndVisibility>()?.filter { it.showAction }?.forEach { action ->
                Column(
                    modifier = Modifier
                        .clickable {
                            // clickable wraps the 8dp padding, so the padded area is tappable too.
                            // The listener hears about the tap before the sheet closes, and with
                            // no listener the tap still closes the sheet.
                            listener?.onSelect(action.icon.icon)
                            onClose()
                        }
                        .padding(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(action.icon.icon),
                        contentDescription = action.icon.title,
                        modifier = Modifier.size(40.dp)
                    )
                    Spacer(Modifier.height(4.dp))
                    Text(text = action.icon.title, fontSize = 12.sp)
                }
            }
        }
    }
}

/** The transaction the sheet shares: its number and customer, then its total. */
@Composable
fun DetailsSection(details: Details) {
    Spacer(Modifier.height(8.dp))
    // listOfNotNull drops a missing number or customer before joining. "INV-001" with no customer
    // shows "INV-001" alone, both present show "INV-001 - C1", and both absent give an empty line.
    Text(
        text = listOfNotNull(details.invoice_number, details.customer_name).joinToString(" - "),
        fontSize = 14.sp
    )
    // When total_formatted is null, no total line is drawn at all.
    details.total_formatted?.let { Text(text = it, fontSize = 14.sp, fontWeight = FontWeight.Medium) }
}
