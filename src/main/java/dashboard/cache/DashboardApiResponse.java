/*
 * Room entity caching a JSON response string per entity and organizationID pair, which form the
 * composite key; every field defaults to empty.
 */
package dashboard.cache;

import androidx.annotation.NonNull;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.room.Entity;

@StabilityInferred(parameters = 0)
@Entity(tableName = "dashboard_api_response", primaryKeys = {"entity","organizationID"})
public final class DashboardApiResponse {
    @NonNull public String jsonResponse = "";
    @NonNull public String entity = "";
    @NonNull public String organizationID = "";
}
