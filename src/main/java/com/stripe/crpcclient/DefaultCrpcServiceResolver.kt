/*
 * Turns an IP address and base URL into a service object. resolve asks the resolution strategy for
 * a single base URL, then gives serviceProvider a Lazy client mapped from the builder with
 * lazilyMap, whose mapping calls createClient.
 */
package com.stripe.crpcclient

import com.stripe.jvmcore.dagger.lazilyMap
import dagger.Lazy

class DefaultCrpcServiceResolver<ServiceType>(
    private val crpcClientBuilder: Lazy<CrpcClient.Builder>,
    private val resolutionStrategy: CrpcServiceResolver.ResolutionStrategy,
    private val serviceProvider: (Lazy<CrpcClient>) -> ServiceType
) : CrpcServiceResolver<ServiceType> {

    override fun resolve(ipAddress: String?, baseUrl: String?): ServiceType {
        val resolvedBaseUrl = resolutionStrategy.resolve(ipAddress, baseUrl)
        return serviceProvider(
            crpcClientBuilder.lazilyMap { builder ->
                createClient(resolvedBaseUrl, builder)
            }
        )
    }

    internal companion object {
        /**
         * The base URL provider returns the same string on every call, the one fixed when resolve
         * ran.
         */
        internal fun createClient(resolvedBaseUrl: String, builder: CrpcClient.Builder): CrpcClient {
            return builder
                .baseUrlProvider { resolvedBaseUrl }
                .build()
        }
    }
}
