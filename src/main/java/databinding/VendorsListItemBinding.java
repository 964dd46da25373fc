/*
 * Typed inflate and bind for the vendors list item layout, both passing the default component to
 * the library, which makes the concrete binding.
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
 * Data binding for res/layout/vendors_list_item.xml; VendorsListItemBindingImpl binds it. The layout binds no view from a
 * variable, so the binding holds only its root.
 */
public abstract class VendorsListItemBinding extends ViewDataBinding {

    /**
     * Only the subclass calls this, passing 0 observed fields.
     */
    protected VendorsListItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static VendorsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot false means root only lends layout parameters.
        return ViewDataBinding.<VendorsListItemBinding>inflateInternal(inflater, R.layout.vendors_list_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static VendorsListItemBinding bind(@NonNull View view) {
        // The cast holds only for a view from this layout.
        return (VendorsListItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.vendors_list_item);
    }
}
