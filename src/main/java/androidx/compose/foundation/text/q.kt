/*
 * Bundles four one-argument callbacks, with b as the captured target and a choosing the branch at
 * each invoke. The branches handle back presses, load HTML into a WebView, reload details on a
 * true flag or set a preference. Any kind other than 4, 5 and 6 takes the last branch, which
 * treats b as a preference view handler.
 */
package androidx.compose.foundation.text

import android.webkit.WebView
import com.zoho.invoice.modules.paymentgateways.ui.list.PaymentGatewayListFragment
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.modules.settings.preference.general.presentation.GeneralPreferenceEvent
import com.zoho.modules.settings.preference.general.presentation.GeneralPreferenceViewHandler

/** One-argument callback bound to [b]; [a] selects which call it performs. */
class q(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (a) {
        4 -> {
            (b as PaymentGatewayListFragment).handleBackPress()
            Unit
        }
        5 -> {
            val html = b as String?
            val webView = p1 as WebView
            // When html is null, the WebView is left unchanged.
            if (html != null) {
                // A null base URL and a null history URL are passed, so the page has no base for
                // resolving relative links.
                webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
            }
            Unit
        }
        6 -> {
            val detailsFragment = b as DetailsFragment
            // A false value leaves the details as they are.
            if (p1 as Boolean) {
                detailsFragment.reloadDetails()
            }
            Unit
        }
        else -> {
            val viewHandler = b as GeneralPreferenceViewHandler
            val selectedIndex = p1 as Int
            // Index 0 maps to true, and every other index maps to false; for example, 0 gives true
            // and 1 gives false.
            viewHandler.mViewModel.onEvent(GeneralPreferenceEvent.DiscountTaxInclusivePreferenceChanged(selectedIndex == 0))
            Unit
        }
    }
}
