/*
 * Hands out a single OkHttpClient, built from the superclass's clientBuilder() with no added
 * settings the first time get() is called.
 */
package com.stripe.jvmcore.client

import java.util.Optional
import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * An AWS-specific [AbstractOkHttpClientProvider] with a simple setup.
 */
public class AwsOkHttpClientProvider
constructor(
    interceptors: Set<Interceptor>,
    eventListenerFactory: Optional<EventListener.Factory>
) : AbstractOkHttpClientProvider(
    interceptors = interceptors,
    eventListenerFactory = eventListenerFactory
) {
    // Kotlin's default lazy is synchronized, so concurrent first calls to get() share one built
    // client.
    private val client: OkHttpClient by lazy {
        clientBuilder().build()
    }

    override fun get(): OkHttpClient {
        return client
    }
}
