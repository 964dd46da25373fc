package app.di2

import android.content.Context
import androidx.room.Room
import database.VellaTorCallback
import database.VellaTorDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Database and dispatcher bindings of the app component, as a Hilt module provides them.
 */
object DatabaseModule {

    /** The retail search database (its Room `_Impl`), kept in VellaTorDatabase.instance for code that reads it there. */
    @JvmStatic
    fun provideVellaTorDatabase(context: Context): VellaTorDatabase {
        val database = Room.databaseBuilder(context, VellaTorDatabase::class.java, "retail_fts.db")
            .addMigrations(VellaTorDatabase.MIGRATION_1_2)
            .addCallback(VellaTorCallback(context))
            .build()
        VellaTorDatabase.instance = database
        return database
    }

    /** The dispatcher the repositories run their database and network work on. */
    @JvmStatic
    fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO
}
