package ui.grid.state;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/** One column of a lookup's result table: the key its values sit under and the title shown. */
public final class HeaderItem {
    @SerializedName("field_key")
    @Nullable
    private final String fieldKey;

    @SerializedName("display_name")
    @Nullable
    private final String displayName;

    public HeaderItem(@Nullable String fieldKey, @Nullable String displayName) {
        this.fieldKey = fieldKey;
        this.displayName = displayName;
    }

    @Nullable
    public final String fieldKey() {
        return fieldKey;
    }

    @Nullable
    public final String displayName() {
        return displayName;
    }
}
