package com.zoho.finance.einvoice.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * The e-invoice Room database, one per process. Schema version 1 with no exported schema; an older
 * file is wiped by the destructive fallback below.
 */
@Database(entities = [], version = 1, exportSchema = false)
abstract class EInvoiceDatabase : RoomDatabase() {

    companion object {
        @Volatile
        private var instance: EInvoiceDatabase? = null

        /** Only the application context is kept, so the singleton never holds an Activity. */
        fun getInstance(context: Context): EInvoiceDatabase {
            return instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    EInvoiceDatabase::class.java,
                    "ZF_EInvoice.db"
                ).fallbackToDestructiveMigration().build().also { instance = it }
            }
        }
    }
}
