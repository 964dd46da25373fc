/*
 * Implements TransporterDao on a RoomDatabase and runs each method's SQL on a connection obtained
 * through performSuspending. The insert goes through the nested adapter in one write transaction.
 * The two reads run read-only, bind their arguments by position and share the same row mapping, in
 * which every column except id may come back null. The SQL text here repeats the filters and
 * ordering written in the interface's @Query annotations.
 */
package app.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.zoho.invoice.modules.newEWayBills.kotlin.database.entity.TransportersDetails

class TransporterDaoImpl(val database: RoomDatabase) : TransporterDao {
    /**
     * Holds only the insert statement text and the binding rule, so one instance serves every
     * insertTransporters call.
     */
    val __insertAdapterOfTransportersDetails = TransporterInsertAdapter()

    override suspend fun insertTransporters(list: List<TransportersDetails>) {
        // All items are inserted in one transaction, so a failure partway keeps none of them; rows
        // that conflict on a unique key are replaced.
        performSuspending(database, isReadOnly = false, inTransaction = true) { __connection: SQLiteConnection ->
            __insertAdapterOfTransportersDetails.insert(__connection, list)
        }
    }

    override suspend fun searchTransporters(searchText: String, orgId: String): List<TransportersDetails> {
        return performSuspending(database, isReadOnly = true, inTransaction = false) { _connection: SQLiteConnection ->
            val _sql = "SELECT * FROM Transporters WHERE (transporterRegistrationID LIKE '%' || ? || '%' " +
                    "OR transporterName LIKE '%' || ? || '%') AND organizationID = ?"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            // searchText is bound twice, once for the registration ID pattern and once for the
            // name pattern, and orgId is bound third. With searchText "ab" each pattern becomes
            // '%ab%', which matches either column containing ab, and ASCII letters match
            // regardless of case. An empty searchText gives '%%', which matches any non-null
            // value. A % or _ inside searchText acts as a LIKE wildcard.
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, searchText)
            _argIndex = 2
            _stmt.bindText(_argIndex, searchText)
            _argIndex = 3
            _stmt.bindText(_argIndex, orgId)
            try {
                // Columns are resolved by name, and TransportersDetails is built with named
                // arguments, so constructor parameter order does not affect the mapping.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfTransporterID: Int = getColumnIndexOrThrow(_stmt, "transporterID")
                val _columnIndexOfTransportername: Int = getColumnIndexOrThrow(_stmt, "transporterName")
                val _columnIndexOfTransportergstin: Int = getColumnIndexOrThrow(_stmt, "transporterRegistrationID")
                val _columnIndexOfOrganizationID: Int = getColumnIndexOrThrow(_stmt, "organizationID")

                val _result: MutableList<TransportersDetails> = mutableListOf()

                // Nullable columns are tested with isNull so a NULL stays null; id is read as a
                // Long and narrowed to Int.
                while (_stmt.step()) {
                    val item = TransportersDetails(
                        id = _stmt.getLong(_columnIndexOfId).toInt(),
                        transporterID = if (_stmt.isNull(_columnIndexOfTransporterID)) null else _stmt.getText(_columnIndexOfTransporterID),
                        transporterName = if (_stmt.isNull(_columnIndexOfTransportername)) null else _stmt.getText(_columnIndexOfTransportername),
                        transporterRegistrationID = if (_stmt.isNull(_columnIndexOfTransportergstin)) null else _stmt.getText(_columnIndexOfTransportergstin),
                        organizationID = if (_stmt.isNull(_columnIndexOfOrganizationID)) null else _stmt.getText(_columnIndexOfOrganizationID)
                    )
                    _result.add(item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }


    override suspend fun getTransportersSorted(orgId: String, selectedId: String?): List<TransportersDetails> {
        return performSuspending(database, isReadOnly = true, inTransaction = false) { _connection: SQLiteConnection ->
            val _sql = """
                SELECT * FROM Transporters 
                WHERE organizationID = ?
                ORDER BY 
                    CASE WHEN transporterID = ? THEN 0 ELSE 1 END,
                    transporterID 
                """.trimIndent()
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, orgId)
            _argIndex = 2
            // A null selectedId is bound as NULL, and transporterID = NULL is never true, so the
            // CASE yields 1 for every row and the order is just transporterID ascending. With
            // selectedId "T2" and IDs T1, T2 and T3, the keys are 1, 0 and 1, giving T2, T1, T3.
            // Rows with a NULL transporterID sort before the other IDs in the second key.
            if (selectedId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, selectedId)
            }
            try {
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfTransporterID: Int = getColumnIndexOrThrow(_stmt, "transporterID")
                val _columnIndexOfTransportername: Int = getColumnIndexOrThrow(_stmt, "transporterName")
                val _columnIndexOfTransportergstin: Int = getColumnIndexOrThrow(_stmt, "transporterRegistrationID")
                val _columnIndexOfOrganizationID: Int = getColumnIndexOrThrow(_stmt, "organizationID")

                val _result: MutableList<TransportersDetails> = mutableListOf()

                while (_stmt.step()) {
                    val item = TransportersDetails(
                        id = _stmt.getLong(_columnIndexOfId).toInt(),
                        transporterID = if (_stmt.isNull(_columnIndexOfTransporterID)) null else _stmt.getText(_columnIndexOfTransporterID),
                        transporterName = if (_stmt.isNull(_columnIndexOfTransportername)) null else _stmt.getText(_columnIndexOfTransportername),
                        transporterRegistrationID = if (_stmt.isNull(_columnIndexOfTransportergstin)) null else _stmt.getText(_columnIndexOfTransportergstin),
                        organizationID = if (_stmt.isNull(_columnIndexOfOrganizationID)) null else _stmt.getText(_columnIndexOfOrganizationID)
                    )
                    _result.add(item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    class TransporterInsertAdapter : EntityInsertAdapter<TransportersDetails>() {
        public override fun createQuery(): String {
            // nullif(?, 0) turns an id of 0 into NULL before the insert, and OR REPLACE deletes an
            // existing conflicting row and writes this one in its place.
            return "INSERT OR REPLACE INTO `Transporters` (`id`,`transporterID`,`transporterName`,`transporterRegistrationID`,`organizationID`) VALUES (nullif(?, 0),?,?,?,?)"
        }

        public override fun bind(statement: SQLiteStatement, entity: TransportersDetails) {
            // Positions 1 to 5 match the column order in createQuery, and each nullable field is
            // bound as NULL when absent.
            statement.bindLong(1, entity.id.toLong())
            val _tmpTransporterID: String? = entity.transporterID
            if (_tmpTransporterID == null) {
                statement.bindNull(2)
            } else {
                statement.bindText(2, _tmpTransporterID)
            }
            val _tmpTransporterName: String? = entity.transporterName
            if (_tmpTransporterName == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, _tmpTransporterName)
            }
            val _tmpTransporterRegistrationID: String? = entity.transporterRegistrationID
            if (_tmpTransporterRegistrationID == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, _tmpTransporterRegistrationID)
            }
            val _tmpOrganizationID: String? = entity.organizationID
            if (_tmpOrganizationID == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, _tmpOrganizationID)
            }
        }
    }
}
