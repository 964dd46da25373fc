package ui.grid.state;

import com.google.gson.annotations.SerializedName;
import com.zoho.finance.module.custommodule.creation.model.LookupAutocompleteObject;
import com.zoho.invoice.model.transaction.PageContext;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/** A page of a lookup field's search: the matching records and whether more pages follow. */
public final class PagedResponse {
    @SerializedName("items")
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
