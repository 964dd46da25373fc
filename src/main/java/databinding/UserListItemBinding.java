/*
 * Offers typed inflate and bind for the user list row. Both route through the library with the
 * default component, which yields the concrete binding that shows the user.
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
 * Data binding for res/layout/user_list_item.xml; UserListItemBindingImpl binds the row's user to it.
 */
public abstract class UserListItemBinding extends ViewDataBinding {

    /**
     * Called only by the concrete subclass, which passes 0 because it observes no fields.
     */
    protected UserListItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static UserListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<UserListItemBinding>inflateInternal(inflater, R.layout.user_list_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Cast only succeeds for a view inflated from this layout.
     */
    public static UserListItemBinding bind(@NonNull View view) {
        return (UserListItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.user_list_item);
    }
}
