/*
 * Builds one OkHttpClient lazily on the first get() and returns that same instance on every later
 * call. The builder from clientBuilder() gets its TLS socket factory and trust manager from
 * certificatesFactory. It is then adjusted by two switches: isTtpIncluded adds certificate pinning
 * and the restricted cipher spec. A system property marks a CI-like network, which adds a
 * 10-second connect timeout, a test proxy selector, and both the cipher spec and cleartext.
 */
package com.stripe.jvmcore.client

import com.stripe.crpcclient.TestEnvironmentProxySelector
import com.stripe.jvmcore.httpcerts.StripeCertificatePinner
import com.stripe.jvmcore.httpcerts.StripeRestrictedCipherSuite
import com.stripe.jvmcore.httptls.HandshakeCertificatesFactory
import java.util.Optional
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionSpec
import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * A [AbstractOkHttpClientProvider] with TTP client cert logic, TTP cipher suite, and cert pinning.
 */
public class DefaultOkHttpClientProvider
constructor(
    interceptors: Set<Interceptor>,
    eventListenerFactory: Optional<EventListener.Factory>,
    private val isTtpIncluded: Boolean,
    private val certificatesFactory: HandshakeCertificatesFactory,
) : AbstractOkHttpClientProvider(
    interceptors = interceptors,
    eventListenerFactory = eventListenerFactory,
) {

  private val client: OkHttpClient by lazy {
    val certificates = certificatesFactory.create()
    val builder = clientBuilder().sslSocketFactory(
      certificates.sslSocketFactory(),
      certificates.trustManager
    )

    if (isNetworkEnvironmentCiLike) {
      builder.connectTimeout(10, TimeUnit.SECONDS)
        .proxySelector(TestEnvironmentProxySelector)
    }

    if (isTtpIncluded) {
      builder.certificatePinner(StripeCertificatePinner.certificatePinner)
    }

    // The plus of the two sets drops the duplicate restricted spec, so with both switches on the
    // result is [restricted, CLEARTEXT].
    val connectionSpecs = ttpConnectionSpecs + ciConnectionSpecs
    // With neither switch on, the builder's own connection specs stay as they are.
    if (connectionSpecs.isNotEmpty()) {
      builder.connectionSpecs(connectionSpecs.toList())
    }

    builder.build()
  }

  // This is declared after client but is read only when the lazy block runs after construction, so
  // it is already set.
  private val ttpConnectionSpecs =
      if (isTtpIncluded) setOf(StripeRestrictedCipherSuite.connectionSpec) else emptySet()

  private val ciConnectionSpecs =
      if (isNetworkEnvironmentCiLike)
          // Allow clear text connections in CI-like environments
          setOf(StripeRestrictedCipherSuite.connectionSpec, ConnectionSpec.CLEARTEXT)
      else emptySet()

  private val isNetworkEnvironmentCiLike
    get() = getSystemProperty("e2e.use_testenvironment_proxy_selector") == "true"

  override fun get(): OkHttpClient {
    return client
  }
}
