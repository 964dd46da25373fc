package app.actionurl

import com.zoho.invoice.util.UrlUtils

object UrlActionHelper {
    fun buildUrl(action: String, module: String): String {
        // Only print_pdf ignores module. Every other action builds its URL from module.
        return if (action == "print_pdf") {
            UrlUtils.constructUrl(null, 29, null, true)
        } else {
            UrlUtils.constructUrl(module, 14, null, false)
        }
    }
}
