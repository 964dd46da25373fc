/*
 * Binds the sales history customer block, a LinearLayout with three text views: cxContact, cxName
 * and cxNamePrefix. SalesHistoryDetailsLayoutBinding uses it for its cx_details_layout include,
 * passing the include's root to bind. Nothing is written to the views here.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for res/layout/sales_history_customer.xml.
 */
public final class SalesHistoryCustomerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RobotoRegularTextView cxContact;

    @NonNull
    public final RobotoRegularTextView cxName;

    @NonNull
    public final RobotoRegularTextView cxNamePrefix;

    /**
     * Assigns the views without lookups; bind calls this only after all three are found.
     */
    public SalesHistoryCustomerBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularTextView cxContact, @NonNull RobotoRegularTextView cxName, @NonNull RobotoRegularTextView cxNamePrefix) {
        this.rootView = rootView;
        this.cxContact = cxContact;
        this.cxName = cxName;
        this.cxNamePrefix = cxNamePrefix;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SalesHistoryCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SalesHistoryCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. With attachToParent true it must be non-null,
        // and the view is added before bind checks its children.
        View root = inflater.inflate(R.layout.sales_history_customer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static SalesHistoryCustomerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run cx_contact, cx_name, cx_name_prefix; the first null ends the block, and
            // the binding is built only after the last one succeeds.
            id = R.id.cx_contact;
            RobotoRegularTextView cxContact = ViewBindings.findChildViewById(rootView, id);
            if (cxContact == null) {
                break missingId;
            }
            id = R.id.cx_name;
            RobotoRegularTextView cxName = ViewBindings.findChildViewById(rootView, id);
            if (cxName == null) {
                break missingId;
            }
            id = R.id.cx_name_prefix;
            RobotoRegularTextView cxNamePrefix = ViewBindings.findChildViewById(rootView, id);
            if (cxNamePrefix == null) {
                break missingId;
            }
            // The root must be a LinearLayout; in the details screen this is the root of the
            // cx_details_layout include.
            return new SalesHistoryCustomerBinding((LinearLayout) rootView, cxContact, cxName, cxNamePrefix);
        }
        // The message carries the resource name of the id that broke out, for example the cx_name
        // entry when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
