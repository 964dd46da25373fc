/*
 * Gives typed access to the contact persons section. Inflate builds the layout and passes its root
 * to bind. Bind finds the holder view, wraps it in a ContactListHolder and pairs that with the
 * root LinearLayout. The result exposes both through final fields.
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
 * View binding for res/layout/record_payment_supply.xml: the contact persons section of the payment form
 */
public final class RecordPaymentSupplyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ContactListHolder contactListHolder;

    public RecordPaymentSupplyBinding(@NonNull LinearLayout rootView, @NonNull ContactListHolder contactListHolder) {
        this.rootView = rootView;
        this.contactListHolder = contactListHolder;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecordPaymentSupplyBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecordPaymentSupplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and attaching by hand means bind works on the layout's
        // own root rather than on the parent.
        View root = inflater.inflate(R.layout.record_payment_supply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static RecordPaymentSupplyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.contact_list_holder;
            View contactListHolderView = ViewBindings.findChildViewById(rootView, id);
            if (contactListHolderView == null) {
                // Only a missing holder view takes this break. Whatever ContactListHolder.bind
                // requires of the holder's children is settled inside that call.
                break missingId;
            }
            ContactListHolder contactListHolder = ContactListHolder.bind(contactListHolderView);
            // The cast requires the layout's root to be a LinearLayout.
            return new RecordPaymentSupplyBinding((LinearLayout) rootView, contactListHolder);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
