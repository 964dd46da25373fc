package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/address_fragment.xml: the address screen's scroll view and the
 * column of its address forms.
 */
public final class AddressFragmentBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    /** The billing, shipping and dispatch forms with the preview and the save button. */
    @NonNull
    public final LinearLayout addressLayout;

    public AddressFragmentBinding(@NonNull ScrollView rootView, @NonNull LinearLayout addressLayout) {
        this.rootView = rootView;
        this.addressLayout = addressLayout;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static AddressFragmentBinding bind(@NonNull View rootView) {
        int id = R.id.address_layout;
        LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
        if (addressLayout == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new AddressFragmentBinding((ScrollView) rootView, addressLayout);
    }
}
