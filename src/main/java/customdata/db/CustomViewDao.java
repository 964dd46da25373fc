/*
 * DAO for the cm_custom_views table, with a replacing insert and a lookup of one view by module
 * and organization, both suspending when seen from Java.
 */
package customdata.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import customentity.CmCustomViewsEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface CustomViewDao {
    /**
     * Conflict strategy 1 replaces any existing row with the same primary key.
     */
    @Insert(onConflict = 1)
    @Nullable
    Object insert(@NotNull CmCustomViewsEntity entity, @NotNull Continuation<? super Unit> cont);

    /**
     * LIMIT 1 yields at most one row, and with no match the result is null.
     */
    @Query(value = "SELECT * FROM cm_custom_views WHERE moduleApiName = :moduleApiName AND organizationId = :orgId LIMIT 1")
    @Nullable
    Object findByModuleAndOrg(@NotNull String moduleApiName, @NotNull String orgId, @NotNull Continuation<? super CmCustomViewsEntity> cont);
}
