package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/associated_line_item.xml.
 */
public class AssociatedLineItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView quantityText;

    @NonNull
    public final AssociatedLineItemKitLayoutBinding kitLayout;

    @NonNull
    public final TextView rateText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView trackingText;
    /** Holds one vertical divider strip per nesting level of the row. */
    @NonNull
    public final LinearLayout depthContainer;
    /** The row's content, padded apart from its neighbours. */
    @NonNull
    public final LinearLayout itemContainer;

    /** Opens the row's location/storage details. */
    @NonNull
    public final ImageView infoButton;
    /** The row's storage (bin) selection. */
    @NonNull
    public final IncludedRowBinding storageSection;

    @Nullable
    protected com.zoho.invoice.model.items.LineItem mLineItem;

    private long mDirtyFlags = -1L;

    public AssociatedLineItemBinding(@Nullable Object bindingComponent, @NonNull LinearLayout rootView, @NonNull TextView quantityText, @NonNull AssociatedLineItemKitLayoutBinding kitLayout, @NonNull TextView rateText, @NonNull TextView amountText, @NonNull TextView trackingText, @NonNull LinearLayout depthContainer, @NonNull LinearLayout itemContainer, @NonNull ImageView infoButton, @NonNull IncludedRowBinding storageSection) {
        super(bindingComponent, rootView, 0);
        this.depthContainer = depthContainer;
        this.itemContainer = itemContainer;
        this.infoButton = infoButton;
        this.storageSection = storageSection;
        this.rootView = rootView;
        this.quantityText = quantityText;
        this.kitLayout = kitLayout;
        this.rateText = rateText;
        this.amountText = amountText;
        this.trackingText = trackingText;
        setRootTag(rootView);
        invalidateAll();
    }

    public void setLineItem(@Nullable com.zoho.invoice.model.items.LineItem lineItem) {
        this.mLineItem = lineItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public com.zoho.invoice.model.items.LineItem getLineItem() {
        return mLineItem;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = -1L;
        }
        requestRebind();
    }

    /**
     * Shows each text variable in the view named after it; other variables are only kept.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AssociatedLineItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AssociatedLineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.associated_line_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static AssociatedLineItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.quantity_text;
            TextView quantityText = ViewBindings.findChildViewById(rootView, id);
            if (quantityText == null) {
                break missingId;
            }
            id = R.id.kit_layout;
            View kitLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (kitLayoutView == null) {
                break missingId;
            }
            AssociatedLineItemKitLayoutBinding kitLayout = AssociatedLineItemKitLayoutBinding.bind(kitLayoutView);
            id = R.id.rate_text;
            TextView rateText = ViewBindings.findChildViewById(rootView, id);
            if (rateText == null) {
                break missingId;
            }
            id = R.id.amount_text;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }
            id = R.id.tracking_text;
            TextView trackingText = ViewBindings.findChildViewById(rootView, id);
            if (trackingText == null) {
                break missingId;
            }
            id = R.id.depth_container;
            LinearLayout depthContainer = ViewBindings.findChildViewById(rootView, id);
            if (depthContainer == null) {
                break missingId;
            }
            id = R.id.item_container;
            LinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
            if (itemContainer == null) {
                break missingId;
            }
            id = R.id.info_button;
            ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
            if (infoButton == null) {
                break missingId;
            }
            id = R.id.storage_section;
            View storageSectionView = ViewBindings.findChildViewById(rootView, id);
            if (storageSectionView == null) {
                break missingId;
            }
            IncludedRowBinding storageSection = IncludedRowBinding.bind(storageSectionView);
            return new AssociatedLineItemBinding(DataBindingUtil.getDefaultComponent(), (LinearLayout) rootView, quantityText, kitLayout, rateText, amountText, trackingText, depthContainer, itemContainer, infoButton, storageSection);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
