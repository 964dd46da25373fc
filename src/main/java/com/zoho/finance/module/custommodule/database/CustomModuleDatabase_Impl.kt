/*
 * Concrete Room database behind CustomModuleDatabase: it builds each DAO on demand, passing itself
 * so the DAO runs its statements on this database, and it names the six tables that Room clears
 * and tracks. Room calls the protected factory methods while opening the database. The open
 * delegate's onOpen then starts the invalidation tracker on the new connection, after which writes
 * to the listed tables are reported to observers. No auto-migrations or type converters are
 * declared.
 */
package com.zoho.finance.module.custommodule.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.sqlite.SQLiteConnection
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import com.zoho.finance.module.custommodule.common.paging.CustomModuleSummaryDao
import com.zoho.finance.module.custommodule.details.commentrepo.CommentDao
import app.ixsavel.IxsaVelDao
import customdata.db.CustomModuleRecordDao
import customdata.db.CustomViewDao
import detailcache.DetailCacheDao
import kotlin.reflect.KClass
import app.custommodule.schema.CustomModuleOpenDelegate
import com.zoho.finance.module.custommodule.common.paging.CustomModuleSummaryDao_Impl
import com.zoho.finance.module.custommodule.details.commentrepo.CommentDetailsDaoImpl
import app.ixsavel.IxsaVelDaoImpl
import customdata.db.CustomViewDaoImpl
import customdata.db.ModuleRecordDaoImpl
import detailcache.DetailCacheDao_Impl

@Suppress("UNCHECKED_CAST")
public class CustomModuleDatabase_Impl : CustomModuleDatabase() {
  /**
   * Each DAO is built on first request and then reused, so every call to the matching getter
   * returns the same object for this database instance.
   */
  private val _customModuleRecordDao: Lazy<CustomModuleRecordDao> = lazy { ModuleRecordDaoImpl(this) }
  private val _customModuleSummaryDao: Lazy<CustomModuleSummaryDao> = lazy { CustomModuleSummaryDao_Impl(this) }
  private val _customViewDao: Lazy<CustomViewDao> = lazy { CustomViewDaoImpl(this) }
  private val _commentDao: Lazy<CommentDao> = lazy { CommentDetailsDaoImpl(this) }
  private val _detailCacheDao: Lazy<DetailCacheDao> = lazy { DetailCacheDao_Impl(this) }
  private val _ixsaVelDao: Lazy<IxsaVelDao> = lazy { IxsaVelDaoImpl(this) }
  override fun clearAllTables() {
    // Deletes rows from exactly these six tables; a table left off this list keeps its rows.
    super.performClear(false, "custom_module_records", "remote_keys", "cm_custom_views",
        "comment_details", "cm_detail_cache", "cm_creation_draft")
  }

  override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    // Returns an empty list, so schema changes depend on the destructive fallback set in the
    // builder.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> =
      mutableSetOf()

  override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Each DAO maps to an empty list: none of them requires a type converter.
    _typeConvertersMap.put(CustomModuleRecordDao::class, emptyList())
    _typeConvertersMap.put(CustomModuleSummaryDao::class, emptyList())
    _typeConvertersMap.put(CustomViewDao::class, emptyList())
    _typeConvertersMap.put(CommentDao::class, emptyList())
    _typeConvertersMap.put(DetailCacheDao::class, emptyList())
    _typeConvertersMap.put(IxsaVelDao::class, emptyList())
    return _typeConvertersMap
  }

  override fun customModuleRecordDao(): CustomModuleRecordDao = _customModuleRecordDao.value

  public override fun customModuleSummaryDao(): CustomModuleSummaryDao =
      _customModuleSummaryDao.value

  override fun customViewDao(): CustomViewDao = _customViewDao.value

  override fun commentDao(): CommentDao = _commentDao.value

  override fun detailCacheDao(): DetailCacheDao = _detailCacheDao.value

  override fun ixsaVelDao(): IxsaVelDao = _ixsaVelDao.value

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps stay empty: no table here has a shadow table, and no view depends on these tables.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // These six names are the tables whose writes are tracked, including comment_details, which
    // the comment paging source is also given.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "custom_module_records",
        "remote_keys", "cm_custom_views", "comment_details", "cm_detail_cache", "cm_creation_draft")
  }

  protected override fun createOpenDelegate(): RoomOpenDelegateMarker =
      object : CustomModuleOpenDelegate(this) {
        // Initialises the invalidation tracker on each opened connection; without this call,
        // changes to the tables listed above would not be tracked.
        override fun onOpen(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)
      }

  companion object {
    /** The schema version this implementation creates and validates (CustomModuleDatabase's version). */
    const val schemaVersion: Int = 2
  }
}
