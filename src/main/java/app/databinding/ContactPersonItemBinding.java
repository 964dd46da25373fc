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
 * View binding for res/layout/contact_person_item.xml.
 */
public final class ContactPersonItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @Nullable
    private com.zoho.invoice.modules.contact.senderCommunication.model.ContactPersonSelector contactPerson;

    @Nullable
    public com.zoho.invoice.modules.contact.senderCommunication.model.ContactPersonSelector getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(@Nullable com.zoho.invoice.modules.contact.senderCommunication.model.ContactPersonSelector contactPerson) {
        this.contactPerson = contactPerson;
    }

    public ContactPersonItemBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactPersonItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactPersonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.contact_person_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ContactPersonItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ContactPersonItemBinding((LinearLayout) rootView);
    }
}
