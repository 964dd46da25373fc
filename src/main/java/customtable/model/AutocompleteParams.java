package customtable.model;

import androidx.compose.runtime.Immutable;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/**
 * A lookup field's "autocomplete_params": which custom field and custom view its search runs
 * against and the filter it applies. A lookup field carrying them keeps its related entity
 * (see the lookup's show params).
 */
@Immutable
public final class AutocompleteParams {
    @SerializedName("custom_field_id")
    @Nullable
    private String customFieldId;

    @SerializedName("customview_id")
    @Nullable
    private String customViewId;

    @SerializedName("filter_by")
    @Nullable
    private String filterBy;

    @Nullable
    public String customFieldId() {
        return customFieldId;
    }

    @Nullable
    public String customViewId() {
        return customViewId;
    }

    @Nullable
    public String filterBy() {
        return filterBy;
    }
}
