/*
 * Holds typed references to the item form layout's views, so callers reach each section without
 * repeated id lookups. Either inflate overload creates the layout and hands its root to bind. bind
 * finds each section by id in a fixed order and wraps the container sections in their own binding
 * classes by calling their bind methods. Every field is final and set once by the constructor, and
 * getRoot returns the same view bind received. A missing id stops the whole bind with a
 * NullPointerException instead of leaving a field null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.databinding.BasicDetailsBinding;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/item_form.xml, the item form's shared sections: the taxable details,
 * the item code, the batch/serial tracking section and the footer, and the item's basic details,
 * inventory, advanced tracking, tax category and warehouse sections.
 */
public final class ItemFormBinding implements ViewBinding {
    /**
     * Same view that was passed to bind, cast to LinearLayout; bind fails with ClassCastException
     * if the layout's root is any other view type.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout taxableDetailsLayout;

    /**
     * Wraps the view with id item_code_layout; that binding's own child lookups have already
     * succeeded by the time this object exists.
     */
    @NonNull
    public final ItemFormItemCodeLayoutBinding itemCodeLayout;

    /**
     * Kept as a plain LinearLayout rather than a nested binding, so this class gives no typed
     * access to its children.
     */
    @NonNull
    public final LinearLayout dorveDexLayout;

    @NonNull
    public final ItemFormFooterLayoutBinding footerLayout;

    /**
     * Comes from a binding class in the app.databinding package, bound to the view with id
     * item_basic_details.
     */
    @NonNull
    public final BasicDetailsBinding basicDetails;

    /**
     * Field names drop the item_ prefix of their ids: inventoryForm comes from item_inventory_form
     * and advancedTracking from item_advanced_tracking.
     */
    @NonNull
    public final ItemFormInventoryBinding inventoryForm;

    @NonNull
    public final ItemFormTrackingBinding advancedTracking;

    @NonNull
    public final ItemFormTaxCategoryBinding taxCategory;

    @NonNull
    public final ItemFormWarehouseBinding warehouseSection;

    public ItemFormBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout taxableDetailsLayout, @NonNull ItemFormItemCodeLayoutBinding itemCodeLayout, @NonNull LinearLayout dorveDexLayout, @NonNull ItemFormFooterLayoutBinding footerLayout, @NonNull BasicDetailsBinding basicDetails, @NonNull ItemFormInventoryBinding inventoryForm, @NonNull ItemFormTrackingBinding advancedTracking, @NonNull ItemFormTaxCategoryBinding taxCategory, @NonNull ItemFormWarehouseBinding warehouseSection) {
        this.rootView = rootView;
        this.taxableDetailsLayout = taxableDetailsLayout;
        this.itemCodeLayout = itemCodeLayout;
        this.dorveDexLayout = dorveDexLayout;
        this.footerLayout = footerLayout;
        this.basicDetails = basicDetails;
        this.inventoryForm = inventoryForm;
        this.advancedTracking = advancedTracking;
        this.taxCategory = taxCategory;
        this.warehouseSection = warehouseSection;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFormBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not turned into LayoutParams, and
        // the caller must add the view somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; the view is added below instead, so root is always the
        // inflated layout and not the parent that LayoutInflater returns when it attaches.
        View root = inflater.inflate(R.layout.item_form, parent, false);
        if (attachToParent) {
            // Precondition: parent must be non-null whenever attachToParent is true, or this call
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each section by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ItemFormBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names exactly the view that
        // was missing.
        int id;
        // Each failed lookup breaks out of this labelled block to the shared error path after it;
        // reaching the return means every lookup succeeded.
        missingId: {
            id = R.id.taxable_details_layout;
            LinearLayout taxableDetailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (taxableDetailsLayout == null) {
                break missingId;
            }
            id = R.id.item_code_layout;
            View itemCodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemCodeLayout == null) {
                break missingId;
            }
            // Bound right after its lookup, so a child missing inside this section throws from the
            // nested bind before any later section is looked up.
            ItemFormItemCodeLayoutBinding itemCodeLayoutBinding = ItemFormItemCodeLayoutBinding.bind(itemCodeLayout);
            id = R.id.dorve_dex_layout;
            LinearLayout dorveDexLayout = ViewBindings.findChildViewById(rootView, id);
            if (dorveDexLayout == null) {
                break missingId;
            }
            id = R.id.footer_layout;
            View footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }
            ItemFormFooterLayoutBinding footerLayoutBinding = ItemFormFooterLayoutBinding.bind(footerLayout);
            id = R.id.item_basic_details;
            View basicDetailsView = ViewBindings.findChildViewById(rootView, id);
            if (basicDetailsView == null) {
                break missingId;
            }
            BasicDetailsBinding basicDetails = BasicDetailsBinding.bind(basicDetailsView);
            id = R.id.item_inventory_form;
            View inventoryFormView = ViewBindings.findChildViewById(rootView, id);
            if (inventoryFormView == null) {
                break missingId;
            }
            ItemFormInventoryBinding inventoryForm = ItemFormInventoryBinding.bind(inventoryFormView);
            id = R.id.item_advanced_tracking;
            View advancedTrackingView = ViewBindings.findChildViewById(rootView, id);
            if (advancedTrackingView == null) {
                break missingId;
            }
            ItemFormTrackingBinding advancedTracking = ItemFormTrackingBinding.bind(advancedTrackingView);
            id = R.id.item_tax_category;
            View taxCategoryView = ViewBindings.findChildViewById(rootView, id);
            if (taxCategoryView == null) {
                break missingId;
            }
            ItemFormTaxCategoryBinding taxCategory = ItemFormTaxCategoryBinding.bind(taxCategoryView);
            id = R.id.item_warehouse_section;
            View warehouseSectionView = ViewBindings.findChildViewById(rootView, id);
            if (warehouseSectionView == null) {
                break missingId;
            }
            ItemFormWarehouseBinding warehouseSection = ItemFormWarehouseBinding.bind(warehouseSectionView);
            return new ItemFormBinding((LinearLayout) rootView, taxableDetailsLayout, itemCodeLayoutBinding, dorveDexLayout, footerLayoutBinding, basicDetails, inventoryForm, advancedTracking, taxCategory, warehouseSection);
        }
        // getResourceName yields the package:type/entry form, so a missing basic details section
        // is reported as <package>:id/item_basic_details.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning a binding with null fields, which would break the @NonNull
        // contract on every field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
