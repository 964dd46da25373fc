package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.MapperBindings;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.invoice.model.items.LineItem;

/**
 * Data binding of res/layout/base_line_item.xml, one row of a line item's child (associated) items;
 * LineItemDetailsBinding binds it. Variable: the line item (id 34), forwarded to the included
 * associated item row, the one watched local field.
 */
public abstract class BaseLineItemBinding extends ViewDataBinding {
    @NonNull
    public final AssociatedLineItemBinding associatedItemDetails;

    @NonNull
    public final LinearLayout rootLayout;

    /** Holds one vertical divider per nesting level of the row. */
    @NonNull
    public final LinearLayout container;

    /** Shown above rows after the first. */
    @NonNull
    public final View dividerLayout;

    @Nullable
    protected LineItem lineItem;

    protected BaseLineItemBinding(DataBindingComponent bindingComponent, View root, AssociatedLineItemBinding associatedItemDetails, LinearLayout rootLayout, LinearLayout container, View dividerLayout) {
        super(bindingComponent, root, 1);
        this.associatedItemDetails = associatedItemDetails;
        this.rootLayout = rootLayout;
        this.container = container;
        this.dividerLayout = dividerLayout;
    }

    @Nullable
    public LineItem getLineItem() {
        return lineItem;
    }

    @NonNull
    public static BaseLineItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseLineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.base_line_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Builds LineItemDetailsBinding over the inflated row: the included associated row bound from
     * its own layout, the divider views by id; the first missing one is reported by its name.
     */
    @NonNull
    public static BaseLineItemBinding bind(@NonNull View root) {
        int id = R.id.associated;
        View associatedView = ViewBindings.findChildViewById(root, id);
        if (associatedView != null) {
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(root, id);
            if (container != null) {
                id = R.id.divider_layout;
                View dividerLayout = ViewBindings.findChildViewById(root, id);
                if (dividerLayout != null) {
                    AssociatedLineItemBinding associated = AssociatedLineItemBinding.bind(associatedView);
                    LineItemDetailsBinding binding = new LineItemDetailsBinding(DataBindingUtil.getDefaultComponent(), root,
                            associated, (LinearLayout) root, container, dividerLayout);
                    MapperBindings.setContainedBinding(binding, associated);
                    MapperBindings.setRootTag(binding, root);
                    binding.invalidateAll();
                    return binding;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
