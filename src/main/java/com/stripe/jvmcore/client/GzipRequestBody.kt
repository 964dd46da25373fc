package com.stripe.jvmcore.client

import kotlin.io.use
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okio.BufferedSink
import okio.GzipSink
import okio.buffer

/**
 * A wrapper for a `RequestBody` that performs gzip compression on the write stream.
 */
internal class GzipRequestBody(
    private val delegate: RequestBody,
    private val request: Request,
    private val requestCompressionObserver: RequestCompressionObserver,
) : RequestBody() {

  /**
   * -1 marks the length as unknown, because the compressed size is only known after writing.
   */
  override fun contentLength(): Long = -1

  override fun contentType(): MediaType? = delegate.contentType()

  override fun isDuplex(): Boolean = delegate.isDuplex()

  override fun isOneShot(): Boolean = delegate.isOneShot()

  override fun writeTo(sink: BufferedSink) {
    // networkBytes counts what reaches sink; uncompressedBytes counts what the delegate writes.
    val networkBytes = CountingSink(WrappedNetworkSink(sink))
    val uncompressedBytes = CountingSink(GzipSink(networkBytes))

    try {
      // Closing this chain leaves sink open, because WrappedNetworkSink ignores close.
      uncompressedBytes.buffer().use { delegate.writeTo(it) }
    } catch (e: WrappedNetworkException) {
      // Errors from the underlying network sink were wrapped by WrappedNetworkSink; unwrap them
      // and let the original exception propagate.
      throw e.cause ?: e
    } catch (t: Throwable) {
      // Any other failure is reported to the observer and then rethrown
      runObserverCallback {
        requestCompressionObserver.onRequestCompressionFailed(
            request,
            uncompressedBytes.byteCount,
            networkBytes.byteCount,
            t,
        )
      }
      throw t
    }
    // Reached only on success; a failing observer never changes the request outcome.
    runObserverCallback {
      requestCompressionObserver.onRequestCompressed(
          request,
          uncompressedBytes.byteCount,
          networkBytes.byteCount,
      )
    }
  }

  @Suppress("TooGenericExceptionCaught")
  private fun runObserverCallback(block: () -> Unit) {
    try {
      block()
    } catch (t: Throwable) {
      // Ignore errors in the callbacks
    }
  }
}
