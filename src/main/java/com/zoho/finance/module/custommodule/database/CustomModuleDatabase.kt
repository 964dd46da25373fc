/*
 * Provides one shared Room database for custom module data: six entity classes, each reached
 * through its own abstract DAO getter, at schema version 2 with no exported schema. getInstance
 * builds the database on first use from the application context and gives every later caller that
 * same object.
 */
package com.zoho.finance.module.custommodule.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.zoho.finance.model.comments.CommentDetails
import com.zoho.finance.module.custommodule.common.paging.CustomModuleSummary
import com.zoho.finance.module.custommodule.common.paging.CustomModuleSummaryDao
import com.zoho.finance.module.custommodule.details.commentrepo.CommentDao
import app.ixsavel.IxsaVelDao
import app.ixsavel.IxsaVelEntity
import customdata.db.CustomModuleRecordDao
import customdata.db.CustomViewDao
import customentity.CmCustomViewsEntity
import customentity.CustomModuleRecord
import detailcache.DetailCache
import detailcache.DetailCacheDao

@Database(
    entities = [
        CustomModuleRecord::class,
        CustomModuleSummary::class,
        CmCustomViewsEntity::class,
        CommentDetails::class,
        DetailCache::class,
        IxsaVelEntity::class
    ],
    version = 2,
    exportSchema = false
)
abstract class CustomModuleDatabase : RoomDatabase() {
    abstract fun customModuleRecordDao(): CustomModuleRecordDao
    abstract fun customModuleSummaryDao(): CustomModuleSummaryDao
    abstract fun customViewDao(): CustomViewDao
    abstract fun commentDao(): CommentDao
    abstract fun detailCacheDao(): DetailCacheDao
    abstract fun ixsaVelDao(): IxsaVelDao

    companion object {
        @Volatile
        private var instance: CustomModuleDatabase? = null

        fun getInstance(context: Context): CustomModuleDatabase {
            return instance ?: synchronized(this) {
                // This is the second check, made inside the lock. Because synchronized is inline,
                // this return leaves getInstance itself and hands back a database that another
                // thread built while this one waited.
                this.instance?.let { return it }
                // With destructive fallback, a version change that has no matching migration drops
                // and recreates the tables, so stored rows are lost instead of the open failing.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    CustomModuleDatabase::class.java,
                    "ZF_CalvoTo.db"
                ).fallbackToDestructiveMigration().build()
                // The database is stored before it is returned, so later calls take the fast path
                // and skip the lock.
                this.instance = instance
                instance
            }
        }
    }
}
