package printer

import android.net.nsd.NsdServiceInfo

/**
 * A network (IPP) printer found on the local network or typed in by address: the mDNS service
 * name it was advertised under, the name shown for it, its ipps and ipp addresses, and what it
 * reports about itself. Discovery keeps the plain and secure service advertisements until the
 * addresses are looked up.
 */
data class PrinterInfo(
    /** The key the printer is listed under: its mDNS service name when discovery found it. */
    val id: String? = null,
    val name: String?,
    val secureUrl: String?,
    val url: String?,
    val color: Boolean?,
    val duplex: Boolean?,
    val serviceInfo: NsdServiceInfo? = null,
    val secureServiceInfo: NsdServiceInfo? = null,
    val model: String? = null,
    val ipAddress: String? = null,
    /** The resolved service, when known (a printer known by it needs no address lookup). */
    val serviceName: String? = null,
)
