/*
 * Provides the concrete VellaTorDatabase over three FTS4 virtual tables: it creates, drops,
 * validates and clears them, and hands out their DAOs. Room's open path uses the delegate from
 * createOpenDelegate. createAllTables builds the schema on a fresh database. onValidateSchema
 * checks the on-disk tables against the expected definitions. onOpen starts the invalidation
 * tracker built by createInvalidationTracker, so observers learn when the three tables change. The
 * DAO instances are created lazily and then shared for the life of this database object.
 */
package database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.FtsTableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import database.dao.RetailContactFtsDao
import database.dao.RetailItemFtsDao
import database.dao.ItemSearchDaoImpl
import database.dao.RetailContactFtsDao_Impl
import kotlin.reflect.KClass

@Suppress("ClassName", "CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class VellaTorDatabase_Impl : VellaTorDatabase() {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls to getItemDao still build
     * only one ItemSearchDaoImpl bound to this database.
     */
    private val itemDao: Lazy<RetailItemFtsDao> = lazy {
        ItemSearchDaoImpl(this)
    }

    /**
     * Same lazy pattern as itemDao, so getContactDao keeps returning one RetailContactFtsDao_Impl
     * instance.
     */
    private val contactDao: Lazy<RetailContactFtsDao> = lazy {
        RetailContactFtsDao_Impl(this)
    }

    protected override fun createInvalidationTracker(): InvalidationTracker {
        // Each FTS virtual table is mapped to its _content shadow table, so change tracking for
        // the virtual table is done through that backing table.
        val shadowTablesMap = mutableMapOf<String, String>()
        // No database views are declared, so this map stays empty.
        val viewTables = mutableMapOf<String, Set<String>>()
        shadowTablesMap["retail_items_fts"] = "retail_items_fts_content"
        shadowTablesMap["retail_contacts_fts"] = "retail_contacts_fts_content"
        shadowTablesMap["retail_contact_custom_field_fts"] =
            "retail_contact_custom_field_fts_content"
        return InvalidationTracker(
            this,
            shadowTablesMap,
            viewTables,
            "retail_items_fts",
            "retail_contacts_fts",
            "retail_contact_custom_field_fts",
        )
    }

    protected override fun createOpenDelegate(): RoomOpenDelegateMarker {
        // Schema version is 2. The first hash string is the one written into room_master_table by
        // createAllTables, and the open path compares the stored value against it.
        val _openDelegate = object : RoomOpenDelegate(2, "e5edb6cf4f25f9cb088e4caebf76ea9c", "ed1b82e0bf099a02ea4eeb05f4117335") {
            public override fun createAllTables(connection: SQLiteConnection) {
                // The unicode61 tokenizer's separators option is given a space character; the
                // other two tables use the same tokenizer setting.
                connection.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `retail_items_fts` USING FTS4(`item_id` TEXT NOT NULL, `item_name` TEXT NOT NULL, tokenize=unicode61 `separators= `)")
                connection.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `retail_contacts_fts` USING FTS4(`contact_id` TEXT NOT NULL, `contact_name` TEXT NOT NULL, tokenize=unicode61 `separators= `)")
                connection.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `retail_contact_custom_field_fts` USING FTS4(`contact_id` TEXT NOT NULL, `custom_field_value` TEXT NOT NULL, tokenize=unicode61 `separators= `)")
                // room_master_table holds the identity hash for the schema check. INSERT OR
                // REPLACE on a fixed id keeps it to a single row even if this runs again.
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e5edb6cf4f25f9cb088e4caebf76ea9c')")
            }

            // Only the three FTS tables are dropped here; room_master_table is left in place.
            public override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `retail_items_fts`")
                connection.execSQL("DROP TABLE IF EXISTS `retail_contacts_fts`")
                connection.execSQL("DROP TABLE IF EXISTS `retail_contact_custom_field_fts`")
            }

            public override fun onPreMigrate(connection: SQLiteConnection) {
                // FTS sync triggers are removed before any migration touches the tables.
                dropFtsSyncTriggers(connection)
            }

            public override fun onPostMigrate(connection: SQLiteConnection) {
            }

            public override fun onOpen(connection: SQLiteConnection) {
                // The invalidation tracker is set up on every open connection, not just on
                // creation.
                internalInitInvalidationTracker(connection)
            }

            public override fun onCreate(connection: SQLiteConnection) {
            }

            // Tables are checked in a fixed order: items, then contacts, then custom fields. The
            // first mismatch returns a failure whose message shows the expected and found
            // definitions, and later tables are not checked.
            public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
                val _columnsRetailItemsFts: MutableSet<String> = mutableSetOf<String>()
                _columnsRetailItemsFts.add("item_id")
                _columnsRetailItemsFts.add("item_name")
                val _infoRetailItemsFts: FtsTableInfo = FtsTableInfo("retail_items_fts",
                        _columnsRetailItemsFts, "CREATE VIRTUAL TABLE IF NOT EXISTS `retail_items_fts` USING FTS4(`item_id` TEXT NOT NULL, `item_name` TEXT NOT NULL, tokenize=unicode61 `separators= `)")
                // Reads the definition the existing database actually has for this table, so it
                // can be compared with the expected one built just above.
                val _existingRetailItemsFts: FtsTableInfo = FtsTableInfo.read(connection, "retail_items_fts")
                if (!_infoRetailItemsFts.equals(_existingRetailItemsFts)) {
                    return ValidationResult(false,
                            """
                                |retail_items_fts(database.model.RetailItemsFts).
                                | Expected:
                                |${_infoRetailItemsFts}
                                | Found:
                                |${_existingRetailItemsFts}
                                """.trimMargin())
                }
                val _columnsRetailContactsFts: MutableSet<String> = mutableSetOf<String>()
                _columnsRetailContactsFts.add("contact_id")
                _columnsRetailContactsFts.add("contact_name")
                val _infoRetailContactsFts: FtsTableInfo = FtsTableInfo("retail_contacts_fts",
                        _columnsRetailContactsFts, "CREATE VIRTUAL TABLE IF NOT EXISTS `retail_contacts_fts` USING FTS4(`contact_id` TEXT NOT NULL, `contact_name` TEXT NOT NULL, tokenize=unicode61 `separators= `)")
                val _existingRetailContactsFts: FtsTableInfo = FtsTableInfo.read(connection, "retail_contacts_fts")
                if (!_infoRetailContactsFts.equals(_existingRetailContactsFts)) {
                    return ValidationResult(false,
                            """
                                |retail_contacts_fts(database.model.RetailContactFts).
                                | Expected:
                                |${_infoRetailContactsFts}
                                | Found:
                                |${_existingRetailContactsFts}
                                """.trimMargin())
                }
                val _columnsRetailContactCustomFieldFts: MutableSet<String> =
                        mutableSetOf<String>()
                _columnsRetailContactCustomFieldFts.add("contact_id")
                _columnsRetailContactCustomFieldFts.add("custom_field_value")
                val _infoRetailContactCustomFieldFts: FtsTableInfo =
                        FtsTableInfo("retail_contact_custom_field_fts",
                        _columnsRetailContactCustomFieldFts, "CREATE VIRTUAL TABLE IF NOT EXISTS `retail_contact_custom_field_fts` USING FTS4(`contact_id` TEXT NOT NULL, `custom_field_value` TEXT NOT NULL, tokenize=unicode61 `separators= `)")
                val _existingRetailContactCustomFieldFts: FtsTableInfo =
                        FtsTableInfo.read(connection, "retail_contact_custom_field_fts")
                if (!_infoRetailContactCustomFieldFts.equals(_existingRetailContactCustomFieldFts)) {
                    return ValidationResult(false,
                            """
                                |retail_contact_custom_field_fts(database.model.RetailContactCFFts).
                                | Expected:
                                |${_infoRetailContactCustomFieldFts}
                                | Found:
                                |${_existingRetailContactCustomFieldFts}
                                """.trimMargin())
                }
                // Reached only when all three tables match their expected definitions.
                return ValidationResult(true, null)
            }
        }
        return _openDelegate
    }

    /**
     * Both DAOs are registered with empty lists, so no type converters are required for either.
     */
    protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> =
            mutableMapOf<KClass<*>, List<KClass<*>>>().apply {
        put(RetailItemFtsDao::class, emptyList())
        put(RetailContactFtsDao::class, emptyList())
    }

    /**
     * No auto-migration specs are declared.
     */
    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>>
            = mutableSetOf()

    /**
     * No auto-migrations are supplied, so any upgrade has to come from elsewhere.
     */
    public override fun createAutoMigrations(autoMigrationSpecs:
            Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
            List<Migration> = mutableListOf()

    /**
     * Empties all three FTS tables through the base class's clearing routine, including the
     * custom-field table, which has no DAO getter of its own.
     */
    public override fun clearAllTables() {
        super.performClear(false, "retail_items_fts", "retail_contacts_fts",
                "retail_contact_custom_field_fts")
    }

    /**
     * Returns the same lazily built instance on every call.
     */
    public override fun getItemDao(): RetailItemFtsDao = itemDao.value

    public override fun getContactDao(): RetailContactFtsDao = contactDao.value
}
