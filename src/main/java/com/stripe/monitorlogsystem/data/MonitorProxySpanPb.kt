/*
 * One stored span row: identifier, encoded byte payload, timestamp and size.
 */
package com.stripe.monitorlogsystem.data

data class MonitorProxySpanPb(
  val uuid: String,
  val protobuf_data: ByteArray,
  val timestamp: Long,
  val size_bytes: Long,
)
