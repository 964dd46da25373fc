package ui.grid.state;

import com.google.gson.annotations.SerializedName;
import com.zoho.finance.module.custommodule.creation.model.LookupAutocompleteObject;
import com.zoho.invoice.model.transaction.PageContext;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/** One page of a lookup's records, with the page context that says whether more follow. */
public final class PagedResponse {
    @SerializedName("results")
    @Nullable
    public List<LookupAutocompleteObject> items;

    @SerializedName("page_context")
    @Nullable
    public PageContext pageContext;

    @Nullable
    public final List<LookupAutocompleteObject> getItems() {
        return items;
    }

    @Nullable
    public final PageContext getPageContext() {
        return pageContext;
    }
}
