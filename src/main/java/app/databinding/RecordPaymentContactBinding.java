/*
 * Wraps the root LinearLayout of the record_payment_contact layout and three TextViews inside it.
 * inflate loads the layout and passes its root to bind, which checks the three ids in a fixed
 * order and builds the binding only after all succeed. A failed lookup becomes a
 * NullPointerException carrying that id's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/record_payment_contact.xml: the contact header of the payment form
 */
public final class RecordPaymentContactBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView contactName;

    @NonNull
    public final TextView contactBalance;

    @NonNull
    public final TextView dateView;

    /**
     * Stores the views as given; only bind checks that each one exists.
     */
    public RecordPaymentContactBinding(@NonNull LinearLayout rootView, @NonNull TextView contactName, @NonNull TextView contactBalance, @NonNull TextView dateView) {
        this.rootView = rootView;
        this.contactName = contactName;
        this.contactBalance = contactBalance;
        this.dateView = dateView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecordPaymentContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecordPaymentContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach false keeps the returned view the layout root; addView then attaches it by hand,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.record_payment_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static RecordPaymentContactBinding bind(@NonNull View rootView) {
        // Set before each lookup so the throw after the block names the child whose lookup broke
        // out.
        int id;
        missingId: {
            id = R.id.contact_name;
            TextView contactName = ViewBindings.findChildViewById(rootView, id);
            if (contactName == null) {
                break missingId;
            }
            id = R.id.contact_balance;
            TextView contactBalance = ViewBindings.findChildViewById(rootView, id);
            if (contactBalance == null) {
                break missingId;
            }
            // Checked last: if contact_balance and date_view are both absent, contact_balance is
            // the one reported.
            id = R.id.date_view;
            TextView dateView = ViewBindings.findChildViewById(rootView, id);
            if (dateView == null) {
                break missingId;
            }
            // The LinearLayout cast happens only after all three lookups succeed.
            return new RecordPaymentContactBinding((LinearLayout) rootView, contactName, contactBalance, dateView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
