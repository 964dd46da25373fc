package com.zoho.finance.einvoice.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass

/**
 * The Room implementation of [EInvoiceDatabase], written as Room generates it. The database
 * declares no entities, so there are no tables to create, drop, validate, clear or observe.
 */
class EInvoiceDatabase_Impl : EInvoiceDatabase() {

    override fun clearAllTables() {
        super.performClear(false)
    }

    override fun createOpenDelegate(): RoomOpenDelegateMarker {
        // Version 1, as on EInvoiceDatabase; the identity hash is that of an empty schema.
        return object : RoomOpenDelegate(1, "e-invoice-schema-1", "e-invoice-schema-1") {
            override fun createAllTables(connection: SQLiteConnection) {}

            override fun dropAllTables(connection: SQLiteConnection) {}

            override fun onCreate(connection: SQLiteConnection) {}

            override fun onOpen(connection: SQLiteConnection) {
                internalInitInvalidationTracker(connection)
            }

            override fun onPreMigrate(connection: SQLiteConnection) {}

            override fun onPostMigrate(connection: SQLiteConnection) {}

            override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult =
                RoomOpenDelegate.ValidationResult(true, null)
        }
    }

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, mutableMapOf(), mutableMapOf())

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
        arrayListOf()

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = linkedSetOf()

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = mutableMapOf()
}
