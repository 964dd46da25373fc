/*
 * Room database implementation that names the five tables watched for invalidation and cleared
 * together, and declares no type converters, auto-migration specs or auto-migrations. It hands out
 * the location and autocomplete DAOs. Each DAO is created on first request, under double-checked
 * locking on this instance, and then reused. The volatile fields make a DAO created on one thread
 * visible to other threads.
 */
package com.zoho.finance.database;

import app.autocomplete.db.AutoCompleteDao;
import app.autocomplete.db.AutoCompleteDaoImpl;
import app.location.LocationDao;
import app.location.LocationDaoImpl;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegateMarker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import delegates.ZFinanceDBOpenDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ZFinanceDB_Impl extends ZFinanceDB {
  public volatile LocationDaoImpl _locationDao;

  public volatile AutoCompleteDaoImpl _autoCompleteDao;

  @Override
  @NonNull
  public RoomOpenDelegateMarker createOpenDelegate() {
    return new ZFinanceDBOpenDelegate(this);
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty, so no shadow tables or views are mapped; only the five table names
    // below are tracked.
    final Map<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // Observers registered on these table names are notified when writes change them; this list
    // matches the one cleared in clearAllTables.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "zf_location_table", "search_indexing_table", "user_autocomplete_object", "default_autocomplete_object", "customer_autocomplete_object");
  }

  @Override
  public void clearAllTables() {
    super.performClear(false, "zf_location_table", "search_indexing_table", "user_autocomplete_object", "default_autocomplete_object", "customer_autocomplete_object");
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO maps to an empty list, so neither requires a type converter.
    _typeConvertersMap.put(LocationDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AutoCompleteDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // The set and list are new and empty on each call, so this database runs no auto-migrations.
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public LocationDao locationDao() {
    // Once the DAO exists it is returned without taking the lock.
    if (_locationDao != null) {
      return _locationDao;
    } else {
      synchronized(this) {
        // Checked again under the lock because another thread may have created the DAO between the
        // first check and entering the block; without this check two instances could be built.
        if(_locationDao == null) {
          _locationDao = new LocationDaoImpl(this);
        }
        return _locationDao;
      }
    }
  }

  @Override
  public AutoCompleteDao autoCompleteDao() {
    // Same lazy, locked creation as locationDao.
    if (_autoCompleteDao != null) {
      return _autoCompleteDao;
    } else {
      synchronized(this) {
        if(_autoCompleteDao == null) {
          _autoCompleteDao = new AutoCompleteDaoImpl(this);
        }
        return _autoCompleteDao;
      }
    }
  }
}
