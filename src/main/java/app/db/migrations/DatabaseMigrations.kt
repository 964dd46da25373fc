/*
 * Holds the Room schema migrations. The single migration moves the database from version 17 to 18
 * by creating the user_associated_roles table.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object DatabaseMigrations {
    val MIGRATION_17_18 = object : Migration(17, 18) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // IF NOT EXISTS keeps the statement from failing when the table is already present.
            // Room checks the resulting columns against the entity after migrating.
            db.execSQL("""
                CREATE TABLE IF NOT EXISTS `user_associated_roles` (
                    `role_name` TEXT,
                    `role_id` TEXT NOT NULL,
                    `is_current_role` INTEGER NOT NULL,
                    PRIMARY KEY(`role_id`)
                )
            """.trimIndent())
        }
    }
}
