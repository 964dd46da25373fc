/*
 * Gives callers typed entry points to the unit conversions line-item layout. inflate creates the
 * views and the binding together, and bind attaches a binding to a view that already exists. Both
 * pass the app's default binding component, leaving the choice of concrete class to the data
 * binding library.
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
 * Data binding for res/layout/unit_conversions_line_item_layout.xml; UnitConversionsLineItemLayoutBindingImpl binds it. The layout binds no view from a
 * variable, so the binding holds only its root.
 */
public abstract class UnitConversionsLineItemLayoutBinding extends ViewDataBinding {

    /**
     * Protected so that only a subclass builds it. localFieldCount is the number of observable
     * fields that subclass tracks.
     */
    protected UnitConversionsLineItemLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static UnitConversionsLineItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the new root is added to root; otherwise root only supplies
        // layout parameters.
        return ViewDataBinding.<UnitConversionsLineItemLayoutBinding>inflateInternal(inflater, R.layout.unit_conversions_line_item_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only if the view was inflated from this layout.
     */
    public static UnitConversionsLineItemLayoutBinding bind(@NonNull View view) {
        return (UnitConversionsLineItemLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.unit_conversions_line_item_layout);
    }
}
