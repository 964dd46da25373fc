/*
 * Holds the views of the item options form. These are a top checkbox row, a collapsible section
 * with inventory account, valuation method and bank account spinners, opening stock and reorder
 * fields, advanced tracking checkboxes, and a nested tax code binding. bind looks up each required
 * child in a fixed order inside one labeled block. The first lookup that returns null breaks out
 * with id still set, and the method throws a NullPointerException naming that resource. Two info
 * icons are looked up separately in the constructor and may be null, so callers must check them
 * before use. inflate creates the tree unattached and attaches it only when asked.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/item_options.xml. The item's options: the HSN/SAC checkbox and the inventory tracking section (accounts, valuation method, opening stock, reorder level, batch and storage tracking).
 */
public final class ItemOptionsBinding implements ViewBinding {
    /**
     * The inflated layout root, also returned by getRoot; both info icons are searched for under
     * it.
     */
    @NonNull
    public final LinearLayout rootView;

    /** Info icons of the opening stock value and GRNI account rows. */
    @Nullable
    public final ImageView openingStockValue;

    /**
     * Found by findViewById in the constructor and never checked by bind; it is null when the
     * layout has no view with this id.
     */
    @Nullable
    public final ImageView grniAccount;

    @NonNull
    public final LinearLayout checkBoxLayout;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final LinearLayout collapsibleLayout;

    @NonNull
    public final LinearLayout accountLayout;

    @NonNull
    public final Spinner inventoryAccountSpinner;

    @NonNull
    public final LinearLayout valuationMethodLayout;

    @NonNull
    public final Spinner valuationMethodSpinner;

    @NonNull
    public final LinearLayout bankAccountLayout;

    @NonNull
    public final Spinner bankAccountSpinner;

    @NonNull
    public final LinearLayout openingStockLayout;

    @NonNull
    public final TextView openingStock;

    @NonNull
    public final TextView openingStockRate;

    @NonNull
    public final TextView reorderLevel;

    @NonNull
    public final LinearLayout advancedTrackingLayout;

    @NonNull
    public final CheckBox dorveDexCheckbox;

    /**
     * Built by ItemAvataxTaxCodeBinding.bind from the included view during bind, before the last
     * three children are looked up.
     */
    @NonNull
    public final ItemAvataxTaxCodeBinding avataxTaxCode;

    @NonNull
    public final CheckBox inventoryCheckBox;

    @NonNull
    public final LinearLayout inventoryLayout;

    @NonNull
    public final CheckBox warehouseCheckBox;

    /**
     * Public, so a caller can build the binding from views it already holds; bind is the path that
     * checks each one is present. Only the two info icons are looked up here, relative to
     * rootView.
     */
    public ItemOptionsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout checkBoxLayout, @NonNull CheckBox checkBox, @NonNull LinearLayout collapsibleLayout, @NonNull LinearLayout accountLayout, @NonNull Spinner inventoryAccountSpinner, @NonNull LinearLayout valuationMethodLayout, @NonNull Spinner valuationMethodSpinner, @NonNull LinearLayout bankAccountLayout, @NonNull Spinner bankAccountSpinner, @NonNull LinearLayout openingStockLayout, @NonNull TextView openingStock, @NonNull TextView openingStockRate, @NonNull TextView reorderLevel, @NonNull LinearLayout advancedTrackingLayout, @NonNull CheckBox dorveDexCheckbox, @NonNull ItemAvataxTaxCodeBinding avataxTaxCode, @NonNull CheckBox inventoryCheckBox, @NonNull LinearLayout inventoryLayout, @NonNull CheckBox warehouseCheckBox) {
        this.inventoryCheckBox = inventoryCheckBox;
        this.inventoryLayout = inventoryLayout;
        this.warehouseCheckBox = warehouseCheckBox;
        this.rootView = rootView;
        this.checkBoxLayout = checkBoxLayout;
        this.checkBox = checkBox;
        this.collapsibleLayout = collapsibleLayout;
        this.accountLayout = accountLayout;
        this.inventoryAccountSpinner = inventoryAccountSpinner;
        this.valuationMethodLayout = valuationMethodLayout;
        this.valuationMethodSpinner = valuationMethodSpinner;
        this.bankAccountLayout = bankAccountLayout;
        this.bankAccountSpinner = bankAccountSpinner;
        this.openingStockLayout = openingStockLayout;
        this.openingStock = openingStock;
        this.openingStockRate = openingStockRate;
        this.reorderLevel = reorderLevel;
        // These two lookups are nullable: bind never checks these ids, so a layout without them
        // still binds.
        this.openingStockValue = rootView.findViewById(R.id.opening_stock_value);
        this.grniAccount = rootView.findViewById(R.id.grni_account);
        this.advancedTrackingLayout = advancedTrackingLayout;
        this.dorveDexCheckbox = dorveDexCheckbox;
        this.avataxTaxCode = avataxTaxCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attaching; with a null parent, the root's
        // layout_* attributes get no parent layout params to apply to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets that parent's layout params; attachToRoot is
        // false and the attaching is done below.
        View root = inflater.inflate(R.layout.item_options, parent, false);
        // With attachToParent true the parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ItemOptionsBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block, and the id variable then holds the id of
        // the first view not found.
        missingId: {
            id = R.id.check_box_layout;
            // findChildViewById searches the root's descendants; the assignment casts the match,
            // so a view with this id but another class throws a ClassCastException instead of
            // breaking out.
            LinearLayout checkBoxLayout = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxLayout == null) {
                break missingId;
            }
            id = R.id.check_box;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }
            id = R.id.collapsible_layout;
            LinearLayout collapsibleLayout = ViewBindings.findChildViewById(rootView, id);
            if (collapsibleLayout == null) {
                break missingId;
            }
            id = R.id.account_layout;
            LinearLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
            if (accountLayout == null) {
                break missingId;
            }
            id = R.id.inventory_account_spinner;
            Spinner inventoryAccountSpinner = ViewBindings.findChildViewById(rootView, id);
            if (inventoryAccountSpinner == null) {
                break missingId;
            }
            id = R.id.valuation_method_layout;
            LinearLayout valuationMethodLayout = ViewBindings.findChildViewById(rootView, id);
            if (valuationMethodLayout == null) {
                break missingId;
            }
            id = R.id.valuation_method_spinner;
            Spinner valuationMethodSpinner = ViewBindings.findChildViewById(rootView, id);
            if (valuationMethodSpinner == null) {
                break missingId;
            }
            id = R.id.bank_account_layout;
            LinearLayout bankAccountLayout = ViewBindings.findChildViewById(rootView, id);
            if (bankAccountLayout == null) {
                break missingId;
            }
            id = R.id.bank_account_spinner;
            Spinner bankAccountSpinner = ViewBindings.findChildViewById(rootView, id);
            if (bankAccountSpinner == null) {
                break missingId;
            }
            id = R.id.opening_stock_layout;
            LinearLayout openingStockLayout = ViewBindings.findChildViewById(rootView, id);
            if (openingStockLayout == null) {
                break missingId;
            }
            id = R.id.opening_stock;
            TextView openingStock = ViewBindings.findChildViewById(rootView, id);
            if (openingStock == null) {
                break missingId;
            }
            id = R.id.opening_stock_rate;
            TextView openingStockRate = ViewBindings.findChildViewById(rootView, id);
            if (openingStockRate == null) {
                break missingId;
            }
            id = R.id.reorder_level;
            TextView reorderLevel = ViewBindings.findChildViewById(rootView, id);
            if (reorderLevel == null) {
                break missingId;
            }
            id = R.id.advanced_tracking_layout;
            LinearLayout advancedTrackingLayout = ViewBindings.findChildViewById(rootView, id);
            if (advancedTrackingLayout == null) {
                break missingId;
            }
            id = R.id.dorve_dex_checkbox;
            CheckBox dorveDexCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (dorveDexCheckbox == null) {
                break missingId;
            }
            id = R.id.avatax_tax_code;
            // Located as a plain View and wrapped only after the null check, because this child is
            // an included layout with its own binding.
            View avataxTaxCodeView = ViewBindings.findChildViewById(rootView, id);
            if (avataxTaxCodeView == null) {
                break missingId;
            }
            // Any exception from the nested bind propagates unchanged, since it is outside the
            // break path.
            ItemAvataxTaxCodeBinding avataxTaxCode = ItemAvataxTaxCodeBinding.bind(avataxTaxCodeView);
            id = R.id.inventory_check_box;
            CheckBox inventoryCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (inventoryCheckBox == null) {
                break missingId;
            }
            id = R.id.inventory_layout;
            LinearLayout inventoryLayout = ViewBindings.findChildViewById(rootView, id);
            if (inventoryLayout == null) {
                break missingId;
            }
            id = R.id.warehouse_check_box;
            CheckBox warehouseCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (warehouseCheckBox == null) {
                break missingId;
            }
            // Reached only when all 19 required lookups succeeded; the root is cast to
            // LinearLayout here, so a root of another type fails with a ClassCastException.
            return new ItemOptionsBinding((LinearLayout) rootView, checkBoxLayout, checkBox, collapsibleLayout, accountLayout, inventoryAccountSpinner, valuationMethodLayout, valuationMethodSpinner, bankAccountLayout, bankAccountSpinner, openingStockLayout, openingStock, openingStockRate, reorderLevel, advancedTrackingLayout, dorveDexCheckbox, avataxTaxCode, inventoryCheckBox, inventoryLayout, warehouseCheckBox);
        }
        // getResourceName turns the failing id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
