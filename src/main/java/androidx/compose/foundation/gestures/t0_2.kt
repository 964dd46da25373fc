package androidx.compose.foundation.gestures

import androidx.room.RoomRawQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import customentity.CustomModuleRecord

/**
 * A read run on a Room connection, chosen by kind. Kind 13 reads a page of custom_module_records
 * (the page query of customdata.db.CustomModuleRecordPagingSource, limit and offset bound) into
 * records. No other kind is built in this tree.
 */
class t0_2(private val query: RoomRawQuery, private val kind: Int) : (SQLiteConnection) -> List<CustomModuleRecord> {

  override fun invoke(_connection: SQLiteConnection): List<CustomModuleRecord> {
    if (kind != 13) throw IllegalArgumentException("kind " + kind)
    val limitOffsetQuery: RoomRawQuery = query
    val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
    try {
      limitOffsetQuery.getBindingFunction().invoke(_stmt)
      // Column indices are resolved once per page, and a missing column throws before any row
      // is read.
      val _columnIndexOfOrganizationId: Int = getColumnIndexOrThrow(_stmt, "organizationId")
      val _columnIndexOfModuleRecordId: Int = getColumnIndexOrThrow(_stmt, "moduleRecordId")
      val _columnIndexOfModuleApiName: Int = getColumnIndexOrThrow(_stmt, "moduleApiName")
      val _columnIndexOfRecordCreatedById: Int = getColumnIndexOrThrow(_stmt, "recordCreatedById")
      val _columnIndexOfRecordCreatedByFormatted: Int = getColumnIndexOrThrow(_stmt,
          "recordCreatedByFormatted")
      val _columnIndexOfRecordName: Int = getColumnIndexOrThrow(_stmt, "recordName")
      val _columnIndexOfRecordNameFormatted: Int = getColumnIndexOrThrow(_stmt, "recordNameFormatted")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfStatusFormatted: Int = getColumnIndexOrThrow(_stmt, "statusFormatted")
      val _columnIndexOfSortIndex: Int = getColumnIndexOrThrow(_stmt, "sortIndex")
      val _result: MutableList<CustomModuleRecord> = mutableListOf()
      while (_stmt.step()) {
        val _item: CustomModuleRecord
        val _tmpOrganizationId: String
        _tmpOrganizationId = _stmt.getText(_columnIndexOfOrganizationId)
        val _tmpModuleRecordId: String
        _tmpModuleRecordId = _stmt.getText(_columnIndexOfModuleRecordId)
        val _tmpModuleApiName: String?
        if (_stmt.isNull(_columnIndexOfModuleApiName)) {
          _tmpModuleApiName = null
        } else {
          _tmpModuleApiName = _stmt.getText(_columnIndexOfModuleApiName)
        }
        val _tmpRecordCreatedById: String?
        if (_stmt.isNull(_columnIndexOfRecordCreatedById)) {
          _tmpRecordCreatedById = null
        } else {
          _tmpRecordCreatedById = _stmt.getText(_columnIndexOfRecordCreatedById)
        }
        val _tmpRecordCreatedByFormatted: String?
        if (_stmt.isNull(_columnIndexOfRecordCreatedByFormatted)) {
          _tmpRecordCreatedByFormatted = null
        } else {
          _tmpRecordCreatedByFormatted = _stmt.getText(_columnIndexOfRecordCreatedByFormatted)
        }
        val _tmpRecordName: String?
        if (_stmt.isNull(_columnIndexOfRecordName)) {
          _tmpRecordName = null
        } else {
          _tmpRecordName = _stmt.getText(_columnIndexOfRecordName)
        }
        val _tmpRecordNameFormatted: String?
        if (_stmt.isNull(_columnIndexOfRecordNameFormatted)) {
          _tmpRecordNameFormatted = null
        } else {
          _tmpRecordNameFormatted = _stmt.getText(_columnIndexOfRecordNameFormatted)
        }
        val _tmpStatus: String?
        if (_stmt.isNull(_columnIndexOfStatus)) {
          _tmpStatus = null
        } else {
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
        }
        val _tmpStatusFormatted: String?
        if (_stmt.isNull(_columnIndexOfStatusFormatted)) {
          _tmpStatusFormatted = null
        } else {
          _tmpStatusFormatted = _stmt.getText(_columnIndexOfStatusFormatted)
        }
        val _tmpSortIndex: Int
        // toInt() keeps the low 32 bits. Values written from an Int round-trip unchanged, but
        // 2147483648 would come back as -2147483648.
        _tmpSortIndex = _stmt.getLong(_columnIndexOfSortIndex).toInt()
        _item = CustomModuleRecord(_tmpOrganizationId,_tmpModuleRecordId,_tmpModuleApiName,_tmpRecordCreatedById,_tmpRecordCreatedByFormatted,_tmpRecordName,_tmpRecordNameFormatted,_tmpStatus,_tmpStatusFormatted,_tmpSortIndex)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }
}
