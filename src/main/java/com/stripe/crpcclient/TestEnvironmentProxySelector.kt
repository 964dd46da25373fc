package com.stripe.crpcclient

import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI

/**
 * A [ProxySelector] that bypasses any proxy for IP-address-only hosts and for local reader hosts;
 * all other URIs are handled by the default [ProxySelector].
 * NOTE: [URI.host] returns null instead if the host contains illegal characters, thus those IP
 * addresses will still be handled by the default [ProxySelector] logic.
 */

object TestEnvironmentProxySelector : ProxySelector() {

    override fun select(uri: URI?): MutableList<Proxy> =
        if ((uri?.host?.matches(Regex("[0-9]+\\.[0-9]+\\.[0-9]+\\.[0-9]+")) == true) ||
            uri?.host?.endsWith(".stripe-terminal-local-reader.net") == true
        ) {
            mutableListOf(Proxy.NO_PROXY)
        } else {
            getDefault().select(uri)
        }

    /**
     * Failures are passed to the default selector, even for hosts this selector sent direct.
     */
    override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) =
        getDefault().connectFailed(uri, sa, ioe)
}
