/*
 * Abstract data binding for the more-information layout; inflate and bind delegate to
 * ViewDataBinding using the default binding component from DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zoho.erp.retail.R;

/**
 * Data binding for res/layout/transaction_more_information_layout.xml; TransactionMoreInformationLayoutBindingImpl binds it. The layout binds no view from a
 * variable, so the binding holds only its root.
 */
public abstract class TransactionMoreInformationLayoutBinding extends ViewDataBinding {

    /**
     * localFieldCount is forwarded unchanged and sets how many observed fields ViewDataBinding
     * tracks.
     */
    protected TransactionMoreInformationLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static TransactionMoreInformationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot reaches the inflater directly, so no separate addView call is made.
        return ViewDataBinding.<TransactionMoreInformationLayoutBinding>inflateInternal(inflater, R.layout.transaction_more_information_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static TransactionMoreInformationLayoutBinding bind(@NonNull View view) {
        // The cast assumes DataBindingUtil maps this layout id to a subclass of this type.
        return (TransactionMoreInformationLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.transaction_more_information_layout);
    }
}
