package prefetch;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

/**
 * One entity the server reports as modified since the last sync: its name and whether records were
 * updated or deleted. Failed entities are stored as JSON and merged with the next refresh.
 */
public class PrefetchEntity {
    @SerializedName("entity_name")
    private String entityName;
    @SerializedName("is_updated")
    private boolean updated;
    @SerializedName("is_deleted")
    private boolean deleted;

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public boolean isUpdated() {
        return updated;
    }

    public void setUpdated(boolean updated) {
        this.updated = updated;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    /** The entity's name identifies which refresh to run. */
    public String id() {
        return entityName;
    }

    /** Query parameters for the entity's refresh: which kinds of change to fetch. */
    public HashMap<String, String> params() {
        HashMap<String, String> params = new HashMap<>();
        params.put("is_updated", String.valueOf(updated));
        params.put("is_deleted", String.valueOf(deleted));
        return params;
    }
}
