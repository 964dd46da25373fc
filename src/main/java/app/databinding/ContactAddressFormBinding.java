/*
 * Binds the address form layout, keeping two LinearLayouts below its root, addressForm and
 * addressPlaceholder. ContactAddress builds one from its included address_section through bind,
 * which requires both ids and throws NullPointerException naming the first missing one. inflate
 * creates a standalone copy the same way.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/contact_address_form.xml: the address entry form, or in its place a looked-up contact's address waiting to be kept.
 */
public final class ContactAddressFormBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout addressForm;

    @NonNull
    public final LinearLayout addressPlaceholder;

    /**
     * Takes the views as given without checks; bind is the path that verifies them.
     */
    public ContactAddressFormBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addressForm, @NonNull LinearLayout addressPlaceholder) {
        this.rootView = rootView;
        this.addressForm = addressForm;
        this.addressPlaceholder = addressPlaceholder;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactAddressFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false, then addView below; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.contact_address_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ContactAddressFormBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.address_form;
            LinearLayout addressForm = ViewBindings.findChildViewById(rootView, id);
            if (addressForm == null) {
                break missingId;
            }
            // Checked second, so it is reported only when address_form was found.
            id = R.id.address_placeholder;
            LinearLayout addressPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (addressPlaceholder == null) {
                break missingId;
            }
            return new ContactAddressFormBinding((LinearLayout) rootView, addressForm, addressPlaceholder);
        }
        // The message ends in the entry name of the missing id, e.g. id/address_placeholder.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
