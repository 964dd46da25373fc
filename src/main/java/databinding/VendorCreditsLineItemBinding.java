/*
 * Typed inflate and bind for the vendor credits line item layout. Both route through the library
 * with the default component, which yields the concrete binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zoho.erp.retail.R;

/**
 * Data binding for res/layout/vendor_credits_line_item.xml; VendorCreditsLineItemBindingImpl binds it. The layout binds no view from a
 * variable, so the binding holds only its root.
 */
public abstract class VendorCreditsLineItemBinding extends ViewDataBinding {

    /**
     * Reached only from the subclass, which passes 0 observed fields.
     */
    protected VendorCreditsLineItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static VendorCreditsLineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is false, root only supplies layout parameters.
        return ViewDataBinding.<VendorCreditsLineItemBinding>inflateInternal(inflater, R.layout.vendor_credits_line_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static VendorCreditsLineItemBinding bind(@NonNull View view) {
        // Works only for a view inflated from this layout, or the cast fails.
        return (VendorCreditsLineItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.vendor_credits_line_item);
    }
}
