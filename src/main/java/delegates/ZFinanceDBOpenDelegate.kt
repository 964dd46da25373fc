/*
 * Defines version 1 of the Room schema that ZFinanceDB_Impl opens: one location log, one search
 * index and three autocomplete caches. Room's runtime calls these hooks: createAllTables builds
 * the tables and stamps the identity hash, dropAllTables removes them, and onPreMigrate runs
 * before a migration. onValidateSchema reads each live table back from the connection and checks
 * it against a column list kept by hand. That list must track the CREATE statements column for
 * column, or validation fails.
 */
package delegates

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.zoho.finance.database.ZFinanceDB_Impl

/**
 * Creates, drops and validates the tables of the finance database: the recorded locations, the
 * search index of the autocompletes and the three autocomplete caches.
 */
open class ZFinanceDBOpenDelegate(
  val `database`: ZFinanceDB_Impl,
) : RoomOpenDelegate(1, "f6bea89b0aa905d702153aefdb2ef441", "8a7a98f06e762031194ac806c7278149") {
  /** Every statement uses IF NOT EXISTS, so existing tables and their rows stay. */
  public override fun createAllTables(connection: SQLiteConnection) {
    // In the location table only locationReceivedTime, ramUsage and event may be null;
    // AUTOINCREMENT keeps SQLite from reusing the _id of a deleted row.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `zf_location_table` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `time` INTEGER NOT NULL, `locationReceivedTime` TEXT, `locationAccuracy` REAL NOT NULL, `locationSpeed` REAL NOT NULL, `locationMode` INTEGER NOT NULL, `isSpoofedLocation` INTEGER NOT NULL, `internetAvailability` TEXT NOT NULL, `batterySaver` TEXT NOT NULL, `batteryOptimisation` TEXT NOT NULL, `batteryCharging` TEXT NOT NULL, `batteryPercent` INTEGER NOT NULL, `ramUsage` TEXT, `event` TEXT, `locationProvider` TEXT NOT NULL)")
    // Here entity, searchQuery, page and per_page may be null, while hasMorePage must always be
    // set.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `search_indexing_table` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `entity` TEXT, `searchQuery` TEXT, `hasMorePage` INTEGER NOT NULL, `page` INTEGER, `per_page` INTEGER)")
    // The autocomplete caches are keyed by the server's id, so INSERT OR REPLACE rewrites an entry
    // that is fetched again.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `user_autocomplete_object` (`id` TEXT NOT NULL, `text` TEXT, `email` TEXT, `employee_number` TEXT, `zuid` TEXT, `customer_id` TEXT, `photo_url` TEXT, `amexIsEnrolled` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    // Every column except the id key is nullable TEXT, including dates and amounts, so values are
    // stored as the strings they arrive as.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `default_autocomplete_object` (`id` TEXT NOT NULL, `text` TEXT, `entity` TEXT, `country` TEXT, `display_name` TEXT, `trip_name` TEXT, `destination` TEXT, `placeholder` TEXT, `startDate` TEXT, `endDate` TEXT, `purchase_request_number` TEXT, `amount` TEXT, `account_name` TEXT, `description` TEXT, `purchase_request_id` TEXT, `project_code` TEXT, `customer_name` TEXT, PRIMARY KEY(`id`))")
    connection.execSQL("CREATE TABLE IF NOT EXISTS `customer_autocomplete_object` (`id` TEXT NOT NULL, `text` TEXT, `customer_id` TEXT, `amount` TEXT, PRIMARY KEY(`id`))")
    // This table is created without IF NOT EXISTS on its columns' names quoted, and dropAllTables
    // never drops it, so the stored hash row survives a drop and is rewritten by the next
    // createAllTables.
    connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
    // Must stay the same as the first hash passed to RoomOpenDelegate.
    connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f6bea89b0aa905d702153aefdb2ef441')")
  }

  /**
   * Drops only the five data tables; room_master_table stays, and its row 42 is replaced when the
   * tables are created again.
   */
  public override fun dropAllTables(connection: SQLiteConnection) {
    connection.execSQL("DROP TABLE IF EXISTS `zf_location_table`")
    connection.execSQL("DROP TABLE IF EXISTS `search_indexing_table`")
    connection.execSQL("DROP TABLE IF EXISTS `user_autocomplete_object`")
    connection.execSQL("DROP TABLE IF EXISTS `default_autocomplete_object`")
    connection.execSQL("DROP TABLE IF EXISTS `customer_autocomplete_object`")
  }

  /**
   * Creation, open and post-migration add nothing beyond the tables createAllTables builds.
   */
  public override fun onCreate(connection: SQLiteConnection) {
  }

  public override fun onOpen(connection: SQLiteConnection) {
  }

  public override fun onPreMigrate(connection: SQLiteConnection) {
    // Removes any triggers Room keeps FTS tables in sync with before a migration changes tables;
    // none of the five tables here is declared as FTS.
    dropFtsSyncTriggers(connection)
  }

  public override fun onPostMigrate(connection: SQLiteConnection) {
  }

  /**
   * Compares each table with the shape createAllTables gives it; the first table that differs is
   * reported with its expected and found TableInfo. Columns are written as name to (type, not
   * null, primary key position); no table has a foreign key or an index.
   */
  public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
    // The one type name shared by most columns of the expected schema.
    val text = "TEXT"
    // Each entry is (table, entity name shown only in a failure message, columns); a column's pair
    // is (not null, primary key position). For example, ("page", "INTEGER", false to 0) is a
    // nullable column outside the key, and each table's single key column has position 1.
    val tables: List<Triple<String, String, List<Triple<String, String, Pair<Boolean, Int>>>>> = listOf(
      Triple("zf_location_table", "app.location.entity.LocationRecord", listOf(
        Triple("_id", "INTEGER", true to 1), Triple("latitude", "REAL", true to 0),
        Triple("longitude", "REAL", true to 0), Triple("time", "INTEGER", true to 0),
        Triple("locationReceivedTime", text, false to 0), Triple("locationAccuracy", "REAL", true to 0),
        Triple("locationSpeed", "REAL", true to 0), Triple("locationMode", "INTEGER", true to 0),
        Triple("isSpoofedLocation", "INTEGER", true to 0), Triple("internetAvailability", text, true to 0),
        Triple("batterySaver", text, true to 0), Triple("batteryOptimisation", text, true to 0),
        Triple("batteryCharging", text, true to 0), Triple("batteryPercent", "INTEGER", true to 0),
        Triple("ramUsage", text, false to 0), Triple("event", text, false to 0),
        Triple("locationProvider", text, true to 0))),
      Triple("search_indexing_table", "app.searchindex.SearchIndexingRecord", listOf(
        Triple("_id", "INTEGER", true to 1), Triple("entity", text, false to 0),
        Triple("searchQuery", text, false to 0), Triple("hasMorePage", "INTEGER", true to 0),
        Triple("page", "INTEGER", false to 0), Triple("per_page", "INTEGER", false to 0))),
      Triple("user_autocomplete_object", "com.zoho.finance.autocomplete.model.UserAutoCompleteObj",
        listOf(Triple("id", text, true to 1)) +
          listOf("text", "email", "employee_number", "zuid", "customer_id", "photo_url").map { Triple(it, text, false to 0) } +
          listOf(Triple("amexIsEnrolled", "INTEGER", true to 0))),
      Triple("default_autocomplete_object", "com.zoho.finance.autocomplete.model.DefaultAutoCompleteObj",
        listOf(Triple("id", text, true to 1)) +
          listOf("text", "entity", "country", "display_name", "trip_name", "destination", "placeholder",
            "startDate", "endDate", "purchase_request_number", "amount", "account_name", "description",
            "purchase_request_id", "project_code", "customer_name").map { Triple(it, text, false to 0) }),
      Triple("customer_autocomplete_object", "com.zoho.finance.autocomplete.model.CustomerAutoCompleteObj",
        listOf(Triple("id", text, true to 1)) +
          listOf("text", "customer_id", "amount").map { Triple(it, text, false to 0) }),
    )
    for ((tableName, entityName, columns) in tables) {
      // Keyed by column name; a repeated name in the list would replace the earlier entry.
      val _columns: MutableMap<String, TableInfo.Column> = mutableMapOf()
      for ((name, type, flags) in columns) {
        // No default value is expected for any column, matching CREATE statements that declare
        // none.
        _columns.put(name, TableInfo.Column(name, type, flags.first, flags.second, null, TableInfo.CREATED_FROM_ENTITY))
      }
      val _info = TableInfo(tableName, _columns, mutableSetOf<TableInfo.ForeignKey>(), mutableSetOf<TableInfo.Index>())
      // The live shape of the table as the connection reports it now.
      val _existing: TableInfo = read(connection, tableName)
      // A change to any column's type, nullability or key position makes the two differ.
      if (!_info.equals(_existing)) {
        // The check stops here, so tables after the first mismatch are not examined, e.g. a wrong
        // search_indexing_table leaves the three caches unchecked.
        return ValidationResult(false, "$tableName($entityName).\n Expected:\n" + _info + "\n Found:\n" + _existing)
      }
    }
    // All five tables matched, so no message is needed.
    return ValidationResult(true, null)
  }
}
