package androidx.compose.foundation.gestures

import androidx.room.RoomRawQuery
import androidx.sqlite.SQLiteConnection
import customentity.CustomModuleRecord

/**
 * A read run on a Room connection, chosen by kind. Kind 13 reads a page of custom_module_records
 * (the page query of customdata.db.CustomModuleRecordPagingSource, limit and offset bound) into
 * records: the read of DispatchingFunction1's query kind, which it runs.
 */
class t0_2(private val query: RoomRawQuery, private val kind: Int) : (SQLiteConnection) -> List<CustomModuleRecord> {

  @Suppress("UNCHECKED_CAST")
  override fun invoke(_connection: SQLiteConnection): List<CustomModuleRecord> {
    if (kind != 13) throw IllegalArgumentException("kind " + kind)
    return DispatchingFunction1(query, kind).invoke(_connection) as List<CustomModuleRecord>
  }
}
