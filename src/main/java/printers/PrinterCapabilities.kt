package printers

/**
 * What an IPP printer reports about itself (Get-Printer-Attributes): its name and model, the
 * document formats it accepts, its loaded and default media, whether it was reached over TLS and
 * the certificate fingerprint seen there.
 */
data class PrinterCapabilities(
    val name: String?,
    val makeAndModel: String?,
    val documentFormats: List<String>,
    val usesTls: Boolean,
    val readyMediaSizes: List<String>,
    val defaultMedia: String?,
    val certFingerprint: String? = null,
) {
    /** The format documents are sent in: PDF when the printer takes it, else JPEG pages, else none. */
    fun getDocumentFormat(): String? = when {
        "application/pdf" in documentFormats -> "application/pdf"
        "image/jpeg" in documentFormats -> "image/jpeg"
        else -> null
    }
}
