/*
 * Holds the complete schema of a Room database as raw SQLite statements and as expected table
 * descriptions, and hands both to Room through the RoomOpenDelegate callbacks, along with schema
 * version 50 and two hash strings. createAllTables builds 30 tables, their unique indices and a
 * room_master_table row holding the first hash string. dropAllTables removes the same 30 tables.
 * onValidateSchema rebuilds an expected TableInfo for each table, reads the live one from the
 * connection and stops at the first mismatch. onOpen turns on foreign-key enforcement, which the
 * two cascading relations among the reporting-tag tables rely on. A table change has to be made in
 * the CREATE string, the drop list and the TableInfo block together, or validation fails.
 */
package app.database.schema

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.zoho.core.database.CommonRoomDatabase_Impl

// Creates, drops and validates the tables of the common Room database.
open class RoomSchemaOpenDelegate(val database: CommonRoomDatabase_Impl) :
  RoomOpenDelegate(
    50,
    "6d0b805bd76f1208a23f8b111718639e",
    "8b63478b0b7119c43fbd42972e4c68d8",
  ) {
  override fun createAllTables(connection: SQLiteConnection) {
    // Composite primary key (entity, organizationID) with no integer id, so each entity and
    // organization pair keeps exactly one JSON row. Writing ('E','org1') a second time conflicts
    // on the key instead of adding a row. The key order in PRIMARY KEY(...) sets the positions
    // that validation expects: entity is 1 and organizationID is 2, even though jsonResponse is
    // declared first.
    connection.execSQL(
      "CREATE TABLE IF NOT EXISTS `dashboard_api_response` (`jsonResponse` TEXT NOT NULL, `entity` TEXT NOT NULL, `organizationID` TEXT NOT NULL, PRIMARY KEY(`entity`, `organizationID`))",
    )
    // The id is declared INTEGER PRIMARY KEY, so it aliases the SQLite rowid. AUTOINCREMENT makes
    // SQLite track the largest id ever used in sqlite_sequence, so ids of deleted rows are not
    // handed out again. All other columns are NOT NULL, so an insert missing any of the four text
    // values fails.
    connection.execSQL(
      "CREATE TABLE IF NOT EXISTS `common_spinner_value` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `valueFormatted` TEXT NOT NULL, `valueUnFormatted` TEXT NOT NULL, `organizationID` TEXT NOT NULL, `entity` TEXT NOT NULL)",
    )
    // Uniqueness covers the unformatted value within an entity and organization. A second
    // ('E','org1','5') row violates the index, while ('E','org2','5') is accepted. The formatted
    // text is not part of the key, so two rows can show the same formatted label if their
    // unformatted values differ.
    connection.execSQL(
      "CREATE UNIQUE INDEX IF NOT EXISTS `index_common_spinner_value_entity_organizationID_valueUnFormatted` ON `common_spinner_value` (`entity`, `organizationID`, `valueUnFormatted`)",
    )
    // Every column except deletedAddressId is NOT NULL, so a cached address must carry a value,
    // possibly an empty string, for each field, or the insert fails with a constraint error. The
    // id again aliases the rowid with AUTOINCREMENT, so it is not the same as the text addressId
    // column.
    connection.execSQL(
      "CREATE TABLE IF NOT EXISTS `Address` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `address` TEXT NOT NULL, `addressId` TEXT NOT NULL, `attention` TEXT NOT NULL, `city` TEXT NOT NULL, `companyName` TEXT NOT NULL, `country` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `fax` TEXT NOT NULL, `phone` TEXT NOT NULL, `state` TEXT NOT NULL, `stateCode` TEXT NOT NULL, `street2` TEXT NOT NULL, `zip` TEXT NOT NULL, `organizationID` TEXT NOT NULL, `reportName` TEXT NOT NULL, `deletedAddressId` TEXT)",
    )
    // One row per (reportName, organizationID, addressId) triple. The same addressId may appear
    // once for each reportName, so one address can be cached under several report names. The
    // leading reportName column lets the index also serve lookups that filter on reportName alone
    // or on reportName plus organizationID.
    connection.execSQL(
      "CREATE UNIQUE INDEX IF NOT EXISTS `index_Address_reportName_organizationID_addressId` ON `Address` (`reportName`, `organizationID`, `addressId`)",
    )
    // The only key is the text id, and the table has no organization column, so a given id maps to
    // exactly one row. Both text and country may be NULL.
    connection.execSQL(
      "CREATE TABLE IF NOT EXISTS `states` (`id` TEXT NOT NULL, `text` TEXT, `country` TEXT, PRIMARY KEY(`id`))",
    )
    // Apart from the rowid alias, every column here is nullable. Validation therefore expects
    // notNull false for the four text columns.
    connection.execSQL(
      "CREATE TABLE IF NOT EXISTS `Transporters` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `transporterID` TEXT, `transporterName` TEXT, `transporterRegistrationID` TEXT, `organizationID` TEXT)",
    )
    // SQLite treats NULLs as distinct inside a unique index. Two rows with transporterID NULL and
    // the same organizationID are therefore both accepted, and the uniqueness rule only binds when
    // both values are non-null.
    connection.execSQL(
      "CREATE UNIQUE INDEX IF NOT EXISTS `index_Transporters_transporterID_organizationID` ON `Transporters` (`transporterID`, `organizationID`)",
    )
    // All columns except the rowid alias may be NULL. quantity is stored with REAL affinity and
    // the monetary fields are already-formatted TEXT, so no arithmetic is expected on the stored
    // totals.
    connection.execSQL(
      "CREATE TABLE IF NOT EXISTS `EWayBillLineItemTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lineItemId` TEXT, `name` TEXT, `rateFormatted` TEXT, `quantity` REAL, `hsnOrSac` TEXT, `itemTotalFormatted` TEXT, `organizationID` TEXT, `eWayBillId` TEXT)",
    )
    // Unique per organization, bill and line item, with the same NULL-distinct rule as the
    // transporters index. Because organizationID leads, the index also covers queries that filter
    // by organizationID alone or by organizationID and eWayBillId, following the leftmost-prefix
    // rule.
    connection.execSQL(
      "CREATE UNIQUE INDEX IF NOT EXISTS `index_EWayBillLineItemTable_organizationID_eWayBillId_lineItemId` ON `EWayBillLineItemTable` (`organizationID`, `eWayBillId`, `lineItemId`)",
    )
    // Only organizationId, ticketId and offsetValue are NOT NULL besides the rowid alias. Every
    // other ticket field may be NULL. Note the lowercase-d organizationId spelling here, which
    // validation has to match exactly.
    connection.execSQL(
      "CREATE TABLE IF NOT EXISTS `support_panel_tickets` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `organizationId` TEXT NOT NULL, `ticketId` TEXT NOT NULL, `networkTicketId` TEXT, `ticketDateFormatted` TEXT, `ticketUpdatedDateFormatted` TEXT, `categoryFormatted` TEXT, `userId` TEXT, `userName` TEXT, `orderId` TEXT, `status` TEXT, `statusFormatted` TEXT, `priorityFormatted` TEXT, `ticketSourceFormatted` TEXT, `shortDesc` TEXT, `longDesc` TEXT, `photoUrl` TEXT, `complainantName` TEXT, `dueDateFormatted` TEXT, `offsetValue` INTEGER NOT NULL)",
    )
    // One row per ticketId within an organization. The same ticketId under another organizationId
    // is a separate row.
    connection.execSQL(
      "CREATE UNIQUE INDEX IF NOT EXISTS `index_support_panel_tickets_organizationId_ticketId` ON `support_panel_tickets` (`organizationId`, `ticketId`)",
    )
    // Keyed by repoId alone. prevKey and nextKey are nullable INTEGER columns, so a row can record
    // either neighbour key as absent, and moduleConstant must always be present.
    connection.execSQL(
      "CREATE TABLE IF NOT EXISTS `remote_keys` (`repoId` TEXT NOT NULL, `moduleConstant` TEXT NOT NULL, `prevKey` INTEGER, `nextKey` INTEGER, PRIMARY KEY(`repoId`))",
    )
    // The primary key is currency_id by itself, so a currency_id can occupy only one row whatever
    // its organizationID. Inserting ('org2','C1') after ('org1','C1') conflicts on the key even
    // though the composite index would allow it. price_precision is nullable while the two INTEGER
    // flags are NOT NULL.
    connection.execSQL(
      "CREATE TABLE IF NOT EXISTS `currency` (`organizationID` TEXT NOT NULL, `currency_id` TEXT NOT NULL, `currency_code` TEXT, `currency_symbol` TEXT, `currency_name` TEXT, `currency_name_formatted` TEXT, `currency_format` TEXT, `price_precision` INTEGER, `is_base_currency` INTEGER NOT NULL, `is_auto_exchange_rate_enabled` INTEGER NOT NULL, `exchange_rate` TEXT, `effective_date` TEXT, `effective_date_formatted` TEXT, PRIMARY KEY(`currency_id`))",
    )
    // Unique on (organizationID, currency_id). Because currency_id is already the primary key,
    // this index adds no stricter rule, but it gives an ordered path for lookups that start with
    // organizationID.
    connection.execSQL(
      "CREATE UNIQUE INDEX IF NOT EXISTS `index_currency_organizationID_currency_id` ON `currency` (`organizationID`, `currency_id`)",
    )
    // Keyed by tax_id alone. tax_percentage is a NOT NULL REAL while tax_amount is NOT NULL TEXT.
    // The *_formatted companions are the only nullable columns.
    connection.execSQL(
      "CREATE TABLE IF NOT EXISTS `tax` (`organizationID` TEXT NOT NULL, `tax_id` TEXT NOT NULL, `tax_name` TEXT NOT NULL, `tax_name_formatted` TEXT, `tax_amount` TEXT NOT NULL, `tax_percentage` REAL NOT NULL, `tax_percentage_formatted` TEXT, `tax_type` TEXT NOT NULL, `tax_type_formatted` TEXT, `is_deleted` INTEGER NOT NULL, PRIMARY KEY(`tax_id`))",
    )
    // The same pattern as currency: tax_id alone is already unique, and the index orders rows by
    // organization for filtered reads.
    connection.execSQL(
      "CREATE UNIQUE INDEX IF NOT EXISTS `index_tax_organizationID_tax_id` ON `tax` (`organizationID`, `tax_id`)",
    )
    // organizationID is declared first but is not part of the key. The autoincrement id is the
    // primary key, so validation gives id position 1 and organizationID position 0. Positions
    // count places inside the key, not places in the column list.
    connection.execSQL(
      "CREATE TABLE IF NOT EXISTS `tax_group_detail` (`organizationID` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tax_group_id` TEXT NOT NULL, `tax_id` TEXT NOT NULL)",
    )
    // One row per (organization, group, tax) triple, so a tax can be listed only once in a given
    // group. Adding it again with a fresh autoincrement id still violates this index.
    connection.execSQL(
      "CREATE UNIQUE INDEX IF NOT EXISTS `index_tax_group_detail_organizationID_tax_group_id_tax_id` ON `tax_group_detail` (`organizationID`, `tax_group_id`, `tax_id`)",
    )
    // Keyed by account_id. disable_tax and is_mileage are NOT NULL INTEGER columns, so a row must
    // state both.
    connection.execSQL(
      "CREATE TABLE IF NOT EXISTS `expense_account` (`organizationID` TEXT NOT NULL, `account_id` TEXT NOT NULL, `account_name` TEXT NOT NULL, `account_type` TEXT, `account_type_formatted` TEXT, `disable_tax` INTEGER NOT NULL, `is_mileage` INTEGER NOT NULL, PRIMARY KEY(`account_id`))",
    )
    // The organization-first unique index over the key column follows the same pattern as the
    // other per-organization tables.
    connection.execSQL(
      "CREATE UNIQUE INDEX IF NOT EXISTS `index_expense_account_organizationID_account_id` ON `expense_account` (`organizationID`, `account_id`)",
    )
    // Keyed by account_id. Currency code, currency id and associated_location_ids are all NOT NULL
    // TEXT, so the location ids are stored as one text value per account rather than in a child
    // table.
    connection.execSQL(
      "CREATE TABLE IF NOT EXISTS `paid_through_account` (`organizationID` TEXT NOT NULL, `account_id` TEXT NOT NULL, `account_name` TEXT NOT NULL, `account_type` TEXT, `account_type_formatted` TEXT, `account_code` TEXT, `currency_code` TEXT NOT NULL, `currency_id` TEXT NOT NULL, `associated_location_ids` TEXT NOT NULL, `disable_tax` INTEGER NOT NULL, PRIMARY KEY(`account_id`))",
    )
    // Unique on (organizationID, account_id) over a table whose key is account_id alone.
    connection.execSQL(
      "CREATE UNIQUE INDEX IF NOT EXISTS `index_paid_through_account_organizationID_account_id` ON `paid_through_account` (`organizationID`, `account_id`)",
    )
    // line_item_id is INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL. Inserting NULL into it
    // makes SQLite assign the next rowid, and validation expects notNull false for it. Every other
    // column except itc_eligibility and product_type is NOT NULL, including reporting_tags, which
    // holds all of a line's tags in a single TEXT value.
    connection.execSQL(
      "CREATE TABLE IF NOT EXISTS `expense_line_item` (`organizationID` TEXT NOT NULL, `line_item_id` INTEGER PRIMARY KEY AUTOINCREMENT, `account_id` TEXT NOT NULL, `account_name` TEXT NOT NULL, `amount` TEXT NOT NULL, `tax_id` TEXT NOT NULL, `tax_name_formatted` TEXT NOT NULL, `reverse_charge_tax_id` TEXT NOT NULL, `reverse_charge_tax_name_formatted` TEXT NOT NULL, `taxCategoryCode` TEXT NOT NULL, `taxCategoryName` TEXT NOT NULL, `description` TEXT NOT NULL, `reporting_tags` TEXT NOT NULL, `itc_eligibility` TEXT, `product_type` TEXT, `tax_exemption_code` TEXT NOT NULL, `tax_exemption_id` TEXT NOT NULL)",
    )
    // Unique on (organizationID, line_item_id). Since line_item_id is already unique, this index
    // mainly orders rows by organization.
    connection.execSQL(
      "CREATE UNIQUE INDEX IF NOT EXISTS `index_expense_line_item_organizationID_line_item_id` ON `expense_line_item` (`organizationID`, `line_item_id`)",
    )
    // Parent table for reporting_tag_option. Its tag_id primary key is what the child's foreign
    // key points at, and SQLite requires the parent column of a foreign key to be a primary key or
    // carry a unique index.
    connection.execSQL(
      "CREATE TABLE IF NOT EXISTS `reporting_tag` (`organizationID` TEXT NOT NULL, `tag_id` TEXT NOT NULL, `tag_name` TEXT NOT NULL, `is_active` INTEGER NOT NULL, `is_tag_mandatory` INTEGER NOT NULL, PRIMARY KEY(`tag_id`))",
    )
    connection.execSQL(
      "CREATE UNIQUE INDEX IF NOT EXISTS `index_reporting_tag_organizationID_tag_id` ON `reporting_tag` (`organizationID`, `tag_id`)",
    )
    connection.execSQL(
      "CREATE TABLE IF NOT EXISTS `reporting_tag_option` (`organizationID` TEXT NOT NULL, `tag_id` TEXT NOT NULL, `tag_option_id` TEXT NOT NULL, `tag_option_name` TEXT NOT NULL, `is_active` INTEGER NOT NULL, PRIMARY KEY(`tag_option_id`), FOREIGN KEY(`tag_id`) REFERENCES `reporting_tag`(`tag_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
    )
    // Unique on (organizationID, tag_id, tag_option_id). tag_option_id is already the primary key,
    // so the index mostly supports ordered reads of the options of one tag within an organization.
    connection.execSQL(
      "CREATE UNIQUE INDEX IF NOT EXISTS `index_reporting_tag_option_organizationID_tag_id_tag_option_id` ON `reporting_tag_option` (`organizationID`, `tag_id`, `tag_option_id`)",
    )
    // Composite primary key (custom_id, dependent_tag_id), so a dependent tag is listed once per
    // custom_id. The foreign key names module_reporting_tag_details, which is created by the next
    // statement. SQLite accepts this because the parent is resolved only when rows are written.
    // Both cascades are on: deleting custom_id 7 removes its dependents, and changing 7 to 8
    // rewrites them.
    connection.execSQL(
      "CREATE TABLE IF NOT EXISTS `reporting_tag_dependents` (`organization_id` TEXT NOT NULL, `custom_id` INTEGER NOT NULL, `dependent_tag_id` TEXT NOT NULL, PRIMARY KEY(`custom_id`, `dependent_tag_id`), FOREIGN KEY(`custom_id`) REFERENCES `module_reporting_tag_details`(`custom_id`) ON UPDATE CASCADE ON DELETE CASCADE )",
    )
    // Parent of reporting_tag_dependents, keyed by the NOT NULL integer custom_id.
    // is_tag_mandatory is required, while is_location_filter_configured may be NULL.
    connection.execSQL(
      "CREATE TABLE IF NOT EXISTS `module_reporting_tag_details` (`custom_id` INTEGER NOT NULL, `organization_id` TEXT NOT NULL, `tag_id` TEXT, `module_name` TEXT, `type` TEXT, `is_location_filter_configured` INTEGER, `is_tag_mandatory` INTEGER NOT NULL, PRIMARY KEY(`custom_id`))",
    )
    // Keyed by employee_id. name and email are NOT NULL, while name_formatted may be NULL.
    connection.execSQL(
      "CREATE TABLE IF NOT EXISTS `employee` (`organizationID` TEXT NOT NULL, `employee_id` TEXT NOT NULL, `name` TEXT NOT NULL, `email` TEXT NOT NULL, `name_formatted` TEXT, PRIMARY KEY(`employee_id`))",
    )
    // Unique on (organizationID, employee_id) over a table whose key is employee_id alone.
    connection.execSQL(
      "CREATE UNIQUE INDEX IF NOT EXISTS `index_employee_organizationID_employee_id` ON `employee` (`organizationID`, `employee_id`)",
    )
    // Keyed by taxExemptionId. The code column is NOT NULL TEXT.
    connection.execSQL(
      "CREATE TABLE IF NOT EXISTS `tax_exemption` (`organizationID` TEXT NOT NULL, `taxExemptionId` TEXT NOT NULL, `taxExemptionCode` TEXT NOT NULL, PRIMARY KEY(`taxExemptionId`))",
    )
    // Unique on (organizationID, taxExemptionId), with the same organization-first shape as the
    // other tables in this group.
    connection.execSQL(
      "CREATE UNIQUE INDEX IF NOT EXISTS `index_tax_exemption_organizationID_taxExemptionId` ON `tax_exemption` (`organizationID`, `taxExemptionId`)",
    )
    // No secondary index. organization_id is nullable and spelled with an underscore, unlike the
    // organizationID columns elsewhere. rate is NOT NULL TEXT, so the numeric rate is kept as a
    // string.
    connection.execSQL(
      "CREATE TABLE IF NOT EXISTS `exchange_rate` (`exchange_rate_id` TEXT NOT NULL, `organization_id` TEXT, `currency_id` TEXT, `base_currency_id` TEXT, `is_current_rate` INTEGER NOT NULL, `rate` TEXT NOT NULL, `rate_formatted` TEXT, `effective_date` TEXT, `effective_date_formatted` TEXT, PRIMARY KEY(`exchange_rate_id`))",
    )
    // Keyed by a text id with two NOT NULL INTEGER flags and no organization column or index.
    connection.execSQL(
      "CREATE TABLE IF NOT EXISTS `chart_of_account_type` (`id` TEXT NOT NULL, `account_group` TEXT, `account_group_formatted` TEXT, `can_enable_in_ze` INTEGER NOT NULL, `is_sub_account_allowed` INTEGER NOT NULL, `text` TEXT, `account_type` TEXT, `account_type_formatted` TEXT, PRIMARY KEY(`id`))",
    )
    // Keyed by account_id. depth and is_standalone_account are NOT NULL integers, and the parent
    // account fields are nullable, so a row with no parent simply leaves them NULL.
    connection.execSQL(
      "CREATE TABLE IF NOT EXISTS `account_list_entity` (`account_id` TEXT NOT NULL, `account_name` TEXT, `account_type` TEXT, `account_type_formatted` TEXT, `account_code` TEXT, `account_group` TEXT, `is_standalone_account` INTEGER NOT NULL, `parent_account_id` TEXT, `parent_account_name` TEXT, `depth` INTEGER NOT NULL, PRIMARY KEY(`account_id`))",
    )
    // Keyed by module_id. is_active and can_show_in_tab_menu are NOT NULL, and both name columns
    // may be NULL.
    connection.execSQL(
      "CREATE TABLE IF NOT EXISTS `custom_modules` (`module_id` TEXT NOT NULL, `api_name` TEXT, `plural_name` TEXT, `is_active` INTEGER NOT NULL, `can_show_in_tab_menu` INTEGER NOT NULL, PRIMARY KEY(`module_id`))",
    )
    // The primary key is the integer code alone, so one code can hold only one row across all
    // organizations. The three-column unique index can never reject a row that the key has not
    // already rejected.
    connection.execSQL(
      "CREATE TABLE IF NOT EXISTS `tax_treatment` (`organizationID` TEXT NOT NULL, `code` INTEGER NOT NULL, `value` TEXT NOT NULL, `value_formatted` TEXT NOT NULL, PRIMARY KEY(`code`))",
    )
    // Unique on (organizationID, code, value), the only index here whose columns go beyond
    // organization plus key.
    connection.execSQL(
      "CREATE UNIQUE INDEX IF NOT EXISTS `index_tax_treatment_organizationID_code_value` ON `tax_treatment` (`organizationID`, `code`, `value`)",
    )
    // Keyed by tax_registration_id. Every descriptive field, including the is_tax_registered
    // integer, may be NULL.
    connection.execSQL(
      "CREATE TABLE IF NOT EXISTS `tax_registration` (`organizationID` TEXT NOT NULL, `tax_registration_id` TEXT NOT NULL, `jurisdiction` TEXT, `type` TEXT, `type_formatted` TEXT, `tax_reg_no` TEXT, `tax_reg_label` TEXT, `tax_registered_date` TEXT, `tax_registered_date_formatted` TEXT, `is_tax_registered` INTEGER, `tax_deregistered_date` TEXT, `tax_deregistered_date_formatted` TEXT, `tax_reg_status` TEXT, PRIMARY KEY(`tax_registration_id`))",
    )
    // Unique on (organizationID, tax_registration_id).
    connection.execSQL(
      "CREATE UNIQUE INDEX IF NOT EXISTS `index_tax_registration_organizationID_tax_registration_id` ON `tax_registration` (`organizationID`, `tax_registration_id`)",
    )
    // Keyed by role_id. role_name may be NULL, while is_current_role must be set.
    connection.execSQL(
      "CREATE TABLE IF NOT EXISTS `user_associated_roles` (`role_name` TEXT, `role_id` TEXT NOT NULL, `is_current_role` INTEGER NOT NULL, PRIMARY KEY(`role_id`))",
    )
    // Keyed by tax_info_id. is_primary is the only required non-key column.
    connection.execSQL(
      "CREATE TABLE IF NOT EXISTS `tax_info` (`tax_info_id` TEXT NOT NULL, `tax_registration_no` TEXT, `trader_name` TEXT, `legal_name` TEXT, `is_primary` INTEGER NOT NULL, PRIMARY KEY(`tax_info_id`))",
    )
    // Keyed by country_code alone, so a country code has one row regardless of organization.
    // country may be NULL.
    connection.execSQL(
      "CREATE TABLE IF NOT EXISTS `place_of_supply` (`organizationID` TEXT NOT NULL, `country_code` TEXT NOT NULL, `country` TEXT, PRIMARY KEY(`country_code`))",
    )
    // Unique on (organizationID, country_code), layered on a key that already makes country_code
    // unique.
    connection.execSQL(
      "CREATE UNIQUE INDEX IF NOT EXISTS `index_place_of_supply_organizationID_country_code` ON `place_of_supply` (`organizationID`, `country_code`)",
    )
    // A separate table from `states`: it carries a NOT NULL organizationID and has its own unique
    // index, while sharing the id/text column names.
    connection.execSQL(
      "CREATE TABLE IF NOT EXISTS `expense_states` (`organizationID` TEXT NOT NULL, `id` TEXT NOT NULL, `text` TEXT, PRIMARY KEY(`id`))",
    )
    // Unique on (organizationID, id) over a table keyed by id alone.
    connection.execSQL(
      "CREATE UNIQUE INDEX IF NOT EXISTS `index_expense_states_organizationID_id` ON `expense_states` (`organizationID`, `id`)",
    )
    // Room's bookkeeping table. It is not in dropAllTables, so the stored hash survives a
    // drop-and-recreate of the data tables.
    connection.execSQL(
      "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)",
    )
    // INSERT OR REPLACE on the fixed id 42 keeps a single row: a rerun overwrites that row instead
    // of failing on the primary key. The hash text is the same string passed as the first hash to
    // the superclass constructor.
    connection.execSQL(
      "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6d0b805bd76f1208a23f8b111718639e')",
    )
  }

  /**
   * Drops exactly the 30 tables that createAllTables builds. Their indices go with them, so no
   * DROP INDEX is needed. IF EXISTS lets this run against a database where only some tables were
   * ever created.
   */
  override fun dropAllTables(connection: SQLiteConnection) {
    connection.execSQL("DROP TABLE IF EXISTS `dashboard_api_response`")
    connection.execSQL("DROP TABLE IF EXISTS `common_spinner_value`")
    connection.execSQL("DROP TABLE IF EXISTS `Address`")
    connection.execSQL("DROP TABLE IF EXISTS `states`")
    connection.execSQL("DROP TABLE IF EXISTS `Transporters`")
    connection.execSQL("DROP TABLE IF EXISTS `EWayBillLineItemTable`")
    connection.execSQL("DROP TABLE IF EXISTS `support_panel_tickets`")
    connection.execSQL("DROP TABLE IF EXISTS `remote_keys`")
    connection.execSQL("DROP TABLE IF EXISTS `currency`")
    connection.execSQL("DROP TABLE IF EXISTS `tax`")
    connection.execSQL("DROP TABLE IF EXISTS `tax_group_detail`")
    connection.execSQL("DROP TABLE IF EXISTS `expense_account`")
    connection.execSQL("DROP TABLE IF EXISTS `paid_through_account`")
    connection.execSQL("DROP TABLE IF EXISTS `expense_line_item`")
    // reporting_tag is dropped before its child. With foreign keys enabled, SQLite first deletes
    // the parent's rows, so ON DELETE CASCADE clears the matching reporting_tag_option rows before
    // that table is dropped next.
    connection.execSQL("DROP TABLE IF EXISTS `reporting_tag`")
    connection.execSQL("DROP TABLE IF EXISTS `reporting_tag_option`")
    // The child table goes before module_reporting_tag_details, so no dependent rows remain to
    // reference it when the parent is dropped.
    connection.execSQL("DROP TABLE IF EXISTS `reporting_tag_dependents`")
    connection.execSQL("DROP TABLE IF EXISTS `module_reporting_tag_details`")
    connection.execSQL("DROP TABLE IF EXISTS `employee`")
    connection.execSQL("DROP TABLE IF EXISTS `tax_exemption`")
    connection.execSQL("DROP TABLE IF EXISTS `exchange_rate`")
    connection.execSQL("DROP TABLE IF EXISTS `chart_of_account_type`")
    connection.execSQL("DROP TABLE IF EXISTS `account_list_entity`")
    connection.execSQL("DROP TABLE IF EXISTS `custom_modules`")
    connection.execSQL("DROP TABLE IF EXISTS `tax_treatment`")
    connection.execSQL("DROP TABLE IF EXISTS `tax_registration`")
    connection.execSQL("DROP TABLE IF EXISTS `user_associated_roles`")
    connection.execSQL("DROP TABLE IF EXISTS `tax_info`")
    connection.execSQL("DROP TABLE IF EXISTS `place_of_supply`")
    connection.execSQL("DROP TABLE IF EXISTS `expense_states`")
  }

  /**
   * Nothing extra runs after the tables are first created. Seed data or triggers would have to be
   * added here.
   */
  override fun onCreate(connection: SQLiteConnection) {}

  /**
   * SQLite keeps foreign_keys off by default on each new connection, so it is set on every open.
   * Without it, the REFERENCES clauses on reporting_tag_option and reporting_tag_dependents are
   * neither checked nor cascaded.
   */
  override fun onOpen(connection: SQLiteConnection) {
    connection.execSQL("PRAGMA foreign_keys = ON")
  }

  /**
   * Removes Room's FTS content-sync triggers before migration steps run, so that migrations
   * altering tables do not fire them.
   */
  override fun onPreMigrate(connection: SQLiteConnection) {
    dropFtsSyncTriggers(connection)
  }

  /**
   * No work runs after migrations. Validation in onValidateSchema is what confirms the migrated
   * schema.
   */
  override fun onPostMigrate(connection: SQLiteConnection) {}

  /**
   * Checks the 30 tables in the order they are created. For each one it builds the expected
   * description, reads the live description and compares the two. The first mismatch returns false
   * with a message naming that table and its entity class, followed by both descriptions, and
   * later tables are not checked. A false result makes Room reject the database.
   */
  override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
    // TableInfo.Column arguments are name, declared type, notNull, primary-key position, default
    // value and origin. Position 0 means the column is not in the key. The default is null because
    // no CREATE statement above has a DEFAULT clause.
    val _columnsDashboardApiResponse: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsDashboardApiResponse.put("jsonResponse", TableInfo.Column("jsonResponse", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDashboardApiResponse.put("entity", TableInfo.Column("entity", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    // entity and organizationID carry positions 1 and 2, matching PRIMARY KEY(`entity`,
    // `organizationID`). Swapping them in either place alone would fail the comparison.
    _columnsDashboardApiResponse.put("organizationID", TableInfo.Column("organizationID", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
    // Empty sets state that this table must have no foreign keys and no indices. An index added to
    // the CREATE statements but not here causes a mismatch.
    val _foreignKeysDashboardApiResponse: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesDashboardApiResponse: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoDashboardApiResponse: TableInfo = TableInfo("dashboard_api_response", _columnsDashboardApiResponse, _foreignKeysDashboardApiResponse, _indicesDashboardApiResponse)
    // read queries the live table's columns, foreign keys and indices through the same connection,
    // so the comparison sees the schema as it stands after creation or migration.
    val _existingDashboardApiResponse: TableInfo = read(connection, "dashboard_api_response")
    // The comparison covers the table name, columns, foreign keys and indices. Columns sit in a
    // map keyed by name, so the order of the put calls does not matter, but affinity, nullability
    // and key position must agree.
    if (!_infoDashboardApiResponse.equals(_existingDashboardApiResponse)) {
      // trimMargin strips everything up to each '|', so the message starts with the table name and
      // entity class, then the expected and found descriptions on their own lines.
      return ValidationResult(false, """
          |dashboard_api_response(com.zoho.core.database.modules.dashboard.entity.DashboardCache).
          | Expected:
          |${_infoDashboardApiResponse}
          | Found:
          |${_existingDashboardApiResponse}
          """.trimMargin())
    }
    // The rowid alias id is expected as INTEGER, notNull true, position 1, which matches "INTEGER
    // PRIMARY KEY AUTOINCREMENT NOT NULL".
    val _columnsCommonSpinnerValue: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsCommonSpinnerValue.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCommonSpinnerValue.put("valueFormatted", TableInfo.Column("valueFormatted", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCommonSpinnerValue.put("valueUnFormatted", TableInfo.Column("valueUnFormatted", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCommonSpinnerValue.put("organizationID", TableInfo.Column("organizationID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCommonSpinnerValue.put("entity", TableInfo.Column("entity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysCommonSpinnerValue: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesCommonSpinnerValue: MutableSet<TableInfo.Index> = mutableSetOf()
    // TableInfo.Index arguments are name, unique flag, column list and sort orders. The columns
    // must appear in the same order as in the CREATE INDEX statement, and each gets "ASC" because
    // no direction is declared there.
    _indicesCommonSpinnerValue.add(TableInfo.Index("index_common_spinner_value_entity_organizationID_valueUnFormatted", true, listOf("entity", "organizationID", "valueUnFormatted"), listOf("ASC", "ASC", "ASC")))
    val _infoCommonSpinnerValue: TableInfo = TableInfo("common_spinner_value", _columnsCommonSpinnerValue, _foreignKeysCommonSpinnerValue, _indicesCommonSpinnerValue)
    val _existingCommonSpinnerValue: TableInfo = read(connection, "common_spinner_value")
    if (!_infoCommonSpinnerValue.equals(_existingCommonSpinnerValue)) {
      return ValidationResult(false, """
          |common_spinner_value(com.zoho.invoice.modules.newEWayBills.kotlin.database.entity.SpinnerCache).
          | Expected:
          |${_infoCommonSpinnerValue}
          | Found:
          |${_existingCommonSpinnerValue}
          """.trimMargin())
    }
    // Expected description of Address: the rowid alias plus fifteen NOT NULL text columns and one
    // nullable column.
    val _columnsAddress: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsAddress.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAddress.put("address", TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAddress.put("addressId", TableInfo.Column("addressId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAddress.put("attention", TableInfo.Column("attention", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAddress.put("city", TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAddress.put("companyName", TableInfo.Column("companyName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAddress.put("country", TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAddress.put("countryCode", TableInfo.Column("countryCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAddress.put("fax", TableInfo.Column("fax", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAddress.put("phone", TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAddress.put("state", TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAddress.put("stateCode", TableInfo.Column("stateCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAddress.put("street2", TableInfo.Column("street2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAddress.put("zip", TableInfo.Column("zip", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAddress.put("organizationID", TableInfo.Column("organizationID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAddress.put("reportName", TableInfo.Column("reportName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    // The single nullable column, matching the missing NOT NULL on deletedAddressId in the CREATE
    // statement.
    _columnsAddress.put("deletedAddressId", TableInfo.Column("deletedAddressId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysAddress: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesAddress: MutableSet<TableInfo.Index> = mutableSetOf()
    // Must match index_Address_reportName_organizationID_addressId exactly, including the order
    // reportName, organizationID, addressId.
    _indicesAddress.add(TableInfo.Index("index_Address_reportName_organizationID_addressId", true, listOf("reportName", "organizationID", "addressId"), listOf("ASC", "ASC", "ASC")))
    val _infoAddress: TableInfo = TableInfo("Address", _columnsAddress, _foreignKeysAddress, _indicesAddress)
    val _existingAddress: TableInfo = read(connection, "Address")
    if (!_infoAddress.equals(_existingAddress)) {
      return ValidationResult(false, """
          |Address(com.zoho.invoice.address.dataclass.AddressCache).
          | Expected:
          |${_infoAddress}
          | Found:
          |${_existingAddress}
          """.trimMargin())
    }
    // A text primary key at position 1 with no indices or foreign keys expected.
    val _columnsStates: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsStates.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsStates.put("text", TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsStates.put("country", TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysStates: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesStates: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoStates: TableInfo = TableInfo("states", _columnsStates, _foreignKeysStates, _indicesStates)
    val _existingStates: TableInfo = read(connection, "states")
    if (!_infoStates.equals(_existingStates)) {
      return ValidationResult(false, """
          |states(com.zoho.invoice.modules.states.java.database.entity.State).
          | Expected:
          |${_infoStates}
          | Found:
          |${_existingStates}
          """.trimMargin())
    }
    // Every text column is expected with notNull false because the CREATE statement gives none of
    // them NOT NULL.
    val _columnsTransporters: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsTransporters.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsTransporters.put("transporterID", TableInfo.Column("transporterID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsTransporters.put("transporterName", TableInfo.Column("transporterName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsTransporters.put("transporterRegistrationID", TableInfo.Column("transporterRegistrationID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsTransporters.put("organizationID", TableInfo.Column("organizationID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysTransporters: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesTransporters: MutableSet<TableInfo.Index> = mutableSetOf()
    // A two-column unique index whose order must stay transporterID, organizationID, as in the
    // CREATE INDEX statement.
    _indicesTransporters.add(TableInfo.Index("index_Transporters_transporterID_organizationID", true, listOf("transporterID", "organizationID"), listOf("ASC", "ASC")))
    val _infoTransporters: TableInfo = TableInfo("Transporters", _columnsTransporters, _foreignKeysTransporters, _indicesTransporters)
    val _existingTransporters: TableInfo = read(connection, "Transporters")
    if (!_infoTransporters.equals(_existingTransporters)) {
      return ValidationResult(false, """
          |Transporters(com.zoho.invoice.modules.newEWayBills.kotlin.database.entity.TransportersDetails).
          | Expected:
          |${_infoTransporters}
          | Found:
          |${_existingTransporters}
          """.trimMargin())
    }
    // Expected description of EWayBillLineItemTable, where only id is non-null.
    val _columnsEWayBillLineItemTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsEWayBillLineItemTable.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsEWayBillLineItemTable.put("lineItemId", TableInfo.Column("lineItemId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsEWayBillLineItemTable.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsEWayBillLineItemTable.put("rateFormatted", TableInfo.Column("rateFormatted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    // quantity is the only REAL column in this table, and its declared type must stay REAL for the
    // comparison to hold.
    _columnsEWayBillLineItemTable.put("quantity", TableInfo.Column("quantity", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsEWayBillLineItemTable.put("hsnOrSac", TableInfo.Column("hsnOrSac", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsEWayBillLineItemTable.put("itemTotalFormatted", TableInfo.Column("itemTotalFormatted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsEWayBillLineItemTable.put("organizationID", TableInfo.Column("organizationID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsEWayBillLineItemTable.put("eWayBillId", TableInfo.Column("eWayBillId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysEWayBillLineItemTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesEWayBillLineItemTable: MutableSet<TableInfo.Index> = mutableSetOf()
    // Index columns start with organizationID, matching the CREATE INDEX order rather than the
    // column declaration order.
    _indicesEWayBillLineItemTable.add(TableInfo.Index("index_EWayBillLineItemTable_organizationID_eWayBillId_lineItemId", true, listOf("organizationID", "eWayBillId", "lineItemId"), listOf("ASC", "ASC", "ASC")))
    val _infoEWayBillLineItemTable: TableInfo = TableInfo("EWayBillLineItemTable", _columnsEWayBillLineItemTable, _foreignKeysEWayBillLineItemTable, _indicesEWayBillLineItemTable)
    val _existingEWayBillLineItemTable: TableInfo = read(connection, "EWayBillLineItemTable")
    if (!_infoEWayBillLineItemTable.equals(_existingEWayBillLineItemTable)) {
      return ValidationResult(false, """
          |EWayBillLineItemTable(com.zoho.invoice.modules.newEWayBills.kotlin.database.entity.EWayBillLineItem).
          | Expected:
          |${_infoEWayBillLineItemTable}
          | Found:
          |${_existingEWayBillLineItemTable}
          """.trimMargin())
    }
    // Expected description of support_panel_tickets: id, organizationId, ticketId and offsetValue
    // are required, and the rest may be NULL.
    val _columnsSupportPanelTickets: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsSupportPanelTickets.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsSupportPanelTickets.put("organizationId", TableInfo.Column("organizationId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsSupportPanelTickets.put("ticketId", TableInfo.Column("ticketId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsSupportPanelTickets.put("networkTicketId", TableInfo.Column("networkTicketId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsSupportPanelTickets.put("ticketDateFormatted", TableInfo.Column("ticketDateFormatted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsSupportPanelTickets.put("ticketUpdatedDateFormatted", TableInfo.Column("ticketUpdatedDateFormatted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsSupportPanelTickets.put("categoryFormatted", TableInfo.Column("categoryFormatted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsSupportPanelTickets.put("userId", TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsSupportPanelTickets.put("userName", TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsSupportPanelTickets.put("orderId", TableInfo.Column("orderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsSupportPanelTickets.put("status", TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsSupportPanelTickets.put("statusFormatted", TableInfo.Column("statusFormatted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsSupportPanelTickets.put("priorityFormatted", TableInfo.Column("priorityFormatted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsSupportPanelTickets.put("ticketSourceFormatted", TableInfo.Column("ticketSourceFormatted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsSupportPanelTickets.put("shortDesc", TableInfo.Column("shortDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsSupportPanelTickets.put("longDesc", TableInfo.Column("longDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsSupportPanelTickets.put("photoUrl", TableInfo.Column("photoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsSupportPanelTickets.put("complainantName", TableInfo.Column("complainantName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsSupportPanelTickets.put("dueDateFormatted", TableInfo.Column("dueDateFormatted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    // offsetValue is the only required column among the later fields, matching INTEGER NOT NULL in
    // the CREATE statement.
    _columnsSupportPanelTickets.put("offsetValue", TableInfo.Column("offsetValue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysSupportPanelTickets: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesSupportPanelTickets: MutableSet<TableInfo.Index> = mutableSetOf()
    _indicesSupportPanelTickets.add(TableInfo.Index("index_support_panel_tickets_organizationId_ticketId", true, listOf("organizationId", "ticketId"), listOf("ASC", "ASC")))
    val _infoSupportPanelTickets: TableInfo = TableInfo("support_panel_tickets", _columnsSupportPanelTickets, _foreignKeysSupportPanelTickets, _indicesSupportPanelTickets)
    val _existingSupportPanelTickets: TableInfo = read(connection, "support_panel_tickets")
    if (!_infoSupportPanelTickets.equals(_existingSupportPanelTickets)) {
      return ValidationResult(false, """
          |support_panel_tickets(com.zoho.core.database.model.SupportPanelTicket).
          | Expected:
          |${_infoSupportPanelTickets}
          | Found:
          |${_existingSupportPanelTickets}
          """.trimMargin())
    }
    // repoId holds position 1 as the sole key, and both page keys are expected nullable.
    val _columnsRemoteKeys: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsRemoteKeys.put("repoId", TableInfo.Column("repoId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsRemoteKeys.put("moduleConstant", TableInfo.Column("moduleConstant", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsRemoteKeys.put("prevKey", TableInfo.Column("prevKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsRemoteKeys.put("nextKey", TableInfo.Column("nextKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysRemoteKeys: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesRemoteKeys: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoRemoteKeys: TableInfo = TableInfo("remote_keys", _columnsRemoteKeys, _foreignKeysRemoteKeys, _indicesRemoteKeys)
    val _existingRemoteKeys: TableInfo = read(connection, "remote_keys")
    if (!_infoRemoteKeys.equals(_existingRemoteKeys)) {
      return ValidationResult(false, """
          |remote_keys(com.zoho.core.database.model.RemoteKeys).
          | Expected:
          |${_infoRemoteKeys}
          | Found:
          |${_existingRemoteKeys}
          """.trimMargin())
    }
    // organizationID is listed first but has position 0. Only currency_id, at position 1, forms
    // the key.
    val _columnsCurrency: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsCurrency.put("organizationID", TableInfo.Column("organizationID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrency.put("currency_id", TableInfo.Column("currency_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrency.put("currency_code", TableInfo.Column("currency_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrency.put("currency_symbol", TableInfo.Column("currency_symbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrency.put("currency_name", TableInfo.Column("currency_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrency.put("currency_name_formatted", TableInfo.Column("currency_name_formatted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrency.put("currency_format", TableInfo.Column("currency_format", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrency.put("price_precision", TableInfo.Column("price_precision", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrency.put("is_base_currency", TableInfo.Column("is_base_currency", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrency.put("is_auto_exchange_rate_enabled", TableInfo.Column("is_auto_exchange_rate_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrency.put("exchange_rate", TableInfo.Column("exchange_rate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrency.put("effective_date", TableInfo.Column("effective_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrency.put("effective_date_formatted", TableInfo.Column("effective_date_formatted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysCurrency: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesCurrency: MutableSet<TableInfo.Index> = mutableSetOf()
    // This index sits on the table even though currency_id alone is already unique, and it must
    // still be listed for validation to pass.
    _indicesCurrency.add(TableInfo.Index("index_currency_organizationID_currency_id", true, listOf("organizationID", "currency_id"), listOf("ASC", "ASC")))
    val _infoCurrency: TableInfo = TableInfo("currency", _columnsCurrency, _foreignKeysCurrency, _indicesCurrency)
    val _existingCurrency: TableInfo = read(connection, "currency")
    if (!_infoCurrency.equals(_existingCurrency)) {
      return ValidationResult(false, """
          |currency(com.zoho.invoice.modules.currency.kotlin.data.database.entity.CurrencyEntity).
          | Expected:
          |${_infoCurrency}
          | Found:
          |${_existingCurrency}
          """.trimMargin())
    }
    // Expected description of tax: tax_id is the key, and the formatted columns are the only
    // nullable ones.
    val _columnsTax: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsTax.put("organizationID", TableInfo.Column("organizationID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsTax.put("tax_id", TableInfo.Column("tax_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsTax.put("tax_name", TableInfo.Column("tax_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsTax.put("tax_name_formatted", TableInfo.Column("tax_name_formatted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsTax.put("tax_amount", TableInfo.Column("tax_amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    // REAL affinity and notNull true, as declared for tax_percentage.
    _columnsTax.put("tax_percentage", TableInfo.Column("tax_percentage", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsTax.put("tax_percentage_formatted", TableInfo.Column("tax_percentage_formatted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsTax.put("tax_type", TableInfo.Column("tax_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsTax.put("tax_type_formatted", TableInfo.Column("tax_type_formatted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsTax.put("is_deleted", TableInfo.Column("is_deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysTax: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesTax: MutableSet<TableInfo.Index> = mutableSetOf()
    _indicesTax.add(TableInfo.Index("index_tax_organizationID_tax_id", true, listOf("organizationID", "tax_id"), listOf("ASC", "ASC")))
    val _infoTax: TableInfo = TableInfo("tax", _columnsTax, _foreignKeysTax, _indicesTax)
    val _existingTax: TableInfo = read(connection, "tax")
    if (!_infoTax.equals(_existingTax)) {
      return ValidationResult(false, """
          |tax(com.zoho.invoice.modules.newTax.kotlin.data.database.entity.TaxEntity).
          | Expected:
          |${_infoTax}
          | Found:
          |${_existingTax}
          """.trimMargin())
    }
    // id is expected at key position 1 even though organizationID precedes it in the column list.
    val _columnsTaxGroupDetail: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsTaxGroupDetail.put("organizationID", TableInfo.Column("organizationID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsTaxGroupDetail.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsTaxGroupDetail.put("tax_group_id", TableInfo.Column("tax_group_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsTaxGroupDetail.put("tax_id", TableInfo.Column("tax_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysTaxGroupDetail: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesTaxGroupDetail: MutableSet<TableInfo.Index> = mutableSetOf()
    // The triple index must stay in the order organizationID, tax_group_id, tax_id.
    _indicesTaxGroupDetail.add(TableInfo.Index("index_tax_group_detail_organizationID_tax_group_id_tax_id", true, listOf("organizationID", "tax_group_id", "tax_id"), listOf("ASC", "ASC", "ASC")))
    val _infoTaxGroupDetail: TableInfo = TableInfo("tax_group_detail", _columnsTaxGroupDetail, _foreignKeysTaxGroupDetail, _indicesTaxGroupDetail)
    val _existingTaxGroupDetail: TableInfo = read(connection, "tax_group_detail")
    if (!_infoTaxGroupDetail.equals(_existingTaxGroupDetail)) {
      return ValidationResult(false, """
          |tax_group_detail(com.zoho.invoice.modules.newTax.kotlin.data.database.entity.TaxGroupDetailEntity).
          | Expected:
          |${_infoTaxGroupDetail}
          | Found:
          |${_existingTaxGroupDetail}
          """.trimMargin())
    }
    // Expected description of expense_account with its two NOT NULL integer flags.
    val _columnsExpenseAccount: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsExpenseAccount.put("organizationID", TableInfo.Column("organizationID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsExpenseAccount.put("account_id", TableInfo.Column("account_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsExpenseAccount.put("account_name", TableInfo.Column("account_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsExpenseAccount.put("account_type", TableInfo.Column("account_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsExpenseAccount.put("account_type_formatted", TableInfo.Column("account_type_formatted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsExpenseAccount.put("disable_tax", TableInfo.Column("disable_tax", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsExpenseAccount.put("is_mileage", TableInfo.Column("is_mileage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysExpenseAccount: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesExpenseAccount: MutableSet<TableInfo.Index> = mutableSetOf()
    _indicesExpenseAccount.add(TableInfo.Index("index_expense_account_organizationID_account_id", true, listOf("organizationID", "account_id"), listOf("ASC", "ASC")))
    val _infoExpenseAccount: TableInfo = TableInfo("expense_account", _columnsExpenseAccount, _foreignKeysExpenseAccount, _indicesExpenseAccount)
    val _existingExpenseAccount: TableInfo = read(connection, "expense_account")
    if (!_infoExpenseAccount.equals(_existingExpenseAccount)) {
      return ValidationResult(false, """
          |expense_account(com.zoho.invoice.modules.newExpense.kotlin.data.database.entity.ExpenseAccountEntity).
          | Expected:
          |${_infoExpenseAccount}
          | Found:
          |${_existingExpenseAccount}
          """.trimMargin())
    }
    // currency_code, currency_id and associated_location_ids are expected notNull true, matching
    // their NOT NULL declarations.
    val _columnsPaidThroughAccount: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsPaidThroughAccount.put("organizationID", TableInfo.Column("organizationID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsPaidThroughAccount.put("account_id", TableInfo.Column("account_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsPaidThroughAccount.put("account_name", TableInfo.Column("account_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsPaidThroughAccount.put("account_type", TableInfo.Column("account_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsPaidThroughAccount.put("account_type_formatted", TableInfo.Column("account_type_formatted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsPaidThroughAccount.put("account_code", TableInfo.Column("account_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsPaidThroughAccount.put("currency_code", TableInfo.Column("currency_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsPaidThroughAccount.put("currency_id", TableInfo.Column("currency_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsPaidThroughAccount.put("associated_location_ids", TableInfo.Column("associated_location_ids", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsPaidThroughAccount.put("disable_tax", TableInfo.Column("disable_tax", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysPaidThroughAccount: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesPaidThroughAccount: MutableSet<TableInfo.Index> = mutableSetOf()
    _indicesPaidThroughAccount.add(TableInfo.Index("index_paid_through_account_organizationID_account_id", true, listOf("organizationID", "account_id"), listOf("ASC", "ASC")))
    val _infoPaidThroughAccount: TableInfo = TableInfo("paid_through_account", _columnsPaidThroughAccount, _foreignKeysPaidThroughAccount, _indicesPaidThroughAccount)
    val _existingPaidThroughAccount: TableInfo = read(connection, "paid_through_account")
    if (!_infoPaidThroughAccount.equals(_existingPaidThroughAccount)) {
      return ValidationResult(false, """
          |paid_through_account(com.zoho.invoice.modules.newExpense.kotlin.data.database.entity.PaidThroughAccountEntity).
          | Expected:
          |${_infoPaidThroughAccount}
          | Found:
          |${_existingPaidThroughAccount}
          """.trimMargin())
    }
    // Expected description of expense_line_item, the one table whose key column is nullable.
    val _columnsExpenseLineItem: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsExpenseLineItem.put("organizationID", TableInfo.Column("organizationID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    // Key position 1 with notNull false, because the CREATE statement omits NOT NULL on this
    // INTEGER PRIMARY KEY.
    _columnsExpenseLineItem.put("line_item_id", TableInfo.Column("line_item_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsExpenseLineItem.put("account_id", TableInfo.Column("account_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsExpenseLineItem.put("account_name", TableInfo.Column("account_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsExpenseLineItem.put("amount", TableInfo.Column("amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsExpenseLineItem.put("tax_id", TableInfo.Column("tax_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsExpenseLineItem.put("tax_name_formatted", TableInfo.Column("tax_name_formatted", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsExpenseLineItem.put("reverse_charge_tax_id", TableInfo.Column("reverse_charge_tax_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsExpenseLineItem.put("reverse_charge_tax_name_formatted", TableInfo.Column("reverse_charge_tax_name_formatted", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsExpenseLineItem.put("taxCategoryCode", TableInfo.Column("taxCategoryCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsExpenseLineItem.put("taxCategoryName", TableInfo.Column("taxCategoryName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsExpenseLineItem.put("description", TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsExpenseLineItem.put("reporting_tags", TableInfo.Column("reporting_tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsExpenseLineItem.put("itc_eligibility", TableInfo.Column("itc_eligibility", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsExpenseLineItem.put("product_type", TableInfo.Column("product_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsExpenseLineItem.put("tax_exemption_code", TableInfo.Column("tax_exemption_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsExpenseLineItem.put("tax_exemption_id", TableInfo.Column("tax_exemption_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysExpenseLineItem: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesExpenseLineItem: MutableSet<TableInfo.Index> = mutableSetOf()
    _indicesExpenseLineItem.add(TableInfo.Index("index_expense_line_item_organizationID_line_item_id", true, listOf("organizationID", "line_item_id"), listOf("ASC", "ASC")))
    val _infoExpenseLineItem: TableInfo = TableInfo("expense_line_item", _columnsExpenseLineItem, _foreignKeysExpenseLineItem, _indicesExpenseLineItem)
    val _existingExpenseLineItem: TableInfo = read(connection, "expense_line_item")
    if (!_infoExpenseLineItem.equals(_existingExpenseLineItem)) {
      return ValidationResult(false, """
          |expense_line_item(com.zoho.invoice.modules.newExpense.kotlin.data.database.entity.ExpenseLineItemEntity).
          | Expected:
          |${_infoExpenseLineItem}
          | Found:
          |${_existingExpenseLineItem}
          """.trimMargin())
    }
    // Expected description of reporting_tag, the parent table of reporting_tag_option.
    val _columnsReportingTag: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsReportingTag.put("organizationID", TableInfo.Column("organizationID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsReportingTag.put("tag_id", TableInfo.Column("tag_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsReportingTag.put("tag_name", TableInfo.Column("tag_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsReportingTag.put("is_active", TableInfo.Column("is_active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsReportingTag.put("is_tag_mandatory", TableInfo.Column("is_tag_mandatory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysReportingTag: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesReportingTag: MutableSet<TableInfo.Index> = mutableSetOf()
    _indicesReportingTag.add(TableInfo.Index("index_reporting_tag_organizationID_tag_id", true, listOf("organizationID", "tag_id"), listOf("ASC", "ASC")))
    val _infoReportingTag: TableInfo = TableInfo("reporting_tag", _columnsReportingTag, _foreignKeysReportingTag, _indicesReportingTag)
    val _existingReportingTag: TableInfo = read(connection, "reporting_tag")
    if (!_infoReportingTag.equals(_existingReportingTag)) {
      return ValidationResult(false, """
          |reporting_tag(com.zoho.invoice.modules.telriFen.kotlin.data.database.entity.ReportingTagEntity).
          | Expected:
          |${_infoReportingTag}
          | Found:
          |${_existingReportingTag}
          """.trimMargin())
    }
    // Expected description of reporting_tag_option, including its link to reporting_tag.
    val _columnsReportingTagOption: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsReportingTagOption.put("organizationID", TableInfo.Column("organizationID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsReportingTagOption.put("tag_id", TableInfo.Column("tag_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsReportingTagOption.put("tag_option_id", TableInfo.Column("tag_option_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsReportingTagOption.put("tag_option_name", TableInfo.Column("tag_option_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsReportingTagOption.put("is_active", TableInfo.Column("is_active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysReportingTagOption: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    // TableInfo.ForeignKey arguments are referenced table, on-delete action, on-update action,
    // local columns and referenced columns. "CASCADE","NO ACTION" therefore corresponds to ON
    // DELETE CASCADE ON UPDATE NO ACTION, which is the reverse of the order in the SQL text.
    _foreignKeysReportingTagOption.add(TableInfo.ForeignKey("reporting_tag", "CASCADE", "NO ACTION", listOf("tag_id"), listOf("tag_id")))
    val _indicesReportingTagOption: MutableSet<TableInfo.Index> = mutableSetOf()
    _indicesReportingTagOption.add(TableInfo.Index("index_reporting_tag_option_organizationID_tag_id_tag_option_id", true, listOf("organizationID", "tag_id", "tag_option_id"), listOf("ASC", "ASC", "ASC")))
    val _infoReportingTagOption: TableInfo = TableInfo("reporting_tag_option", _columnsReportingTagOption, _foreignKeysReportingTagOption, _indicesReportingTagOption)
    val _existingReportingTagOption: TableInfo = read(connection, "reporting_tag_option")
    if (!_infoReportingTagOption.equals(_existingReportingTagOption)) {
      return ValidationResult(false, """
          |reporting_tag_option(com.zoho.invoice.modules.telriFen.kotlin.data.database.entity.ReportingTagOptionEntity).
          | Expected:
          |${_infoReportingTagOption}
          | Found:
          |${_existingReportingTagOption}
          """.trimMargin())
    }
    // custom_id and dependent_tag_id take key positions 1 and 2, following PRIMARY
    // KEY(`custom_id`, `dependent_tag_id`).
    val _columnsReportingTagDependents: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsReportingTagDependents.put("organization_id", TableInfo.Column("organization_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsReportingTagDependents.put("custom_id", TableInfo.Column("custom_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsReportingTagDependents.put("dependent_tag_id", TableInfo.Column("dependent_tag_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysReportingTagDependents: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    // Both actions are CASCADE, matching ON UPDATE CASCADE ON DELETE CASCADE toward
    // module_reporting_tag_details.
    _foreignKeysReportingTagDependents.add(TableInfo.ForeignKey("module_reporting_tag_details", "CASCADE", "CASCADE", listOf("custom_id"), listOf("custom_id")))
    val _indicesReportingTagDependents: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoReportingTagDependents: TableInfo = TableInfo("reporting_tag_dependents", _columnsReportingTagDependents, _foreignKeysReportingTagDependents, _indicesReportingTagDependents)
    val _existingReportingTagDependents: TableInfo = read(connection, "reporting_tag_dependents")
    if (!_infoReportingTagDependents.equals(_existingReportingTagDependents)) {
      return ValidationResult(false, """
          |reporting_tag_dependents(com.zoho.invoice.modules.telriFen.kotlin.data.database.entity.ReportingTagDependentsEntity).
          | Expected:
          |${_infoReportingTagDependents}
          | Found:
          |${_existingReportingTagDependents}
          """.trimMargin())
    }
    // The parent of the dependents table is expected with no foreign keys or indices of its own.
    val _columnsModuleReportingTagDetails: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsModuleReportingTagDetails.put("custom_id", TableInfo.Column("custom_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsModuleReportingTagDetails.put("organization_id", TableInfo.Column("organization_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsModuleReportingTagDetails.put("tag_id", TableInfo.Column("tag_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsModuleReportingTagDetails.put("module_name", TableInfo.Column("module_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsModuleReportingTagDetails.put("type", TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    // Nullable INTEGER, since the CREATE statement gives is_location_filter_configured no NOT
    // NULL.
    _columnsModuleReportingTagDetails.put("is_location_filter_configured", TableInfo.Column("is_location_filter_configured", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsModuleReportingTagDetails.put("is_tag_mandatory", TableInfo.Column("is_tag_mandatory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysModuleReportingTagDetails: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesModuleReportingTagDetails: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoModuleReportingTagDetails: TableInfo = TableInfo("module_reporting_tag_details", _columnsModuleReportingTagDetails, _foreignKeysModuleReportingTagDetails, _indicesModuleReportingTagDetails)
    val _existingModuleReportingTagDetails: TableInfo = read(connection, "module_reporting_tag_details")
    if (!_infoModuleReportingTagDetails.equals(_existingModuleReportingTagDetails)) {
      return ValidationResult(false, """
          |module_reporting_tag_details(com.zoho.invoice.modules.telriFen.kotlin.data.database.entity.ModuleReportingTagDetailsEntity).
          | Expected:
          |${_infoModuleReportingTagDetails}
          | Found:
          |${_existingModuleReportingTagDetails}
          """.trimMargin())
    }
    // Expected description of employee, with one organization-first unique index.
    val _columnsEmployee: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsEmployee.put("organizationID", TableInfo.Column("organizationID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsEmployee.put("employee_id", TableInfo.Column("employee_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsEmployee.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsEmployee.put("email", TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsEmployee.put("name_formatted", TableInfo.Column("name_formatted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysEmployee: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesEmployee: MutableSet<TableInfo.Index> = mutableSetOf()
    _indicesEmployee.add(TableInfo.Index("index_employee_organizationID_employee_id", true, listOf("organizationID", "employee_id"), listOf("ASC", "ASC")))
    val _infoEmployee: TableInfo = TableInfo("employee", _columnsEmployee, _foreignKeysEmployee, _indicesEmployee)
    val _existingEmployee: TableInfo = read(connection, "employee")
    if (!_infoEmployee.equals(_existingEmployee)) {
      return ValidationResult(false, """
          |employee(com.zoho.invoice.modules.newExpense.kotlin.data.database.entity.EmployeeEntity).
          | Expected:
          |${_infoEmployee}
          | Found:
          |${_existingEmployee}
          """.trimMargin())
    }
    // Expected description of tax_exemption, with all three columns required.
    val _columnsTaxExemption: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsTaxExemption.put("organizationID", TableInfo.Column("organizationID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsTaxExemption.put("taxExemptionId", TableInfo.Column("taxExemptionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsTaxExemption.put("taxExemptionCode", TableInfo.Column("taxExemptionCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysTaxExemption: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesTaxExemption: MutableSet<TableInfo.Index> = mutableSetOf()
    _indicesTaxExemption.add(TableInfo.Index("index_tax_exemption_organizationID_taxExemptionId", true, listOf("organizationID", "taxExemptionId"), listOf("ASC", "ASC")))
    val _infoTaxExemption: TableInfo = TableInfo("tax_exemption", _columnsTaxExemption, _foreignKeysTaxExemption, _indicesTaxExemption)
    val _existingTaxExemption: TableInfo = read(connection, "tax_exemption")
    if (!_infoTaxExemption.equals(_existingTaxExemption)) {
      return ValidationResult(false, """
          |tax_exemption(com.zoho.invoice.modules.newTax.kotlin.data.database.entity.TaxExemptionEntity).
          | Expected:
          |${_infoTaxExemption}
          | Found:
          |${_existingTaxExemption}
          """.trimMargin())
    }
    // No indices are expected for exchange_rate, and organization_id is nullable.
    val _columnsExchangeRate: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsExchangeRate.put("exchange_rate_id", TableInfo.Column("exchange_rate_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsExchangeRate.put("organization_id", TableInfo.Column("organization_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsExchangeRate.put("currency_id", TableInfo.Column("currency_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsExchangeRate.put("base_currency_id", TableInfo.Column("base_currency_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsExchangeRate.put("is_current_rate", TableInfo.Column("is_current_rate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsExchangeRate.put("rate", TableInfo.Column("rate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsExchangeRate.put("rate_formatted", TableInfo.Column("rate_formatted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsExchangeRate.put("effective_date", TableInfo.Column("effective_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsExchangeRate.put("effective_date_formatted", TableInfo.Column("effective_date_formatted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysExchangeRate: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesExchangeRate: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoExchangeRate: TableInfo = TableInfo("exchange_rate", _columnsExchangeRate, _foreignKeysExchangeRate, _indicesExchangeRate)
    val _existingExchangeRate: TableInfo = read(connection, "exchange_rate")
    if (!_infoExchangeRate.equals(_existingExchangeRate)) {
      return ValidationResult(false, """
          |exchange_rate(com.zoho.invoice.modules.currency.kotlin.data.database.entity.ExchangeRateEntity).
          | Expected:
          |${_infoExchangeRate}
          | Found:
          |${_existingExchangeRate}
          """.trimMargin())
    }
    // Expected description of chart_of_account_type, keyed by a text id with no index.
    val _columnsChartOfAccountType: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsChartOfAccountType.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsChartOfAccountType.put("account_group", TableInfo.Column("account_group", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsChartOfAccountType.put("account_group_formatted", TableInfo.Column("account_group_formatted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsChartOfAccountType.put("can_enable_in_ze", TableInfo.Column("can_enable_in_ze", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsChartOfAccountType.put("is_sub_account_allowed", TableInfo.Column("is_sub_account_allowed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsChartOfAccountType.put("text", TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsChartOfAccountType.put("account_type", TableInfo.Column("account_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsChartOfAccountType.put("account_type_formatted", TableInfo.Column("account_type_formatted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysChartOfAccountType: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesChartOfAccountType: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoChartOfAccountType: TableInfo = TableInfo("chart_of_account_type", _columnsChartOfAccountType, _foreignKeysChartOfAccountType, _indicesChartOfAccountType)
    val _existingChartOfAccountType: TableInfo = read(connection, "chart_of_account_type")
    if (!_infoChartOfAccountType.equals(_existingChartOfAccountType)) {
      return ValidationResult(false, """
          |chart_of_account_type(com.zoho.invoice.modules.newChartOfAccounts.kotlin.dataLayer.model.ChartOfAccountTypeItem).
          | Expected:
          |${_infoChartOfAccountType}
          | Found:
          |${_existingChartOfAccountType}
          """.trimMargin())
    }
    // depth and is_standalone_account are expected notNull true, while all other non-key columns
    // are nullable.
    val _columnsAccountListEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsAccountListEntity.put("account_id", TableInfo.Column("account_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAccountListEntity.put("account_name", TableInfo.Column("account_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAccountListEntity.put("account_type", TableInfo.Column("account_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAccountListEntity.put("account_type_formatted", TableInfo.Column("account_type_formatted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAccountListEntity.put("account_code", TableInfo.Column("account_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAccountListEntity.put("account_group", TableInfo.Column("account_group", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAccountListEntity.put("is_standalone_account", TableInfo.Column("is_standalone_account", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAccountListEntity.put("parent_account_id", TableInfo.Column("parent_account_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAccountListEntity.put("parent_account_name", TableInfo.Column("parent_account_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAccountListEntity.put("depth", TableInfo.Column("depth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysAccountListEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesAccountListEntity: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoAccountListEntity: TableInfo = TableInfo("account_list_entity", _columnsAccountListEntity, _foreignKeysAccountListEntity, _indicesAccountListEntity)
    val _existingAccountListEntity: TableInfo = read(connection, "account_list_entity")
    if (!_infoAccountListEntity.equals(_existingAccountListEntity)) {
      return ValidationResult(false, """
          |account_list_entity(com.zoho.invoice.modules.newChartOfAccounts.kotlin.dataLayer.model.ChartOfAccountListItem).
          | Expected:
          |${_infoAccountListEntity}
          | Found:
          |${_existingAccountListEntity}
          """.trimMargin())
    }
    // Despite the variable names, this block checks the custom_modules table.
    val _columnsCalvoTo: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsCalvoTo.put("module_id", TableInfo.Column("module_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCalvoTo.put("api_name", TableInfo.Column("api_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCalvoTo.put("plural_name", TableInfo.Column("plural_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCalvoTo.put("is_active", TableInfo.Column("is_active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCalvoTo.put("can_show_in_tab_menu", TableInfo.Column("can_show_in_tab_menu", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysCalvoTo: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesCalvoTo: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoCalvoTo: TableInfo = TableInfo("custom_modules", _columnsCalvoTo, _foreignKeysCalvoTo, _indicesCalvoTo)
    val _existingCalvoTo: TableInfo = read(connection, "custom_modules")
    if (!_infoCalvoTo.equals(_existingCalvoTo)) {
      return ValidationResult(false, """
          |custom_modules(com.zoho.invoice.model.organization.metaparams.CustomModule).
          | Expected:
          |${_infoCalvoTo}
          | Found:
          |${_existingCalvoTo}
          """.trimMargin())
    }
    // Expected description of tax_treatment, keyed by an integer code.
    val _columnsTaxTreatment: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsTaxTreatment.put("organizationID", TableInfo.Column("organizationID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    // The integer code is the whole primary key, so validation gives it position 1 and leaves
    // organizationID at 0.
    _columnsTaxTreatment.put("code", TableInfo.Column("code", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsTaxTreatment.put("value", TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsTaxTreatment.put("value_formatted", TableInfo.Column("value_formatted", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysTaxTreatment: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesTaxTreatment: MutableSet<TableInfo.Index> = mutableSetOf()
    _indicesTaxTreatment.add(TableInfo.Index("index_tax_treatment_organizationID_code_value", true, listOf("organizationID", "code", "value"), listOf("ASC", "ASC", "ASC")))
    val _infoTaxTreatment: TableInfo = TableInfo("tax_treatment", _columnsTaxTreatment, _foreignKeysTaxTreatment, _indicesTaxTreatment)
    val _existingTaxTreatment: TableInfo = read(connection, "tax_treatment")
    if (!_infoTaxTreatment.equals(_existingTaxTreatment)) {
      return ValidationResult(false, """
          |tax_treatment(com.zoho.invoice.modules.newTax.kotlin.data.database.entity.TaxTreatmentEntity).
          | Expected:
          |${_infoTaxTreatment}
          | Found:
          |${_existingTaxTreatment}
          """.trimMargin())
    }
    // Expected description of tax_registration, where only the organization and key columns are
    // required.
    val _columnsTaxRegistration: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsTaxRegistration.put("organizationID", TableInfo.Column("organizationID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsTaxRegistration.put("tax_registration_id", TableInfo.Column("tax_registration_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsTaxRegistration.put("jurisdiction", TableInfo.Column("jurisdiction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsTaxRegistration.put("type", TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsTaxRegistration.put("type_formatted", TableInfo.Column("type_formatted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsTaxRegistration.put("tax_reg_no", TableInfo.Column("tax_reg_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsTaxRegistration.put("tax_reg_label", TableInfo.Column("tax_reg_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsTaxRegistration.put("tax_registered_date", TableInfo.Column("tax_registered_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsTaxRegistration.put("tax_registered_date_formatted", TableInfo.Column("tax_registered_date_formatted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    // is_tax_registered is expected as a nullable INTEGER, unlike most flags in this schema, which
    // are NOT NULL.
    _columnsTaxRegistration.put("is_tax_registered", TableInfo.Column("is_tax_registered", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsTaxRegistration.put("tax_deregistered_date", TableInfo.Column("tax_deregistered_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsTaxRegistration.put("tax_deregistered_date_formatted", TableInfo.Column("tax_deregistered_date_formatted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsTaxRegistration.put("tax_reg_status", TableInfo.Column("tax_reg_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysTaxRegistration: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesTaxRegistration: MutableSet<TableInfo.Index> = mutableSetOf()
    _indicesTaxRegistration.add(TableInfo.Index("index_tax_registration_organizationID_tax_registration_id", true, listOf("organizationID", "tax_registration_id"), listOf("ASC", "ASC")))
    val _infoTaxRegistration: TableInfo = TableInfo("tax_registration", _columnsTaxRegistration, _foreignKeysTaxRegistration, _indicesTaxRegistration)
    val _existingTaxRegistration: TableInfo = read(connection, "tax_registration")
    if (!_infoTaxRegistration.equals(_existingTaxRegistration)) {
      return ValidationResult(false, """
          |tax_registration(com.zoho.invoice.modules.taxRegistration.kotlin.data.database.entity.TaxRegistrationEntity).
          | Expected:
          |${_infoTaxRegistration}
          | Found:
          |${_existingTaxRegistration}
          """.trimMargin())
    }
    // role_name is the first column but not the key. role_id holds position 1.
    val _columnsUserAssociatedRoles: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsUserAssociatedRoles.put("role_name", TableInfo.Column("role_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsUserAssociatedRoles.put("role_id", TableInfo.Column("role_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsUserAssociatedRoles.put("is_current_role", TableInfo.Column("is_current_role", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysUserAssociatedRoles: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesUserAssociatedRoles: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoUserAssociatedRoles: TableInfo = TableInfo("user_associated_roles", _columnsUserAssociatedRoles, _foreignKeysUserAssociatedRoles, _indicesUserAssociatedRoles)
    val _existingUserAssociatedRoles: TableInfo = read(connection, "user_associated_roles")
    if (!_infoUserAssociatedRoles.equals(_existingUserAssociatedRoles)) {
      return ValidationResult(false, """
          |user_associated_roles(com.zoho.invoice.modules.home.userAssociatedRoles.UserAssociatedRolesEntity).
          | Expected:
          |${_infoUserAssociatedRoles}
          | Found:
          |${_existingUserAssociatedRoles}
          """.trimMargin())
    }
    // Expected description of tax_info, with is_primary as the only required non-key column.
    val _columnsTaxInfo: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsTaxInfo.put("tax_info_id", TableInfo.Column("tax_info_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsTaxInfo.put("tax_registration_no", TableInfo.Column("tax_registration_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsTaxInfo.put("trader_name", TableInfo.Column("trader_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsTaxInfo.put("legal_name", TableInfo.Column("legal_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsTaxInfo.put("is_primary", TableInfo.Column("is_primary", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysTaxInfo: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesTaxInfo: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoTaxInfo: TableInfo = TableInfo("tax_info", _columnsTaxInfo, _foreignKeysTaxInfo, _indicesTaxInfo)
    val _existingTaxInfo: TableInfo = read(connection, "tax_info")
    if (!_infoTaxInfo.equals(_existingTaxInfo)) {
      return ValidationResult(false, """
          |tax_info(com.zoho.invoice.modules.taxInfo.TaxInfo).
          | Expected:
          |${_infoTaxInfo}
          | Found:
          |${_existingTaxInfo}
          """.trimMargin())
    }
    // country_code is the key, and the organization-first unique index must be present.
    val _columnsPlaceOfSupply: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsPlaceOfSupply.put("organizationID", TableInfo.Column("organizationID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsPlaceOfSupply.put("country_code", TableInfo.Column("country_code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsPlaceOfSupply.put("country", TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysPlaceOfSupply: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesPlaceOfSupply: MutableSet<TableInfo.Index> = mutableSetOf()
    _indicesPlaceOfSupply.add(TableInfo.Index("index_place_of_supply_organizationID_country_code", true, listOf("organizationID", "country_code"), listOf("ASC", "ASC")))
    val _infoPlaceOfSupply: TableInfo = TableInfo("place_of_supply", _columnsPlaceOfSupply, _foreignKeysPlaceOfSupply, _indicesPlaceOfSupply)
    val _existingPlaceOfSupply: TableInfo = read(connection, "place_of_supply")
    if (!_infoPlaceOfSupply.equals(_existingPlaceOfSupply)) {
      return ValidationResult(false, """
          |place_of_supply(com.zoho.invoice.modules.newExpense.kotlin.data.database.entity.PlaceOfSupplyEntity).
          | Expected:
          |${_infoPlaceOfSupply}
          | Found:
          |${_existingPlaceOfSupply}
          """.trimMargin())
    }
    // Expected description of expense_states, the last table checked.
    val _columnsExpenseStates: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsExpenseStates.put("organizationID", TableInfo.Column("organizationID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsExpenseStates.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsExpenseStates.put("text", TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysExpenseStates: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesExpenseStates: MutableSet<TableInfo.Index> = mutableSetOf()
    _indicesExpenseStates.add(TableInfo.Index("index_expense_states_organizationID_id", true, listOf("organizationID", "id"), listOf("ASC", "ASC")))
    val _infoExpenseStates: TableInfo = TableInfo("expense_states", _columnsExpenseStates, _foreignKeysExpenseStates, _indicesExpenseStates)
    val _existingExpenseStates: TableInfo = read(connection, "expense_states")
    if (!_infoExpenseStates.equals(_existingExpenseStates)) {
      return ValidationResult(false, """
          |expense_states(com.zoho.invoice.modules.newExpense.kotlin.data.database.entity.StatesEntity).
          | Expected:
          |${_infoExpenseStates}
          | Found:
          |${_existingExpenseStates}
          """.trimMargin())
    }
    // Reached only when every table matches. The null message is paired with a true result.
    return ValidationResult(true, null)
  }
}
