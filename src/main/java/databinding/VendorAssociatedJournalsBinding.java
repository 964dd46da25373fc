/*
 * Typed inflate and bind for the vendor associated journals layout, both routed through the
 * library with the default component, which supplies the concrete binding.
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
 * Data binding for res/layout/vendor_associated_journals.xml; VendorAssociatedJournalsBindingImpl binds it. The layout binds no view from a
 * variable, so the binding holds only its root.
 */
public abstract class VendorAssociatedJournalsBinding extends ViewDataBinding {

    /**
     * Used only by the concrete subclass, which passes 0 observed fields.
     */
    protected VendorAssociatedJournalsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static VendorAssociatedJournalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view.
        return ViewDataBinding.<VendorAssociatedJournalsBinding>inflateInternal(inflater, R.layout.vendor_associated_journals, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static VendorAssociatedJournalsBinding bind(@NonNull View view) {
        // Succeeds only when the view was inflated from this layout.
        return (VendorAssociatedJournalsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.vendor_associated_journals);
    }
}
