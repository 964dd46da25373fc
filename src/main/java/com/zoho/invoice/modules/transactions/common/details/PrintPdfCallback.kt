/*
 * Turns a PDF path callback into a download request on the fragment's presenter.
 */
package com.zoho.invoice.modules.transactions.common.details

class PrintPdfCallback(private val fragment: DetailsFragment) : (String) -> Unit {
    override fun invoke(pdfPath: String) {
        fragment.mPresenter.downloadPDF(pdfPath)
    }
}
