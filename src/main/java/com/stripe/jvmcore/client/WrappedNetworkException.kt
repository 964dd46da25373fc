package com.stripe.jvmcore.client

/**
 * Carries a failure of the network sink through the gzip chain (WrappedNetworkSink), so that
 * GzipRequestBody can tell it from a compression failure and rethrow the original [cause].
 */
internal class WrappedNetworkException(override val cause: Throwable) : Throwable(cause)
