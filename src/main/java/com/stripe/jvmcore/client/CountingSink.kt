package com.stripe.jvmcore.client

import okio.Buffer
import ww.b0
import ww.h

/** A [b0] that keeps track of the cumulative count of bytes written to it */
internal class CountingSink(delegate: b0) : h(delegate) {
  var byteCount: Long = 0
    private set

  override fun write(source: Buffer, byteCount: Long) {
    super.write(source, byteCount)
    // Counted only after the delegate write returns, so a failed write adds nothing.
    this.byteCount += byteCount
  }
}
