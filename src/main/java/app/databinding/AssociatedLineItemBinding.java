package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/associated_line_item.xml.
 */
public final class AssociatedLineItemBinding implements ViewBinding {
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

    @NonNull
    public final View setLineItem;

    public AssociatedLineItemBinding(@NonNull LinearLayout rootView, @NonNull TextView quantityText, @NonNull AssociatedLineItemKitLayoutBinding kitLayout, @NonNull TextView rateText, @NonNull TextView amountText, @NonNull TextView trackingText, @NonNull View setLineItem) {
        this.rootView = rootView;
        this.quantityText = quantityText;
        this.kitLayout = kitLayout;
        this.rateText = rateText;
        this.amountText = amountText;
        this.trackingText = trackingText;
        this.setLineItem = setLineItem;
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
            id = R.id.set_line_item;
            View setLineItem = ViewBindings.findChildViewById(rootView, id);
            if (setLineItem == null) {
                break missingId;
            }
            return new AssociatedLineItemBinding((LinearLayout) rootView, quantityText, kitLayout, rateText, amountText, trackingText, setLineItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
