/*
 * Room DAO for custom module records. It offers a paged read filtered by module and organization,
 * a bulk insert and a delete by module. The insert and delete are suspending functions seen from
 * Java, so each takes a Continuation and returns an Object.
 */
package customdata.db;

import androidx.paging.PagingSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.ArrayList;

import customentity.CustomModuleRecord;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface CustomModuleRecordDao {
    @NotNull
    @Query(value = "SELECT * FROM custom_module_records WHERE moduleApiName = :moduleApiName AND organizationId = :orgId ORDER BY sortIndex ASC")
    PagingSource<Integer, CustomModuleRecord> getSortedByModule(@NotNull String moduleApiName, @NotNull String orgId);

    /**
     * onConflict = 1 is Room's REPLACE strategy, so a record whose primary key already exists is
     * overwritten.
     */
    @Insert(onConflict = 1)
    @Nullable
    Object insertAll(@NotNull ArrayList<CustomModuleRecord> list, @NotNull Continuation<? super Unit> cont);

    /**
     * Deletes the module's rows for every organization, while the paged read also filters by
     * organizationId.
     */
    @Query(value = "DELETE FROM custom_module_records WHERE moduleApiName = :moduleApiName")
    @Nullable
    Object deleteByModule(@NotNull String moduleApiName, @NotNull Continuation<? super Unit> cont);
}
