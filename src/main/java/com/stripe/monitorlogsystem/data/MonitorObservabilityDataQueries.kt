/*
 * Runs the SQL for the MonitorObservabilityData table through a SqlDriver: inserting rows, reading
 * whole rows or just uuid, size and timestamp, and deleting by uuid. Reads return Query objects
 * that run only when executed, and they give rows oldest timestamp first. Writes run at once and
 * then notify listeners on the table, so live queries re-run.
 */
package com.stripe.monitorlogsystem.data

import com.stripe.stripeterminal.app.cash.sqldelight.Query
import com.stripe.stripeterminal.app.cash.sqldelight.TransacterImpl
import com.stripe.stripeterminal.app.cash.sqldelight.db.QueryResult
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlCursor
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlDriver

class MonitorObservabilityDataQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Builds a lazy query over the given uuids. Each row's four columns are read by position and
   * passed to mapper, and a NULL in any column throws at the !! assertion.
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

  public fun selectByUuids(uuid: Collection<String>): Query<MonitorObservabilityData> =
      selectByUuids(uuid) { uuid_, protobuf_data, timestamp, size_bytes ->
    MonitorObservabilityData(
      uuid_,
      protobuf_data,
      timestamp,
      size_bytes
    )
  }

  /**
   * Reads only metadata and skips the payload blob. The mapper receives size_bytes before
   * timestamp, matching the SELECT column order rather than the insert order.
   */
  public fun <T : Any> allRecordMetadataOrderedByTimestamp(mapper: (
    uuid: String,
    size_bytes: Long,
    timestamp: Long,
  ) -> T): Query<T> = Query(489263365, arrayOf("MonitorObservabilityData"),
      driver, "MonitorObservabilityData.sq", "allRecordMetadataOrderedByTimestamp",
      """
      |SELECT uuid, size_bytes, timestamp
      |FROM MonitorObservabilityData
      |ORDER BY timestamp ASC""".trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!
    )
  }

  public fun deleteByUuids(uuid: Collection<String>) {
    // One placeholder per uuid: three uuids give (?,?,?).
    val uuidIndexes = createArguments(count = uuid.size)
    // The statement carries no identifier because its SQL text changes with the number of uuids.
    driver.execute(null, """
        |DELETE FROM MonitorObservabilityData
        |WHERE uuid IN $uuidIndexes
        """.trimMargin(), uuid.size) {
      // Binds the uuids to placeholders 0 to n-1 in the collection's iteration order.
      uuid.forEachIndexed { index, uuid_ ->
          bindString(index + 0, uuid_)
      }
    }
    notifyQueries(-1_318_947_832) { emit ->
      emit("MonitorObservabilityData")
    }
  }

  public fun insert(
    uuid: String,
    protobuf_data: ByteArray,
    timestamp: Long,
    size_bytes: Long,
  ) {
    driver.execute(2_101_056_711, """
        |INSERT INTO MonitorObservabilityData(uuid, protobuf_data, timestamp, size_bytes)
        |VALUES (?, ?, ? ,?)
        """.trimMargin(), 4) {
          bindString(0, uuid)
          bindBytes(1, protobuf_data)
          bindLong(2, timestamp)
          bindLong(3, size_bytes)
    }
    // Notifies after the write, so listeners re-query and see the new row.
    notifyQueries(2_101_056_711) { emit ->
      emit("MonitorObservabilityData")
    }
  }

  /**
   * Rebuilds its SQL on every execute, since the placeholder count depends on how many uuids it
   * holds.
   */
  public inner class SelectByUuidsQuery<out T : Any>(
    private val uuid: Collection<String>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      val uuidIndexes = createArguments(count = uuid.size)
      return driver.executeQuery(null, """
          |SELECT uuid, protobuf_data, timestamp, size_bytes
          |FROM MonitorObservabilityData
          |WHERE uuid IN $uuidIndexes
          |ORDER BY timestamp ASC
          """.trimMargin(), mapper, uuid.size) {
            uuid.forEachIndexed { index, uuid_ ->
              bindString(index + 0, uuid_)
            }
      }
    }

    override fun addListener(listener: Query.Listener) {
      driver.addListener("MonitorObservabilityData", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("MonitorObservabilityData", listener = listener)
    }

    override fun toString(): String = "MonitorObservabilityData.sq:selectByUuids"
  }
}
