/*
 * Holds typed references to every view of the add line item screen. These include four nested
 * bindings for included layouts: the check row, the tax category tooltip, the footer and the
 * second line item section. Inflation always goes through bind, which looks each child up by id in
 * a fixed order and hands each include's root to that include's own bind. It builds the binding
 * only when every lookup succeeds; the first missing id ends the search and is reported in a
 * NullPointerException. The root view is exposed twice, as rootView and as contentLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ImageView;
import android.widget.Button;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/add_line_item.xml.
 */
public final class AddLineItemBinding implements ViewBinding {
    /**
     * Same object as contentLayout; getRoot returns this one.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout lineItemsLayout;

    @NonNull
    public final EditText invoicedAmountEdittext;

    @NonNull
    public final TextView itcStatusText;

    @NonNull
    public final LinearLayout taxCategoryShimmerLayout;

    @NonNull
    public final ImageView taxCategoryInfoView;

    @NonNull
    public final TextView invoicedTypeView;

    /**
     * Built by AddLineItemCheckLayoutBinding.bind from the view found under check_layout, so its
     * box is reached as checkLayout.checkBox.
     */
    @NonNull
    public final AddLineItemCheckLayoutBinding checkLayout;

    @NonNull
    public final LinearLayout attachmentRow;

    /** The tax category tip with its close button. */
    @NonNull
    public final databinding.ItemCreateTaxCategoryTooltipBinding taxCategoryTooltip;

    /** The line's rate. */
    @NonNull
    public final EditText rateEdittext;

    /** The unit the rate is per, beside the rate. */
    @NonNull
    public final TextView perUnitText;

    /** The line's batch, serial number or storage summary; opens the tracking screen. */
    @NonNull
    public final TextView trackingDetailsText;

    /** The line's reporting tags. */
    @NonNull
    public final LinearLayout reportingTagLayout;

    /** The line's warehouse picker and its (kit) line items list. */
    @NonNull
    public final AddLineItemFooterBinding footer;

    /** The line's product tax category (its name, or code). */
    @NonNull
    public final TextView productTaxCategoryText;

    /** The line's item code (HSN/SAC and the like) value. */
    @NonNull
    public final TextView itemCodeText;

    /** The screen's content (the layout's root). */
    @NonNull
    public final LinearLayout contentLayout;

    /** The line's price book choice and its details (add_line_item2). */
    @NonNull
    public final AddLineItemBinding2 includedLayout;

    /** The line's source storage row ("Source storage" and its name); shown while the name has text. */
    @NonNull
    public final LinearLayout sourceStorageLayout;

    /** The name of the storage the line's stock is taken from. */
    @NonNull
    public final TextView sourceStorageText;

    /** The item search row (the autocomplete field, its text and clear button). */
    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final EditText quantityEdittext;

    /** The line's discount: an amount, or a percentage ending in "%". */
    @NonNull
    public final EditText discountEdittext;

    /** The line's tax: "None", then the organization's taxes. */
    @NonNull
    public final Spinner taxSpinner;

    @NonNull
    public final Button saveLineItem;

    /**
     * The parameter order differs from the field order: itemLayout comes first and rootView sixth,
     * matching the call in bind, and the two must change together when a view is added. Many
     * neighbouring parameters share a type (EditText, TextView, LinearLayout), so a swapped
     * argument still compiles and silently binds the wrong view.
     */
    public AddLineItemBinding(@NonNull LinearLayout itemLayout, @NonNull EditText quantityEdittext, @NonNull EditText discountEdittext, @NonNull Spinner taxSpinner, @NonNull Button saveLineItem, @NonNull LinearLayout rootView, @NonNull LinearLayout lineItemsLayout, @NonNull EditText invoicedAmountEdittext, @NonNull TextView itcStatusText, @NonNull LinearLayout taxCategoryShimmerLayout, @NonNull ImageView taxCategoryInfoView, @NonNull TextView invoicedTypeView, @NonNull AddLineItemCheckLayoutBinding checkLayout, @NonNull LinearLayout attachmentRow, @NonNull databinding.ItemCreateTaxCategoryTooltipBinding taxCategoryTooltip, @NonNull EditText rateEdittext, @NonNull TextView perUnitText, @NonNull TextView trackingDetailsText, @NonNull LinearLayout reportingTagLayout, @NonNull AddLineItemFooterBinding footer, @NonNull TextView productTaxCategoryText, @NonNull TextView itemCodeText, @NonNull LinearLayout contentLayout, @NonNull AddLineItemBinding2 includedLayout, @NonNull LinearLayout sourceStorageLayout, @NonNull TextView sourceStorageText) {
        // Fields are assigned in a different order from the parameters, but every final field is
        // set exactly once.
        this.itemLayout = itemLayout;
        this.quantityEdittext = quantityEdittext;
        this.discountEdittext = discountEdittext;
        this.taxSpinner = taxSpinner;
        this.saveLineItem = saveLineItem;
        // contentLayout and rootView (set below) receive the same object from bind.
        this.contentLayout = contentLayout;
        this.includedLayout = includedLayout;
        this.sourceStorageLayout = sourceStorageLayout;
        this.sourceStorageText = sourceStorageText;
        // footer, includedLayout, checkLayout and taxCategoryTooltip hold nested bindings, whose
        // own views are reached through them, for example footer.warehouseSpinner.
        this.footer = footer;
        this.productTaxCategoryText = productTaxCategoryText;
        this.itemCodeText = itemCodeText;
        this.reportingTagLayout = reportingTagLayout;
        this.rateEdittext = rateEdittext;
        this.perUnitText = perUnitText;
        this.trackingDetailsText = trackingDetailsText;
        this.attachmentRow = attachmentRow;
        this.taxCategoryTooltip = taxCategoryTooltip;
        this.checkLayout = checkLayout;
        this.invoicedTypeView = invoicedTypeView;
        this.taxCategoryInfoView = taxCategoryInfoView;
        this.taxCategoryShimmerLayout = taxCategoryShimmerLayout;
        this.itcStatusText = itcStatusText;
        this.invoicedAmountEdittext = invoicedAmountEdittext;
        this.rootView = rootView;
        this.lineItemsLayout = lineItemsLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that contentLayout holds.
        return rootView;
    }

    @NonNull
    public static AddLineItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddLineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate with attachToRoot true would return parent rather than the layout's root, so the
        // root is inflated detached, with parent only supplying layout params, and added
        // afterwards. With attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.add_line_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static AddLineItemBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup; after any break it is the id of the first absent
        // child, which the code after the block turns into a name.
        int id;
        // Each step looks up one id and breaks out on null, so this order decides which id is
        // reported when several are missing. For example, if both tax_spinner and footer are
        // absent, the message names tax_spinner.
        missingId: {
            id = R.id.item_layout;
            LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemLayout == null) {
                break missingId;
            }
            id = R.id.quantity_edittext;
            EditText quantityEdittext = ViewBindings.findChildViewById(rootView, id);
            if (quantityEdittext == null) {
                break missingId;
            }
            id = R.id.discount_edittext;
            EditText discountEdittext = ViewBindings.findChildViewById(rootView, id);
            if (discountEdittext == null) {
                break missingId;
            }
            id = R.id.tax_spinner;
            Spinner taxSpinner = ViewBindings.findChildViewById(rootView, id);
            if (taxSpinner == null) {
                break missingId;
            }
            id = R.id.save_line_item;
            Button saveLineItem = ViewBindings.findChildViewById(rootView, id);
            if (saveLineItem == null) {
                break missingId;
            }
            id = R.id.line_items_layout;
            LinearLayout lineItemsLayout = ViewBindings.findChildViewById(rootView, id);
            if (lineItemsLayout == null) {
                break missingId;
            }
            id = R.id.invoiced_amount_edittext;
            EditText invoicedAmountEdittext = ViewBindings.findChildViewById(rootView, id);
            if (invoicedAmountEdittext == null) {
                break missingId;
            }
            id = R.id.itc_status_text;
            TextView itcStatusText = ViewBindings.findChildViewById(rootView, id);
            if (itcStatusText == null) {
                break missingId;
            }
            id = R.id.tax_category_shimmer_layout;
            LinearLayout taxCategoryShimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (taxCategoryShimmerLayout == null) {
                break missingId;
            }
            id = R.id.tax_category_info_view;
            ImageView taxCategoryInfoView = ViewBindings.findChildViewById(rootView, id);
            if (taxCategoryInfoView == null) {
                break missingId;
            }
            id = R.id.invoiced_type_view;
            TextView invoicedTypeView = ViewBindings.findChildViewById(rootView, id);
            if (invoicedTypeView == null) {
                break missingId;
            }
            // check_layout is an include: its root is found here as a plain View and handed to the
            // include's own bind below.
            id = R.id.check_layout;
            View checkLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (checkLayoutView == null) {
                break missingId;
            }
            // This nested bind throws its own NullPointerException, naming check_box, if the
            // included layout lacks it; the labeled block never sees that failure.
            AddLineItemCheckLayoutBinding checkLayout = AddLineItemCheckLayoutBinding.bind(checkLayoutView);
            id = R.id.attachment_row;
            LinearLayout attachmentRow = ViewBindings.findChildViewById(rootView, id);
            if (attachmentRow == null) {
                break missingId;
            }
            id = R.id.tax_category_tooltip;
            View taxCategoryTooltipView = ViewBindings.findChildViewById(rootView, id);
            if (taxCategoryTooltipView == null) {
                break missingId;
            }
            // The tooltip binding's type is in the package databinding, not app.databinding, so it
            // is written fully qualified.
            databinding.ItemCreateTaxCategoryTooltipBinding taxCategoryTooltip = databinding.ItemCreateTaxCategoryTooltipBinding.bind(taxCategoryTooltipView);
            id = R.id.rate_edittext;
            EditText rateEdittext = ViewBindings.findChildViewById(rootView, id);
            if (rateEdittext == null) {
                break missingId;
            }
            id = R.id.per_unit_text;
            TextView perUnitText = ViewBindings.findChildViewById(rootView, id);
            if (perUnitText == null) {
                break missingId;
            }
            id = R.id.tracking_details_text;
            TextView trackingDetailsText = ViewBindings.findChildViewById(rootView, id);
            if (trackingDetailsText == null) {
                break missingId;
            }
            id = R.id.reporting_tag_layout;
            LinearLayout reportingTagLayout = ViewBindings.findChildViewById(rootView, id);
            if (reportingTagLayout == null) {
                break missingId;
            }
            // The footer include supplies the warehouse spinner and recycler view through
            // AddLineItemFooterBinding.
            id = R.id.footer;
            View footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }
            // Like the other nested binds, this throws on its own if warehouse_spinner or
            // recycler_view is missing from the footer.
            AddLineItemFooterBinding footer = AddLineItemFooterBinding.bind(footerView);
            id = R.id.product_tax_category_text;
            TextView productTaxCategoryText = ViewBindings.findChildViewById(rootView, id);
            if (productTaxCategoryText == null) {
                break missingId;
            }
            id = R.id.item_code_text;
            TextView itemCodeText = ViewBindings.findChildViewById(rootView, id);
            if (itemCodeText == null) {
                break missingId;
            }
            // No lookup here: the root itself is used, so this step can never break out of the
            // block.
            LinearLayout contentLayout = (LinearLayout) rootView;
            id = R.id.included_layout;
            View includedLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (includedLayoutView == null) {
                break missingId;
            }
            // AddLineItemBinding2.bind requires price_book_spinner, details_view, enabled_radio
            // and disabled_radio inside the include and throws otherwise.
            AddLineItemBinding2 includedLayout = AddLineItemBinding2.bind(includedLayoutView);
            id = R.id.source_storage_layout;
            LinearLayout sourceStorageLayout = ViewBindings.findChildViewById(rootView, id);
            if (sourceStorageLayout == null) {
                break missingId;
            }
            id = R.id.source_storage_text;
            TextView sourceStorageText = ViewBindings.findChildViewById(rootView, id);
            if (sourceStorageText == null) {
                break missingId;
            }
            // Reached only when every lookup above succeeded. The root cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new AddLineItemBinding(itemLayout, quantityEdittext, discountEdittext, taxSpinner, saveLineItem, (LinearLayout) rootView, lineItemsLayout, invoicedAmountEdittext, itcStatusText, taxCategoryShimmerLayout, taxCategoryInfoView, invoicedTypeView, checkLayout, attachmentRow, taxCategoryTooltip, rateEdittext, perUnitText, trackingDetailsText, reportingTagLayout, footer, productTaxCategoryText, itemCodeText, contentLayout, includedLayout, sourceStorageLayout, sourceStorageText);
        }
        // getResourceName yields the full resource name, so a missing save_line_item gives a
        // message ending in ":id/save_line_item".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
