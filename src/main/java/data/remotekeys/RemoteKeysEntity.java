package data.remotekeys;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.room.Entity;

/**
 * Room entity for the remote_keys table; it declares no fields of its own.
 */
@Entity(tableName = "remote_keys")
@StabilityInferred(parameters = 1)
public final class RemoteKeysEntity {
}
