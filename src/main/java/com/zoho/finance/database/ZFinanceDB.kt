package com.zoho.finance.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.autocomplete.db.AutoCompleteDao
import app.location.LocationDao

/**
 * Room database of the shared finance screens: recorded GPS locations for mileage and the
 * autocomplete caches.
 */
abstract class ZFinanceDB : RoomDatabase() {
    abstract fun locationDao(): LocationDao
    abstract fun autoCompleteDao(): AutoCompleteDao

    companion object {
        @Volatile
        private var instance: ZFinanceDB? = null

        /** One database per process, built from the application context on first use. */
        @JvmStatic
        fun getInstance(context: Context): ZFinanceDB {
            synchronized(this) {
                if (instance == null) instance = Room.databaseBuilder(
                    context.applicationContext,
                    ZFinanceDB::class.java,
                    "ZFinance.db"
                )
                    .fallbackToDestructiveMigration()
                    // The GPS trip screen reads its start and stop points on the main thread.
                    .allowMainThreadQueries()
                    .build()
            }
            return instance!!
        }
    }
}
