/*
 * Binds the inventory_form layout and exposes its ten looked-up children as final fields: labels,
 * two checkboxes, a stock input, a nested account container with its spinner, and four fields
 * named as spinners but typed as TextView. Inflation runs through the three-argument inflate,
 * which always ends in bind. bind looks the ten ids up in a fixed order and stops at the first one
 * absent, so a layout change shows up as a thrown exception naming that id. The instance only
 * holds references; reading and writing the widgets is left to the caller.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/inventory_form.xml.
 */
public final class InventoryFormBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView openingStockRateLabel;

    @NonNull
    public final CheckBox trackInventoryCheckbox;

    /**
     * Typed as TextView like the three fields after it; the widget at this id must be a TextView
     * or a subclass, or the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final TextView accountSpinner;

    @NonNull
    public final TextView openingStockSpinner;

    @NonNull
    public final TextView warehouseSpinner;

    @NonNull
    public final TextView locationSpinner;

    @NonNull
    public final EditText openingStockInput;

    @NonNull
    public final CheckBox storageLocationCheckbox;

    /**
     * Container for the intermediate account row; intermediateAccountSpinner is looked up from the
     * binding root rather than from inside this layout.
     */
    @NonNull
    public final LinearLayout intermediateAccountLayout;

    @NonNull
    public final Spinner intermediateAccountSpinner;

    /**
     * Stores the given views as they are, without checking them; bind is the path that verifies
     * every one is present.
     */
    public InventoryFormBinding(@NonNull LinearLayout rootView, @NonNull TextView openingStockRateLabel, @NonNull CheckBox trackInventoryCheckbox, @NonNull TextView accountSpinner, @NonNull TextView openingStockSpinner, @NonNull TextView warehouseSpinner, @NonNull TextView locationSpinner, @NonNull EditText openingStockInput, @NonNull CheckBox storageLocationCheckbox, @NonNull LinearLayout intermediateAccountLayout, @NonNull Spinner intermediateAccountSpinner) {
        this.rootView = rootView;
        this.openingStockRateLabel = openingStockRateLabel;
        this.trackInventoryCheckbox = trackInventoryCheckbox;
        this.accountSpinner = accountSpinner;
        this.openingStockSpinner = openingStockSpinner;
        this.warehouseSpinner = warehouseSpinner;
        this.locationSpinner = locationSpinner;
        this.openingStockInput = openingStockInput;
        this.storageLocationCheckbox = storageLocationCheckbox;
        this.intermediateAccountLayout = intermediateAccountLayout;
        this.intermediateAccountSpinner = intermediateAccountSpinner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InventoryFormBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_* attributes have no parent to be resolved
        // against, and the view is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InventoryFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false whatever the flag says, so inflate returns the layout's own root
        // rather than the parent, which is what bind must receive.
        View root = inflater.inflate(R.layout.inventory_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static InventoryFormBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block is a single exit: each break jumps past the return to the error path,
        // with id still holding the id just tried. For example, if opening_stock_input is absent,
        // the first six lookups succeed, id is left at R.id.opening_stock_input, and the message
        // names that entry.
        missingId: {
            id = R.id.opening_stock_rate_label;
            TextView openingStockRateLabel = ViewBindings.findChildViewById(rootView, id);
            if (openingStockRateLabel == null) {
                break missingId;
            }
            id = R.id.track_inventory_checkbox;
            CheckBox trackInventoryCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (trackInventoryCheckbox == null) {
                break missingId;
            }
            id = R.id.account_spinner;
            TextView accountSpinner = ViewBindings.findChildViewById(rootView, id);
            if (accountSpinner == null) {
                break missingId;
            }
            id = R.id.opening_stock_spinner;
            TextView openingStockSpinner = ViewBindings.findChildViewById(rootView, id);
            if (openingStockSpinner == null) {
                break missingId;
            }
            id = R.id.warehouse_spinner;
            TextView warehouseSpinner = ViewBindings.findChildViewById(rootView, id);
            if (warehouseSpinner == null) {
                break missingId;
            }
            id = R.id.location_spinner;
            TextView locationSpinner = ViewBindings.findChildViewById(rootView, id);
            if (locationSpinner == null) {
                break missingId;
            }
            id = R.id.opening_stock_input;
            EditText openingStockInput = ViewBindings.findChildViewById(rootView, id);
            if (openingStockInput == null) {
                break missingId;
            }
            id = R.id.storage_location_checkbox;
            CheckBox storageLocationCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (storageLocationCheckbox == null) {
                break missingId;
            }
            id = R.id.intermediate_account_layout;
            LinearLayout intermediateAccountLayout = ViewBindings.findChildViewById(rootView, id);
            if (intermediateAccountLayout == null) {
                break missingId;
            }
            id = R.id.intermediate_account_spinner;
            Spinner intermediateAccountSpinner = ViewBindings.findChildViewById(rootView, id);
            if (intermediateAccountSpinner == null) {
                break missingId;
            }
            // The cast requires the layout root to be a LinearLayout; any other root type fails
            // here with a ClassCastException after all ten children were found.
            return new InventoryFormBinding((LinearLayout) rootView, openingStockRateLabel, trackInventoryCheckbox, accountSpinner, openingStockSpinner, warehouseSpinner, locationSpinner, openingStockInput, storageLocationCheckbox, intermediateAccountLayout, intermediateAccountSpinner);
        }
        // getResourceName gives the full package:type/entry form, so the message ends with
        // something like id/opening_stock_input.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
