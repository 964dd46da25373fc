@file:Suppress("UNCHECKED_CAST")

package androidx.compose.foundation.text.selection

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import com.zoho.erp.retail.R
import com.zoho.finance.util.ImageSource
import com.zoho.invoice.compose.components.StyledText
import com.zoho.invoice.ui.ReceiptScreen
import com.zoho.invoice.ui.ReceiptView

/**
 * Composable content over two captured values; [a] selects the body, run with the composer and
 * changed flags passed in. Kind 1 is a dialog card's inside (m1_2 kind 1): [b] the dialog's own
 * content, [c] its title. Kind 2 is [ReceiptView]'s themed screen (runtime.n): [b] the image
 * source, [c] the activity, closed by the back arrow.
 */
class y1_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?): Any? {
        val body: @Composable () -> Unit = when (a) {
            1 -> {
                val content = b as Function2<Any?, Any?, Any?>
                val text = c as String
                {
                    // The title above the dialog's content, inside the card's 16dp padding.
                    Column(Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.zb_dimen_16dp))) {
                        StyledText.titleText(message = text, textAlign = TextAlign.Start)
                        (content as @Composable () -> Unit)()
                    }
                }
            }
            else -> {
                val imageSource = b as ImageSource
                val receiptView = c as ReceiptView
                { ReceiptScreen(imageSource, onBackClick = { receiptView.finish() }) }
            }
        }
        (body as (Composer, Int) -> Unit)(first as Composer, second as Int)
        return Unit
    }
}
