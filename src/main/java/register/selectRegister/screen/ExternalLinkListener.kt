/*
 * Opens one fixed URL in the browser whenever a link annotation using this listener is clicked, no
 * matter which link it was.
 */
package register.selectRegister.screen

import android.content.Context
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import com.zoho.invoice.util.InvoiceUtil

internal class ExternalLinkListener(
    private val context: Context,
    private val url: String
) : LinkInteractionListener {
    override fun onClick(link: LinkAnnotation) {
        InvoiceUtil.openUrlInBrowser(context, url)
    }
}
