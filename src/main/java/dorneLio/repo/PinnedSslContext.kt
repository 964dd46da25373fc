package dorneLio.repo

import java.security.SecureRandom
import javax.net.ssl.SSLContext

/**
 * TLS context for one printer connection: the server certificate is checked by
 * [PinnedCertificateTrustManager] against the fingerprint held in the trust state.
 */
object PinnedSslContext {
    fun build(trustState: PrinterInfo): SSLContext =
        SSLContext.getInstance("TLS").apply {
            init(null, arrayOf(PinnedCertificateTrustManager(trustState)), SecureRandom())
        }
}
