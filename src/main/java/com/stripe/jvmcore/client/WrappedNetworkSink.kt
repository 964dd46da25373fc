package com.stripe.jvmcore.client

import okio.Buffer
import okio.Timeout
import okio.Sink

/**
 * A wrapper of a [Sink] that converts any failure thrown by the delegate's `write` and `flush`
 * into a [WrappedNetworkException].
 */
internal class WrappedNetworkSink(private val delegate: Sink) : Sink {
  /**
   * The caller of writeTo still owns sink, so closing the chain stops here.
   */
  override fun close() {
    // Closing is intentionally not forwarded to the delegate.
  }

  override fun flush() = runWrapping { delegate.flush() }

  override fun timeout() = delegate.timeout()

  override fun write(source: Buffer, byteCount: Long) =
      runWrapping { delegate.write(source, byteCount) }

  @Suppress("TooGenericExceptionCaught")
  private fun <T> runWrapping(block: () -> T): T =
      try {
        block()
      } catch (t: Throwable) {
        // Tags network failures so GzipRequestBody rethrows the cause without notifying the
        // observer.
        throw WrappedNetworkException(t)
      }
}
