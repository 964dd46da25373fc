package com.stripe.jvmcore.client

import okio.Buffer
import okio.ForwardingSink
import okio.Sink

/** A [Sink] that keeps track of the cumulative count of bytes written to it */
internal class CountingSink(delegate: Sink) : ForwardingSink(delegate) {
  var byteCount: Long = 0
    private set

  override fun write(source: Buffer, byteCount: Long) {
    super.write(source, byteCount)
    // Counted only after the delegate write returns, so a failed write adds nothing.
    this.byteCount += byteCount
  }
}
