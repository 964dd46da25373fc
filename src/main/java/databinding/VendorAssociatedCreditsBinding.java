/*
 * Typed inflate and bind for the vendor associated credits layout. Both go through the library
 * with the default component, which creates the concrete binding.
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
 * Data binding for res/layout/vendor_associated_credits.xml; VendorAssociatedCreditsBindingImpl binds it. The layout binds no view from a
 * variable, so the binding holds only its root.
 */
public abstract class VendorAssociatedCreditsBinding extends ViewDataBinding {

    /**
     * Reached only through the subclass constructor, which passes 0 observed fields.
     */
    protected VendorAssociatedCreditsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static VendorAssociatedCreditsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends layout parameters and the caller adds the view.
        return ViewDataBinding.<VendorAssociatedCreditsBinding>inflateInternal(inflater, R.layout.vendor_associated_credits, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static VendorAssociatedCreditsBinding bind(@NonNull View view) {
        // The cast assumes the view came from this layout.
        return (VendorAssociatedCreditsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.vendor_associated_credits);
    }
}
