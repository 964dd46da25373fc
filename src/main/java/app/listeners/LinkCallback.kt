package app.listeners

import com.zoho.invoice.util.InvoiceUtil

/**
 * The link of a sheet that sends the user to the web app; [kind] picks the screen that shows it
 * (0: the tax preferences screen), and the link opens [url] in the browser.
 */
class LinkCallback(private val kind: Int, private val target: Any, private val url: String) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> InvoiceUtil.openUrlInBrowser((target as TaxPreferencesFragment2).mActivity, url)
        }
    }
}
