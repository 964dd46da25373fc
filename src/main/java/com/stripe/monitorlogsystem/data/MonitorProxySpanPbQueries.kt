/*
 * Runs insert, lookup by uuid, metadata listing and delete-by-uuid for the MonitorProxySpanPb
 * table through a SqlDriver. Read methods return lazy Query objects whose rows come back in
 * ascending timestamp order. Insert and delete execute immediately and then emit the table name,
 * so listeners registered through SelectByUuidsQuery re-run.
 */
package com.stripe.monitorlogsystem.data

import com.stripe.stripeterminal.app.cash.sqldelight.Query
import com.stripe.stripeterminal.app.cash.sqldelight.TransacterImpl
import com.stripe.stripeterminal.app.cash.sqldelight.db.QueryResult
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlCursor
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlDriver

class MonitorProxySpanPbQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Each cursor column is fetched by index 0 to 3 and forced non-null with !!, so a NULL value
   * throws before mapper runs.
   */
  public fun <T : Any> selectByUuids(
    uuid: Collection<String>,
    mapper: (
      uuid: String,
      protobuf_data: ByteArray,
      timestamp: Long,
      size_bytes: Long,
    ) -> T,
  ): Query<T> = SelectByUuidsQuery(uuid) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getBytes(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!!
    )
  }

  public fun selectByUuids(uuid: Collection<String>): Query<MonitorProxySpanPb> =
      selectByUuids(uuid) { uuid_, protobuf_data, timestamp, size_bytes ->
    MonitorProxySpanPb(
      uuid_,
      protobuf_data,
      timestamp,
      size_bytes
    )
  }

  /**
   * Leaves out protobuf_data, so callers can scan sizes and ages without loading payloads. The
   * mapper order is uuid, size_bytes, timestamp.
   */
  public fun <T : Any> allRecordMetadataOrderedByTimestamp(mapper: (
    uuid: String,
    size_bytes: Long,
    timestamp: Long,
  ) -> T): Query<T> = Query(-1_316_735_642, arrayOf("MonitorProxySpanPb"), driver,
      "MonitorProxySpanPb.sq", "allRecordMetadataOrderedByTimestamp",
      """
      |SELECT uuid, size_bytes, timestamp
      |FROM MonitorProxySpanPb
      |ORDER BY timestamp ASC""".trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!
    )
  }

  public fun deleteByUuids(uuid: Collection<String>) {
    // Yields a parenthesised list of "?" whose length equals uuid.size, for example (?,?) for two
    // uuids.
    val uuidIndexes = createArguments(count = uuid.size)
    // Passed a null identifier because the SQL differs per collection size.
    driver.execute(null, """
        |DELETE FROM MonitorProxySpanPb
        |WHERE uuid IN $uuidIndexes
        """.trimMargin(), uuid.size) {
      // Placeholder i receives the i-th uuid in iteration order.
      uuid.forEachIndexed { index, uuid_ ->
          bindString(index + 0, uuid_)
      }
    }
    // Listeners on MonitorProxySpanPb learn that rows were removed.
    notifyQueries(-622_553_303) { emit ->
      emit("MonitorProxySpanPb")
    }
  }

  public fun insert(
    uuid: String,
    protobuf_data: ByteArray,
    timestamp: Long,
    size_bytes: Long,
  ) {
    driver.execute(569_525_446, """
        |INSERT INTO MonitorProxySpanPb(uuid, protobuf_data, timestamp, size_bytes)
        |VALUES (?, ?, ? ,?)
        """.trimMargin(), 4) {
          // Positional binding follows the column list: uuid, protobuf_data, timestamp,
          // size_bytes.
          bindString(0, uuid)
          bindBytes(1, protobuf_data)
          bindLong(2, timestamp)
          bindLong(3, size_bytes)
    }
    notifyQueries(569_525_446) { emit ->
      emit("MonitorProxySpanPb")
    }
  }

  /**
   * Its IN list is sized from the held uuid collection on every execute.
   */
  public inner class SelectByUuidsQuery<out T : Any>(
    private val uuid: Collection<String>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      val uuidIndexes = createArguments(count = uuid.size)
      return driver.executeQuery(null, """
          |SELECT uuid, protobuf_data, timestamp, size_bytes
          |FROM MonitorProxySpanPb
          |WHERE uuid IN $uuidIndexes
          |ORDER BY timestamp ASC
          """.trimMargin(), mapper, uuid.size) {
            uuid.forEachIndexed { index, uuid_ ->
              bindString(index + 0, uuid_)
            }
      }
    }

    override fun addListener(listener: Query.Listener) {
      // Listens on the same table name that insert and deleteByUuids emit.
      driver.addListener("MonitorProxySpanPb", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("MonitorProxySpanPb", listener = listener)
    }

    override fun toString(): String = "MonitorProxySpanPb.sq:selectByUuids"
  }
}
