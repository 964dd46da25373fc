/*
 * Reads and writes reporting tag rows through Room's SQLite connection API. The insert adapter
 * writes ReportingTag rows into reporting_tag and stamps each row with the value of
 * DensityUtils.getCompanyID(). Each suspend query runs through performSuspending, binds its string
 * arguments and maps every result row into a new list. The two load...Into helpers use a
 * connection the caller already holds. They take a map whose keys are the ids to look up, query
 * with one IN placeholder per key, fill the map's values in place, and split the work into chunks
 * above 999 keys.
 */
package com.zoho.invoice.modules.telriFen.kotlin.data.database.dao

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import com.zoho.finance.util.DensityUtils
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import reportingtag.CustomTag
import reportingtag.ReportingTagEntity
import com.zoho.invoice.modules.transactions.common.create.handlers.reportingTag.model.ReportingTag

class ReportingTagDaoImpl(
    private val database: RoomDatabase
) : ReportingTagDao {

    /**
     * Uses INSERT OR REPLACE, so a row that collides with an existing key replaces the old row
     * instead of failing; the table definition decides which columns form that key.
     */
    override val reportingTagInsertAdapter: EntityInsertAdapter<ReportingTag> = object : EntityInsertAdapter<ReportingTag>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `reporting_tag` (`organizationID`,`tag_id`,`tag_name`,`is_active`,`is_tag_mandatory`) VALUES (?,?,?,?,?)"

        // A tag without an id or name is stored with empty text, as the table's columns are NOT NULL.
        override fun bind(statement: SQLiteStatement, entity: ReportingTag) {
            // The organization column comes from DensityUtils.getCompanyID() and not from the
            // entity, so every row bound in one call carries the value it returns at that moment.
            statement.bindText(1, DensityUtils.getCompanyID())
            statement.bindText(2, entity.tagId.orEmpty())
            statement.bindText(3, entity.tagName.orEmpty())
            // Booleans are stored as 1 or 0, and the read paths below treat any non-zero value as
            // true.
            statement.bindLong(4, if (entity.isActive) 1L else 0L)
            statement.bindLong(5, if (entity.isTagMandatory) 1L else 0L)
        }
    }

    /**
     * Returns only active rows of reporting_tags for one organization. The second argument is
     * compared with the tag_id column, so a call matches rows of that single tag id.
     */
    override suspend fun getTelriFen(
        organization_id: String,
        dependentId: String
    ): List<TelriFen> {
        // performSuspending runs the block on a read-only connection outside a transaction and
        // suspends the caller rather than blocking it.
        return performSuspending(database, true, false) { _connection ->
            val _sql: String = "SELECT * FROM reporting_tags where is_active = 1 and organization_id = ? and tag_id = ?"
            return@performSuspending _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, organization_id)
                _argIndex = 2
                _stmt.bindText(_argIndex, dependentId)
                // Columns are looked up by name because the query uses SELECT *, and
                // getColumnIndexOrThrow fails at once if any of them is missing.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfOrganizationId: Int = getColumnIndexOrThrow(_stmt, "organization_id")
                val _columnIndexOfTagId: Int = getColumnIndexOrThrow(_stmt, "tag_id")
                val _columnIndexOfTagName: Int = getColumnIndexOrThrow(_stmt, "tag_name")
                val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "is_active")
                val _result: MutableList<TelriFen> = mutableListOf<TelriFen>()
                while (_stmt.step()) {
                    val _item: TelriFen
                    _item = TelriFen(
                        organizationId = _stmt.getText(_columnIndexOfOrganizationId),
                        tagId = _stmt.getText(_columnIndexOfTagId),
                        tagName = _stmt.getText(_columnIndexOfTagName),
                        isActive = _stmt.getLong(_columnIndexOfIsActive).toInt() != 0
                    )
                    // The row id is set on the built object separately from the constructor
                    // arguments.
                    _item.id = _stmt.getLong(_columnIndexOfId)
                    _result.add(_item)
                }
                // When no row matches, the result is an empty list, never null.
                _result
            }
        }
    }

    /**
     * Unlike the overload above, this reads the reporting_tag table that the insert adapter
     * writes, filters on its organizationID column, and returns tags whether they are active or
     * not.
     */
    override suspend fun getTelriFen(organizationId: String): List<ReportingTag> =
        performSuspending(database, true, false) { _connection ->
            _connection.prepare("SELECT tag_id, tag_name, is_active, is_tag_mandatory FROM reporting_tag WHERE organizationID = ?").use { _stmt ->
                _stmt.bindText(1, organizationId)
                val _result = mutableListOf<ReportingTag>()
                // Columns are read by position in SELECT-list order: 0 tag_id, 1 tag_name, 2
                // is_active, 3 is_tag_mandatory. Reordering that list means changing these
                // indexes.
                while (_stmt.step()) {
                    _result.add(
                        ReportingTag(
                            tagId = _stmt.getText(0),
                            tagName = _stmt.getText(1),
                            isTagMandatory = _stmt.getLong(3) != 0L,
                            isActive = _stmt.getLong(2) != 0L
                        )
                    )
                }
                _result
            }
        }

    /**
     * Returns options of one tag, inactive ones included. The third argument is compared with the
     * dependentId column, not with tag_option_id.
     */
    override suspend fun getReportingTagOptions(
        organization_id: String,
        tag_id: String,
        tag_option_id: String
    ): List<TagOptions> {
        return performSuspending(database, true, false) { _connection ->
            val _sql: String = "SELECT * FROM reporting_tag_options where organization_id = ? and tag_id = ? and dependentId = ?"
            return@performSuspending _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, organization_id)
                _argIndex = 2
                _stmt.bindText(_argIndex, tag_id)
                _argIndex = 3
                _stmt.bindText(_argIndex, tag_option_id)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfOrganizationId: Int = getColumnIndexOrThrow(_stmt, "organization_id")
                val _columnIndexOfTagId: Int = getColumnIndexOrThrow(_stmt, "tag_id")
                val _columnIndexOfDependentId: Int = getColumnIndexOrThrow(_stmt, "dependentId")
                val _columnIndexOfTagOptionId: Int = getColumnIndexOrThrow(_stmt, "tag_option_id")
                val _columnIndexOfTagOptionName: Int = getColumnIndexOrThrow(_stmt, "tag_option_name")
                val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "is_active")
                val _result: MutableList<TagOptions> = mutableListOf<TagOptions>()
                while (_stmt.step()) {
                    val _item: TagOptions
                    _item = TagOptions(
                        organizationId = _stmt.getText(_columnIndexOfOrganizationId),
                        tagId = _stmt.getText(_columnIndexOfTagId),
                        dependentId = _stmt.getText(_columnIndexOfDependentId),
                        tagOptionId = _stmt.getText(_columnIndexOfTagOptionId),
                        tagOptionName = _stmt.getText(_columnIndexOfTagOptionName),
                        isActive = _stmt.getLong(_columnIndexOfIsActive).toInt() != 0
                    )
                    _item.id = _stmt.getLong(_columnIndexOfId)
                    _result.add(_item)
                }
                _result
            }
        }
    }

    /**
     * Fills _map in place: each key is a tag_id, and its value becomes the matching reporting_tag
     * row as a ReportingTagEntity. Keys with no matching row keep their current value. The caller
     * owns the connection, and this method closes only the statement it prepares.
     */
    fun loadTelriFenInto(
        _connection: SQLiteConnection,
        _map: ArrayMap<String, ReportingTagEntity?>
    ) {
        val __mapKeySet: Set<String> = _map.keys
        if (__mapKeySet.isEmpty()) {
            return
        }
        // Keep the number of bound arguments within SQLite's limit by fetching in chunks
        if (_map.size > 999) {
            // recursiveFetchArrayMap hands this method sub-maps of at most 999 keys and merges
            // their results back into _map, so each recursive call takes the single-query path
            // below.
            recursiveFetchArrayMap(_map, false) { _tmpMap ->
                loadTelriFenInto(_connection, _tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `organizationID`,`tag_id`,`tag_name`,`is_active`,`is_tag_mandatory` FROM `reporting_tag` WHERE `tag_id` IN (")
        val _inputSize: Int = __mapKeySet.size
        // Adds one comma-separated ? per key, so with 3 keys the SQL ends in IN (?,?,?).
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        // Keys are bound in the key set's iteration order to indices 1 through n, one per
        // placeholder.
        for (_item in __mapKeySet) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int =
                getColumnIndex(_stmt, "tag_id")
            // If the result has no tag_id column, nothing is loaded, and the finally block still
            // closes the statement.
            if (_itemKeyIndex == -1) {
                return
            }
            // These fixed indexes are valid because they follow the explicit column list in the
            // SELECT.
            val _columnIndexOfOrganizationId: Int = 0
            val _columnIndexOfTagId: Int = 1
            val _columnIndexOfTagName: Int = 2
            val _columnIndexOfIsActive: Int = 3
            val _columnIndexOfIsTagMandatory: Int = 4
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getText(_itemKeyIndex)
                if (_map.containsKey(_tmpKey)) {
                    val _item_1: ReportingTagEntity
                    _item_1 = ReportingTagEntity(
                        _stmt.getText(_columnIndexOfOrganizationId),
                        _stmt.getText(_columnIndexOfTagId),
                        _stmt.getText(_columnIndexOfTagName),
                        _stmt.getLong(_columnIndexOfIsActive).toInt() != 0,
                        _stmt.getLong(_columnIndexOfIsTagMandatory).toInt() != 0
                    )
                    // If two rows share a tag_id, the row read last is the one kept.
                    _map.put(_tmpKey, _item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Appends reporting_tag_dependents rows to the lists in _map, keyed by custom_id. The caller
     * must create each list beforehand, because rows are added to the existing lists rather than
     * replacing them.
     */
    fun loadDependentTagsInto(
        _connection: SQLiteConnection,
        _map: LongSparseArray<MutableList<CustomTag>>
    ) {
        if (_map.isEmpty()) {
            return
        }
        // Keep the number of bound arguments within SQLite's limit by fetching in chunks
        if (_map.size() > 999) {
            // recursiveFetchLongSparseArray splits the map into chunks of at most 999 keys, and
            // the true flag marks its values as lists.
            recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
                loadDependentTagsInto(_connection, _tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `organization_id`,`custom_id`,`dependent_tag_id` FROM `reporting_tag_dependents` WHERE `custom_id` IN (")
        val _inputSize: Int = _map.size()
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        // Keys are read with keyAt in index order and bound as integers to placeholders 1 through
        // n.
        for (i in 0 until _map.size()) {
            val _item: Long = _map.keyAt(i)
            _stmt.bindLong(_argIndex, _item)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int =
                getColumnIndex(_stmt, "custom_id")
            if (_itemKeyIndex == -1) {
                return
            }
            val _columnIndexOfOrganizationId: Int = 0
            val _columnIndexOfCustomId: Int = 1
            val _columnIndexOfDependentTagId: Int = 2
            while (_stmt.step()) {
                val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
                // A row whose custom_id has no entry gets null here and is skipped.
                val _tmpRelation: MutableList<CustomTag>? = _map.get(_tmpKey)
                if (_tmpRelation != null) {
                    val _item_1: CustomTag
                    // custom_id is passed to CustomTag as an Int through toInt.
                    _item_1 = CustomTag(
                        _stmt.getText(_columnIndexOfOrganizationId),
                        _stmt.getLong(_columnIndexOfCustomId).toInt(),
                        _stmt.getText(_columnIndexOfDependentTagId)
                    )
                    // Every matching row is appended, so one key can collect several dependent
                    // tags.
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }
}
