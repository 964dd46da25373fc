/*
 * Describes six application tables plus room_master_table to Room, and checks that an existing
 * database matches that description. Room calls createAllTables on a new database, dropAllTables
 * followed by createAllTables when it rebuilds destructively, onPreMigrate before migrations and
 * onValidateSchema after them. The SQL in createAllTables and the expected TableInfo values in
 * onValidateSchema describe the same columns, nullability, key positions and index, so a change to
 * one must be made in the other or validation fails. The identity hash stored in room_master_table
 * is the same string passed first to RoomOpenDelegate, along with schema version 2.
 */
package app.custommodule.schema

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.zoho.finance.module.custommodule.database.CustomModuleDatabase_Impl

/**
 * Creates, drops and validates the tables of the custom module database.
 */
open class CustomModuleOpenDelegate(
  val `database`: CustomModuleDatabase_Impl,
) : RoomOpenDelegate(2, "b0df1876f1e99087bfcc7d1de8a688ba", "6296eb1170b3e1334096b707cf8e7706") {
  /**
   * Every statement uses IF NOT EXISTS, so on a database that already has some tables only the
   * missing ones are added. Existing tables are left as they are even when their columns differ,
   * and onValidateSchema then reports the difference.
   */
  public override fun createAllTables(connection: SQLiteConnection) {
    // moduleRecordId alone is the primary key, so two rows with the same record id collide even
    // across organizations. sortIndex is NOT NULL with no default, so each insert must supply it.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `custom_module_records` (`organizationId` TEXT NOT NULL, `moduleRecordId` TEXT NOT NULL, `moduleApiName` TEXT, `recordCreatedById` TEXT, `recordCreatedByFormatted` TEXT, `recordName` TEXT, `recordNameFormatted` TEXT, `status` TEXT, `statusFormatted` TEXT, `sortIndex` INTEGER NOT NULL, PRIMARY KEY(`moduleRecordId`))")
    // moduleRecordId is already unique by itself, so any (organizationId, moduleRecordId) pair is
    // unique as well. The index name, uniqueness, column order and sort order must match the index
    // expected in onValidateSchema.
    connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_custom_module_records_organizationId_moduleRecordId` ON `custom_module_records` (`organizationId`, `moduleRecordId`)")
    // Keyed by repoId only; prevKey and nextKey are nullable, so either can be stored as null.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `remote_keys` (`repoId` TEXT NOT NULL, `moduleConstant` TEXT NOT NULL, `prevKey` INTEGER, `nextKey` INTEGER, PRIMARY KEY(`repoId`))")
    // Composite key: a row is unique per (organizationId, moduleApiName), in the same order that
    // onValidateSchema gives as key positions 1 and 2.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `cm_custom_views` (`organizationId` TEXT NOT NULL, `moduleApiName` TEXT NOT NULL, `customViewsJson` TEXT NOT NULL, PRIMARY KEY(`organizationId`, `moduleApiName`))")
    // Only comment_id, showRetryOption and loadingWhileDeleteingComments are NOT NULL. Column
    // names are checked exactly during validation, so keep their spelling as is.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `comment_details` (`comment_id` TEXT NOT NULL, `comments` TEXT, `description` TEXT, `htmlFormatComment` TEXT, `commented_by_id` TEXT, `commented_by_zuid` TEXT, `commented_by` TEXT, `date_formatted` TEXT, `photo_url` TEXT, `entity_id` TEXT, `type` TEXT, `line_item_id` TEXT, `comment_type` TEXT, `operation_type` TEXT, `transaction_type` TEXT, `showRetryOption` INTEGER NOT NULL, `loadingWhileDeleteingComments` INTEGER NOT NULL, `approval_status` TEXT, `previous_status` TEXT, PRIMARY KEY(`comment_id`))")
    // One cached row per recordId; detailJson is required and attachmentsJson may be null.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `cm_detail_cache` (`recordId` TEXT NOT NULL, `detailJson` TEXT NOT NULL, `attachmentsJson` TEXT, PRIMARY KEY(`recordId`))")
    // Keyed by moduleApiName, so there is at most one draft row per module name, and recordId may
    // be null. Four of the JSON columns are NOT NULL; uncommittedTableRowJson is the nullable one.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `cm_creation_draft` (`moduleApiName` TEXT NOT NULL, `recordId` TEXT, `regularFieldsJson` TEXT NOT NULL, `tableFieldsJson` TEXT NOT NULL, `uncommittedTableRowJson` TEXT, `creationSchemaJson` TEXT NOT NULL, `attachmentMetadataJson` TEXT NOT NULL, PRIMARY KEY(`moduleApiName`))")
    // Room compares the identity hash kept in this table with the hash it expects when it opens
    // the database.
    connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
    // INSERT OR REPLACE on the fixed id 42 keeps a single row, so running createAllTables again
    // overwrites the hash instead of adding a second row.
    connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b0df1876f1e99087bfcc7d1de8a688ba')")
  }

  /**
   * Drops the six data tables but keeps room_master_table, and SQLite removes the unique index on
   * custom_module_records together with its table. IF EXISTS lets this run on a partly built
   * database without error.
   */
  public override fun dropAllTables(connection: SQLiteConnection) {
    connection.execSQL("DROP TABLE IF EXISTS `custom_module_records`")
    connection.execSQL("DROP TABLE IF EXISTS `remote_keys`")
    connection.execSQL("DROP TABLE IF EXISTS `cm_custom_views`")
    connection.execSQL("DROP TABLE IF EXISTS `comment_details`")
    connection.execSQL("DROP TABLE IF EXISTS `cm_detail_cache`")
    connection.execSQL("DROP TABLE IF EXISTS `cm_creation_draft`")
  }

  /**
   * Nothing else runs after creation; all schema statements are in createAllTables.
   */
  public override fun onCreate(connection: SQLiteConnection) {
  }

  /**
   * No per-open setup is done here.
   */
  public override fun onOpen(connection: SQLiteConnection) {
  }

  /**
   * Removes Room's FTS content-sync triggers before any migration runs.
   */
  public override fun onPreMigrate(connection: SQLiteConnection) {
    dropFtsSyncTriggers(connection)
  }

  /**
   * Nothing runs after migrations; onValidateSchema does the checking.
   */
  public override fun onPostMigrate(connection: SQLiteConnection) {
  }

  /**
   * Checks the tables one at a time, in the order they are created. For each table it builds the
   * expected TableInfo, reads the live one with read, and returns at the first mismatch, so later
   * tables go unchecked and the message names one table. A table that does not exist reads back
   * with no columns and fails.
   */
  public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
    val _columnsCustomModuleRecords: MutableMap<String, TableInfo.Column> = mutableMapOf()
    // Column arguments are name, type, notNull, primary-key position (0 when not in the key,
    // otherwise its 1-based place), default value and origin. organizationId is NOT NULL but has
    // position 0, because it belongs to the unique index and not to the key.
    _columnsCustomModuleRecords.put("organizationId", TableInfo.Column("organizationId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCustomModuleRecords.put("moduleRecordId", TableInfo.Column("moduleRecordId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCustomModuleRecords.put("moduleApiName", TableInfo.Column("moduleApiName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCustomModuleRecords.put("recordCreatedById", TableInfo.Column("recordCreatedById", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCustomModuleRecords.put("recordCreatedByFormatted", TableInfo.Column("recordCreatedByFormatted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCustomModuleRecords.put("recordName", TableInfo.Column("recordName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCustomModuleRecords.put("recordNameFormatted", TableInfo.Column("recordNameFormatted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCustomModuleRecords.put("status", TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCustomModuleRecords.put("statusFormatted", TableInfo.Column("statusFormatted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    // The only non-null INTEGER column here, matching INTEGER NOT NULL in createAllTables.
    _columnsCustomModuleRecords.put("sortIndex", TableInfo.Column("sortIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysCustomModuleRecords: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesCustomModuleRecords: MutableSet<TableInfo.Index> = mutableSetOf()
    // Index arguments are name, unique flag, columns and per-column orders; the orders list has
    // one entry per column, here two ASC.
    _indicesCustomModuleRecords.add(TableInfo.Index("index_custom_module_records_organizationId_moduleRecordId", true, listOf("organizationId", "moduleRecordId"), listOf("ASC", "ASC")))
    val _infoCustomModuleRecords: TableInfo = TableInfo("custom_module_records", _columnsCustomModuleRecords, _foreignKeysCustomModuleRecords, _indicesCustomModuleRecords)
    // read loads the live columns, foreign keys and indices of the named table from SQLite.
    val _existingCustomModuleRecords: TableInfo = read(connection, "custom_module_records")
    // equals compares name, columns, foreign keys and indices, so an extra column, a nullability
    // change or a renamed index all produce a mismatch.
    if (!_infoCustomModuleRecords.equals(_existingCustomModuleRecords)) {
      // The message gives the table and entity class names, then the expected and found TableInfo,
      // so the two can be compared side by side.
      return ValidationResult(false, "custom_module_records(com.zoho.finance.module.custommodule.list.data.source.local.entity.CustomModuleRecord).\n Expected:\n" +
          _infoCustomModuleRecords + "\n Found:\n" + _existingCustomModuleRecords)
    }
    val _columnsRemoteKeys: MutableMap<String, TableInfo.Column> = mutableMapOf()
    // repoId is the only key column, so its position is 1.
    _columnsRemoteKeys.put("repoId", TableInfo.Column("repoId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsRemoteKeys.put("moduleConstant", TableInfo.Column("moduleConstant", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsRemoteKeys.put("prevKey", TableInfo.Column("prevKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsRemoteKeys.put("nextKey", TableInfo.Column("nextKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysRemoteKeys: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    // The expected index set is empty rather than absent, so an index added to the live table
    // would also fail the comparison.
    val _indicesRemoteKeys: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoRemoteKeys: TableInfo = TableInfo("remote_keys", _columnsRemoteKeys, _foreignKeysRemoteKeys, _indicesRemoteKeys)
    val _existingRemoteKeys: TableInfo = read(connection, "remote_keys")
    if (!_infoRemoteKeys.equals(_existingRemoteKeys)) {
      return ValidationResult(false, "remote_keys(com.zoho.finance.module.custommodule.common.paging.RemoteKeys).\n Expected:\n" +
          _infoRemoteKeys + "\n Found:\n" + _existingRemoteKeys)
    }
    val _columnsCmCustomViews: MutableMap<String, TableInfo.Column> = mutableMapOf()
    // Positions 1 and 2 fix the key order; swapping them would no longer match PRIMARY
    // KEY(organizationId, moduleApiName).
    _columnsCmCustomViews.put("organizationId", TableInfo.Column("organizationId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCmCustomViews.put("moduleApiName", TableInfo.Column("moduleApiName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCmCustomViews.put("customViewsJson", TableInfo.Column("customViewsJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysCmCustomViews: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesCmCustomViews: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoCmCustomViews: TableInfo = TableInfo("cm_custom_views", _columnsCmCustomViews, _foreignKeysCmCustomViews, _indicesCmCustomViews)
    val _existingCmCustomViews: TableInfo = read(connection, "cm_custom_views")
    if (!_infoCmCustomViews.equals(_existingCmCustomViews)) {
      return ValidationResult(false, "cm_custom_views(com.zoho.finance.module.custommodule.list.data.source.local.entity.CMCustomViewsEntity).\n Expected:\n" +
          _infoCmCustomViews + "\n Found:\n" + _existingCmCustomViews)
    }
    val _columnsCommentDetails: MutableMap<String, TableInfo.Column> = mutableMapOf()
    // comment_id is the only key column, at position 1.
    _columnsCommentDetails.put("comment_id", TableInfo.Column("comment_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCommentDetails.put("comments", TableInfo.Column("comments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCommentDetails.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCommentDetails.put("htmlFormatComment", TableInfo.Column("htmlFormatComment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCommentDetails.put("commented_by_id", TableInfo.Column("commented_by_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCommentDetails.put("commented_by_zuid", TableInfo.Column("commented_by_zuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCommentDetails.put("commented_by", TableInfo.Column("commented_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCommentDetails.put("date_formatted", TableInfo.Column("date_formatted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCommentDetails.put("photo_url", TableInfo.Column("photo_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCommentDetails.put("entity_id", TableInfo.Column("entity_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCommentDetails.put("type", TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCommentDetails.put("line_item_id", TableInfo.Column("line_item_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCommentDetails.put("comment_type", TableInfo.Column("comment_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCommentDetails.put("operation_type", TableInfo.Column("operation_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCommentDetails.put("transaction_type", TableInfo.Column("transaction_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCommentDetails.put("showRetryOption", TableInfo.Column("showRetryOption", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    // Compared by its exact name, spelling included, against the CREATE statement.
    _columnsCommentDetails.put("loadingWhileDeleteingComments", TableInfo.Column("loadingWhileDeleteingComments", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCommentDetails.put("approval_status", TableInfo.Column("approval_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCommentDetails.put("previous_status", TableInfo.Column("previous_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysCommentDetails: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesCommentDetails: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoCommentDetails: TableInfo = TableInfo("comment_details", _columnsCommentDetails, _foreignKeysCommentDetails, _indicesCommentDetails)
    val _existingCommentDetails: TableInfo = read(connection, "comment_details")
    if (!_infoCommentDetails.equals(_existingCommentDetails)) {
      return ValidationResult(false, "comment_details(com.finance.commentsandhistory.model.CommentDetails).\n Expected:\n" +
          _infoCommentDetails + "\n Found:\n" + _existingCommentDetails)
    }
    val _columnsCmDetailCache: MutableMap<String, TableInfo.Column> = mutableMapOf()
    // recordId is the sole key column; detailJson is required and attachmentsJson is optional, as
    // in the CREATE statement.
    _columnsCmDetailCache.put("recordId", TableInfo.Column("recordId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCmDetailCache.put("detailJson", TableInfo.Column("detailJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCmDetailCache.put("attachmentsJson", TableInfo.Column("attachmentsJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysCmDetailCache: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesCmDetailCache: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoCmDetailCache: TableInfo = TableInfo("cm_detail_cache", _columnsCmDetailCache, _foreignKeysCmDetailCache, _indicesCmDetailCache)
    val _existingCmDetailCache: TableInfo = read(connection, "cm_detail_cache")
    if (!_infoCmDetailCache.equals(_existingCmDetailCache)) {
      return ValidationResult(false, "cm_detail_cache(com.zoho.finance.module.custommodule.details.data.CMDetailCacheEntity).\n Expected:\n" +
          _infoCmDetailCache + "\n Found:\n" + _existingCmDetailCache)
    }
    // Expected columns for cm_creation_draft: moduleApiName is the key at position 1 and recordId
    // is nullable, matching createAllTables.
    val _columnsCmIxsaVel: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsCmIxsaVel.put("moduleApiName", TableInfo.Column("moduleApiName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCmIxsaVel.put("recordId", TableInfo.Column("recordId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCmIxsaVel.put("regularFieldsJson", TableInfo.Column("regularFieldsJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCmIxsaVel.put("tableFieldsJson", TableInfo.Column("tableFieldsJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCmIxsaVel.put("uncommittedTableRowJson", TableInfo.Column("uncommittedTableRowJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCmIxsaVel.put("creationSchemaJson", TableInfo.Column("creationSchemaJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCmIxsaVel.put("attachmentMetadataJson", TableInfo.Column("attachmentMetadataJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysCmIxsaVel: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesCmIxsaVel: MutableSet<TableInfo.Index> = mutableSetOf()
    // read and the comparison use the table name given here; the local variable names play no
    // part.
    val _infoCmIxsaVel: TableInfo = TableInfo("cm_creation_draft", _columnsCmIxsaVel, _foreignKeysCmIxsaVel, _indicesCmIxsaVel)
    val _existingCmIxsaVel: TableInfo = read(connection, "cm_creation_draft")
    if (!_infoCmIxsaVel.equals(_existingCmIxsaVel)) {
      // As with the other tables, the message gives the table and entity class names followed by
      // both schemas.
      return ValidationResult(false, "cm_creation_draft(com.zoho.finance.module.custommodule.creation.data.CMIxsaVelEntity).\n Expected:\n" +
          _infoCmIxsaVel + "\n Found:\n" + _existingCmIxsaVel)
    }
    // Reached only when every table matched, so no message is needed.
    return ValidationResult(true, null)
  }
}
