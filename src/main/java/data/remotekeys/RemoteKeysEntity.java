package data.remotekeys;

import androidx.annotation.NonNull;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room entity for the remote_keys table: the paging keys before and after the last loaded page of
 * one repository list (repoId) of a module.
 */
@Entity(tableName = "remote_keys")
@StabilityInferred(parameters = 1)
public final class RemoteKeysEntity {

    @PrimaryKey
    @NonNull
    private final String repoId;

    @NonNull
    private final String moduleConstant;

    private final String prevKey;

    private final String nextKey;

    public RemoteKeysEntity(@NonNull String repoId, @NonNull String moduleConstant, String prevKey, String nextKey) {
        this.repoId = repoId;
        this.moduleConstant = moduleConstant;
        this.prevKey = prevKey;
        this.nextKey = nextKey;
    }

    @NonNull
    public String getRepoId() {
        return repoId;
    }

    @NonNull
    public String getModuleConstant() {
        return moduleConstant;
    }

    public String getPrevKey() {
        return prevKey;
    }

    public String getNextKey() {
        return nextKey;
    }
}
