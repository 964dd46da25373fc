/*
 * Callback for the print-copies dialog: shows the loader and requests download_pdf with the chosen
 * number of copies.
 */
package com.zoho.modules.invoice

internal class PrintCopiesDownloadFunction(
    private val handler: InvoiceMoreActionHandler
) : (String) -> Unit {
    override fun invoke(copies: String) {
        handler.setLoader(true)
        handler.multiSelectViewModel.performAction(handler.activity, "download_pdf", copies)
    }
}
