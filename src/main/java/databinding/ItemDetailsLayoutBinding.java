/*
 * Binds the scan screen's item pane: a ScrollView root with the item image, name, SKU and tracking
 * details, plus two nested bindings for the quantity and unit rows. bind checks ids in declaration
 * order, passing the quantity_layout and unit_row views to QuantityLayoutBinding.bind and
 * UnitRowBinding.bind as it reaches them. The first failure anywhere in that walk ends it. The
 * holder then lets callers update the pane's texts, image and rows without further lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for res/layout/scan_item_details_layout.xml, the scan screen's item pane (native_scan_item_sel_layout
 * includes it as item_details_layout). The item details screen's item_details_layout is the data binding
 * app.databinding.ItemDetailsLayoutBinding that the mapper builds.
 */
public final class ItemDetailsLayoutBinding implements ViewBinding {
    /**
     * The root is a ScrollView, unlike the LinearLayout roots of the item form bindings here, so
     * getRoot returns ScrollView.
     */
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final ImageView itemImage;

    @NonNull
    public final RobotoMediumTextView itemName;

    @NonNull
    public final QuantityLayoutBinding quantityLayout;

    /**
     * Bound from the id sku; the field name differs from the id.
     */
    @NonNull
    public final RobotoRegularTextView skuView;

    @NonNull
    public final RobotoRegularTextView trackingDetails;

    @NonNull
    public final RobotoRegularTextView trackingDetailsLabel;

    @NonNull
    public final LinearLayout trackingDetailsLayout;

    @NonNull
    public final UnitRowBinding unitRow;

    public ItemDetailsLayoutBinding(@NonNull ScrollView rootView, @NonNull ImageView itemImage, @NonNull RobotoMediumTextView itemName, @NonNull QuantityLayoutBinding quantityLayout, @NonNull RobotoRegularTextView skuView, @NonNull RobotoRegularTextView trackingDetails, @NonNull RobotoRegularTextView trackingDetailsLabel, @NonNull LinearLayout trackingDetailsLayout, @NonNull UnitRowBinding unitRow) {
        this.rootView = rootView;
        this.itemImage = itemImage;
        this.itemName = itemName;
        this.quantityLayout = quantityLayout;
        this.skuView = skuView;
        this.trackingDetails = trackingDetails;
        this.trackingDetailsLabel = trackingDetailsLabel;
        this.trackingDetailsLayout = trackingDetailsLayout;
        this.unitRow = unitRow;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root ScrollView gets no container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached. Attaching below needs a non-null parent when attachToParent is true,
        // or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.scan_item_details_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ItemDetailsLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookup order decides the reported id: with item_image and item_name both absent, the
            // message names item_image.
            id = R.id.item_image;
            ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
            if (itemImage == null) {
                break missingId;
            }
            id = R.id.item_name;
            RobotoMediumTextView itemName = ViewBindings.findChildViewById(rootView, id);
            if (itemName == null) {
                break missingId;
            }
            id = R.id.quantity_layout;
            View quantityLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (quantityLayoutView == null) {
                break missingId;
            }
            // QuantityLayoutBinding.bind handles the quantity row's own children; it runs before
            // sku is looked up.
            QuantityLayoutBinding quantityLayout = QuantityLayoutBinding.bind(quantityLayoutView);
            id = R.id.sku;
            // A view with id sku that is not a RobotoRegularTextView throws ClassCastException at
            // this assignment rather than reaching the null check.
            RobotoRegularTextView skuView = ViewBindings.findChildViewById(rootView, id);
            if (skuView == null) {
                break missingId;
            }
            id = R.id.tracking_details;
            RobotoRegularTextView trackingDetails = ViewBindings.findChildViewById(rootView, id);
            if (trackingDetails == null) {
                break missingId;
            }
            id = R.id.tracking_details_label;
            RobotoRegularTextView trackingDetailsLabel = ViewBindings.findChildViewById(rootView, id);
            if (trackingDetailsLabel == null) {
                break missingId;
            }
            id = R.id.tracking_details_layout;
            LinearLayout trackingDetailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (trackingDetailsLayout == null) {
                break missingId;
            }
            id = R.id.unit_row;
            // unit_row is the last id checked, so its absence is reported only when every earlier
            // child was found.
            View unitRowView = ViewBindings.findChildViewById(rootView, id);
            if (unitRowView == null) {
                break missingId;
            }
            // UnitRowBinding.bind runs last, after every other child here has been resolved.
            UnitRowBinding unitRow = UnitRowBinding.bind(unitRowView);
            // The cast needs the root to be a ScrollView; a different root type throws
            // ClassCastException.
            return new ItemDetailsLayoutBinding((ScrollView) rootView, itemImage, itemName, quantityLayout, skuView, trackingDetails, trackingDetailsLabel, trackingDetailsLayout, unitRow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
