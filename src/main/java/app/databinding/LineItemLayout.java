/*
 * Binds the project invoice preferences sheet. inflate creates the layout, and bind resolves every
 * required child by id into final fields, failing fast if any is absent. The date row is an
 * included layout and gets its own nested binding; the rest are plain widgets. The root is kept
 * private and is reached only through getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import databinding.SettingsSettingsDateBinding;

/**
 * View binding for res/layout/line_item_layout.xml (the project invoice preferences sheet).
 */
public final class LineItemLayout implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SettingsSettingsDateBinding toDateLayout;

    @NonNull
    public final CheckBox includeTimeEntries;

    @NonNull
    public final LinearLayout timeEntriesLayout;

    @NonNull
    public final Spinner viewTypeSpinner;

    @NonNull
    public final TextView itemNameText;

    @NonNull
    public final LinearLayout itemNameOptions;

    @NonNull
    public final TextView itemDescText;

    @NonNull
    public final LinearLayout itemDescOptions;

    @NonNull
    public final LinearLayout taxLayout;

    @NonNull
    public final Spinner taxSpinner;

    @NonNull
    public final CheckBox showExpenses;

    @NonNull
    public final CheckBox showBills;

    @NonNull
    public final Button saveButton;

    /**
     * Private, so instances come only from bind, and every field holds a view that the lookup
     * confirmed present.
     */
    private LineItemLayout(@NonNull LinearLayout rootView, @NonNull SettingsSettingsDateBinding toDateLayout,
            @NonNull CheckBox includeTimeEntries, @NonNull LinearLayout timeEntriesLayout,
            @NonNull Spinner viewTypeSpinner, @NonNull TextView itemNameText, @NonNull LinearLayout itemNameOptions,
            @NonNull TextView itemDescText, @NonNull LinearLayout itemDescOptions, @NonNull LinearLayout taxLayout,
            @NonNull Spinner taxSpinner, @NonNull CheckBox showExpenses, @NonNull CheckBox showBills,
            @NonNull Button saveButton) {
        this.rootView = rootView;
        this.toDateLayout = toDateLayout;
        this.includeTimeEntries = includeTimeEntries;
        this.timeEntriesLayout = timeEntriesLayout;
        this.viewTypeSpinner = viewTypeSpinner;
        this.itemNameText = itemNameText;
        this.itemNameOptions = itemNameOptions;
        this.itemDescText = itemDescText;
        this.itemDescOptions = itemDescOptions;
        this.taxLayout = taxLayout;
        this.taxSpinner = taxSpinner;
        this.showExpenses = showExpenses;
        this.showBills = showBills;
        this.saveButton = saveButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LineItemLayout inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params are generated for it. Attaching is
        // done by addView below, so bind receives the inflated root, not the parent.
        // attachToParent true with a null parent throws here.
        View root = inflater.inflate(R.layout.line_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static LineItemLayout bind(@NonNull View rootView) {
        // Holds the id of the view being searched, so after a break it names exactly the view that
        // was missing.
        int id;
        // The labeled block lets any failed lookup jump straight to the error path below. Control
        // cannot fall through the end of the block, because its last statement returns.
        missingId: {
            id = R.id.to_date_layout;
            View toDateLayout = ViewBindings.findChildViewById(rootView, id);
            if (toDateLayout == null) break missingId;
            // The nested binding is built as soon as its container is found, before the remaining
            // lookups, so it runs even if a later view turns out to be missing.
            SettingsSettingsDateBinding toDateLayoutBinding = SettingsSettingsDateBinding.bind(toDateLayout);
            id = R.id.include_time_entries;
            CheckBox includeTimeEntries = ViewBindings.findChildViewById(rootView, id);
            if (includeTimeEntries == null) break missingId;
            id = R.id.time_entries_layout;
            LinearLayout timeEntriesLayout = ViewBindings.findChildViewById(rootView, id);
            if (timeEntriesLayout == null) break missingId;
            id = R.id.view_type_spinner;
            Spinner viewTypeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (viewTypeSpinner == null) break missingId;
            id = R.id.item_name_text;
            TextView itemNameText = ViewBindings.findChildViewById(rootView, id);
            if (itemNameText == null) break missingId;
            id = R.id.item_name_options;
            LinearLayout itemNameOptions = ViewBindings.findChildViewById(rootView, id);
            if (itemNameOptions == null) break missingId;
            id = R.id.item_desc_text;
            TextView itemDescText = ViewBindings.findChildViewById(rootView, id);
            if (itemDescText == null) break missingId;
            id = R.id.item_desc_options;
            LinearLayout itemDescOptions = ViewBindings.findChildViewById(rootView, id);
            if (itemDescOptions == null) break missingId;
            id = R.id.tax_layout;
            LinearLayout taxLayout = ViewBindings.findChildViewById(rootView, id);
            if (taxLayout == null) break missingId;
            id = R.id.tax_spinner;
            Spinner taxSpinner = ViewBindings.findChildViewById(rootView, id);
            if (taxSpinner == null) break missingId;
            id = R.id.show_expenses;
            CheckBox showExpenses = ViewBindings.findChildViewById(rootView, id);
            if (showExpenses == null) break missingId;
            id = R.id.show_bills;
            CheckBox showBills = ViewBindings.findChildViewById(rootView, id);
            if (showBills == null) break missingId;
            // Lookups run in a fixed order, so the first absent view is the one reported. For
            // example, with both tax_spinner and save_button missing, id holds R.id.tax_spinner at
            // the break, and only that view is reported.
            id = R.id.save_button;
            Button saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) break missingId;
            // The root is cast unchecked. A root that is not a LinearLayout throws
            // ClassCastException here, after all lookups have succeeded.
            return new LineItemLayout((LinearLayout) rootView, toDateLayoutBinding, includeTimeEntries,
                    timeEntriesLayout, viewTypeSpinner, itemNameText, itemNameOptions, itemDescText, itemDescOptions,
                    taxLayout, taxSpinner, showExpenses, showBills, saveButton);
        }
        // getResourceName turns the int id into its full package:type/name form, so the message is
        // readable. This line is reached only through a break.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException signals the absent view, and callers get no partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
