/*
 * Finds network printers over DNS-SD and resolves them to IPP addresses. discover browses the
 * plain and secure IPP service types and funnels their callbacks through one channel into a single
 * coroutine. That coroutine merges both kinds of record under the service name and emits the whole
 * list after each change. lookUpAddress and lookUpPlainAddress later resolve a listed printer,
 * preferring the secure record, through lookUpService. lookUpService picks the platform resolution
 * API by SDK level and turns the result into a URL and display name. Every resolution is bounded
 * by a six-second timeout and yields null on failure.
 */
package dorneLio.repo

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.Build
import androidx.annotation.RequiresApi
import com.zoho.invoice.base.BaseActivity
import app.printing.IppUriBuilder
import java.net.Inet4Address
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import printer.PrinterInfo

class DorneLioDiscovery(activity: BaseActivity) {

    /**
     * One add or remove report; secure tells whether it came from the ipps browse rather than the
     * ipp one.
     */
    class ServiceEvent(
        val serviceInfo: NsdServiceInfo,
        val secure: Boolean,
        val removed: Boolean
    )

    companion object {
        // Runs service info callbacks on the calling thread.
        private val directExecutor = Executor { it.run() }
    }

    /**
     * Obtained through the application context rather than the activity itself.
     */
    internal val nsdManager =
        activity.applicationContext.getSystemService(NsdManager::class.java)

    /**
     * Emits an empty list first, then a fresh snapshot after each event; when the collector
     * cancels, both browses are stopped.
     */
    fun discover(): Flow<List<PrinterInfo>> = callbackFlow {
        // Keyed by service name so the ipp and ipps records of one printer share an entry;
        // LinkedHashMap keeps first-seen order in the emitted list.
        val printers = LinkedHashMap<String, PrinterInfo>()

        // This sequences the mDNS callback functions so that they are consecutive.
        val events = Channel<ServiceEvent>(Channel.UNLIMITED)
        // Only this coroutine touches printers, so the map needs no lock. Example: ipp added, then
        // ipps added gives one entry holding both; ipp removed keeps it with only the secure
        // record; ipps removed then drops it.
        val dispatcher = launch {
            for (event in events) {
                val serviceInfo = event.serviceInfo
                val name = serviceInfo.serviceName
                if (event.removed) {
                    val printer = printers[name]
                    if (printer != null) {
                        val updated = if (event.secure) {
                            printer.copy(secureServiceInfo = null)
                        } else {
                            printer.copy(serviceInfo = null)
                        }
                        // An entry is dropped only once neither record remains.
                        if (updated.secureServiceInfo == null && updated.serviceInfo == null) {
                            printers.remove(name)
                        } else {
                            printers[name] = updated
                        }
                    }
                } else {
                    // A name seen for the first time starts from a PrinterInfo built from the
                    // service name, with no records attached yet.
                    val printer = printers[name] ?: PrinterInfo(name, name, null, null, null, null)
                    printers[name] = if (event.secure) {
                        printer.copy(secureServiceInfo = serviceInfo)
                    } else {
                        printer.copy(serviceInfo = serviceInfo)
                    }
                }

                // Sends a copied list so later map changes don't alter what the collector already
                // holds.
                trySend(printers.values.toList())
            }
        }

        // Both listeners get the same channel and differ only in the secure flag passed to them.
        val nsdDiscoverCallback = ServiceDiscoveryListener(events, false)
        val secureNsdDiscoverCallback = ServiceDiscoveryListener(events, true)

        trySend(emptyList())
        nsdManager.discoverServices(
            "_ipp._tcp.",
            NsdManager.PROTOCOL_DNS_SD,
            nsdDiscoverCallback
        )
        nsdManager.discoverServices(
            "_ipps._tcp.",
            NsdManager.PROTOCOL_DNS_SD,
            secureNsdDiscoverCallback
        )

        // Runs when the collector cancels or the channel closes. stopServiceDiscovery throws
        // IllegalArgumentException for a listener that isn't registered, so that exception is
        // ignored.
        awaitClose {
            dispatcher.cancel()
            events.close()
            try {
                nsdManager.stopServiceDiscovery(nsdDiscoverCallback)
            } catch (_: IllegalArgumentException) {
            }
            if (secureNsdDiscoverCallback !== nsdDiscoverCallback) {
                try {
                    nsdManager.stopServiceDiscovery(secureNsdDiscoverCallback)
                } catch (_: IllegalArgumentException) {
                }
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Tries the secure record first; only if it is absent or fails to resolve does it fall back to
     * the plain one, returning null when neither works.
     */
    suspend fun lookUpAddress(printerInfo: PrinterInfo): PrinterInfo? {
        val secure = printerInfo.secureServiceInfo?.let { lookUpService(it, true) }
        if (secure != null) return printerInfo.copy(
            name = secure.name,
            secureUrl = secure.secureUrl
        )
        return lookUpPlainAddress(printerInfo)
    }

    suspend fun lookUpPlainAddress(printerInfo: PrinterInfo): PrinterInfo? {
        val serviceInfo = printerInfo.serviceInfo ?: return null
        val plain = lookUpService(serviceInfo, false) ?: return null
        // secureUrl is cleared so the result carries only the plain URL.
        return printerInfo.copy(name = plain.name, secureUrl = null, url = plain.url)
    }

    private suspend fun lookUpService(
        serviceInfo: NsdServiceInfo,
        secure: Boolean
    ): PrinterInfo? {
        // API 34 and up use the service info callback; older versions use resolveService with the
        // same six-second limit, after which withTimeoutOrNull gives null.
        val resolved = if (Build.VERSION.SDK_INT >= 34) {
            lookUpOnAndroid14(serviceInfo)
        } else {
            withTimeoutOrNull(6000.milliseconds) {
                suspendCancellableCoroutine<NsdServiceInfo?> { continuation ->
                    val resolveCallback = object : NsdManager.ResolveListener {
                        override fun onResolveFailed(
                            serviceInfo: NsdServiceInfo,
                            errorCode: Int
                        ) {
                            // The isActive guard keeps a late callback from resuming a
                            // continuation that already finished or was cancelled by the timeout.
                            if (continuation.isActive) continuation.resume(null)
                        }

                        override fun onServiceResolved(serviceInfo: NsdServiceInfo) {
                            if (continuation.isActive) continuation.resume(serviceInfo)
                        }
                    }
                    try {
                        nsdManager.resolveService(serviceInfo, resolveCallback)
                    } catch (_: IllegalArgumentException) {
                        if (continuation.isActive) continuation.resume(null)
                    }
                }
            }
        }

        if (resolved == null) return null
        val addresses = if (Build.VERSION.SDK_INT >= 34) {
            resolved.hostAddresses
        } else {
            @Suppress("DEPRECATION")
            listOfNotNull(resolved.host)
        }
        // IPv4 is preferred; otherwise the first address of any family is used, and with no
        // addresses the lookup gives null.
        val address = addresses.firstOrNull { it is Inet4Address }
            ?: addresses.firstOrNull()
            ?: return null
        val host = address.hostAddress ?: ""
        // The TXT attribute rp is the resource path; when missing or blank it becomes ipp/print. A
        // port of zero or less becomes 631.
        val path = resolved.attributes["rp"]?.let { String(it, Charsets.UTF_8) }
            ?.takeIf { it.isNotBlank() } ?: "ipp/print"
        val ty = resolved.attributes["ty"]?.let { String(it, Charsets.UTF_8) }
        // Display name example: a ty of Office Laser gives "Office Laser (host)"; a missing or
        // blank ty uses the service name instead.
        val name = ty?.takeIf { it.isNotBlank() } ?: resolved.serviceName
        val port = resolved.port.takeIf { it > 0 } ?: 631
        val ippUrl = IppUriBuilder.buildIppUri(host, port, path, secure)
        // Only one of the two URL slots is filled, chosen by secure.
        return PrinterInfo(
            resolved.serviceName,
            "$name ($host)",
            if (secure) ippUrl else null,
            if (secure) null else ippUrl,
            null,
            null
        )
    }

    @Suppress("NewApi")
    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    private suspend fun lookUpOnAndroid14(serviceInfo: NsdServiceInfo): NsdServiceInfo? {
        // Declared outside the coroutine so the finally block can unregister it whether the lookup
        // resolved, failed, timed out or was cancelled.
        var callback: NsdManager.ServiceInfoCallback? = null
        try {
            return withTimeoutOrNull(6000.milliseconds) {
                suspendCancellableCoroutine<NsdServiceInfo?> { continuation ->
                    val infoCallback = object : NsdManager.ServiceInfoCallback {
                        override fun onServiceInfoCallbackRegistrationFailed(errorCode: Int) {
                            if (continuation.isActive) continuation.resume(null)
                        }

                        override fun onServiceInfoCallbackUnregistered() {}
                        override fun onServiceLost() {}
                        override fun onServiceUpdated(updated: NsdServiceInfo) {
                            // Updates without addresses are skipped, so the wait continues until
                            // one arrives or the timeout ends it.
                            if (updated.hostAddresses.isNotEmpty() && continuation.isActive) {
                                continuation.resume(updated)
                            }
                        }
                    }
                    callback = infoCallback

                    try {
                        nsdManager.registerServiceInfoCallback(
                            serviceInfo,
                            directExecutor,
                            infoCallback
                        )
                    } catch (_: IllegalArgumentException) {
                        if (continuation.isActive) continuation.resume(null)
                    }
                }
            }
        } finally {
            try {
                // An IllegalArgumentException here, such as for a callback whose registration
                // failed, is ignored.
                callback?.let { nsdManager.unregisterServiceInfoCallback(it) }
            } catch (_: IllegalArgumentException) {
            }
        }
    }
}
