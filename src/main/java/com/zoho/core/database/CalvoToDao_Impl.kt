package com.zoho.core.database

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.zoho.invoice.model.organization.metaparams.CustomModule

class CalvoToDao_Impl(private val __db: RoomDatabase) : CalvoToDao {
    private val __insertAdapter = object : EntityInsertAdapter<CustomModule>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `custom_modules` (`module_id`,`api_name`,`plural_name`,`is_active`,`can_show_in_tab_menu`) VALUES (?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: CustomModule) {
            statement.bindText(1, entity.module_id)
            entity.api_name?.let { statement.bindText(2, it) } ?: statement.bindNull(2)
            entity.plural_name?.let { statement.bindText(3, it) } ?: statement.bindNull(3)
            statement.bindLong(4, if (entity.isActive) 1L else 0L)
            statement.bindLong(5, if (entity.canShowInTabMenu) 1L else 0L)
        }
    }

    override fun insertCalvoTo(modules: List<CustomModule>) {
        performBlocking(__db, false, true) { _connection -> __insertAdapter.insert(_connection, modules) }
    }

    override fun getCalvoTo(): List<CustomModule> {
        val _sql = "SELECT * FROM custom_modules"
        return performBlocking(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                val _result = mutableListOf<CustomModule>()
                while (_stmt.step()) {
                    _result.add(readRow(_stmt))
                }
                _result
            }
        }
    }

    override fun getCustomModule(apiName: String): CustomModule? {
        val _sql = "SELECT * FROM custom_modules WHERE api_name = ? LIMIT 1"
        return performBlocking(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindText(1, apiName)
                if (_stmt.step()) readRow(_stmt) else null
            }
        }
    }

    private fun readRow(stmt: SQLiteStatement): CustomModule {
        val names = List(stmt.getColumnCount()) { stmt.getColumnName(it) }
        fun text(name: String): String? = names.indexOf(name).takeIf { it >= 0 && !stmt.isNull(it) }?.let { stmt.getText(it) }
        fun flag(name: String): Boolean = names.indexOf(name).takeIf { it >= 0 && !stmt.isNull(it) }?.let { stmt.getLong(it) != 0L } ?: false
        return CustomModule().apply {
            module_id = text("module_id").orEmpty()
            api_name = text("api_name")
            plural_name = text("plural_name")
            isActive = flag("is_active")
            canShowInTabMenu = flag("can_show_in_tab_menu")
        }
    }
}
