/*
 * Collects the views of the basic_details layout into one object with a final field per view, so
 * callers can reach each child without their own lookups. The two inflate methods create the
 * layout and pass its root to bind. bind finds every required child by id in a fixed order and
 * passes them all to the constructor; the first child that is absent stops the lookup and raises a
 * NullPointerException naming that id. The fields are set once in the constructor and never
 * reassigned, so one binding stays tied to one inflated view tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.invoice.common.BarcodeScannerView;

/**
 * View binding for res/layout/basic_details.xml.
 */
public final class BasicDetailsBinding implements ViewBinding {
    /**
     * The outer view of the layout. bind casts whatever view it is given to LinearLayout only
     * after every child is found, so a root of another type fails with ClassCastException at that
     * last step.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * The first view bind looks for. If the layout lacks it, the error names R.id.unit and no
     * other id is tried.
     */
    @NonNull
    public final TextView unit;

    @NonNull
    public final TextView unitLabel;

    @NonNull
    public final TextView itemName;

    @NonNull
    public final TextView sku;

    @NonNull
    public final TextView unitKeyCode;

    @NonNull
    public final TextView satItemKeyCode;

    @NonNull
    public final TextView selectedValueText;

    @NonNull
    public final ImageView actionIcon;

    @NonNull
    public final LinearLayout salesReturnLayout;

    /**
     * Typed CheckBox. The lookup in bind casts the found view to this type on assignment, so a
     * view with the right id but another class throws ClassCastException instead of the
     * missing-view error.
     */
    @NonNull
    public final CheckBox capitalCheckbox;

    @NonNull
    public final TextView aliasName;

    @NonNull
    public final LinearLayout aliasNameLayout;

    @NonNull
    public final TextView categoryName;

    @NonNull
    public final TextView hsnOrSac;

    @NonNull
    public final CheckBox returnableCheckbox;

    @NonNull
    public final LinearLayout returnableLayout;

    @NonNull
    public final LinearLayout returnableRow;

    @NonNull
    public final TextView unitErrorText;

    /**
     * Declared as TextView, like the item type, manufacturer and brand fields after it, so the
     * view under each of those ids only needs to be a TextView or a subclass for bind to accept
     * it.
     */
    @NonNull
    public final TextView unitSpinner;

    @NonNull
    public final TextView itemTypeSpinner;

    @NonNull
    public final TextView manufacturerSpinner;

    @NonNull
    public final TextView brandSpinner;

    /**
     * An app-specific view type that bind finds by R.id.sku_scanner the same way as the platform
     * widgets; the cast to BarcodeScannerView is checked where the lookup result is assigned.
     */
    @NonNull
    public final BarcodeScannerView skuScanner;

    @NonNull
    public final LinearLayout imageLayout;

    @NonNull
    public final ImageView addImageButton;

    @NonNull
    public final ImageView unitConversionButton;

    @NonNull
    public final LinearLayout skuLayout;

    @NonNull
    public final TextView skuLabel;

    @NonNull
    public final LinearLayout tagsLayout;

    @NonNull
    public final LinearLayout tagsHeader;

    @NonNull
    public final TextView addTags;

    @NonNull
    public final LinearLayout hsnSacLayout;

    @NonNull
    public final LinearLayout hsCodeLayout;

    @NonNull
    public final TextView hsCodeLabel;

    @NonNull
    public final LinearLayout marketplaceLayout;

    /**
     * Held as a plain View, so any view class under R.id.marketplace_divider is accepted and no
     * type cast can fail for it; only its absence stops the binding.
     */
    @NonNull
    public final View marketplaceDivider;

    @NonNull
    public final ImageView returnableItem;

    @NonNull
    public final ImageView capitalAsset;

    public BasicDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView unit, @NonNull TextView unitLabel, @NonNull TextView itemName, @NonNull TextView sku, @NonNull TextView unitKeyCode, @NonNull TextView satItemKeyCode, @NonNull TextView selectedValueText, @NonNull ImageView actionIcon, @NonNull LinearLayout salesReturnLayout, @NonNull CheckBox capitalCheckbox, @NonNull TextView aliasName, @NonNull LinearLayout aliasNameLayout, @NonNull TextView categoryName, @NonNull TextView hsnOrSac, @NonNull CheckBox returnableCheckbox, @NonNull LinearLayout returnableLayout, @NonNull LinearLayout returnableRow, @NonNull TextView unitErrorText, @NonNull TextView unitSpinner, @NonNull TextView itemTypeSpinner, @NonNull TextView manufacturerSpinner, @NonNull TextView brandSpinner, @NonNull BarcodeScannerView skuScanner, @NonNull LinearLayout imageLayout, @NonNull ImageView addImageButton, @NonNull ImageView unitConversionButton, @NonNull LinearLayout skuLayout, @NonNull TextView skuLabel, @NonNull LinearLayout tagsLayout, @NonNull LinearLayout tagsHeader, @NonNull TextView addTags, @NonNull LinearLayout hsnSacLayout, @NonNull LinearLayout hsCodeLayout, @NonNull TextView hsCodeLabel, @NonNull LinearLayout marketplaceLayout, @NonNull View marketplaceDivider, @NonNull ImageView returnableItem, @NonNull ImageView capitalAsset) {
        this.rootView = rootView;
        this.unit = unit;
        this.unitLabel = unitLabel;
        this.itemName = itemName;
        this.sku = sku;
        this.unitKeyCode = unitKeyCode;
        this.satItemKeyCode = satItemKeyCode;
        this.selectedValueText = selectedValueText;
        this.actionIcon = actionIcon;
        this.salesReturnLayout = salesReturnLayout;
        this.capitalCheckbox = capitalCheckbox;
        this.aliasName = aliasName;
        this.aliasNameLayout = aliasNameLayout;
        this.categoryName = categoryName;
        this.hsnOrSac = hsnOrSac;
        this.returnableCheckbox = returnableCheckbox;
        this.returnableLayout = returnableLayout;
        this.returnableRow = returnableRow;
        this.unitErrorText = unitErrorText;
        this.unitSpinner = unitSpinner;
        this.itemTypeSpinner = itemTypeSpinner;
        this.manufacturerSpinner = manufacturerSpinner;
        this.brandSpinner = brandSpinner;
        this.skuScanner = skuScanner;
        this.imageLayout = imageLayout;
        this.addImageButton = addImageButton;
        this.unitConversionButton = unitConversionButton;
        this.skuLayout = skuLayout;
        this.skuLabel = skuLabel;
        this.tagsLayout = tagsLayout;
        this.tagsHeader = tagsHeader;
        this.addTags = addTags;
        this.hsnSacLayout = hsnSacLayout;
        this.hsCodeLayout = hsCodeLayout;
        this.hsCodeLabel = hsCodeLabel;
        this.marketplaceLayout = marketplaceLayout;
        this.marketplaceDivider = marketplaceDivider;
        this.returnableItem = returnableItem;
        this.capitalAsset = capitalAsset;
    }

    /**
     * Required by ViewBinding; returns the same LinearLayout on every call, which is the view to
     * add to a parent or set as screen content.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container; the caller adds
     * it wherever it belongs.
     */
    @NonNull
    public static BasicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BasicDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false. LayoutInflater then returns the inflated root
        // itself rather than the parent, while a non-null parent still supplies layout params;
        // attaching is done by hand just below.
        View root = inflater.inflate(R.layout.basic_details, parent, false);
        // Precondition: attachToParent set to true needs a non-null parent, because addView is
        // called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so the root of the returned binding is already inside
        // parent when attachToParent is true.
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static BasicDetailsBinding bind(@NonNull View rootView) {
        // Holds the id being looked up. The code after the labeled block reads it to name the
        // failure, so each step must assign id before its lookup.
        int id;
        // A break from this labeled block skips the return and falls through to the error code, so
        // reaching the end of the block means every child was found.
        missingId: {
            id = R.id.unit;
            // findChildViewById searches the children of rootView and their descendants, not
            // rootView itself. If rootView is not a ViewGroup it returns null for every id, so
            // this first lookup already fails.
            TextView unit = ViewBindings.findChildViewById(rootView, id);
            if (unit == null) {
                // Example: if R.id.unit is absent, id still holds R.id.unit here, so the exception
                // names that id and none of the 37 later lookups runs.
                break missingId;
            }
            id = R.id.unit_label;
            TextView unitLabel = ViewBindings.findChildViewById(rootView, id);
            if (unitLabel == null) {
                break missingId;
            }
            id = R.id.item_name;
            TextView itemName = ViewBindings.findChildViewById(rootView, id);
            if (itemName == null) {
                break missingId;
            }
            id = R.id.sku;
            TextView sku = ViewBindings.findChildViewById(rootView, id);
            if (sku == null) {
                break missingId;
            }
            id = R.id.unit_key_code;
            TextView unitKeyCode = ViewBindings.findChildViewById(rootView, id);
            if (unitKeyCode == null) {
                break missingId;
            }
            id = R.id.sat_item_key_code;
            TextView satItemKeyCode = ViewBindings.findChildViewById(rootView, id);
            if (satItemKeyCode == null) {
                break missingId;
            }
            id = R.id.selected_value_text;
            TextView selectedValueText = ViewBindings.findChildViewById(rootView, id);
            if (selectedValueText == null) {
                break missingId;
            }
            id = R.id.action_icon;
            ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
            if (actionIcon == null) {
                break missingId;
            }
            // The lookup order decides which id is reported: if both sales_return_layout and
            // capital_checkbox are missing, only sales_return_layout is named, because the search
            // stops at the first gap.
            id = R.id.sales_return_layout;
            LinearLayout salesReturnLayout = ViewBindings.findChildViewById(rootView, id);
            if (salesReturnLayout == null) {
                break missingId;
            }
            id = R.id.capital_checkbox;
            CheckBox capitalCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (capitalCheckbox == null) {
                break missingId;
            }
            id = R.id.alias_name;
            TextView aliasName = ViewBindings.findChildViewById(rootView, id);
            if (aliasName == null) {
                break missingId;
            }
            id = R.id.alias_name_layout;
            LinearLayout aliasNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (aliasNameLayout == null) {
                break missingId;
            }
            id = R.id.category_name;
            TextView categoryName = ViewBindings.findChildViewById(rootView, id);
            if (categoryName == null) {
                break missingId;
            }
            id = R.id.hsn_or_sac;
            TextView hsnOrSac = ViewBindings.findChildViewById(rootView, id);
            if (hsnOrSac == null) {
                break missingId;
            }
            id = R.id.returnable_checkbox;
            CheckBox returnableCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (returnableCheckbox == null) {
                break missingId;
            }
            id = R.id.returnable_layout;
            LinearLayout returnableLayout = ViewBindings.findChildViewById(rootView, id);
            if (returnableLayout == null) {
                break missingId;
            }
            id = R.id.returnable_row;
            LinearLayout returnableRow = ViewBindings.findChildViewById(rootView, id);
            if (returnableRow == null) {
                break missingId;
            }
            id = R.id.unit_error_text;
            TextView unitErrorText = ViewBindings.findChildViewById(rootView, id);
            if (unitErrorText == null) {
                break missingId;
            }
            id = R.id.unit_spinner;
            TextView unitSpinner = ViewBindings.findChildViewById(rootView, id);
            if (unitSpinner == null) {
                break missingId;
            }
            id = R.id.item_type_spinner;
            TextView itemTypeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (itemTypeSpinner == null) {
                break missingId;
            }
            id = R.id.manufacturer_spinner;
            TextView manufacturerSpinner = ViewBindings.findChildViewById(rootView, id);
            if (manufacturerSpinner == null) {
                break missingId;
            }
            id = R.id.brand_spinner;
            TextView brandSpinner = ViewBindings.findChildViewById(rootView, id);
            if (brandSpinner == null) {
                break missingId;
            }
            // This is where a view under R.id.sku_scanner that is not a BarcodeScannerView would
            // throw ClassCastException, before the image and tag lookups run.
            id = R.id.sku_scanner;
            BarcodeScannerView skuScanner = ViewBindings.findChildViewById(rootView, id);
            if (skuScanner == null) {
                break missingId;
            }
            id = R.id.image_layout;
            LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
            if (imageLayout == null) {
                break missingId;
            }
            id = R.id.add_image_button;
            ImageView addImageButton = ViewBindings.findChildViewById(rootView, id);
            if (addImageButton == null) {
                break missingId;
            }
            id = R.id.unit_conversion_button;
            ImageView unitConversionButton = ViewBindings.findChildViewById(rootView, id);
            if (unitConversionButton == null) {
                break missingId;
            }
            id = R.id.sku_layout;
            LinearLayout skuLayout = ViewBindings.findChildViewById(rootView, id);
            if (skuLayout == null) {
                break missingId;
            }
            id = R.id.sku_label;
            TextView skuLabel = ViewBindings.findChildViewById(rootView, id);
            if (skuLabel == null) {
                break missingId;
            }
            id = R.id.tags_layout;
            LinearLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
            if (tagsLayout == null) {
                break missingId;
            }
            id = R.id.tags_header;
            LinearLayout tagsHeader = ViewBindings.findChildViewById(rootView, id);
            if (tagsHeader == null) {
                break missingId;
            }
            id = R.id.add_tags;
            TextView addTags = ViewBindings.findChildViewById(rootView, id);
            if (addTags == null) {
                break missingId;
            }
            id = R.id.hsn_sac_layout;
            LinearLayout hsnSacLayout = ViewBindings.findChildViewById(rootView, id);
            if (hsnSacLayout == null) {
                break missingId;
            }
            id = R.id.hs_code_layout;
            LinearLayout hsCodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (hsCodeLayout == null) {
                break missingId;
            }
            id = R.id.hs_code_label;
            TextView hsCodeLabel = ViewBindings.findChildViewById(rootView, id);
            if (hsCodeLabel == null) {
                break missingId;
            }
            id = R.id.marketplace_layout;
            LinearLayout marketplaceLayout = ViewBindings.findChildViewById(rootView, id);
            if (marketplaceLayout == null) {
                break missingId;
            }
            id = R.id.marketplace_divider;
            // Needs no cast beyond View, so only a missing view can stop the binding here.
            View marketplaceDivider = ViewBindings.findChildViewById(rootView, id);
            if (marketplaceDivider == null) {
                break missingId;
            }
            id = R.id.returnable_item;
            ImageView returnableItem = ViewBindings.findChildViewById(rootView, id);
            if (returnableItem == null) {
                break missingId;
            }
            id = R.id.capital_asset;
            ImageView capitalAsset = ViewBindings.findChildViewById(rootView, id);
            if (capitalAsset == null) {
                break missingId;
            }
            // Reached only when all 38 children were found. The arguments follow the constructor's
            // parameter order; two views of the same type swapped here would still compile but
            // land in the wrong fields.
            return new BasicDetailsBinding((LinearLayout) rootView, unit, unitLabel, itemName, sku, unitKeyCode, satItemKeyCode, selectedValueText, actionIcon, salesReturnLayout, capitalCheckbox, aliasName, aliasNameLayout, categoryName, hsnOrSac, returnableCheckbox, returnableLayout, returnableRow, unitErrorText, unitSpinner, itemTypeSpinner, manufacturerSpinner, brandSpinner, skuScanner, imageLayout, addImageButton, unitConversionButton, skuLayout, skuLabel, tagsLayout, tagsHeader, addTags, hsnSacLayout, hsCodeLayout, hsCodeLabel, marketplaceLayout, marketplaceDivider, returnableItem, capitalAsset);
        }
        // A local variable may share its spelling with the label, because Java keeps labels and
        // variables in separate namespaces. getResourceName turns the int id into its
        // package:type/entry form for the message, and throws Resources.NotFoundException if the
        // id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports a missing view as NullPointerException with the resource name appended, for
        // example "Missing required view with ID: " followed by the full name of R.id.unit.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
