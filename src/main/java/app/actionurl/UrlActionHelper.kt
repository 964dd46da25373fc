/*
 * Chooses a folder name through AttachmentUtil: one fixed call for the print_pdf action, otherwise
 * a call based on module.
 */
package app.actionurl

import com.zoho.invoice.util.AttachmentUtil

object UrlActionHelper {
    fun buildUrl(action: String, module: String): String {
        return if (action == "print_pdf") {
            AttachmentUtil.getFolderName(null, 29, null, true)
        } else {
            AttachmentUtil.getFolderName(module, 14, null, false)
        }
    }
}
