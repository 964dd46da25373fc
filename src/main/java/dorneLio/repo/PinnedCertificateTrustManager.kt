/*
 * Pins a printer's TLS server certificate by computing the leaf certificate's SHA-256 hex
 * fingerprint, writing it to trustState.label and comparing it with trustState.address. With no
 * stored value, trustState.enabled decides whether the connection is accepted. Each server-side
 * rejection sets trustState.selected to true before throwing.
 */
package dorneLio.repo

import java.security.MessageDigest
import java.security.cert.CertificateException
import java.security.cert.X509Certificate

import javax.net.ssl.X509TrustManager

class PinnedCertificateTrustManager(val trustState: PrinterInfo) : X509TrustManager {

    @Throws(CertificateException::class)
    override fun checkClientTrusted(certificates: Array<out X509Certificate>?, s: String?) {
        throw CertificateException("Client certificates are not supported")
    }

    @Throws(CertificateException::class)
    override fun checkServerTrusted(certificates: Array<out X509Certificate>?, s: String?) {

        if (certificates.isNullOrEmpty()) {
            trustState.selected = true
            throw CertificateException("Printer sent no certificate")
        }

        // Only the first (leaf) certificate is fingerprinted, and the rest of the chain is not
        // inspected.
        val certificate = certificates[0]
        val sha = MessageDigest.getInstance("SHA-256")
        val digest = sha.digest(certificate.encoded)

        // Hex-encoded SHA-256 fingerprint of the leaf certificate
        val sb = StringBuilder()
        for (b in digest) {
            // The formatter treats a negative byte as unsigned, so -1 becomes "ff". The 32 digest
            // bytes give 64 lowercase hex characters.
            sb.append(String.format("%02x", b))
        }
        val fingerprint = sb.toString()
        // This is set before any comparison, so the fingerprint can still be read when the check
        // then throws.
        trustState.label = fingerprint

        val expected: String? = trustState.address
        if (expected == null) {
            // No pinned fingerprint yet: accept only when first use is allowed
            if (!trustState.enabled) {
                trustState.selected = true
                throw CertificateException("No saved certificate for this printer")
            }
        } else if (!MessageDigest.isEqual(
                expected.toByteArray(Charsets.UTF_8),
                fingerprint.toByteArray(Charsets.UTF_8))
        ) {
            trustState.selected = true
            throw CertificateException("Printer certificate does not match the saved one")
        }

    }

    override fun getAcceptedIssuers(): Array<X509Certificate> {
        return arrayOf()
    }
}
