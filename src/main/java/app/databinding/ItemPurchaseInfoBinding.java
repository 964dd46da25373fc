/*
 * Binds the views of the item_purchase_info layout, including a nested autocomplete row binding
 * for the vendor field, to final fields. inflate builds the view tree without attaching it and
 * passes the root to bind. bind finds sixteen required children by id in a fixed order, binds the
 * vendor_field view through the nested binding's own bind, and throws NullPointerException naming
 * the first id that is missing. The constructor then fills infoIcon and arrowIcon with plain
 * lookups that may yield null, so only those two fields need null checks.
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
 * View binding for res/layout/item_purchase_info.xml. The item's purchase information: cost price, purchase account, description, tax, vendor and receivable flag.
 */
public final class ItemPurchaseInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /** Info icons of the purchase tax rule and the receivable item rows. */
    @Nullable
    public final ImageView infoIcon;

    /**
     * Found by the id arrow_icon in the constructor; null when the layout has no such view.
     */
    @Nullable
    public final ImageView arrowIcon;

    @NonNull
    public final TextView purchaseTitle;

    @NonNull
    public final CheckBox purchaseCheckbox;

    @NonNull
    public final LinearLayout rateLayout;

    @NonNull
    public final TextView costPriceLabel;

    @NonNull
    public final TextView costPrice;

    @NonNull
    public final LinearLayout accountLayout;

    @NonNull
    public final Spinner purchaseAccountSpinner;

    @NonNull
    public final TextView descriptionInput;

    @NonNull
    public final TextView purchaseTaxTitle;

    @NonNull
    public final TextView taxLabel;

    @NonNull
    public final LinearLayout otherTaxLayout;

    @NonNull
    public final LinearLayout vendorLayout;

    @NonNull
    public final LinearLayout purchaseReceiveLayout;

    @NonNull
    public final CheckBox receivableCheckbox;

    /** The note shown while the receivable choice differs from the item's saved one. */
    @NonNull
    public final TextView receivableMessage;

    /** The preferred vendor's autocomplete row, inside the vendor layout. */
    @NonNull
    public final databinding.ItemCreateAutocompleteRowBinding vendorField;

    /**
     * Takes the fifteen required child views and the nested vendor binding that bind produced;
     * only the two icon fields are looked up here, under rootView.
     */
    public ItemPurchaseInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView purchaseTitle, @NonNull CheckBox purchaseCheckbox, @NonNull LinearLayout rateLayout, @NonNull TextView costPriceLabel, @NonNull TextView costPrice, @NonNull LinearLayout accountLayout, @NonNull Spinner purchaseAccountSpinner, @NonNull TextView descriptionInput, @NonNull TextView purchaseTaxTitle, @NonNull TextView taxLabel, @NonNull LinearLayout otherTaxLayout, @NonNull LinearLayout vendorLayout, @NonNull LinearLayout purchaseReceiveLayout, @NonNull CheckBox receivableCheckbox, @NonNull TextView receivableMessage, @NonNull databinding.ItemCreateAutocompleteRowBinding vendorField) {
        this.rootView = rootView;
        this.purchaseTitle = purchaseTitle;
        this.purchaseCheckbox = purchaseCheckbox;
        this.rateLayout = rateLayout;
        this.costPriceLabel = costPriceLabel;
        this.costPrice = costPrice;
        this.accountLayout = accountLayout;
        this.purchaseAccountSpinner = purchaseAccountSpinner;
        this.descriptionInput = descriptionInput;
        this.purchaseTaxTitle = purchaseTaxTitle;
        this.taxLabel = taxLabel;
        this.otherTaxLayout = otherTaxLayout;
        this.vendorLayout = vendorLayout;
        this.purchaseReceiveLayout = purchaseReceiveLayout;
        this.receivableCheckbox = receivableCheckbox;
        this.receivableMessage = receivableMessage;
        this.vendorField = vendorField;
        // findViewById returns the first view with info_icon in the subtree, so where several rows
        // carry that id only one of them is kept here; null when none exists.
        this.infoIcon = rootView.findViewById(R.id.info_icon);
        this.arrowIcon = rootView.findViewById(R.id.arrow_icon);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPurchaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPurchaseInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false even when a parent is given, so layout params come from
        // parent while bind gets the layout root; the explicit addView then needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_purchase_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ItemPurchaseInfoBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so on any break it still names the missing view
        // for the message below.
        int id;
        // Lookups run top to bottom and the first null ends the block, so when two views are
        // missing only the earlier one is reported; a new required view needs both a lookup here
        // and a constructor argument.
        missingId: {
            id = R.id.purchase_title;
            TextView purchaseTitle = ViewBindings.findChildViewById(rootView, id);
            if (purchaseTitle == null) {
                break missingId;
            }
            id = R.id.purchase_checkbox;
            CheckBox purchaseCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (purchaseCheckbox == null) {
                break missingId;
            }
            // The rateLayout field is bound from cost_price_layout, so a failure here reports that
            // id, not the field name.
            id = R.id.cost_price_layout;
            LinearLayout rateLayout = ViewBindings.findChildViewById(rootView, id);
            if (rateLayout == null) {
                break missingId;
            }
            id = R.id.cost_price_label;
            TextView costPriceLabel = ViewBindings.findChildViewById(rootView, id);
            if (costPriceLabel == null) {
                break missingId;
            }
            id = R.id.cost_price;
            TextView costPrice = ViewBindings.findChildViewById(rootView, id);
            if (costPrice == null) {
                break missingId;
            }
            // accountLayout is bound from purchase_account_layout; likewise descriptionInput,
            // taxLabel and otherTaxLayout below come from purchase_description, purchase_tax_label
            // and purchase_other_tax_layout, the names an error would show.
            id = R.id.purchase_account_layout;
            LinearLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
            if (accountLayout == null) {
                break missingId;
            }
            id = R.id.purchase_account_spinner;
            Spinner purchaseAccountSpinner = ViewBindings.findChildViewById(rootView, id);
            if (purchaseAccountSpinner == null) {
                break missingId;
            }
            id = R.id.purchase_description;
            TextView descriptionInput = ViewBindings.findChildViewById(rootView, id);
            if (descriptionInput == null) {
                break missingId;
            }
            id = R.id.purchase_tax_title;
            TextView purchaseTaxTitle = ViewBindings.findChildViewById(rootView, id);
            if (purchaseTaxTitle == null) {
                break missingId;
            }
            id = R.id.purchase_tax_label;
            TextView taxLabel = ViewBindings.findChildViewById(rootView, id);
            if (taxLabel == null) {
                break missingId;
            }
            id = R.id.purchase_other_tax_layout;
            LinearLayout otherTaxLayout = ViewBindings.findChildViewById(rootView, id);
            if (otherTaxLayout == null) {
                break missingId;
            }
            id = R.id.vendor_layout;
            LinearLayout vendorLayout = ViewBindings.findChildViewById(rootView, id);
            if (vendorLayout == null) {
                break missingId;
            }
            id = R.id.purchase_receive_layout;
            LinearLayout purchaseReceiveLayout = ViewBindings.findChildViewById(rootView, id);
            if (purchaseReceiveLayout == null) {
                break missingId;
            }
            id = R.id.receivable_checkbox;
            CheckBox receivableCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (receivableCheckbox == null) {
                break missingId;
            }
            id = R.id.receivable_message;
            TextView receivableMessage = ViewBindings.findChildViewById(rootView, id);
            if (receivableMessage == null) {
                break missingId;
            }
            // vendor_field is fetched as a plain View and handed to the nested binding's bind,
            // which resolves the row's children; only its presence is checked here.
            id = R.id.vendor_field;
            View vendorFieldView = ViewBindings.findChildViewById(rootView, id);
            if (vendorFieldView == null) {
                break missingId;
            }
            // The nested bind runs before the outer binding exists, so if it throws, no
            // ItemPurchaseInfoBinding is created.
            databinding.ItemCreateAutocompleteRowBinding vendorField = databinding.ItemCreateAutocompleteRowBinding.bind(vendorFieldView);
            // rootView is cast to LinearLayout here, so a root of any other type fails with
            // ClassCastException even after every lookup succeeds.
            return new ItemPurchaseInfoBinding((LinearLayout) rootView, purchaseTitle, purchaseCheckbox, rateLayout, costPriceLabel, costPrice, accountLayout, purchaseAccountSpinner, descriptionInput, purchaseTaxTitle, taxLabel, otherTaxLayout, vendorLayout, purchaseReceiveLayout, receivableCheckbox, receivableMessage, vendorField);
        }
        // Reached only through a break; getResourceName turns the id into package:type/entry text
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
