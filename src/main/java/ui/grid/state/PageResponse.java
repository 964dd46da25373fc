package ui.grid.state;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/** A page of a lookup's report: the column headers and the rows, each row as its JSON object. */
public final class PageResponse {
    @SerializedName("headers")
    @Nullable
    public List<HeaderItem> headers;

    @SerializedName("items")
    @Nullable
    public List<JsonObject> items;

    @Nullable
    public final List<HeaderItem> getHeaders() {
        return headers;
    }

    @Nullable
    public final List<JsonObject> getItems() {
        return items;
    }
}
