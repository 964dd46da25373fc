package app.printing

/**
 * Builds IPP URIs for various host forms and path variations.
 */
object IppUriBuilder {
    @JvmStatic
    fun buildIppUri(host: String, port: Int, path: String, secure: Boolean): String {
        val scheme = if (secure) "ipps" else "ipp"
        // IPv6 literals must be bracketed in a URI authority
        val hostPart = if (host.contains(':')) "[$host]" else host
        // Strip every leading slash so "//ipp/print" yields exactly one slash after the port.
        val cleanPath = path.trimStart('/')
        return "$scheme://$hostPart:$port/$cleanPath"
    }
}
