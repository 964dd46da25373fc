package ui.grid.state;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.zoho.invoice.model.transaction.PageContext;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * A page of a lookup's report: the column headers and the rows, each row as its JSON object, and
 * the page context.
 */
public final class PageResponse {
    @SerializedName("headers")
    @Nullable
    public List<HeaderItem> headers;

    @SerializedName("items")
    @Nullable
    public List<JsonObject> items;

    @SerializedName("page_context")
    @Nullable
    public PageContext pageContext;

    @Nullable
    public final List<HeaderItem> getHeaders() {
        return headers;
    }

    @Nullable
    public final List<JsonObject> getItems() {
        return items;
    }

    /** Which page this is and whether more follow; null when the response carries none. */
    @Nullable
    public final PageContext getPageContext() {
        return pageContext;
    }
}
