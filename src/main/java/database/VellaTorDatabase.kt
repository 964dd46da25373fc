/*
 * Room database holding the FTS tables for POS search over items, contacts and contact custom
 * field values, reached through an item DAO and a contact DAO.
 */
package database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import database.dao.RetailContactFtsDao
import database.dao.RetailItemFtsDao
import database.model.RetailContactCFFts
import database.model.RetailContactFts
import fts.RetailItemFts

@Database(
    entities = [RetailItemFts::class, RetailContactFts::class, RetailContactCFFts::class],
    exportSchema = false,
    version = 2,
)
abstract class VellaTorDatabase : RoomDatabase() {

    abstract fun getItemDao(): RetailItemFtsDao

    abstract fun getContactDao(): RetailContactFtsDao

    companion object {
        /**
         * Set from outside this class; handleDBMigration copies no rows while it is null.
         */
        var instance: VellaTorDatabase? = null

        /**
         * Version 2 only adds the contact custom field FTS4 table, using unicode61 with a space
         * separator; existing tables keep their rows.
         */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL(
                    "CREATE VIRTUAL TABLE IF NOT EXISTS `retail_contact_custom_field_fts` USING FTS4(`contact_id`, `custom_field_value`, tokenize=unicode61 `separators= `)"
                )
            }
        }
    }
}
