/*
 * Typed inflate and bind for the vendor credit list item layout. Both go through the library using
 * the default component, which produces the concrete binding.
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
 * Data binding for res/layout/vendor_credit_list_item.xml; VendorCreditListItemBindingImpl binds it. The layout binds no view from a
 * variable, so the binding holds only its root.
 */
public abstract class VendorCreditListItemBinding extends ViewDataBinding {

    /**
     * Only the subclass calls this, passing 0 observed fields.
     */
    protected VendorCreditListItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static VendorCreditListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the new view is added to root or root only provides layout
        // parameters.
        return ViewDataBinding.<VendorCreditListItemBinding>inflateInternal(inflater, R.layout.vendor_credit_list_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static VendorCreditListItemBinding bind(@NonNull View view) {
        // The cast assumes the view was built from this layout.
        return (VendorCreditListItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.vendor_credit_list_item);
    }
}
