package ui.grid.state;

import app.response.CustomFieldItem;

import com.google.gson.annotations.SerializedName;

import customtable.model.CustomField2;
import customtable.model.CustomTableFieldDetails;
import customtable.model.DropdownOption;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * A custom module's edit page (the "editpage" and "editpage/forclone" calls): the module's details
 * with the form's fields and layout (sections and tables, each listing its fields), and the table row's fields.
 */
public final class CustomFieldOption {
    @SerializedName("module_details")
    @Nullable
    public ModuleDetails moduleDetails;

    @SerializedName("table_row")
    @Nullable
    public TableRow tableRow;

    @Nullable
    public final ModuleDetails getModuleDetails() {
        return moduleDetails;
    }

    @Nullable
    public final TableRow getTableRow() {
        return tableRow;
    }

    /** The module the form belongs to and the layout it is shown in. */
    public static final class ModuleDetails {
        @SerializedName("layout")
        @Nullable
        public Layout layout;

        @SerializedName("fields")
        @Nullable
        public List<CustomField2> fields;

        /** The module's fields, in the module's order; the layout places them by key. */
        @Nullable
        public final List<CustomField2> getFields() {
            return fields;
        }

        @Nullable
        public final Layout getLayout() {
            return layout;
        }
    }

    /** The form's items, in the order they are shown. */
    public static final class Layout {
        @SerializedName("items")
        @Nullable
        public List<CustomFieldItem> items;

        /** Each a "section" of fields (with an optional header) or a "table". */
        @Nullable
        public final List<CustomFieldItem> getItems() {
            return items;
        }
    }

    /** A section's entry: the key of the field it shows and the field's config options. */
    public static final class SectionField {
        @SerializedName("field_key")
        @Nullable
        public String fieldKey;

        @SerializedName("configs")
        @Nullable
        public List<Config> configs;

        @Nullable
        public final String getFieldKey() {
            return fieldKey;
        }

        @Nullable
        public final List<Config> getConfigs() {
            return configs;
        }
    }

    /** A config of a section entry, with the options it offers. */
    public static final class Config {
        @SerializedName("options")
        @Nullable
        public List<DropdownOption> options;

        @Nullable
        public final List<DropdownOption> getOptions() {
            return options;
        }
    }

    /** The table row's columns. */
    public static final class TableRow {
        @SerializedName("fields")
        @Nullable
        public List<CustomTableFieldDetails> fields;

        @Nullable
        public final List<CustomTableFieldDetails> getFields() {
            return fields;
        }
    }
}
