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
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.items.LineItem;

/**
 * Data binding of res/layout/associated_item_details_layout.xml, one associated (child/kit) line
 * item row; LineItemDetailsBinding3 binds it. Variable: the line item (id 34). The header include
 * (name and kit chip) is the one watched local field. The row's depth strips, its padded content,
 * rate/amount/tracking texts, kit label and info button are looked up by id for the adapters.
 */
public abstract class AssociatedLineItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView itemImage;

    @NonNull
    public final AssociatedItemHeaderBinding associatedItemHeader;

    /** The row's storage (bin) selection section. */
    @Nullable
    public final IncludedRowBinding storageSection;

    @NonNull
    public final LinearLayout locationLayout;

    @NonNull
    public final RobotoRegularTextView itemUnitValue;

    @NonNull
    public final RobotoRegularTextView locationText;

    @NonNull
    public final RobotoRegularTextView quantityText;

    /** Holds one vertical divider strip per nesting level of the row. */
    public final LinearLayout depthContainer;

    /** The row's content, padded apart from its neighbours. */
    public final LinearLayout itemContainer;

    public final TextView rateText;

    public final TextView amountText;

    public final TextView trackingText;

    public final AssociatedLineItemKitLayoutBinding kitLayout;

    /** Opens the row's location/storage details. */
    public final ImageView infoButton;

    @Nullable
    protected LineItem mLineItem;

    protected AssociatedLineItemBinding(Object bindingComponent, View root, LinearLayout rootLayout, ImageView itemImage, AssociatedItemHeaderBinding associatedItemHeader, IncludedRowBinding storageSection, LinearLayout locationLayout, RobotoRegularTextView itemUnitValue, RobotoRegularTextView locationText, RobotoRegularTextView quantityText) {
        super(bindingComponent, root, 1);
        this.rootLayout = rootLayout;
        this.itemImage = itemImage;
        this.associatedItemHeader = associatedItemHeader;
        this.storageSection = storageSection;
        this.locationLayout = locationLayout;
        this.itemUnitValue = itemUnitValue;
        this.locationText = locationText;
        this.quantityText = quantityText;
        this.depthContainer = ViewBindings.findChildViewById(root, R.id.depth_container);
        this.itemContainer = ViewBindings.findChildViewById(root, R.id.item_container);
        this.rateText = ViewBindings.findChildViewById(root, R.id.rate_text);
        this.amountText = ViewBindings.findChildViewById(root, R.id.amount_text);
        this.trackingText = ViewBindings.findChildViewById(root, R.id.tracking_text);
        View kitView = ViewBindings.findChildViewById(root, R.id.kit_layout);
        this.kitLayout = kitView != null ? AssociatedLineItemKitLayoutBinding.bind(kitView) : null;
        this.infoButton = ViewBindings.findChildViewById(root, R.id.info_button);
    }

    public abstract void setLineItem(@Nullable LineItem lineItem);

    @Nullable
    public LineItem getLineItem() {
        return mLineItem;
    }

    @NonNull
    public static AssociatedLineItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates associated_item_details_layout; the app's mapper builds LineItemDetailsBinding3 for it. */
    @NonNull
    public static AssociatedLineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.<AssociatedLineItemBinding>inflateInternal(inflater, R.layout.associated_item_details_layout, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AssociatedLineItemBinding bind(@NonNull View view) {
        return (AssociatedLineItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.associated_item_details_layout);
    }
}
